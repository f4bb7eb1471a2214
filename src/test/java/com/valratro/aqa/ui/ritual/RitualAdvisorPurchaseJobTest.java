/*
 * Drives the ritual purchase flow under Robolectric against a local test backend: the inputs
 * screen, advisor selection, the payment review, then the message and session screens. Each test
 * starts the backend, signs a user up and saves a card through the API before any screen is built.
 * Results between screens are passed by hand: a test reads the intent a screen started for result,
 * builds the target activity from it, then feeds the target's result code and data back with
 * receiveResult. BackendServer's paid switch is static and is turned on only around a confirm
 * click, so the default outcome of a payment is a decline.
 */
package com.valratro.aqa.ui.ritual;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Balance;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.home.rituals.RitualsShopJobTest;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsActivity;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.ui.ritual.input.RitualInputActivity;
import com.valratro.aqa.ui.ritual.input.RitualInputJobTest;
import com.valratro.aqa.ui.ritual.message.RitualMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RitualAdvisorPurchaseJobTest {

	/**
	 * Advisor id the tests expect at the top of the advisor list; it is compared with the
	 * "advisor" extra on the payment and message intents.
	 */
	private static final String LUNA = "5b0000000000000000000001";

	private BackendServer backend;
	private IApiService api;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		// Signed in with a saved card.
		api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		// AppBackend.get unwraps each API call; the inner call must list at least one payment
		// method, or get(0) throws before any test runs.
		AppBackend.get(api.addCreditCard(AppBackend.get(api.availablePaymentMethods()).get(0),
				"4111111111111111", "Ana Lima", "737", "DE", 2030, 3, null));
	}

	@After
	public void tearDown() {
		// The paid switch is static and outlives this test instance, so it is cleared here even
		// when a test fails between setting and clearing it.
		BackendServer.setPaid(false);
		backend.stop();
	}

	/**
	 * Picks the first (fastest) advisor offering the ritual and returns the payment it asks for.
	 */
	private static ShadowActivity.IntentForResult pickFirstAdvisor(RitualSelectAdvisorActivity select) {
		RecyclerView advisors = select.findViewById(R.id.advisor_list);
		// Advisor rows arrive only after the backend answers, so clicking row 0 before this wait
		// would find no row.
		waitFor(() -> advisors.getAdapter().getItemCount() > 0);
		RitualsShopJobTest.row(advisors, 0).performClick();
		// Consumes the start that the row click queued, so a later call on the same shadow returns
		// the next start instead.
		ShadowActivity.IntentForResult request = shadowOf(select).getNextStartedActivityForResult();
		// Request code 4 marks the payment request; the same IntentForResult is later passed to
		// receiveResult on the select screen.
		assertEquals(4, request.requestCode);
		return request;
	}

	/**
	 * Picks the first advisor, then opens the review of the payment.
	 */
	private static DummyPaymentActivity chooseAdvisor(RitualSelectAdvisorActivity select, ShadowActivity.IntentForResult[] request) {
		// The one-element array is an out-parameter: callers need both the payment activity and
		// the original request to route the payment's result back.
		request[0] = pickFirstAdvisor(select);
		DummyPaymentActivity payment = Robolectric.buildActivity(DummyPaymentActivity.class, request[0].intent).setup().get();
		// The button can exist before its label is set; waiting for "Confirm payment" makes sure
		// the review has finished loading before anyone clicks.
		waitFor(() -> payment.findViewById(R.id.btn_ok) != null
				&& "Confirm payment".equals(((TextView) payment.findViewById(R.id.btn_ok)).getText().toString()));
		return payment;
	}

	@Test
	public void chosenAdvisorAndPaidSessionLeadToTheMessageScreenThenTheSession() {
		// Rows 0, 1 and 3 are filled; the test relies on get now enabling with row 2 left
		// untouched.
		RitualInputActivity input = RitualInputJobTest.inputs(0);
		RitualInputJobTest.enterText(input, 0, "Ana");
		RitualInputJobTest.pickBirthDate(input, 1);
		RitualInputJobTest.enterText(input, 3, "Love");
		View getNow = input.findViewById(R.id.btn_get_now);
		waitFor(getNow::isEnabled);
		getNow.performClick();
		// Kept so the input screen can later receive the select screen's result under the request
		// it actually made.
		ShadowActivity.IntentForResult toSelect = shadowOf(input).getNextStartedActivityForResult();
		RitualSelectAdvisorActivity select = Robolectric.buildActivity(RitualSelectAdvisorActivity.class, toSelect.intent).setup().get();

		ShadowActivity.IntentForResult[] toPay = new ShadowActivity.IntentForResult[1];
		DummyPaymentActivity payment = chooseAdvisor(select, toPay);
		assertEquals(LUNA, ((Advisor) toPay[0].intent.getParcelableExtra("advisor")).getId());
		// Paid only for this one click; the switch is cleared once the payment screen finishes so
		// the rest of the test sees the default.
		BackendServer.setPaid(true);
		payment.findViewById(R.id.btn_ok).performClick();
		waitFor(payment::isFinishing);
		BackendServer.setPaid(false);
		assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());

		// Hands the payment's result to the select screen under the request that started it; the
		// select screen then finishes itself with RESULT_OK.
		shadowOf(select).receiveResult(toPay[0].intent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
		waitFor(select::isFinishing);
		// The bought session closes the input screen behind it as well.
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		// No data is needed here: RESULT_OK alone from the select screen finishes the input
		// screen.
		shadowOf(input).receiveResult(toSelect.intent, Activity.RESULT_OK, null);
		assertTrue(input.isFinishing());

		// A plain start rather than a start for result, so getNextStartedActivity is used rather
		// than the for-result queue.
		Intent toMessage = shadowOf(select).getNextStartedActivity();
		RitualMessageActivity message = Robolectric.buildActivity(RitualMessageActivity.class, toMessage).setup().get();
		assertEquals("Your session is booked. Luna is waiting for your message.",
				((TextView) message.findViewById(R.id.message)).getText().toString());
		// The message text is checked at once but the title is waited for, since it shows up only
		// after a later load.
		waitFor(() -> "Tarot reading".equals(((TextView) message.findViewById(R.id.title)).getText().toString()));

		message.findViewById(R.id.btn_continue).performClick();
		Intent toSession = shadowOf(message).getNextStartedActivity();
		List<Ritual> mine = AppBackend.get(api.myRituals());
		assertEquals(1, mine.size());
		// Exactly one ritual is booked, and the continue button opens that same ritual by its id.
		assertEquals(mine.get(0).getId(), toSession.getStringExtra("ritualId"));
		// The card payment bought one credit and the session used it.
		assertEquals(0, AppBackend.get(api.balance()).balance(Balance.BalanceType.TAROT));
		RitualDetailsActivity session = Robolectric.buildActivity(RitualDetailsActivity.class, toSession).setup().get();
		// The session screen counts as ready once its question fragment container turns visible.
		waitFor(() -> session.findViewById(R.id.question_fragment_container).getVisibility() == View.VISIBLE);
	}

	/**
	 * The advisor screen as the input screen opens it, with the tarot inputs filled in.
	 */
	private Intent tarotSelectIntent() {
		// firstOrError takes the first ritual the stream emits and fails if the stream ends empty.
		Ritual tarot = AppBackend.get(api.ritual("tarot").firstOrError());
		ArrayList<InputField> params = new ArrayList<>(tarot.getInputFields());
		// Values line up by index with the first four input fields; any further fields keep no
		// proposed value, and fewer than four fields would make get(i) throw.
		String[] values = {"Ana", "1990-03-05T00:00:00.000Z", "female", "Love"};
		for (int i = 0; i < values.length; i++) {
			params.get(i).setProposedValue(values[i]);
		}
		// Builds the intent the input screen would send, so these tests begin at advisor selection
		// without going through the inputs.
		return new Intent(RuntimeEnvironment.getApplication(), RitualSelectAdvisorActivity.class)
				.putExtra(RitualSelectAdvisorActivity.EXTRA_RITUAL, tarot)
				.putExtra(RitualSelectAdvisorActivity.EXTRA_PARAMS, params);
	}

	@Test
	public void advisorChosenBeforeTheScreenIsRebuiltBooksTheSessionWithThem() {
		// The controller is kept so the same activity can be rebuilt after the payment.
		ActivityController<RitualSelectAdvisorActivity> controller =
				Robolectric.buildActivity(RitualSelectAdvisorActivity.class, tarotSelectIntent()).setup();
		ShadowActivity.IntentForResult[] toPay = new ShadowActivity.IntentForResult[1];
		DummyPaymentActivity payment = chooseAdvisor(controller.get(), toPay);
		BackendServer.setPaid(true);
		payment.findViewById(R.id.btn_ok).performClick();
		waitFor(payment::isFinishing);
		BackendServer.setPaid(false);

		// Rotated while the payment was in front.
		RitualSelectAdvisorActivity select = controller.recreate().get();
		shadowOf(select).receiveResult(toPay[0].intent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
		waitFor(select::isFinishing);
		Intent toMessage = shadowOf(select).getNextStartedActivity();
		assertEquals(LUNA, ((Advisor) toMessage.getParcelableExtra("advisor")).getId());
		// The rebuilt screen booked exactly one ritual, not zero and not a second one.
		assertEquals(1, AppBackend.get(api.myRituals()).size());
	}

	@Test
	public void withTheBalanceUnknownTheConfirmButtonStillPays() {
		RitualSelectAdvisorActivity select =
				Robolectric.buildActivity(RitualSelectAdvisorActivity.class, tarotSelectIntent()).setup().get();
		// Only create runs here, so the review fragment is attached while the later lifecycle
		// steps, which lead to the balance request, have not run yet.
		ActivityController<DummyPaymentActivity> controller = Robolectric.buildActivity(DummyPaymentActivity.class,
				pickFirstAdvisor(select).intent).create();
		DummyPaymentActivity payment = controller.get();
		waitFor(() -> payment.getSupportFragmentManager().findFragmentById(R.id.container) != null);
		// The connection is lost before the review, once shown, asks for the balance.
		backend.stop();
		// The remaining lifecycle steps run with the backend down, so the balance request cannot
		// succeed.
		controller.start().postCreate(null).resume().visible();
		// The button must become enabled even though the balance never arrived.
		waitFor(() -> payment.findViewById(R.id.btn_ok) != null && payment.findViewById(R.id.btn_ok).isEnabled());
		assertEquals("Confirm payment", ((TextView) payment.findViewById(R.id.btn_ok)).getText().toString());

		payment.findViewById(R.id.btn_ok).performClick();
		waitFor(payment::isFinishing);
		// The click still leads to a payment attempt; with no backend it ends as RESULT_FAILED.
		assertEquals(DummyPaymentActivity.RESULT_FAILED, shadowOf(payment).getResultCode());
	}

	@Test
	public void declinedPaymentReturnsToTheMainScreenWithItsMessageAndBooksNothing() {
		RitualSelectAdvisorActivity select =
				Robolectric.buildActivity(RitualSelectAdvisorActivity.class, tarotSelectIntent()).setup().get();
		ShadowActivity.IntentForResult[] toPay = new ShadowActivity.IntentForResult[1];
		DummyPaymentActivity payment = chooseAdvisor(select, toPay);

		// The paid switch is off, so the backend declines this payment.
		payment.findViewById(R.id.btn_ok).performClick();
		waitFor(payment::isFinishing);
		assertEquals(DummyPaymentActivity.RESULT_FAILED, shadowOf(payment).getResultCode());
		// Passes the failure and its data on to the select screen, which is expected to open the
		// main activity instead of the message screen.
		shadowOf(select).receiveResult(toPay[0].intent, DummyPaymentActivity.RESULT_FAILED, shadowOf(payment).getResultIntent());

		Intent main = shadowOf(select).getNextStartedActivity();
		assertEquals(FortunicaActivity.class.getName(), main.getComponent().getClassName());
		// The decline text travels to the main activity in the "dialogMessageExtra" extra.
		assertEquals("The payment was declined", main.getStringExtra("dialogMessageExtra"));
		// Nothing is booked after a declined payment.
		assertTrue(AppBackend.get(api.myRituals()).isEmpty());
	}
}
