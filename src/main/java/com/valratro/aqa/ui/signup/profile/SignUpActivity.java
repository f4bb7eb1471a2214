/*
 * Hosts the profile steps and drives the save. onCreate injects the activity, takes the shared
 * SignUpViewModel and adds the three step fragments only on first creation. It also shows the view
 * model's progress flag as a dialog the user cannot cancel. The save button subscribes to
 * updateUser; success opens DetailsResultActivity for a result, and a known error shows a message
 * dialog. Dates from the birthday picker come in through onDateSet and go into the same view
 * model. Subscriptions are collected in a CompositeDisposable that onDestroy disposes.
 */
package com.valratro.aqa.ui.signup.profile;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.valratro.aqa.R;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.services.exceptions.WrongInputException;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.signup.BirthdatePickerDialog;
import com.valratro.aqa.ui.signup.DetailsResultActivity;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import javax.inject.Inject;

/**
 * Profile steps after sign-up: name, birth date and gender, each a fragment over the
 * activity-scoped SignUpViewModel. Saving sends them to the server, then the result screen
 * follows, and this screen finishes with RESULT_OK once that one closes.
 */
public class SignUpActivity extends AppCompatActivity implements BirthdatePickerDialog.OnDateSet {

    /**
     * onActivityResult matches this request code. Any result code from that screen, even a cancel,
     * finishes this one.
     */
    private static final int REQUEST_DETAILS = 1;

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject IAnalyticsService analyticsService;

    private SignUpViewModel viewModel;
    private ProgressDialog progressDialog;
    /**
     * Holds every save subscription so that onDestroy can dispose them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, which restores the step fragments; they read
        // the view model through viewModelFactory.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Scoped to the activity, so this is the instance the step fragments also get through
        // getActivity(). Their edits and this save therefore work on the same state.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpViewModel.class);

        setSupportActionBar((Toolbar) findViewById(R.id.fortunicaMainToolbar));
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.signup_profile_title);
        }

        // After recreation the fragment manager restores the steps itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.signUpNameContainer, new SignUpNameFragment())
                .add(R.id.signUpBirthdayContainer, new SignUpBirthdayFragment())
                .add(R.id.signUpGenderContainer, new SignUpGenderFragment())
                .commit();
        }

        // The dialog cannot be cancelled, so it stays up while a save runs. Only the progress
        // observer or onStop dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.updade_profile_progress));
        progressDialog.setCancelable(false);

        viewModel.getProgress().observe(this, show -> {
            // A null value, before anything has been set, counts as false, and the null check also
            // keeps the unboxing from throwing.
            if (show != null && show) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        });

        findViewById(R.id.btn_save_profile).setOnClickListener(view -> saveProfile());
    }

    private void saveProfile() {
        // On success the result screen starts with REQUEST_DETAILS. This activity stays open until
        // that screen returns.
        compositeDisposable.add(viewModel.updateUser().subscribe(
            () -> startActivityForResult(new Intent(this, DetailsResultActivity.class), REQUEST_DETAILS),
            e -> {
                // WrongInputException always shows the empty-name text, whatever the exception
                // carries. Errors of any other type show no dialog here.
                if (e instanceof WrongInputException) {
                    MessageDialog.instance(getString(R.string.signup_error_empty_name))
                        .show(getSupportFragmentManager(), MessageDialog.TAG);
                } else if (e instanceof FortunicaError) {
                    // getUserMessage gives a string resource id, which getString resolves to text
                    // here.
                    MessageDialog.instance(getString(((FortunicaError) e).getUserMessage()))
                        .show(getSupportFragmentManager(), MessageDialog.TAG);
                }
            }));
    }

    @Override
    public void onDateSet(Date date) {
        // Reported by BirthdatePickerDialog, which the birthday step opens.
        viewModel.setBirthDate(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not read, so any return from the details screen ends this one
        // with RESULT_OK.
        if (requestCode == REQUEST_DETAILS) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed on stop so the dialog does not stay attached to a window the user can no
        // longer see.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends any pending save subscription, so its callbacks never reach a destroyed
        // activity.
        compositeDisposable.dispose();
    }
}
