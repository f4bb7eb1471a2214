/*
 * Lets the user edit their profile details: first and last name, gender and birth date, with the
 * derived zodiac sign, zodiac icon and numerology values shown as they change. Each widget writes
 * its edits into an AccountDetailsViewModel, and each display field is driven by an observer on
 * that view model's LiveData, so the screen reflects view model state rather than widget state.
 * The edit menu item asks the view model to save; success closes the screen and an app error shows
 * its user message. A blocking progress dialog follows the view model's progress flag across the
 * activity's start and stop.
 */
package com.valratro.aqa.ui.profile;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.signup.BirthdatePickerDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import javax.inject.Inject;

public class AccountInfoDetailsActivity extends AppCompatActivity implements BirthdatePickerDialog.OnDateSet {
    @Inject
    ISettings prefs;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    IAnalyticsService analyticsService;

    private TextView birthdayView;
    private TextView gender;
    private ImageView profileZodiacSign;
    private TextView numerologyName;
    private TextView numerologySurname;
    private TextView zodiacSign;
    private ImageView placeHolderImage;
    private ProgressDialog progressDialog;
    /**
     * Holds only the save request's subscription, so that onDestroy can dispose it before the
     * result arrives.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private AccountDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info_details);

        // Injection must come before the next line and before prefs is read below, because
        // viewModelFactory and prefs are null until it runs.
        AndroidInjection.inject(this);

        // ViewModelProviders gives back the same view model instance when the activity is
        // recreated, so edits and the progress flag survive a rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountDetailsViewModel.class);

        Toolbar toolbar = findViewById(R.id.fortunicaMainToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
        getSupportActionBar().setTitle(R.string.edit_account_title);

        final Background background = prefs.getBackground();
        // The whole layout's background is the drawable whose resource id the stored Background
        // setting holds.
        findViewById(R.id.layout).setBackgroundDrawable(getBaseContext().getResources().getDrawable(background.getResourceId()));
        EditText nameView = findViewById(R.id.name);
        EditText surnameView = findViewById(R.id.surname);
        birthdayView = findViewById(R.id.birthDateView);
        gender = findViewById(R.id.gender);
        profileZodiacSign = findViewById(R.id.profileZodiacSign);
        numerologyName = findViewById(R.id.numerology_name);
        numerologySurname = findViewById(R.id.numerology_surname);
        zodiacSign = findViewById(R.id.zodiac);
        placeHolderImage = findViewById(R.id.placeholder_image);

        // The picker is seeded with the view model's current birth date, which may still be null,
        // and the chosen date comes back through onDateSet.
        birthdayView.setOnClickListener(view -> {
            hideKeyboard(view);
            BirthdatePickerDialog.instance(viewModel.getBirthDate().getValue()).show(getSupportFragmentManager(), "BirthdatePickerDialog");
        });
        gender.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.title_choose_gender));

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
            arrayAdapter.add(getString(R.string.female));
            arrayAdapter.add(getString(R.string.male));
            // The pre-checked row is 0 only for female; any other value, including null, checks
            // the male row.
            builder.setSingleChoiceItems(arrayAdapter, viewModel.getGender().getValue() == Gender.female ? 0 : 1, (dialog, which) -> {
                // Row positions follow the adapter order above: 0 is female and 1 is male.
                if (which == 0)
                    viewModel.setGender(Gender.female);
                else if (which == 1)
                    viewModel.setGender(Gender.male);
                dialog.dismiss();
            });
            builder.show();
        });

        // The fields are filled before subscribing because RxTextView.textChanges emits the
        // current text at once on subscription; the prefilled names are written straight back to
        // the view model.
        nameView.setText(viewModel.getFirstName());
        surnameView.setText(viewModel.getLastName());

        RxTextView.textChanges(nameView).subscribe(charSequence -> viewModel.setFirstName(charSequence.toString()));
        RxTextView.textChanges(surnameView).subscribe(charSequence -> viewModel.setLastName(charSequence.toString()));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.updade_profile_progress));
        progressDialog.setCancelable(false);

        // A null or false flag hides the dialog without dismissing it, so the same instance can be
        // shown again for the next update.
        viewModel.getProgress().observe(this, show -> {
            if (show != null && show)
                progressDialog.show();
            else
                progressDialog.hide();
        });

        viewModel.getZodiacIcon().observe(this, (icon) -> {
            profileZodiacSign.setImageResource(icon);
        });

        // Any value other than female, including null, shows the male text and the male
        // placeholder image.
        viewModel.getGender().observe(this, gender -> {
            this.gender.setText(gender == Gender.female ? R.string.female : R.string.male);
            if (gender == Gender.female) {
                this.gender.setText(R.string.female);
                placeHolderImage.setImageResource(R.drawable.ic_female);
            } else {
                this.gender.setText(R.string.male);
                placeHolderImage.setImageResource(R.drawable.ic_male);
            }
        });

        viewModel.getBirthDateStr().observe(this, text -> {
            birthdayView.setText(text);
        });

        viewModel.getZodiacName().observe(this, (name) -> {
            zodiacSign.setText(name);
        });

        viewModel.getNumerologyName().observe(this, number -> {
            numerologyName.setText(number);
        });

        viewModel.getNumerologySurname().observe(this, number -> {
            numerologySurname.setText(number);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog is dismissed in onStop, so it is shown again if an update is still running.
        if (Boolean.TRUE.equals(viewModel.getProgress().getValue()))
            progressDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        progressDialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.account, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.edit:
                saveChanges();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Success calls finish; for an error, a message dialog appears only for the app's own error
     * type, and any other error is dropped without feedback.
     */
    private void saveChanges() {
        compositeDisposable.add(viewModel.updateUser().subscribe(
                this::finish,
                e -> {
                    if (e instanceof FortunicaError) {
                        MessageDialog.instance(getString(((FortunicaError) e).getUserMessage()))
                                .show(getSupportFragmentManager(), "MessageDialog");
                    }
                }));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a save result that arrives after destruction from calling finish or
        // showing a dialog on a dead activity.
        compositeDisposable.dispose();
    }

    /**
     * Closing the soft keyboard first keeps it from covering the date picker opened from the name
     * fields.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDateSet(Date date) {
        // Called by BirthdatePickerDialog with the picked date; the birth date observers then
        // refresh the date text.
        viewModel.setBirthDate(date);
    }
}
