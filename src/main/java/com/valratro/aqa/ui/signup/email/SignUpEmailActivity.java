package com.valratro.aqa.ui.signup.email;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.valratro.aqa.R;
import com.valratro.aqa.services.exceptions.DuplicateEmailException;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.login.LoginActivity;
import com.valratro.aqa.ui.signup.AccountAlreadyExistsDialog;
import com.valratro.aqa.ui.signup.profile.SignUpActivity;
import com.valratro.utils.network.GcmRegistrationService;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * E-mail and password sign-up screen. After the account is created the profile steps follow, and
 * this screen then finishes with RESULT_OK. An e-mail that already has an account offers to log in
 * with it instead.
 */
public class SignUpEmailActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_PROFILE = 1;
    private static final int REQUEST_LOGIN = 2;

    private EditText mEmailEditText;
    private EditText mPasswordEditText;
    private ProgressDialog progressDialog;

    private SignUpEmailViewModel viewModel;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // viewModelFactory must be injected before the ViewModelProviders call below uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_email);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpEmailViewModel.class);
        setSupportActionBar((Toolbar) findViewById(R.id.fortunicaMainToolbar));
        final ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setTitle(R.string.layout_register);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        mEmailEditText = findViewById(R.id.email);
        mPasswordEditText = findViewById(R.id.signUpPassword);
        findViewById(R.id.btn_sign_up).setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.signup_progress));
        progressDialog.setCancelable(false);

        viewModel
            .getProgress()
            .observe(
                this,
                showProgress -> {
                    if (showProgress != null && showProgress) {
                        progressDialog.show();
                    } else {
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        compositeDisposable.clear();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sign_up) {
            compositeDisposable.add(
                viewModel
                    .signUp(mEmailEditText.getText().toString().trim(), mPasswordEditText.getText().toString().trim())
                    .subscribe(
                        () -> {
                            // The new account is logged in, so its push token is registered as
                            // after a login.
                            startService(new Intent(this, GcmRegistrationService.class));
                            startActivityForResult(new Intent(this, SignUpActivity.class), REQUEST_PROFILE);
                        },
                        throwable -> {
                            if (throwable instanceof DuplicateEmailException) {
                                AccountAlreadyExistsDialog.instance()
                                    .show(getSupportFragmentManager(), "AccountAlreadyExistsDialog");
                            } else if (throwable instanceof FortunicaError) {
                                MessageDialog.instance(getString(((FortunicaError) throwable).getUserMessage()))
                                    .show(getSupportFragmentManager(), "MessageDialog");
                            }
                        }));
        }
    }

    /**
     * Called by AccountAlreadyExistsDialog: opens the login screen with the entered e-mail.
     */
    public void showLogin() {
        LoginActivity.showForResult(this, mEmailEditText.getText().toString().trim(), REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The account exists once the profile steps are reached, so leaving them in any way still
        // reports a signed-in user. From login only a successful login does.
        if (requestCode == REQUEST_PROFILE || (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
