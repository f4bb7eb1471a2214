/*
 * Email and password login screen backed by a LoginViewModel obtained through an injected factory.
 * Pressing login subscribes to the view model's login call with trimmed input. On success the
 * screen starts GcmRegistrationService, returns RESULT_OK and closes. A FortunicaError instead
 * shows its user message in a dialog. The view model's progress LiveData drives a non-cancelable
 * progress dialog, and subscriptions are cleared in onStop.
 */
package com.valratro.aqa.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordActivity;
import com.valratro.utils.network.GcmRegistrationService;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

  private EditText mEmailEditText;
  private EditText mPasswordEditText;
  private ProgressDialog progressDialog;

  private LoginViewModel viewModel;

  /**
   * clear() in onStop drops a pending login so its callbacks do not run after the screen stops.
   * The container stays usable for later clicks.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Inject ViewModelProvider.Factory viewModelFactory;

  public static void showForResult(@NonNull Activity activity, String email, int requestCode) {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra("email", email);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Injection runs before super.onCreate and must precede the ViewModelProviders lookup below,
    // which needs viewModelFactory.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // ViewModelProviders scopes the view model to this activity, so the same LoginViewModel and
    // its progress state survive configuration changes.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
    setSupportActionBar((Toolbar) findViewById(R.id.fortunicaMainToolbar));
    final ActionBar ab = getSupportActionBar();

    if (ab != null) {
      ab.setDisplayShowTitleEnabled(false);
      ab.setDisplayHomeAsUpEnabled(true);
    }

    mEmailEditText = findViewById(R.id.email);
    mPasswordEditText = findViewById(R.id.loginPassword);

    TextView forgotPasswordTextView = findViewById(R.id.textView_desc);
    Button loginButton = findViewById(R.id.btn_login);
    CheckBox showPasswordCheckBox = findViewById(R.id.check_show_password);

    showPasswordCheckBox.setOnCheckedChangeListener(
        (buttonView, isChecked) -> {
          // Changing the input type can move the cursor, so the selection end is saved and
          // restored. A cursor at position 5 stays at 5 when the password is shown or hidden.
          int cursorPosition = mPasswordEditText.getSelectionEnd();
          if (isChecked) {
            mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT);
          } else {
            // The password variation only takes effect combined with the text class; plain
            // TYPE_CLASS_TEXT shows the characters.
            mPasswordEditText.setInputType(
                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
          }
          mPasswordEditText.setSelection(cursorPosition);
        });

    loginButton.setOnClickListener(this);

    forgotPasswordTextView.setOnClickListener(
        view -> {
          startActivity(new Intent(this, ForgotPasswordActivity.class));
        });

    final String email = getIntent().getStringExtra("email");
    if (email != null) {
      mEmailEditText.setText(email);
      mEmailEditText.setSelection(email.length());
    }

    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.signin_progress));
    progressDialog.setCancelable(false);

    viewModel
        .getProgress()
        .observe(
            this,
            showProgress -> {
              // A null progress value is treated as "hide".
              if (showProgress != null && showProgress) {
                progressDialog.show();
              } else {
                progressDialog.dismiss();
              }
            });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up button finishes without setting a result, so the caller gets RESULT_CANCELED.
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
    if (view.getId() == R.id.btn_login) {

      compositeDisposable.add(
          viewModel
              .login(mEmailEditText.getText().toString().trim(), mPasswordEditText.getText().toString().trim())
              .subscribe(
                  () -> {
                    // Push registration is started only after a successful login, before the OK
                    // result is returned.
                    startService(new Intent(LoginActivity.this, GcmRegistrationService.class));
                    setResult(RESULT_OK);
                    finish();
                  },
                  throwable -> {
                    // Only FortunicaError shows a dialog; any other error leaves the screen
                    // unchanged with no message.
                    if (throwable instanceof FortunicaError) {
                      MessageDialog.instance(getString(((FortunicaError) throwable).getUserMessage()))
                          .show(getSupportFragmentManager(), "MessageDialog");
                    }
                  }));
    }
  }
}
