/*
 * One backend server serves the whole class, so each test signs up through AppBackend before
 * adding methods with Shop. fromShop buys from the main screen, and Shop.checkout builds the
 * checkout screen from the recorded intent. Results of started screens are delivered by hand with
 * receiveResult, because Robolectric only records the starts. BackendServer's paid flag is static
 * and shared by all tests. It is switched on only around the steps that must succeed and reset in
 * finally, so every other payment stays declined.
 */
package com.valratro.aqa.ui.payment;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;
import com.valratro.aqa.R;
import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.domain.Balance;
import com.valratro.aqa.domain.QuestionType;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.testing.Shop;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity;
import com.valratro.aqa.ui.payment.list.PaymentMethodActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Constructor;

import backend.BackendServer;

/**
 * Job: checkout shows the default payment method, lets the client change it, and pays by card or
 * PayPal (declined here, paid only where a test says so) or with a credit; a payment stores the
 * user the server returns.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {

	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	private static String method(DummyPaymentActivity checkout) {
		return ((TextView) checkout.findViewById(R.id.payment_text)).getText().toString();
	}

	/**
	 * Buys the shop's first package from the main screen.
	 */
	private static ShadowActivity.IntentForResult fromShop(FortunicaActivity main) {
		return Shop.buy(main, Shop.open(main), 0, 0);
	}

	@Test
	public void checkoutShowsTheDefaultMethodChangesItAndPaysWithPayPal() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		Shop.addCard(api);
		Shop.addPaypal(api);
		DummyPaymentActivity checkout = Shop.checkout(fromShop((FortunicaActivity) AppBackend.launch()).intent);

		// With a card added first and PayPal second, checkout first shows the card.
		assertEquals("Credit card", method(checkout));
		assertEquals("€4.99", ((TextView) checkout.findViewById(R.id.price)).getText().toString());
		// Opening checkout records a StartCheckout event carrying the currency, the price and the
		// product id.
		assertTrue(Shop.tracked("StartCheckout EUR 4.99 credits.private.1"));

		checkout.findViewById(R.id.settings).performClick();
		ShadowActivity.IntentForResult change = Shop.started(checkout, PaymentMethodActivity.class);
		PaymentMethodActivity methods = Robolectric.buildActivity(PaymentMethodActivity.class, change.intent).setup().get();
		RecyclerView list = methods.findViewById(R.id.payment_methods);
		// The method list loads from the server, so the test waits until both saved methods are
		// items before tapping one.
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		// laidOut makes the view holders exist. Tapping position 1 makes PayPal the default on the
		// server, which the next wait confirms.
		Shop.laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
		waitFor(() -> AppBackend.get(api.paymentMethods()).get(1).isDefault());
		// The method screen returns CANCELED, yet checkout must then show PayPal; the wait covers
		// checkout reloading the default.
		shadowOf(checkout).receiveResult(change.intent, Activity.RESULT_CANCELED, null);
		waitFor(() -> checkout.findViewById(R.id.payment_text) != null && "PayPal".equals(method(checkout)));

		checkout.findViewById(R.id.btn_ok).performClick();
		ShadowActivity.IntentForResult paypal = Shop.started(checkout, PaymentActivity.class);
		// The PayPal screen receives the PayPalPayment in this extra, and the same object is put
		// into the confirmation handed back.
		PayPalPayment payment = paypal.intent.getParcelableExtra("com.paypal.android.sdk.payment");
		BackendServer.setPaid(true);
		try {
			shadowOf(checkout).receiveResult(paypal.intent, Activity.RESULT_OK,
					new Intent().putExtra("com.paypal.android.sdk.paymentConfirmation", approved(payment)));
			waitFor(checkout::isFinishing);
		} finally {
			BackendServer.setPaid(false);
		}

		assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
		// The balance is read from the local database, so the test shows that checkout stored the
		// user the server returned, with one private question.
		assertEquals(1, (int) new DatabaseHelper(RuntimeEnvironment.getApplication()).loadUser()
				.getBalanceAmount(QuestionType.PRIVATE));
	}

	/**
	 * What PayPal's own screen hands back once the client approved the payment.
	 */
	private static PaymentConfirmation approved(PayPalPayment payment) throws Exception {
		// The SDK's constructors are not public, so reflection builds the ProofOfPayment and
		// PaymentConfirmation that PayPal's screen would return. These parameter lists must match
		// the SDK's declared constructors or getDeclaredConstructor throws.
		Constructor<ProofOfPayment> proof = ProofOfPayment.class.getDeclaredConstructor(
				String.class, String.class, String.class, String.class, String.class);
		proof.setAccessible(true);
		Constructor<PaymentConfirmation> confirmation = PaymentConfirmation.class.getDeclaredConstructor(
				String.class, PayPalPayment.class, ProofOfPayment.class);
		confirmation.setAccessible(true);
		return confirmation.newInstance("mock", payment,
				proof.newInstance("approved", "PAY-1", "2024-01-01T10:00:00Z", "authorize", "TX-1"));
	}

	@Test
	public void declinedCardPaymentIsReportedOnTheMainScreenWithTheServersMessage() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		Shop.addCard(api);
		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		ShadowActivity.IntentForResult started = fromShop(main);
		DummyPaymentActivity checkout = Shop.checkout(started.intent);

		checkout.findViewById(R.id.btn_ok).performClick();
		// With the paid flag off the card is declined. Checkout finishes, and its result code and
		// intent are forwarded to the main screen by hand.
		waitFor(checkout::isFinishing);
		shadowOf(main).receiveResult(started.intent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());

		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MessageDialog.TAG) != null);
		MessageDialog dialog = (MessageDialog) main.getSupportFragmentManager().findFragmentByTag(MessageDialog.TAG);
		// The main screen shows the server's message in a MessageDialog, and the server balance
		// for private questions stays 0.
		assertEquals("The payment was declined", dialog.getArguments().getString(MessageDialog.MESSAGE_CONTENT));
		assertEquals(0, (int) AppBackend.get(api.user().singleOrError()).getBalanceAmount(QuestionType.PRIVATE));
	}

	@Test
	public void cancelledCheckoutTakesTheItemOutOfTheCart() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		Shop.addCard(api);
		DummyPaymentActivity checkout = Shop.checkout(fromShop((FortunicaActivity) AppBackend.launch()).intent);

		// The toolbar's home item closes checkout with RESULT_CANCELED.
		shadowOf(checkout).clickMenuItem(android.R.id.home);

		assertTrue(checkout.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).getResultCode());
		// Cancelling records a RemoveFromCart event for the same product and price.
		assertTrue(Shop.tracked("RemoveFromCart EUR 4.99 credits.private.1"));
	}

	@Test
	public void withoutASavedMethodCheckoutAsksForOneAndClosesWhenNoneIsAdded() {
		AppBackend.signUp(AppBackend.api(), AppBackend.prefs());
		ShadowActivity.IntentForResult started = fromShop((FortunicaActivity) AppBackend.launch());
		// With no saved method, creating checkout starts AddPaymentMethodActivity at once. A
		// CANCELED result from it then closes checkout with CANCELED.
		DummyPaymentActivity checkout = Robolectric.buildActivity(DummyPaymentActivity.class, started.intent).setup().get();

		ShadowActivity.IntentForResult add = Shop.started(checkout, AddPaymentMethodActivity.class);
		shadowOf(checkout).receiveResult(add.intent, Activity.RESULT_CANCELED, null);

		waitFor(checkout::isFinishing);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).getResultCode());
	}

	@Test
	public void ritualWithACreditLeftIsBookedWithoutPaying() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		Shop.addCard(api);
		Ritual tarot = null;
		// Picks the ritual whose template is "tarot"; if several match, the last one in the list
		// is used.
		for (Ritual ritual : AppBackend.get(api.rituals())) {
			if ("tarot".equals(ritual.template())) {
				tarot = ritual;
			}
		}
		// A tarot credit is bought first, with the paid flag on only for that call, so the
		// checkout below has a credit to use.
		BackendServer.setPaid(true);
		try {
			AppBackend.get(api.purchase(tarot.id(), new JSONObject().put("confirmation", "approved")));
		} finally {
			BackendServer.setPaid(false);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DummyPaymentActivity.class)
				.putExtra("purchaseItem", tarot);
		DummyPaymentActivity checkout = Shop.checkout(intent);

		TextView book = checkout.findViewById(R.id.btn_ok);
		// With a credit left, the button reads "book now". Clicking it finishes checkout at once
		// with OK, and no payment screen is started.
		assertEquals(checkout.getString(R.string.review_purchase_book_now), book.getText().toString());
		book.performClick();

		assertTrue(checkout.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
		assertEquals(1, AppBackend.get(api.balance()).balance(Balance.BalanceType.TAROT));
	}
}
