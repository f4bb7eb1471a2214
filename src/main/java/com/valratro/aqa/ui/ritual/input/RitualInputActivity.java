/*
 * Collects the inputs a ritual needs, shows its image and price, and leads on to either advisor
 * selection or payment, then to the ritual's message screen. The ritual, optional advisor and
 * balance arrive in the intent built by showForResult. The view model fetches the input fields,
 * and the adapter shows them and enables the main button once they validate. Date, gender and
 * image inputs go to dialogs or a picture chooser, with the edited input kept in field until the
 * answer returns. After a successful payment the purchase is sent and the message screen opened.
 */
package com.valratro.aqa.ui.ritual.input;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityRitualInputBinding;
import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity;
import com.valratro.aqa.ui.ritual.message.RitualMessageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class RitualInputActivity extends AppCompatActivity implements RitualInputAdapter.OnInputClicked, BirthDayDialog.OnDateSet, GenderDialog.OnGenderSet {

    /**
     * The request codes 3, 49, 10, 2 and 4 are all distinct, which onActivityResult and
     * onRequestPermissionsResult rely on to tell answers apart.
     */
    private static final int REQUEST_GET_PICTURE = 0x03;
    private static final int CAMERA_PERMISSION_REQUEST = 0x31;
    private RitualInputAdapter adapter;
    private ProgressDialog progressDialog;
    private ActivityRitualInputBinding binding;
    private RitualInputViewModel viewModel;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static final int AUTH_REQUEST = 10;
    private static final int PURCHASE_REQUEST = 2;
    private static final int SELECT_ADVISOR_REQUEST = 4;
    public static final String EXTRA_INPUT_FIELDS = "inputFields";
    public static final String EXTRA_ADVISOR = "advisor";
    public static final String EXTRA_USER_BALANCE = "balance";
    /**
     * Holds the URI of the file prepared for a camera shot; a gallery result replaces it before
     * the image is set.
     */
    private Uri photoURI;
    /**
     * The input currently being edited. Each click handler sets it, and it is read when the
     * dialog, permission or picture answer arrives, so only one edit can be pending at a time.
     */
    private InputField field;
    private Ritual ritual;

    @Inject
    RitualInputViewModelFactory factory;

    @Inject
    ISettings appPreferences;

    /**
     * The balance is always put into the intent, so onCreate always shows a price line. Leaving
     * out the advisor makes the main button open advisor selection instead of payment.
     */
    public static void showForResult(@NonNull Activity activity, int requestCode, @NonNull Ritual ritual, @Nullable Advisor advisor, @NonNull int balance) {
        Intent intent = new Intent(activity, RitualInputActivity.class);
        intent.putExtra(EXTRA_INPUT_FIELDS, ritual);
        if (advisor != null) {
            intent.putExtra(EXTRA_ADVISOR, advisor);
        }
        intent.putExtra(EXTRA_USER_BALANCE, balance);
        activity.startActivityForResult(intent, requestCode);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model lookup, which needs factory.
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ritual_input);
        viewModel = ViewModelProviders.of(this, factory).get(RitualInputViewModel.class);

        adapter = new RitualInputAdapter();
        adapter.setOnInputClicked(this);
        binding.inputList.setAdapter(adapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.processing_payment_order));
        progressDialog.setCancelable(false);
        // Stays disabled until the adapter's validation callback passes true.
        binding.btnGetNow.setEnabled(false);
        // The ritual extra is required here, since its title is read right away.
        ritual = getIntent().getParcelableExtra(EXTRA_INPUT_FIELDS);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(ritual.getTitle());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_rituals_placeholder)
                .error(R.drawable.ic_rituals_placeholder);
        Glide.with(this)
                .load(ritual.getPreviewImage())
                .apply(options)
                .into(binding.previewImage);
        // A null value counts as hidden.
        viewModel.getProgress().observe(this, show -> binding.progress.setVisibility(show != null && show.booleanValue() ? View.VISIBLE : View.GONE));
        // Each emission replaces the whole list rather than merging into it.
        viewModel.getInputFields().observe(this, inputFields -> {
            adapter.clear();
            adapter.addAll(inputFields);
            adapter.notifyDataSetChanged();
        });
        viewModel.fetch(ritual.getRitualTemplate());
        binding.stepRitualName.setText(ritual.getTitle());
        binding.btnGetNow.setText(getString(getIntent().hasExtra(EXTRA_ADVISOR) ? R.string.btn_next : R.string.activity_select_advisor));
        if (getIntent().hasExtra(EXTRA_USER_BALANCE)) {
            int balance = getIntent().getIntExtra(EXTRA_USER_BALANCE, 0);
            // A positive balance shows a count instead of money; for example, 3 becomes "3 " plus
            // the steps-left text. Zero or less shows the ritual price, formatted in the ritual's
            // currency under the device locale.
            if (balance > 0) {
                binding.stepPrice.setText(String.format(Locale.US, "%d %s", balance, getString(R.string.ritual_steps_left)));
            } else {
                NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
                format.setCurrency(Currency.getInstance(ritual.currency()));
                binding.stepPrice.setText(format.format(Double.valueOf(ritual.price())));
            }
        }
        // With an advisor and no session token, the user signs in first and payment continues in
        // onActivityResult; with a token, payment opens directly. Without an advisor, advisor
        // selection opens with the current params.
        binding.btnGetNow.setOnClickListener(view -> {
            if (getIntent().hasExtra(EXTRA_ADVISOR)) {
                Advisor advisor = getIntent().getParcelableExtra(EXTRA_ADVISOR);
                if (TextUtils.isEmpty(appPreferences.getSessionToken())) {
                    AuthenticationOptionActivity.showForResult(this, AUTH_REQUEST);
                } else {
                    DummyPaymentActivity.show(this, ritual, adapter.getParams(), advisor, PURCHASE_REQUEST);
                }
            } else {
                RitualSelectAdvisorActivity.showForResult(this, ritual, adapter.getParams(), SELECT_ADVISOR_REQUEST);
            }
        });

        adapter.setOnInputValidation(canProceed -> {
            binding.btnGetNow.setEnabled(canProceed);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below tests a different request code, and those codes are distinct, so at
        // most one branch runs per call.
        super.onActivityResult(requestCode, resultCode, data);
        // After signing in, payment continues with the advisor passed in.
        if (requestCode == AUTH_REQUEST && resultCode == Activity.RESULT_OK) {
            DummyPaymentActivity.show(this, ritual, adapter.getParams(), getIntent().getParcelableExtra(EXTRA_ADVISOR), PURCHASE_REQUEST);
        }
        if (requestCode == SELECT_ADVISOR_REQUEST && resultCode == Activity.RESULT_OK) {
            // Advisor selection finished the flow, so this screen passes OK back and closes.
            setResult(resultCode);
            finish();
        }
        if (requestCode == REQUEST_GET_PICTURE && resultCode == Activity.RESULT_OK) {
            // A gallery pick returns the chosen URI in data. A camera capture written to the
            // prepared file may return none, in which case the earlier photoURI stands.
            if (data != null && data.getData() != null) {
                photoURI = data.getData();
            }

            // field is the input set in onImageCLicked before the chooser opened.
            adapter.setImage(field, photoURI);
        }

        if (requestCode == PURCHASE_REQUEST && resultCode == RESULT_OK) {
            // OK is set before the purchase call, so the caller sees OK even if the call fails and
            // this screen stays open.
            setResult(RESULT_OK);
            Advisor advisor = getIntent().getParcelableExtra(EXTRA_ADVISOR);
            compositeDisposable.add(viewModel.getRitualId(ritual.id(), ritual.template(), advisor, adapter.getParams(), getContentResolver())
                    .doOnSubscribe((disposable -> progressDialog.show()))
                    .subscribe(ritual -> {
                        progressDialog.dismiss();
                        RitualMessageActivity.show(this, ritual.getId(), advisor);
                        finish();
                    }, throwable -> {
                        progressDialog.dismiss();
                    }));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a late purchase result from opening screens after this activity is
        // gone.
        compositeDisposable.dispose();
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBirthDateClicked(InputField field, @Nullable Date currentDate) {
        this.field = field;
        BirthDayDialog.instance(currentDate).show(getSupportFragmentManager(), "birthdateDialogFragment");
    }

    @Override
    public void onGenderInputClicked(InputField field, Gender currentGender) {
        this.field = field;
        GenderDialog.instance(currentGender).show(getSupportFragmentManager(), "GenderDialog");
    }

    @Override
    public void onImageCLicked(InputField field) {
        this.field = field;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISSION_REQUEST);
        } else {
            // The field id becomes part of the temp file name.
            requestPicture(this.field.getId());
        }
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the time fields, so the stored date is midnight with no leftover
        // hours or milliseconds from the current time.
        calendar.clear();
        calendar.set(year, month, day);
        adapter.setBirthDate(field, calendar.getTime());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGenderSet(@NonNull Gender gender) {
        adapter.setGender(field, gender);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An empty result is treated as a denial, and nothing opens.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestPicture(field.getId());
            }
        }
    }

    private void requestPicture(String fileSuffix) {
        // createTempFile adds a random part between prefix and suffix, so repeated picks for one
        // field get different files.
        String fileName = "IMG_SESSION_" + fileSuffix;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo = null;
        try {
            photo = File.createTempFile(fileName, ".jpg", storageDir);
        } catch (IOException e) {
            // Without a file no chooser opens, and photoURI keeps its previous value.
            return;
        }
        photoURI = FileProvider.getUriForFile(this, "com.questico.fortunica.german.share", photo.getAbsoluteFile());
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        cameraIntents.add(intentCamera);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        Intent intentGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentGallery.setType("image/*");

        // The chooser lists the gallery picker and adds camera capture as an extra initial entry,
        // so the user can use either.
        Intent chooserIntent = Intent.createChooser(intentGallery, "Select Source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        try {
            startActivityForResult(chooserIntent, REQUEST_GET_PICTURE);
        } catch (Exception e) {
        }
    }
}
