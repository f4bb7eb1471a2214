/*
 * Drives the saved-payment-methods screen from end to end against a local backend that is started
 * once and shared by the whole class. The test first creates a user with a card and a PayPal
 * method through the API. It then walks from the main screen to checkout and opens this screen. It
 * checks the listed rows, switches the default and deletes both methods. After each step it
 * compares what the screen shows with what the backend reports. The helpers read rows by adapter
 * position, so positions here follow the order in which the methods were added.
 */
package com.valratro.aqa.ui.payment.list;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.testing.Shop;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/**
 * Job: the client manages the saved payment methods (reached from checkout's "change"): list,
 * make default, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodActivityTest {

	/**
	 * Static, so the same backend and everything stored in it stays alive for every test method in
	 * the class, from the first to the last.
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
	 * The view holder lookup yields null for a position with no bound holder, and then reading
	 * itemView throws, so the list goes through Shop.laidOut before the lookup.
	 */
	private static View row(PaymentMethodActivity activity, int position) {
		return Shop.laidOut((RecyclerView) activity.findViewById(R.id.payment_methods))
				.findViewHolderForAdapterPosition(position).itemView;
	}

	/**
	 * Reads the adapter rather than the views, so the count reflects loaded data even before any
	 * row is laid out.
	 */
	private static int count(PaymentMethodActivity activity) {
		return ((RecyclerView) activity.findViewById(R.id.payment_methods)).getAdapter().getItemCount();
	}

	/**
	 * A row counts as the default when its checkbox is checked.
	 */
	private static boolean isDefault(PaymentMethodActivity activity, int position) {
		return ((CheckBox) row(activity, position).findViewById(R.id.payment_check)).isChecked();
	}

	/**
	 * From the main screen: shop, first package, checkout, "change".
	 */
	private static PaymentMethodActivity openFromCheckout() {
		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		DummyPaymentActivity checkout = Shop.checkout(Shop.buy(main, Shop.open(main), 0, 0).intent);
		checkout.findViewById(R.id.settings).performClick();
		// Robolectric records the started intent without launching it, so the screen is built by
		// hand from the intent that checkout started.
		PaymentMethodActivity activity = Robolectric.buildActivity(PaymentMethodActivity.class,
				Shop.started(checkout, PaymentMethodActivity.class).intent).setup().get();
		// The list fills after setup, so this waits for at least one row before any caller reads
		// positions.
		waitFor(() -> count(activity) > 0);
		return activity;
	}

	@Test
	public void savedMethodsAreListedMadeDefaultAndDeleted() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		Shop.addCard(api);
		Shop.addPaypal(api);

		PaymentMethodActivity activity = openFromCheckout();

		// The card was added first, so it is row 0 and starts as the default.
		assertEquals(2, count(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
		assertEquals("VISA •••• •••• •••• 1111", ((TextView) row(activity, 0).findViewById(R.id.payment_text)).getText().toString());
		assertTrue(isDefault(activity, 0));

		// Tapping the second row's checkbox makes PayPal the default. The wait covers the round
		// trip, after which row 0 must be unchecked and the backend must agree on index 1.
		row(activity, 1).findViewById(R.id.payment_check).performClick();
		waitFor(() -> isDefault(activity, 1));
		assertFalse(isDefault(activity, 0));
		assertTrue(AppBackend.get(api.paymentMethods()).get(1).isDefault());

		// The row's "more" button opens a dialog whose OK confirms deletion, removing the card in
		// row 0.
		row(activity, 0).findViewById(R.id.more).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		waitFor(() -> count(activity) == 1);
		assertEquals("PayPal", ((TextView) row(activity, 0).findViewById(R.id.payment_text)).getText().toString());
		List<AddedPaymentMethod> left = AppBackend.get(api.paymentMethods());
		assertEquals(1, left.size());
		// With the card gone, the remaining PayPal method keeps the default on the backend.
		assertTrue(left.get(0).isDefault());

		row(activity, 0).findViewById(R.id.more).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		waitFor(() -> count(activity) == 0);
		// Deleting the last method leaves no rows and shows the empty view.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
	}
}
