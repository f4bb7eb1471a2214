/*
 * Screen where a user enters an email and a new password twice to reset the password. Clicking the
 * request button passes the trimmed fields to the ViewModel and subscribes to the result. Success
 * shows a confirmation dialog, and a failure carrying a user message shows that message. The
 * ViewModel's progress flag drives a blocking progress dialog, and two checkboxes reveal or hide
 * each password field. Subscriptions are held in one CompositeDisposable that is disposed when the
 * screen is destroyed.
 */
package com.valratro.aqa.ui.login.forgotpassword;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valratro.aqa.R;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.ui.common.MessageDialog;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ForgotPasswordViewModel viewModel;
    private EditText mEmailEditText, mPasswordEditText, mConfirmPasswordEditText;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_password);

        // This must come before the ViewModel lookup below, which reads the injected
        // viewModelFactory. The layout is already set, so the later findViewById calls can find
        // their views.
        AndroidInjection.inject(this);

        // The ViewModel is scoped to this activity, so it and its progress value survive a
        // configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ForgotPasswordViewModel.class);

        setSupportActionBar(findViewById(R.id.fortunicaMainToolbar));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mEmailEditText = findViewById(R.id.email);
        mPasswordEditText = findViewById(R.id.forgotPassword);
        mConfirmPasswordEditText = findViewById(R.id.confirm_password);

        findViewById(R.id.btn_request_new_password).setOnClickListener(this);

        CheckBox checkShowPassword = findViewById(R.id.check_show_password);

        checkShowPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The caret position is saved before the input type changes and restored after, so the
            // cursor stays in place when the text is shown or hidden.
            int cursorPosition = mPasswordEditText.getSelectionEnd();
            if (isChecked) {
                mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                // Adding the password variation masks the characters again; the plain text class
                // on its own shows them.
                mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            mPasswordEditText.setSelection(cursorPosition);
        });

        CheckBox checkShowConfirmPassword = findViewById(R.id.check_show_confirm_password);

        checkShowConfirmPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int cursorPosition = mConfirmPasswordEditText.getSelectionEnd();
            if (isChecked) {
                mConfirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mConfirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            mConfirmPasswordEditText.setSelection(cursorPosition);
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.reset_password_progress));
        // The dialog is not cancelable, so the user cannot dismiss it while a request runs; only
        // the progress observer hides it.
        progressDialog.setCancelable(false);

        viewModel.getProgress().observe(this, inProgress -> {
            // A null value is treated as not in progress.
            if (inProgress != null && inProgress)
                progressDialog.show();
            else
                progressDialog.hide();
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
    protected void onDestroy() {
        // Disposing stops any pending request, and the ViewModel's dispose callback then resets
        // progress to false.
        compositeDisposable.dispose();
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_request_new_password) {
            // The fields are trimmed before validation, so leading or trailing spaces do not
            // count. For example, "  abc" and "abc" match.
            compositeDisposable.add(
                    viewModel.changePassword(mEmailEditText.getText().toString().trim(), mPasswordEditText.getText().toString().trim(), mConfirmPasswordEditText.getText().toString().trim())
                    .subscribe(() -> new ForgotPasswordConfirmationDialog().show(getSupportFragmentManager(), "ForgotPasswordConfirmationDialog"),
                            e -> {
                                // The error's message is a string resource id, which getString
                                // resolves before the dialog is shown.
                                if (e instanceof FortunicaError)
                                    MessageDialog.instance(getString(((FortunicaError) e).getUserMessage())).show(getSupportFragmentManager(), "MessageDialog");
                            }));
        }
    }
}
