/*
 * Runs checkout for one purchase item and returns the outcome to the caller through the activity
 * result. On create it loads the default payment methods. With none, it opens the add-method
 * screen; otherwise it shows PaymentConfirmationFragment with the first method. Card confirmation
 * purchases through PaymentViewModel directly. PayPal confirmation goes through the PayPal SDK
 * PaymentActivity, then purchases with the returned confirmation JSON. Outcomes are RESULT_OK,
 * RESULT_FAILED with an optional ERROR_MESSAGE, or RESULT_CANCELED. All subscriptions live in
 * compositeDisposable, which onDestroy disposes.
 */
package com.valratro.aqa.ui.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.IPurchasable;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.services.FortunicaApiService;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity;
import com.valratro.aqa.ui.payment.list.PaymentMethodActivity;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

public class DummyPaymentActivity
		extends AppCompatActivity
		implements PaymentConfirmationFragment.OnPaymentConfirmedClicked, PaymentMethodRequiredDialog.OnPaymentRequiredClicked {

	/**
	 * Used both for adding a method and for changing it, so onActivityResult reloads the methods
	 * after either screen returns.
	 */
	private static final int CODE_ADD_PAYMENT = 1;
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	private static final int PAYPAL_REQUEST = 2;

	/**
	 * Without the advisor and fields extras, the confirmation fragment receives null for both.
	 */
	public static void show(@NonNull Activity activity, @NonNull IPurchasable purchaseItem, int requestCode) {
		Intent intent = new Intent(activity, DummyPaymentActivity.class);
		intent.putExtra("purchaseItem", purchaseItem);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void show(@NonNull Activity activity, @NonNull IPurchasable purchaseItem, @NonNull ArrayList<InputField> fields, @NonNull Advisor advisor, int requestCode) {
		Intent intent = new Intent(activity, DummyPaymentActivity.class);
		intent.putExtra("purchaseItem", purchaseItem);
		intent.putExtra("fields", fields);
		intent.putExtra("advisor", advisor);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Kept apart from the platform codes RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can
	 * tell a failed purchase from a cancellation.
	 */
	public static final int RESULT_FAILED = 4;

	@Inject
	ViewModelProvider.Factory viewModelFactory;
	private PaymentViewModel viewModel;
	private View progress;
	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must happen before ViewModelProviders.of, because viewModelFactory stays null
		// until then.
		AndroidInjection.inject(this);
		setContentView(R.layout.activity_dummy_payment);
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);
		progress = findViewById(R.id.progress);
		IPurchasable purchaseItem = getIntent().getParcelableExtra("purchaseItem");
		viewModel.checkAndSetPurchaseItem(purchaseItem);
		// The dialog is built before the subscriptions below, which show and dismiss it. Making it
		// non-cancelable keeps the user from closing it while a payment is running.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.processing_payment_order));
		progressDialog.setCancelable(false);
		compositeDisposable.add(viewModel.getProgress().subscribe(visible -> progress.setVisibility(visible ? View.VISIBLE : View.GONE)));
		compositeDisposable.add(viewModel.getPaymentProgress().subscribe(visible -> {
			if (visible) {
				progressDialog.show();
			} else {
				progressDialog.dismiss();
			}
		}));
		// Only the first entry of the list is offered. An empty list starts the add-method flow,
		// whose result is handled in onActivityResult.
		compositeDisposable.add(viewModel.defaultMethod().subscribe(cards -> {
			if (cards.isEmpty()) {
				AddPaymentMethodActivity.show(DummyPaymentActivity.this, CODE_ADD_PAYMENT);
			} else {
				Advisor advisor = null;
				ArrayList<InputField> fields = null;
				if (getIntent().getParcelableExtra("advisor") != null) {
					advisor = getIntent().getParcelableExtra("advisor");
				}
				if (getIntent().getParcelableArrayListExtra("fields") != null) {
					fields = getIntent().getParcelableArrayListExtra("fields");
				}

				getSupportFragmentManager().beginTransaction().replace(R.id.container, PaymentConfirmationFragment.instance(viewModel.getPurchaseItem(), cards.get(0), advisor, fields)).commit();
			}
		}, e -> {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}));
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onPaymentCanceled();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private ProgressDialog progressDialog;

	@Override
	protected void onStop() {
		super.onStop();
		// The dialog is dismissed when the activity stops, so it does not stay attached while the
		// activity is off screen.
		progressDialog.dismiss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CODE_ADD_PAYMENT) {
			// Same handling as in onCreate. The difference is that an empty list now finishes
			// without setting a result, so the caller receives the platform default,
			// RESULT_CANCELED.
			compositeDisposable.add(viewModel.defaultMethod().subscribe(cards -> {
				if (cards.isEmpty()) {
					finish();
				} else {
					Advisor advisor = null;
					ArrayList<InputField> fields = null;
					if (getIntent().getParcelableExtra("advisor") != null) {
						advisor = getIntent().getParcelableExtra("advisor");
					}
					if (getIntent().getParcelableArrayListExtra("fields") != null) {
						fields = getIntent().getParcelableArrayListExtra("fields");
					}
					getSupportFragmentManager().beginTransaction().replace(R.id.container, PaymentConfirmationFragment.instance(viewModel.getPurchaseItem(), cards.get(0), advisor, fields)).commit();
				}
			}, e -> {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}));
		} else if (requestCode == PAYPAL_REQUEST) {
			// paymentMethod was stored by onPaymentConfirmedClicked before PayPal was launched. A
			// RESULT_OK without a confirmation extra starts no purchase, and the activity stays
			// open.
			if (resultCode == RESULT_OK) {
				PaymentConfirmation confirm = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
				if (confirm != null) {
					compositeDisposable.add(viewModel.purchaseWithPayPal(paymentMethod, confirm.toJSONObject()).subscribe(new PaymentSucceed(), new PaymentError()));
				}
				//success
			} else {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		}
	}

	@Override
	public void onPaymentConfirmedClicked(@NonNull AddedPaymentMethod paymentMethod) {
		// Stored for the PayPal result callback. Identifiers other than "creditcard" and "paypal"
		// do nothing.
		this.paymentMethod = paymentMethod;
		if ("creditcard".equals(paymentMethod.getMethod().getIdentifier())) {
			compositeDisposable.add(viewModel.purchaseWithCard(paymentMethod).subscribe(new PaymentSucceed(), new PaymentError()));

		}
		if ("paypal".equals(paymentMethod.getMethod().getIdentifier())) {
			// The PayPal service and PaymentActivity receive the same configuration. onDestroy
			// stops the service.
			PayPalConfiguration payPalConfiguration = viewModel.getPaypalConfiguration(paymentMethod);

			Intent intent = new Intent(this, PayPalService.class);

			intent.putExtra("com.paypal.android.sdk.paypalConfiguration", payPalConfiguration);

			startService(intent);
			PayPalPayment payPalPayment = viewModel.getPayPalPayment();
			Intent intent2 = new Intent(this, PaymentActivity.class);
			intent2.putExtra("com.paypal.android.sdk.paypalConfiguration", payPalConfiguration);
			intent2.putExtra("com.paypal.android.sdk.payment", payPalPayment);
			startActivityForResult(intent2, PAYPAL_REQUEST);
		}
	}

	private AddedPaymentMethod paymentMethod;


	/**
	 * On completion the caller gets RESULT_OK with an empty intent.
	 */
	private class PaymentSucceed implements Action {
		@Override
		public void run() {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Only FortunicaApiService.ErrorResponse messages are passed back. Any other error yields
	 * RESULT_FAILED with no message.
	 */
	private class PaymentError implements Consumer<Throwable> {
		@Override
		public void accept(Throwable throwable) {
			Intent intent = new Intent();
			if (throwable instanceof FortunicaApiService.ErrorResponse) {
				intent.putExtra(ERROR_MESSAGE, throwable.getMessage());
			}
			setResult(RESULT_FAILED, intent);
			finish();
		}
	}

	@Override
	public void onDestroy() {
		stopService(new Intent(this, PayPalService.class));
		// Disposing here prevents pending subscribers from calling setResult or finish on a
		// destroyed activity.
		compositeDisposable.dispose();
		super.onDestroy();
	}


	@Override
	public void onPaymentChangeCLicked() {
		PaymentMethodActivity.show(this, CODE_ADD_PAYMENT);
	}

	@Override
	public void onPaymentCanceled() {
		viewModel.onPaymentCanceled();
		finish();
	}

	@Override
	public void onCreditAvailable() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onPaymentRequiredlicked() {
		AddPaymentMethodActivity.show(this, CODE_ADD_PAYMENT);
	}
}
