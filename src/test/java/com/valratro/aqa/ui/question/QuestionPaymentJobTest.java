/*
 * Covers the payment choice dialog that appears when a signed-up user asks a public question
 * without credit. The backend is started once for the class, and each test signs up its own user.
 * askAndChoose opens the question screen from the main screen's fab, asks QUESTION and waits for
 * SelectPaymentMethodDialog, then clicks the given item. Item 1 leads through the shop and
 * checkout; item 0 ends in an error message. Activity results are handed back by hand along the
 * chain checkout, shop, question. The BackendServer paid switch decides whether checkout succeeds.
 */
package com.valratro.aqa.ui.question;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Balance;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.testing.Shop;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.ui.shop.ShopActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/**
 * Job: a question asked without credit opens the payment-needed dialog, which pays through the
 * store or through a question package.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionPaymentJobTest {

	/**
	 * Long enough that tapping ask goes straight on, without the short-question confirmation.
	 */
	private static final String QUESTION = "Will the move to another city next spring work out well?";

	/**
	 * Static and shared by all three tests, so anything switched on it must be switched back.
	 */
	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	/**
	 * From the main screen's ask button: a public question, asked with no credit, until the
	 * payment-needed dialog shows; then picks the dialog's item.
	 */
	private static QuestionFragment askAndChoose(int item) {
		Activity main = AppBackend.launch();
		main.findViewById(R.id.fab).performClick();
		Intent ask = shadowOf(main).getNextStartedActivity();
		assertEquals(QuestionActivity.class.getName(), ask.getComponent().getClassName());
		QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, ask).setup().get();
		QuestionFragment fragment = (QuestionFragment) activity.getSupportFragmentManager().findFragmentByTag(QuestionFragment.TAG);
		((EditText) fragment.getView().findViewById(R.id.question)).setText(QUESTION);
		fragment.getView().findViewById(R.id.askButton).performClick();
		FragmentManager dialogs = fragment.getChildFragmentManager();
		waitFor(() -> dialogs.findFragmentByTag(SelectPaymentMethodDialog.TAG) != null);
		SelectPaymentMethodDialog dialog = (SelectPaymentMethodDialog) dialogs.findFragmentByTag(SelectPaymentMethodDialog.TAG);
		// The dialog must be a framework AlertDialog, matching the import, for the shadow's
		// clickOnItem to pick the item by index.
		shadowOf((AlertDialog) dialog.getDialog()).clickOnItem(item);
		return fragment;
	}

	private static String message(QuestionFragment fragment) {
		// Waits for the dialog and returns its content argument, not its title.
		waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag(MessageDialog.TAG) != null);
		return ((MessageDialog) fragment.getChildFragmentManager().findFragmentByTag(MessageDialog.TAG))
				.getArguments().getString(MessageDialog.MESSAGE_CONTENT);
	}

	@Test
	public void questionWithoutCreditIsSentOnceAPackageIsPaid() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		Shop.addCard(api);
		QuestionFragment fragment = askAndChoose(1);
		QuestionActivity question = (QuestionActivity) fragment.getActivity();

		// Shop.started yields the intent the question screen started for the shop, so the shop can
		// be built from it.
		ShadowActivity.IntentForResult shopStarted = Shop.started(question, ShopActivity.class);
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopStarted.intent).setup().get();
		ShadowActivity.IntentForResult checkoutStarted = Shop.buy(shop, Shop.groups(shop), 0, 2);
		// Buying the third item of the first group must be recorded with this tracking event.
		assertTrue(Shop.tracked("AddToCart EUR 1.99 credits.public.1"));
		DummyPaymentActivity checkout = Shop.checkout(checkoutStarted.intent);
		// The static switch makes checkout succeed. The finally block resets it so the shared
		// backend declines again for the other tests, which the decline test depends on.
		BackendServer.setPaid(true);
		try {
			checkout.findViewById(R.id.btn_ok).performClick();
			waitFor(checkout::isFinishing);
		} finally {
			BackendServer.setPaid(false);
		}
		// The checkout result goes to the shop, which must then finish; its own result is passed
		// on to the question screen.
		shadowOf(shop).receiveResult(checkoutStarted.intent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
		assertTrue(shop.isFinishing());
		shadowOf(question).receiveResult(shopStarted.intent, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());

		// The question is sent on its own once the result arrives, and the bought credit is used
		// up, leaving a public balance of 0.
		waitFor(() -> !AppBackend.get(api.myStories()).isEmpty());
		assertEquals(QUESTION, AppBackend.get(api.myStories()).get(0).getQuestions().get(0).getContent());
		assertEquals(0, AppBackend.get(api.balance()).balance(Balance.BalanceType.PUBLIC));
	}

	@Test
	public void storePurchaseIsRefusedWhileTheStoreIsUnavailable() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());

		QuestionFragment fragment = askAndChoose(0);

		// Choosing the first item, the store, shows the maintenance error string and sends
		// nothing.
		assertEquals(fragment.getString(R.string.error_maintanance), message(fragment));
		assertTrue(AppBackend.get(api.myStories()).isEmpty());
	}

	@Test
	public void declinedPackagePaymentIsReportedWithTheServersMessage() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		Shop.addCard(api);
		QuestionFragment fragment = askAndChoose(1);
		QuestionActivity question = (QuestionActivity) fragment.getActivity();
		ShadowActivity.IntentForResult shopStarted = Shop.started(question, ShopActivity.class);
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopStarted.intent).setup().get();
		ShadowActivity.IntentForResult checkoutStarted = Shop.buy(shop, Shop.groups(shop), 0, 2);
		DummyPaymentActivity checkout = Shop.checkout(checkoutStarted.intent);

		// Without the paid switch, checkout fails, and the question screen shows the server's
		// decline text verbatim and sends nothing.
		checkout.findViewById(R.id.btn_ok).performClick();
		waitFor(checkout::isFinishing);
		shadowOf(shop).receiveResult(checkoutStarted.intent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
		shadowOf(question).receiveResult(shopStarted.intent, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());

		assertEquals("The payment was declined", message(fragment));
		assertTrue(AppBackend.get(api.myStories()).isEmpty());
	}
}
