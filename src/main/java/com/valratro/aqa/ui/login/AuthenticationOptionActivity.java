/*
 * Screen offering log in, sign up, or "not now". Its message changes according to a one-shot flag
 * in settings, either asking a question or buying a package, and that flag is cleared once read.
 * Login and sign-up start child screens for a result. A RESULT_OK from either is passed back to
 * this screen's caller and closes it. Callers open the screen through showForResult, from an
 * activity or from a fragment.
 */
package com.valratro.aqa.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class AuthenticationOptionActivity extends BaseActivity implements AuthenticationOptionView {

  @Inject ISettings appPreferences;

  private Button mLogin;
  private Button mRegister;
  private TextView notNow;
  private TextView content;

  public static void showForResult(@NonNull Activity activity, int requestCode) {
    Intent intent = new Intent(activity, AuthenticationOptionActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * The context only builds the intent. Starting from the fragment delivers the result to that
   * fragment's onActivityResult.
   */
  public static void showForResult(
      @NonNull Context context, @NonNull Fragment fragment, int requestCode) {
    Intent intent = new Intent(context, AuthenticationOptionActivity.class);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  protected BaseController getController() {
    return null;
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_authentication_option;
  }

  @Override
  protected void findViews() {
    mLogin = (Button) findViewById(R.id.login_btn);
    mRegister = (Button) findViewById(R.id.register_btn);
    notNow = (TextView) findViewById(R.id.not_now);
    content = (TextView) findViewById(R.id.textView);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the settings flags are read on the next lines.
    AndroidInjection.inject(this);

    // The question flag is checked first. If both flags are set, only the question message is
    // shown and the package flag stays set for a later visit.
    if (appPreferences.isMakingQuestion()) {
      content.setText(R.string.auth_side_ask_question);
      appPreferences.setMakingQuestion(false);
    } else if (appPreferences.isBuyingPackage()) {
      content.setText(R.string.auth_side_purchase_packages);
      appPreferences.setBuyPackage(false);
    }

    mLogin.setOnClickListener(v -> startScreen(LoginActivity.class, null));

    mRegister.setOnClickListener(v -> startScreen(SignUpEmailActivity.class, null));

    // "Not now" backs out without setting a result, so the caller receives the default cancelled
    // result.
    notNow.setOnClickListener(v -> onBackPressed());
  }

  private void startScreen(Class<?> activityClass, Bundle bundle) {
    // Request code 1 is fixed, and onActivityResult does not check it; only the result code
    // matters.
    final int requestCode = 1;
    showNewWindowForResult(activityClass, bundle, requestCode);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or other non-OK result keeps this screen open so the user can pick again.
    if (resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }
}
