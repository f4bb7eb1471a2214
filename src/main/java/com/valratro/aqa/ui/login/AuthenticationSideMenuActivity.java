/*
 * Login and sign-up screen with a rotating slideshow. A Handler runnable steps counter through 0,
 * 1, 2 every three seconds, swaps the two stacked images and the caption, and replays the
 * animations. Login also records an analytics event. Both login and sign-up start child screens
 * with request code 1, and the child's result is forwarded to the caller. onDestroy clears the
 * handler, which is what stops the loop.
 */
package com.valratro.aqa.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class AuthenticationSideMenuActivity extends BaseActivity
    implements AuthenticationSideMenuView {

  @Inject IAnalyticsService analyticsService;

  private Button mLogin;
  private Button mRegister;
  private TextView notNow;
  private TextView content;

  private ImageView mBackgroundOne;
  private ImageView mBackgroundTwo;
  private Animation slideRight;
  private Animation fadeOut;
  /**
   * Index of the slide the next run will show; it stays within 0 to 2.
   */
  private int counter = 0;

  /**
   * The handler is created in onCreate, and onDestroy checks it for null before clearing it.
   */
  private Handler handler;

  public static void showForResult(@NonNull Activity activity, int requestCode) {
    Intent intent = new Intent(activity, AuthenticationSideMenuActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected BaseController getController() {
    return null;
  }

  @Override
  protected int getContentView() {
    return R.layout.authentication_side_menu_activity;
  }

  @Override
  protected void findViews() {
    mLogin = (Button) findViewById(R.id.login_btn);
    mRegister = (Button) findViewById(R.id.register_btn);
    notNow = (TextView) findViewById(R.id.not_now);
    content = (TextView) findViewById(R.id.textView);

    mBackgroundOne = (ImageView) findViewById(R.id.authentication_first);
    mBackgroundTwo = (ImageView) findViewById(R.id.authentication_second);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidInjection.inject(this);

    mLogin.setOnClickListener(
        v -> {
          analyticsService.trackLogin();
          startScreen(LoginActivity.class, null);
        });

    mRegister.setOnClickListener(v -> startScreen(SignUpEmailActivity.class, null));

    notNow.setOnClickListener(v -> onBackPressed());

    slideRight =
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right_authentication_text);

    fadeOut =
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_authentication_image);
    handler = new Handler();
    Runnable runnable =
        new Runnable() {

          @Override
          public void run() {
            // Each case puts the current image on the front view and starts fadeOut on it, while
            // the back view gets the next image. For example, case 0 shows the first image over
            // the second, and case 2 wraps around, showing the third over the first.
            switch (counter) {
              case 0:
                mBackgroundOne.setImageResource(R.drawable.auth_first_bg);
                mBackgroundOne.startAnimation(fadeOut);
                mBackgroundTwo.setImageResource(R.drawable.auth_second_bg);

                content.setText(R.string.registration_side_login_first_slide);
                content.startAnimation(slideRight);
                break;
              case 1:
                mBackgroundOne.setImageResource(R.drawable.auth_second_bg);
                mBackgroundOne.startAnimation(fadeOut);
                mBackgroundTwo.setImageResource(R.drawable.auth_third_bg);

                content.setText(R.string.registration_side_login_second_slide);
                content.startAnimation(slideRight);
                break;
              case 2:
                mBackgroundOne.setImageResource(R.drawable.auth_third_bg);
                mBackgroundOne.startAnimation(fadeOut);
                mBackgroundTwo.setImageResource(R.drawable.auth_first_bg);

                content.setText(R.string.registration_side_login_third_slide);
                content.startAnimation(slideRight);
                break;
            }

            // After case 2, counter becomes 3 and is reset to 0, so the slides run 0, 1, 2, 0, and
            // so on.
            counter++;
            if (counter > 2) {
              counter = 0;
            }
            // The runnable reposts itself 3000 ms later. Its only stop is the removal in
            // onDestroy.
            handler.postDelayed(this, 3000);
          }
        };
    // A zero delay still queues the first slide on the message loop instead of running it inside
    // onCreate.
    handler.postDelayed(runnable, 0);
  }

  @Override
  protected void onDestroy() {
    if (handler != null) {
      // A null token removes every pending callback and message, including the queued runnable.
      // Without this, the loop would keep touching views of a destroyed activity.
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }

  private void startScreen(Class<?> activityClass, Bundle bundle) {
    final int requestCode = 1;
    showNewWindowForResult(activityClass, bundle, requestCode);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The child's result code is forwarded even when it is a cancel, but the screen only closes on
    // RESULT_OK.
    if (requestCode == 1) {
      setResult(resultCode);
      if (resultCode == Activity.RESULT_OK) {
        finish();
      }
    }
  }
}
