/*
 * Shows a review screen for one purchase, built from the arguments bundle that instance() fills:
 * the item, the chosen payment method, and optionally an advisor and the customer's input fields.
 * onViewCreated lays out the product, the advisor header and the customer summary. For an item
 * with no template it also shows the price and wires OK to pay with the method at once. For an
 * item with a template, onStart asks the API for the balance and chooses between booking with
 * credit and paying, and onStop disposes that request. Choices reach the host through
 * OnPaymentConfirmedClicked, which is held only between onAttach and onDetach.
 */
package com.valratro.aqa.ui.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.DialogPaymentConfirmBinding;
import com.valratro.aqa.domain.Balance;
import com.valratro.aqa.domain.IPurchasable;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.ZodiacSign;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ZodiacSignService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Years;

/**
 * When the layout has a toolbar, onViewCreated casts the host activity to DummyPaymentActivity, so
 * in that case the fragment must be hosted there.
 */
public class PaymentConfirmationFragment extends Fragment {

    public static final String TAG = "PaymentConfirmationDialog";

    /**
     * Argument keys shared by instance() and the lifecycle methods; ADVISOR and INPUT_FIELDS exist
     * only when the caller passed non-null values, which is why they are tested with containsKey.
     */
    public static final String EXTRA_PURCHASE_ITEM = "purchaseItem";
    public static final String EXTRA_PAYMENT_METHOD = "paymentMethod";
    public static final String EXTRA_ADVISOR = "advisor";
    public static final String EXTRA_INPUT_FIELDS = "fields";

    /**
     * Parses DATE field values such as "1990-05-17T00:00:00.000Z"; the quoted Z is matched as a
     * literal letter, so the text is read in the formatter's default time zone.
     */
    private static final SimpleDateFormat BACKEND_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /**
     * Both services are set by AndroidSupportInjection in onAttach and must not be used before it.
     */
    @Inject
    ZodiacSignService zodiacSignService;
    @Inject
    IApiService apiService;

    /**
     * Holds the balance request started in onStart; onStop calls clear(), which disposes it but
     * leaves the container usable for the next onStart.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private DialogPaymentConfirmBinding binding;
    /**
     * Null whenever the host does not implement the interface or the fragment is detached, so
     * every click handler checks it before calling.
     */
    private OnPaymentConfirmedClicked onPaymentConfirmed;

    /**
     * Item and payment method are always stored; advisor and fields are stored only when non-null,
     * so their keys are absent rather than mapped to null.
     */
    public static PaymentConfirmationFragment instance(@NonNull IPurchasable purchaseItem, @NonNull AddedPaymentMethod paymentMethod, Advisor advisor, ArrayList<InputField> fields) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_PURCHASE_ITEM, purchaseItem);
        args.putParcelable(EXTRA_PAYMENT_METHOD, paymentMethod);
        if (advisor != null) {
            args.putParcelable(EXTRA_ADVISOR, advisor);
        }
        if (fields != null) {
            args.putParcelableArrayList(EXTRA_INPUT_FIELDS, fields);
        }

        PaymentConfirmationFragment dialog = new PaymentConfirmationFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both services are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnPaymentConfirmedClicked) {
            onPaymentConfirmed = (OnPaymentConfirmedClicked) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding the activity after detach and
        // turns later clicks into no-ops.
        onPaymentConfirmed = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the root view itself; the
        // binding is kept for onViewCreated and onStart.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_payment_confirm, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back closes the whole activity rather than popping the fragment; the listener returns
        // true for every key, so each key event it receives counts as handled.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getActivity().finish();
            }
            return true;
        });

        // Only some layouts carry a toolbar; when present it becomes the activity's action bar
        // with an up arrow.
        if (binding.toolbar != null) {
            ((DummyPaymentActivity) getActivity()).setSupportActionBar(binding.toolbar);
            ((DummyPaymentActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((DummyPaymentActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        getActivity().setTitle(getString(R.string.review_purchase));

        // The settings view asks the host to let the user pick another payment method.
        binding.settings.setOnClickListener(v -> {
            if (onPaymentConfirmed != null) {
                onPaymentConfirmed.onPaymentChangeCLicked();
            }
        });

        // Read here but used only in the no-template branch below.
        AddedPaymentMethod paymentMethod = getArguments().getParcelable(EXTRA_PAYMENT_METHOD);

        // All the content below depends on the item; without it the layout keeps its defaults.
        if (getArguments().containsKey(EXTRA_PURCHASE_ITEM)) {
            IPurchasable purchaseItem = getArguments().getParcelable(EXTRA_PURCHASE_ITEM);

            // The color string must be one Color.parseColor accepts, such as "#FF8800", or it
            // throws IllegalArgumentException.
            if (purchaseItem.themeColor() != null) {
                binding.productTitle.setTextColor(Color.parseColor(purchaseItem.themeColor()));
            }

            // An item without a template is always paid directly, so price and OK are set up now;
            // an item with a template waits for the balance check in onStart.
            if (purchaseItem.template() == null) {
                binding.paymentMethodView.setVisibility(View.VISIBLE);
                binding.paymentText.setText(paymentMethod.getMethod().getName());

                Glide.with(this).load(paymentMethod.getMethod().getIcon()).into(binding.customerPaymentMethodIcon);
                binding.totalCurrency.setText(getString(R.string.review_purchase_total_price, purchaseItem.currency()));

                // Uses the device locale's layout with the item's currency, e.g. 9.99 in EUR
                // prints as "€9.99" under US English and "9,99 €" under German;
                // Currency.getInstance throws for a code it does not know.
                Locale currentLocale = Locale.getDefault();
                NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(currentLocale);
                currencyFormatter.setCurrency(Currency.getInstance(purchaseItem.currency()));
                binding.price.setText(currencyFormatter.format(Double.valueOf(purchaseItem.price())));
                binding.price.setVisibility(View.VISIBLE);

                // OK hands the chosen method, read again from the arguments, to the host to start
                // payment.
                binding.btnOk.setOnClickListener(v ->  {
                    if (onPaymentConfirmed != null) {
                        onPaymentConfirmed.onPaymentConfirmedClicked((AddedPaymentMethod) getArguments().getParcelable(EXTRA_PAYMENT_METHOD));
                    }
                });
                binding.btnOk.setEnabled(true);

                binding.btnOk.setText(getString(R.string.review_purchase_confirm_payment));
            }

            // With an advisor the title joins item title, the "with" string and the profile name,
            // and the advisor's first profile picture is shown circle-cropped, which needs that
            // list to have at least one entry.
            if ((getArguments() != null) && (getArguments().containsKey(EXTRA_ADVISOR))) {
                Advisor advisor = getArguments().getParcelable(EXTRA_ADVISOR);
                binding.productTitle.setText(String.format("%s %s %s", purchaseItem.title(), getString(R.string.review_purchase_title_with), advisor.getProfile().getProfileName()));
                binding.packageIconView.setVisibility(View.GONE);
                binding.productBackground.setVisibility(View.VISIBLE);
                binding.productIcon.setVisibility(View.VISIBLE);
                binding.advisorBackground.setVisibility(View.VISIBLE);

                Glide.with(this).load(purchaseItem.icon()).into(binding.productIcon);
                Glide.with(this).load(advisor.getProfile().getProfilePictures().get(0))
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.advisorBackground);
            } else {
                // Without an advisor only the package icon shows and the advisor header views are
                // hidden.
                binding.productTitle.setText(purchaseItem.title());
                binding.packageIconView.setVisibility(View.VISIBLE);
                binding.productBackground.setVisibility(View.GONE);
                binding.productIcon.setVisibility(View.GONE);
                binding.advisorBackground.setVisibility(View.GONE);
                Glide.with(this).load(purchaseItem.icon()).into(binding.packageIcon);
            }

            // Rituals show the short description, other items the full one.
            if (purchaseItem.isRitual()) {
                binding.productDescr.setText(purchaseItem.shortDescription());
            } else {
                binding.productDescr.setText(purchaseItem.description());
            }

            // The customer card appears only when fields were passed; it shows name, age with
            // gender, and the zodiac sign.
            if (getArguments().containsKey(EXTRA_INPUT_FIELDS)) {

                @SuppressWarnings("ConstantConditions")
                ArrayList<InputField> fields = getArguments().getParcelableArrayList(EXTRA_INPUT_FIELDS);

                binding.customerInputInfo.setVisibility(View.VISIBLE);
                String name = null;
                String surname = null;
                String birthDate = null;
                Date birthday = null;
                String gender = null;
                // The first TEXT field gives name and any later TEXT field gives surname, the last
                // one winning. For DROPDOWN and DATE, the last matching field wins.
                for (InputField field : fields) {
                    if (field.getType().equals(InputField.InputType.TEXT) && name == null) {
                        name = field.getProposedValue();
                    } else if (field.getType().equals(InputField.InputType.TEXT) && name != null) {
                        surname = field.getProposedValue();
                    }

                    if (field.getType().equals(InputField.InputType.DROPDOWN)) {
                        gender = field.getProposedValue();
                    }

                    if (field.getType().equals(InputField.InputType.DATE)) {
                        birthDate = field.getProposedValue();
                    }
                }
                // Fields TEXT "Ann", TEXT "Lee" give "Ann Lee"; with only "Ann" the text is "Ann "
                // with a trailing space.
                binding.customerName.setText(String.format("%s %s", name, surname != null ? surname : ""));
                // A value that fails to parse is logged and leaves birthday null, so the age shows
                // 0 and the zodiac lookup receives null.
                try {
                    if (birthDate != null) {
                        birthday = BACKEND_FORMAT.parse(birthDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Shows the age label with whole years, then the last DROPDOWN value, e.g. "<age
                // label> 34, <gender>".
                binding.customerAgeGender.setText(String.format("%s, %s", getAge(birthday), gender));

                // The one sign derived from birthday feeds both the name and the icon bitmap.
                ZodiacSign zodiacSign = zodiacSignService.getZodiac(birthday);
                binding.customerZodiacName.setText(zodiacSignService.getZodiacName(zodiacSign));
                binding.customerZodiacIcon.setImageBitmap(zodiacSignService.getZodiacAvatarBackground(zodiacSign));
            }
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, so the balance is fetched again each time the fragment returns to
        // the foreground.
        super.onStart();

        AddedPaymentMethod paymentMethod = getArguments().getParcelable(EXTRA_PAYMENT_METHOD);

        if (getArguments().containsKey(EXTRA_PURCHASE_ITEM)) {
            IPurchasable purchaseItem = getArguments().getParcelable(EXTRA_PURCHASE_ITEM);

            // Only items with a template are checked against credit; the others were fully set up
            // in onViewCreated.
            if (purchaseItem.template() != null) {

                // The call runs on the io scheduler and its result is handled on the main thread,
                // where views may be changed.
                compositeDisposable.add(apiService.balance()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                balance -> {
                                    // OK is enabled in every outcome once the balance answer
                                    // arrives.
                                    binding.btnOk.setEnabled(true);
                                    // With credit for this template, OK books directly and the
                                    // price is hidden; otherwise the screen matches the
                                    // direct-payment path.
                                    if (hasBalance(balance, purchaseItem.template())) {
                                        binding.btnOk.setText(R.string.review_purchase_book_now);
                                        binding.totalCurrency.setText(getString(R.string.review_purchase_information));
                                        binding.price.setVisibility(View.GONE);
                                        binding.btnOk.setOnClickListener(v -> {
                                            if (onPaymentConfirmed != null) {
                                                onPaymentConfirmed.onCreditAvailable();
                                            }
                                        });
                                    } else {
                                        binding.paymentMethodView.setVisibility(View.VISIBLE);
                                        binding.paymentText.setText(paymentMethod.getMethod().getName());

                                        Glide.with(getActivity()).load(paymentMethod.getMethod().getIcon()).into(binding.customerPaymentMethodIcon);
                                        binding.totalCurrency.setText(getString(R.string.review_purchase_total_price, purchaseItem.currency()));

                                        // Unlike onViewCreated, the price here is the raw amount
                                        // then the code, e.g. "9.99 EUR", with no locale
                                        // formatting.
                                        binding.price.setText(String.format("%s %s", purchaseItem.price(), purchaseItem.currency()));
                                        binding.price.setVisibility(View.VISIBLE);

                                        binding.btnOk.setText(R.string.review_purchase_confirm_payment);
                                        binding.btnOk.setOnClickListener(v ->  {
                                            if (onPaymentConfirmed != null) {
                                                onPaymentConfirmed.onPaymentConfirmedClicked((AddedPaymentMethod) getArguments().getParcelable(EXTRA_PAYMENT_METHOD));
                                            }
                                        });
                                    }
                                }, throwable -> {
                                    // If the balance cannot be loaded, OK pays with the chosen
                                    // method, as it says.
                                    binding.btnOk.setEnabled(true);
                                    binding.btnOk.setText(getString(R.string.review_purchase_confirm_payment));
                                    binding.btnOk.setOnClickListener(v -> {
                                        if (onPaymentConfirmed != null) {
                                            onPaymentConfirmed.onPaymentConfirmedClicked((AddedPaymentMethod) getArguments().getParcelable(EXTRA_PAYMENT_METHOD));
                                        }
                                    });
                                }));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes the pending balance request so its callbacks do not touch the views after the
        // fragment stops.
        compositeDisposable.clear();
    }

    /**
     * Counts whole years from birthday to now with Joda's yearsBetween, so someone whose 34th
     * birthday is tomorrow gets 33; a null birthday yields 0.
     */
    private String getAge(Date birthday) {
        int age = 0;
        if (birthday != null) {
            DateTime now = new DateTime();
            DateTime dob = new DateTime(birthday);
            Years years = Years.yearsBetween(dob, now);
            age = years.getYears();
        }
        return String.format("%s %d", getString(R.string.review_purchase_age), age);
    }

    /**
     * The template is upper-cased in Locale.ROOT so the lookup does not vary with the device
     * language, e.g. "abc" looks up ABC; valueOf throws if no constant has that name, and only a
     * balance above 0 counts.
     */
    private boolean hasBalance(Balance credit, String template) {
        return credit.balance(Balance.BalanceType.valueOf(template.toUpperCase(Locale.ROOT))) > 0;
    }

    /**
     * Callbacks the host activity implements to receive this screen's choices.
     */
    interface OnPaymentConfirmedClicked {
        void onPaymentConfirmedClicked(@NonNull AddedPaymentMethod paymentMethod);
        void onPaymentChangeCLicked();
        void onCreditAvailable();
        void onPaymentCanceled();
    }
}
