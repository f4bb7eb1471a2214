/*
 * Covers adding a payment method. One backend server serves the whole class. fill types a holder,
 * number, expiry and CVV that pass the card form's checks, and pickCountry opens the country
 * picker and clicks the row with the given name. Save turns on only when the fields are valid and
 * a country is picked. The first test chains checkout, the method list and the card form, hands
 * each result back with receiveResult, and checks the stored default. The others check each
 * field's rejection, the expiry parsing in AddCardViewModel, and adding PayPal with no form.
 */
package com.valratro.aqa.ui.payment.add;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mukesh.countrypicker.CountryPicker;
import com.valratro.aqa.R;
import com.valratro.aqa.domain.AvailablePaymentMethod;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.BackendServer;

/**
 * Job: the client adds a payment method: a card through the form and its checks, or PayPal.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPaymentMethodJobTest {

	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	private static void type(Activity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	private static void fill(AddCardActivity card) {
		type(card, R.id.card_holder_name, "Ann Smith");
		type(card, R.id.card_number, Shop.CARD_NUMBER);
		type(card, R.id.exp_date, "12/30");
		// This state passes every check; saveStaysDisabledUntilEveryCheckPasses breaks one field
		// at a time from here.
		type(card, R.id.card_cvv, "737");
	}

	private static void pickCountry(AddCardActivity card, String name) {
		card.findViewById(R.id.country_edit).performClick();
		// The picker is a dialog fragment tagged COUNTRY_PICKER, and it is committed later, so the
		// test waits for it.
		waitFor(() -> card.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER") != null);
		CountryPicker picker = (CountryPicker) card.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER");
		// The dialog's view is the ListView of country names. A row is clicked only when its
		// adapter item equals the name exactly; with no match nothing is clicked.
		ListView countries = (ListView) shadowOf((AlertDialog) picker.getDialog()).getView();
		for (int i = 0; i < countries.getAdapter().getCount(); i++) {
			if (name.equals(countries.getAdapter().getItem(i))) {
				countries.performItemClick(null, i, i);
			}
		}
	}

	private static boolean saveEnabled(AddCardActivity card) {
		return card.findViewById(R.id.btn_save).isEnabled();
	}

	private static AvailablePaymentMethod offered(IApiService api, int position) {
		return AppBackend.get(api.availablePaymentMethods()).get(position);
	}

	/**
	 * Opens the card form directly with the first offered method as its extra, skipping the list;
	 * the form's checks need no sign-up.
	 */
	private static AddCardActivity cardForm(IApiService api) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCardActivity.class)
				.putExtra("paymentMethod", offered(api, 0));
		return Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();
	}

	@Test
	public void cardAddedFromCheckoutBecomesTheMethodToPayWith() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		DummyPaymentActivity checkout = Robolectric.buildActivity(DummyPaymentActivity.class,
				Shop.buy(main, Shop.open(main), 0, 0).intent).setup().get();
		ShadowActivity.IntentForResult addStarted = Shop.started(checkout, AddPaymentMethodActivity.class);
		AddPaymentMethodActivity add = Robolectric.buildActivity(AddPaymentMethodActivity.class, addStarted.intent).setup().get();
		RecyclerView methods = add.findViewById(R.id.payment_methods);
		// The server offers two methods: the card at position 0 and PayPal at position 1, as
		// payPalIsAddedWithoutAForm confirms.
		waitFor(() -> methods.getAdapter().getItemCount() == 2);

		Shop.laidOut(methods).findViewHolderForAdapterPosition(0).itemView.performClick();
		ShadowActivity.IntentForResult cardStarted = Shop.started(add, AddCardActivity.class);
		AddCardActivity card = Robolectric.buildActivity(AddCardActivity.class, cardStarted.intent).setup().get();
		assertFalse(saveEnabled(card));
		fill(card);
		// Valid fields alone are not enough: save stays off until a country is picked.
		assertFalse(saveEnabled(card));
		pickCountry(card, "Germany");
		assertTrue(saveEnabled(card));
		card.findViewById(R.id.btn_save).performClick();
		waitFor(card::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
		// Each screen's result is passed up by hand, the card form's to the method list and then
		// the list's to checkout, and each returns OK.
		shadowOf(add).receiveResult(cardStarted.intent, Activity.RESULT_OK, null);
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		shadowOf(checkout).receiveResult(addStarted.intent, Activity.RESULT_OK, null);
		waitFor(() -> checkout.findViewById(R.id.payment_text) != null);
		assertEquals("Credit card", ((TextView) checkout.findViewById(R.id.payment_text)).getText().toString());
		List<AddedPaymentMethod> saved = AppBackend.get(api.paymentMethods());
		assertEquals(1, saved.size());
		// The stored name masks the card number and keeps only its last four digits.
		assertEquals("VISA •••• •••• •••• 1111", saved.get(0).getName());
		assertTrue(saved.get(0).isDefault());
	}

	@Test
	public void saveStaysDisabledUntilEveryCheckPasses() {
		AddCardActivity card = cardForm(AppBackend.api());
		fill(card);
		pickCountry(card, "Germany");
		assertTrue(saveEnabled(card));

		// Each row gives a field, a bad value and the good value to restore. For example, card
		// numbers of 11 and 20 digits fail, expiries "1" and "12/3" fail, and a two-digit CVV
		// fails.
		Object[][] wrong = {
				{R.id.card_holder_name, "", "Ann Smith"},
				{R.id.card_number, "41111111111", Shop.CARD_NUMBER},
				{R.id.card_number, "41111111111111111111", Shop.CARD_NUMBER},
				{R.id.exp_date, "1", "12/30"},
				{R.id.exp_date, "12/3", "12/30"},
				{R.id.card_cvv, "73", "737"},
		};
		for (Object[] edit : wrong) {
			type(card, (int) edit[0], (String) edit[1]);
			assertFalse((String) edit[1], saveEnabled(card));
			// Restoring the good value must re-enable save, so each row tests its bad value alone.
			type(card, (int) edit[0], (String) edit[2]);
			assertTrue((String) edit[2], saveEnabled(card));
		}

		// Brazil asks for a valid CPF as well.
		pickCountry(card, "Brazil");
		assertEquals(View.VISIBLE, card.findViewById(R.id.cpf_edit).getVisibility());
		assertFalse(saveEnabled(card));
		type(card, R.id.cpf_edit, "529.982.247-26");
		assertFalse(saveEnabled(card));
		type(card, R.id.cpf_edit, "529.982.247-25");
		assertTrue(saveEnabled(card));
	}

	@Test
	public void incompleteExpiryYearClearsTheYearAndKeepsTheMonth() {
		AddCardActivity card = cardForm(AppBackend.api());
		// ViewModelProviders returns the activity's own instance, so the values read here are the
		// ones the form parsed.
		AddCardViewModel form = ViewModelProviders.of(card).get(AddCardViewModel.class);

		type(card, R.id.exp_date, "12/30");
		assertEquals(12, form.getExpMonth());
		assertEquals(30, form.getExpYear());
		// "12/3" has an incomplete year, so the month stays 12 and the year becomes -1. The check
		// rejects this value, as the previous test shows for the same input.
		type(card, R.id.exp_date, "12/3");

		assertEquals(12, form.getExpMonth());
		assertEquals(-1, form.getExpYear());
	}

	@Test
	public void payPalIsAddedWithoutAForm() {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		// The activity is started with no intent from checkout, so its result is only read, never
		// delivered.
		AddPaymentMethodActivity add = Robolectric.buildActivity(AddPaymentMethodActivity.class).setup().get();
		RecyclerView methods = add.findViewById(R.id.payment_methods);
		waitFor(() -> methods.getAdapter().getItemCount() == 2);

		View paypal = Shop.laidOut(methods).findViewHolderForAdapterPosition(1).itemView;
		assertEquals("PayPal", ((TextView) paypal.findViewById(R.id.payment_text)).getText().toString());
		// Tapping PayPal saves it on the server and finishes with OK, without opening a form.
		paypal.performClick();
		waitFor(add::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		List<AddedPaymentMethod> saved = AppBackend.get(api.paymentMethods());
		assertEquals(1, saved.size());
		assertEquals("paypal", saved.get(0).getMethod().getIdentifier());
	}
}
