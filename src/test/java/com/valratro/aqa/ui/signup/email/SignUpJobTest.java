/*
 * Tests email sign-up: registering from the last onboarding slide, an already taken email that
 * leads to login, and a progress dialog that must not come back after the screen is stopped and
 * started again. A completed sign-up is checked through the stored session token, the user saved
 * in the local database and the registration service that was started. Each test runs against its
 * own backend.
 */
package com.valratro.aqa.ui.signup.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.login.LoginActivity;
import com.valratro.aqa.ui.onboarding.OnboardingFragmentActivity;
import com.valratro.aqa.ui.signup.profile.SignUpActivity;
import com.valratro.utils.network.GcmRegistrationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * First launch: the last onboarding slide's register button.
	 */
	private static SignUpEmailActivity signUpFromOnboarding() {
		// On a first launch the main activity starts onboarding, and that start is read here.
		Intent onboardingIntent = shadowOf(AppBackend.launch()).getNextStartedActivity();
		Activity onboarding = Robolectric.buildActivity(OnboardingFragmentActivity.class, onboardingIntent).setup().get();
		((ViewPager) onboarding.findViewById(R.id.view_pager)).setCurrentItem(4);
		// Page 4 is treated as the last slide, the one with the register button.
		onboarding.findViewById(R.id.slide_register_btn).performClick();
		return Robolectric.buildActivity(SignUpEmailActivity.class,
				shadowOf(onboarding).getNextStartedActivityForResult().intent).setup().get();
	}

	private static void signUp(SignUpEmailActivity activity, String email, String password) {
		((EditText) activity.findViewById(R.id.email)).setText(email);
		((EditText) activity.findViewById(R.id.signUpPassword)).setText(password);
		activity.findViewById(R.id.btn_sign_up).performClick();
	}

	/**
	 * Robolectric lists every start, the latest last.
	 */
	private static boolean startedLast(Activity activity, Class<? extends Activity> started) {
		// peek leaves the queue untouched and gives null when nothing was started.
		ShadowActivity.IntentForResult last = shadowOf(activity).peekNextStartedActivityForResult();
		return last != null && last.intent.getComponent().getClassName().equals(started.getName());
	}

	@Test
	public void registerOnTheLastOnboardingSlideCreatesTheAccountAndOpensTheProfileSteps() {
		SignUpEmailActivity activity = signUpFromOnboarding();

		signUp(activity, "new.client@example.com", "secret");
		// The account is created asynchronously; the profile steps start only once it exists.
		AppBackend.waitFor(() -> startedLast(activity, SignUpActivity.class));

		assertFalse(TextUtils.isEmpty(AppBackend.prefs().getSessionToken()));
		assertEquals("new.client@example.com",
				new DatabaseHelper(RuntimeEnvironment.getApplication()).loadUser().getEmail());
		// A successful sign-up also queues the GcmRegistrationService start.
		assertEquals(GcmRegistrationService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void takenEmailOffersLoginWithThatEmailAndALoginThereCountsAsSignedUp() {
		// Creates the account first with another password, so the screen's sign-up hits an
		// existing email.
		AppBackend.get(AppBackend.api().signUp("taken@example.com", "other"));
		SignUpEmailActivity activity = signUpFromOnboarding();

		signUp(activity, "taken@example.com", "secret");
		// The dialog is a fragment found by its tag, so waiting on the fragment manager is how the
		// test knows it exists.
		AppBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AccountAlreadyExistsDialog") != null);
		AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("AccountAlreadyExistsDialog")).getDialog();
		assertEquals(activity.getString(R.string.signup_error_user_exists),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// The failed sign-up stores no session token.
		assertNull(AppBackend.prefs().getSessionToken());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the positive button posted, including the login start checked next.
		ShadowLooper.idleMainLooper();

		assertTrue(startedLast(activity, LoginActivity.class));
		ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
		assertEquals("taken@example.com", ((EditText) loginScreen.findViewById(R.id.email)).getText().toString());
		// A successful login reported back finishes sign-up with RESULT_OK, the same as a new
		// account.
		shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void leavingWhileTheAccountIsCreatedLeavesNoProgressOnReturn() {
		// Built without an intent and not from onboarding; the screen needs no extras to sign up.
		ActivityController<SignUpEmailActivity> controller = Robolectric.buildActivity(SignUpEmailActivity.class).setup();
		signUp(controller.get(), "new.client@example.com", "secret");
		// The progress dialog shows while the sign-up request is still running.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// A full pause, stop, start and resume cycle while the request is pending; the dialog must
		// not be showing afterwards.
		controller.pause().stop().start().resume();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
