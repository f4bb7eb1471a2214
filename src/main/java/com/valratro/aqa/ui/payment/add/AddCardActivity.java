/*
 * Collects card details for one payment method and submits them through AddCardViewModel,
 * returning RESULT_OK to the caller on success. Holder name, CVV and CPF reach the view model
 * through RxTextView streams. The number and expiry reach it through TextWatchers that also
 * reformat the text as it is typed. The view model's streams drive the UI back: validity and
 * progress toggle the save button, and CPF visibility shows the CPF field. Tapping the card image
 * opens the card.io scanner, whose result is written into the fields and flows through the same
 * watchers.
 */
package com.valratro.aqa.ui.payment.add;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityAddCardBinding;
import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.services.FortunicaApiService;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.payment.InfoDialogFragment;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mukesh.countrypicker.CountryPicker;

import dagger.android.AndroidInjection;

import io.card.payment.CardIOActivity;
import io.card.payment.CardType;
import io.card.payment.CreditCard;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddCardActivity extends AppCompatActivity implements View.OnClickListener {

	@Inject
	ViewModelProvider.Factory viewModelFactory;

	private ActivityAddCardBinding binding;
	/**
	 * Holds every subscription made in onCreate and addCard; it is disposed once in onDestroy, so
	 * no view update runs after the activity is gone.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	private AddCardViewModel viewModel;
	/**
	 * Request code for the card.io scan started in onClick and matched in onActivityResult.
	 */
	private static final int SCAN_REQUEST_CODE = 34;
	/**
	 * Built by creditCardFormatter from the typed number and null until the number first changes;
	 * its type picks the CVV hint, the CVV info dialog and the card image.
	 */
	private CreditCard creditCard;

	/**
	 * The payment method travels under the "paymentMethod" extra, which addCard reads back with
	 * the same key, so the key must match in both places.
	 */
	public static void show(@NonNull Activity activity, int requestCode, @NonNull AvailablePaymentMethod paymentMethod) {
		Intent intent = new Intent(activity, AddCardActivity.class);
		intent.putExtra("paymentMethod", paymentMethod);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before ViewModelProviders is called, since viewModelFactory is null
		// until then.
		AndroidInjection.inject(this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card);
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddCardViewModel.class);

		setSupportActionBar(binding.toolbar);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.screen_name_payment_methods));
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.cardImage.setImageResource(R.drawable.ic_scan_card);
		binding.cardImage.setOnClickListener(this);
		binding.btnInfoExpiration.setOnClickListener(v -> InfoDialogFragment.instance(R.string.card_exp_title, R.string.card_exp_message, R.drawable.ic_date).show(getSupportFragmentManager(), "InfoDialogFragment"));
		binding.btnInfoCvv.setOnClickListener(v -> {
			// AMEX cards get the CID dialog and image instead of the CVV one; before any number is
			// typed creditCard is null and the CVV dialog is shown.
			if (creditCard != null && creditCard.getCardType() == CardType.AMEX) {
				InfoDialogFragment.instance(R.string.card_cid_title, R.string.card_cid_message, R.drawable.ic_american_express).show(getSupportFragmentManager(), "InfoDialogFragment");
			} else {
				InfoDialogFragment.instance(R.string.card_cvv_title, R.string.card_cvv_message, R.drawable.ic_cvv).show(getSupportFragmentManager(), "InfoDialogFragment");
			}
		});

		binding.countryLayout.setOnClickListener(v -> showCountry());
		binding.countryEdit.setOnClickListener(v -> showCountry());

		binding.btnSave.setOnClickListener(v -> addCard());

		// The number is not observed through RxTextView: the formatter rewrites the text and
		// pushes the formatted value to the view model itself.
		binding.cardNumber.addTextChangedListener(creditCardFormatter);

		compositeDisposable.add(RxTextView.textChanges(binding.cardHolderName).subscribe(charSequence -> viewModel.setName(charSequence.toString())));

		compositeDisposable.add(RxTextView.textChanges(binding.cardCvv).subscribe(charSequence -> viewModel.setCvv(charSequence.toString())));

		compositeDisposable.add(RxTextView.textChanges(binding.cpfEdit).subscribe(charSequence -> viewModel.setCpf(charSequence.toString())));

		// isInputCorrect emits at once because every source subject has a default, so the button
		// starts disabled until all fields pass.
		compositeDisposable.add(viewModel.isInputCorrect().subscribe(inputCorrect -> binding.btnSave.setEnabled(inputCorrect)));

		// While a request runs, the save button is disabled and blockingTouch is shown over the
		// form; when progress drops to false the button is enabled here.
		compositeDisposable.add(viewModel.getProgress().subscribe(aBoolean -> {
			binding.progress.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
			binding.btnSave.setEnabled(!aBoolean);
			binding.blockingTouch.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
		}));

		// Clearing cpfEdit on each visibility emission also sends an empty string through the
		// cpfEdit text stream, so the view model's CPF resets whenever a country is picked.
		compositeDisposable.add(viewModel.getCpfVisibility().subscribe(visibility -> {
			binding.cpfLayout.setVisibility(visibility);
			binding.cpfEdit.setVisibility(visibility);
			binding.cpfEdit.setText("");
		}));

		binding.expDate.addTextChangedListener(new TextWatcher() {

			// Set while this watcher rewrites the text; setText re-enters onTextChanged, and the
			// early return stops that nested call from reformatting again.
			private boolean inserting;

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (inserting) {
					return;
				}

				inserting = true;
				// Slashes are stripped so the text can be split by position, with the first two
				// digits as the month and the rest as the year: "1225" gives month "12" and year
				// "25", is shown as "12/25", and sends 12 and 25 to the view model.
				String originalString = charSequence.toString();
				originalString = originalString.replace("/", "");
				String month = originalString;
				String year = "";
				if (month.length() > 2) {
					month = originalString.substring(0, 2);
					year = originalString.substring(2, originalString.length());
				}
				// Fewer than two month digits, as in "1", sends -1, which fails the 1..12 check in
				// isInputCorrect.
				if (month.length() != 2) {
					viewModel.setExpMonth(-1);
				} else {
					try {
						final int mon = Integer.valueOf(month);
						// The month is clamped: "13" shows as "12", "00" as "01".
						// The view model gets the same clamped value.
						if (mon > 12) {
							month = "12";
						} else if (mon == 0) {
							month = "01";
						}
						viewModel.setExpMonth(Integer.valueOf(month));
					} catch (Exception e) {
						viewModel.setExpMonth(-1);
					}
				}

				// Only a two-digit year counts: "123" shows as "12/3" with year -1 until a fourth
				// digit arrives.
				if (year.length() != 2) {
					viewModel.setExpYear(-1);
				} else {
					try {
						final int y = Integer.valueOf(year);
						viewModel.setExpYear(y);
					} catch (Exception e) {
						viewModel.setExpYear(-1);
					}
				}

				String expDate = month;
				// The slash appears only once a third digit exists, so "12" stays "12".
				if (originalString.length() > 2) {
					expDate += "/" + year;
				}

				binding.expDate.setText(expDate);
				// The cursor goes to the end because the rewritten text can differ in length from
				// what was typed.
				binding.expDate.setSelection(expDate.length());
				inserting = false;
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

	/**
	 * On success the caller gets RESULT_OK and this screen closes; only
	 * FortunicaApiService.ErrorResponse failures show a dialog, with the server's message.
	 */
	private void addCard() {
		final AvailablePaymentMethod paymentMethod = getIntent().getParcelableExtra("paymentMethod");
		compositeDisposable.add(viewModel.addCard(paymentMethod).subscribe(() -> {
			setResult(Activity.RESULT_OK);
			finish();
		}, throwable -> {
			if (throwable instanceof FortunicaApiService.ErrorResponse) {
				MessageDialog dialog = MessageDialog.instance(throwable.getMessage());
				dialog.show(getSupportFragmentManager(), "MessageDialog");
			}
		}));
	}

	/**
	 * The name is shown in the field and the country code goes to the view model, which decides
	 * CPF visibility from it.
	 */
	private void showCountry() {
		final CountryPicker picker = CountryPicker.newInstance(getString(R.string.select_country));
		picker.setListener((name, code, dialCode, flagDrawableResID) -> {
			binding.countryEdit.setText(name);
			picker.dismiss();
			viewModel.setCountry(code);
		});
		picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
	}

	@Override
	protected void onDestroy() {
		compositeDisposable.dispose();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes the screen without setting a result.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Groups the card number into blocks of four characters separated by spaces and keeps the card
	 * type, CVV hint and card image in step with it.
	 */
	private TextWatcher creditCardFormatter = new TextWatcher() {

		// Guards against re-entry: setText below fires afterTextChanged again, and that nested
		// call must return at once.
		private boolean inserting;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (inserting) {
				return;
			}

			String originalString = binding.cardNumber.getText().toString();

			// Whitespace is stripped and a space is inserted after every fourth character, so
			// "41111" becomes "4111 1"; trim drops the space after a final full group.
			originalString = originalString.replaceAll("\\s+", "");

			StringBuilder builderNew = new StringBuilder();
			for (int i = 0; i < originalString.length(); i++) {
				builderNew.append(originalString.charAt(i));
				if (i > 0 && (i + 1) % 4 == 0) {
					builderNew.append(' ');
				}
			}

			inserting = true;
			// The cursor is read before setText, against the text as the user left it: typing a
			// fifth digit after "4111" gives cursor 5, and since "4111 1" has a space at index 4
			// the cursor moves to 6, after the new digit.
			int selection = binding.cardNumber.getSelectionStart();
			originalString = builderNew.toString().trim();
			binding.cardNumber.setText(originalString);

			viewModel.setNumber(originalString);

			if (originalString.length() > 0 && originalString.length() > selection) {
				if (selection - 1 > 0 && originalString.charAt(selection - 1) == ' ') {
					selection++;
				}
			}

			// Clamped to the new length, because removing spaces can leave the old cursor past the
			// end.
			binding.cardNumber.setSelection(originalString.length() < selection ? originalString.length() : selection);

			inserting = false;

			// Rebuilt on every change to detect the card type from the number; the expiry comes
			// from the view model and the other fields are empty.
			creditCard = new CreditCard(builderNew.toString(), viewModel.getExpMonth(), viewModel.getExpYear(), "", "", "");

			if (creditCard.getCardType() == CardType.AMEX) {
				binding.cardCvvLayout.setHint(getString(R.string.hint_cid));
			} else {
				binding.cardCvvLayout.setHint(getString(R.string.hint_cvv));
			}

			// While the number matches no card type image the scan icon stays tappable; once a
			// type is recognised its image replaces the icon and tapping does nothing.
			final Bitmap image = creditCard.getCardType().imageBitmap(AddCardActivity.this);
			if (image == null) {
				binding.cardImage.setImageResource(R.drawable.ic_scan_card);
				binding.cardImage.setOnClickListener(AddCardActivity.this);
			} else {
				binding.cardImage.setImageBitmap(image);
				binding.cardImage.setOnClickListener(null);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both RESULT_OK and card.io's RESULT_CARD_INFO are accepted for a scan.
		if (requestCode == SCAN_REQUEST_CODE && (resultCode == RESULT_OK || resultCode == CardIOActivity.RESULT_CARD_INFO)) {

			if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
				CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
				// Setting these fields fires their watchers, so the number is reformatted and the
				// name and CVV reach the view model as if typed; expiry is not read from the scan.
				binding.cardHolderName.setText(scanResult.cardholderName);
				binding.cardNumber.setText(scanResult.getFormattedCardNumber());
				binding.cardCvv.setText(scanResult.cvv);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.card_image) {
			// The scanner is told not to require expiry, postal code or cardholder name and not to
			// scan expiry; its result returns to onActivityResult under SCAN_REQUEST_CODE.
			Intent addCard = new Intent(AddCardActivity.this, CardIOActivity.class);
			addCard.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false);
			addCard.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
			addCard.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, false);
			addCard.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, false);
			startActivityForResult(addCard, SCAN_REQUEST_CODE);
		}
	}
}
