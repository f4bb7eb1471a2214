/*
 * Drives the forgot-password flow through Robolectric against a backend server that each test
 * starts and stops. setUp signs up one account with an old password, marks the first launch as
 * tracked and pauses the choreographer, so screens only draw when waitFor moves the main looper
 * on. openLogin walks from the main screen through the sign-in gate to LoginActivity. requestReset
 * fills the reset form from there and sends it. The tests then check three things: a reset that
 * lets the new password log in, two refusals that show the app's message dialog instead of the
 * confirmation, and that recreating the screen mid-request drops the progress dialog.
 */
package com.valratro.aqa.ui.login.forgotpassword;

import static com.valratro.aqa.testing.AppBackend.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.login.AuthenticationSideMenuActivity;
import com.valratro.aqa.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

	private static final String EMAIL = "forgetful@example.com";

	private BackendServer backend;
	private IApiService api;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		api = AppBackend.api();
		// The account exists before any screen opens, so a reset for EMAIL targets a known user
		// and the old password can still be tried at the end of the refusal test.
		AppBackend.get(api.signUp(EMAIL, "old-secret"));
		// Without this mark the launch starts the onboarding over the main screen, as
		// OnboardingJobTest checks, and the menu click in openLogin would not be the next step.
		AppBackend.prefs().firstAppLaunchTracked();
		// The sign-in gate's slides repeat forever: frames only come when the clock is moved on.
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * Waits with the clock moving a frame at a time, so that the screens get drawn and what they
	 * post after a drawing runs.
	 */
	private static void waitFor(BooleanSupplier condition) {
		// Each poll moves the paused clock by 16 ms, one frame, before testing the condition, so a
		// condition that depends on drawing or on work posted after it can become true.
		AppBackend.waitFor(() -> {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			return condition.getAsBoolean();
		});
	}

	@After
	public void tearDown() {
		// Each test stops the server it started in setUp, so no server outlives its test.
		backend.stop();
	}

	/**
	 * Main screen, log-in menu item, then "log in".
	 */
	private LoginActivity openLogin() {
		Activity main = AppBackend.launch();
		shadowOf(main).clickMenuItem(R.id.login);
		AuthenticationSideMenuActivity gate = follow(main, AuthenticationSideMenuActivity.class);
		gate.findViewById(R.id.login_btn).performClick();
		return follow(gate, LoginActivity.class);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static ForgotPasswordActivity requestReset(LoginActivity login, String email, String password,
			String confirmation) {
		// Tapping the description text under the login form is what starts ForgotPasswordActivity,
		// which follow then picks up from the login screen.
		login.findViewById(R.id.textView_desc).performClick();
		ForgotPasswordActivity reset = follow(login, ForgotPasswordActivity.class);
		type(reset, R.id.email, email);
		type(reset, R.id.forgotPassword, password);
		type(reset, R.id.confirm_password, confirmation);
		// The request may still be on its way to the server when this returns, so callers wait for
		// the dialog that reports its outcome.
		reset.findViewById(R.id.btn_request_new_password).performClick();
		return reset;
	}

	@Test
	public void resetPasswordLogsIn() {
		LoginActivity login = openLogin();

		ForgotPasswordActivity reset = requestReset(login, EMAIL, "new-secret", "new-secret");
		// The confirmation dialog is found by its fragment tag only after the server accepted the
		// reset; its OK button then finishes the reset screen.
		waitFor(() -> reset.getSupportFragmentManager().findFragmentByTag("ForgotPasswordConfirmationDialog") != null);
		((ForgotPasswordConfirmationDialog) reset.getSupportFragmentManager()
				.findFragmentByTag("ForgotPasswordConfirmationDialog")).getDialog().findViewById(R.id.btn_ok).performClick();
		waitFor(reset::isFinishing);

		// LoginActivity is still open underneath, and the new password must now succeed: login
		// finishes with RESULT_OK and the stored prefs report a logged-in user.
		type(login, R.id.email, EMAIL);
		type(login, R.id.loginPassword, "new-secret");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(AppBackend.prefs().isLoggedIn());
	}

	private static void assertRefusedWith(ForgotPasswordActivity reset, int messageId) {
		// A refusal appears as a MessageDialog holding the app's own string. The confirmation
		// fragment must be absent, so a refused request never takes the success path.
		waitFor(() -> reset.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);
		MessageDialog dialog = (MessageDialog) reset.getSupportFragmentManager().findFragmentByTag("MessageDialog");
		TextView message = dialog.getDialog().findViewById(android.R.id.message);
		assertEquals(reset.getString(messageId), message.getText().toString());
		assertNull(reset.getSupportFragmentManager().findFragmentByTag("ForgotPasswordConfirmationDialog"));
	}

	@Test
	public void refusedResetShowsTheAppsMessageAndKeepsThePassword() {
		LoginActivity login = openLogin();

		// The confirmation differs from the password only in the case of its last letter, so the
		// match is case-sensitive and the mismatch error is expected.
		assertRefusedWith(requestReset(login, EMAIL, "new-secret", "new-secreT"), R.string.reset_password_mismatch_error);
		// An unknown address gets the generic maintenance message rather than a message of its
		// own.
		assertRefusedWith(requestReset(login, "nobody@example.com", "new-secret", "new-secret"), R.string.error_maintanance);
		// Neither refusal changed the stored password: logging in with the old one still returns a
		// non-null result.
		assertNotNull(AppBackend.get(api.login(EMAIL, "old-secret")));
	}

	@Test
	public void rotatingWhileTheResetIsSentLeavesNoProgress() {
		// No sign-in gate here, so frames may come as usual.
		ShadowChoreographer.setPaused(false);
		ActivityController<ForgotPasswordActivity> controller = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
		type(controller.get(), R.id.email, EMAIL);
		type(controller.get(), R.id.forgotPassword, "new-secret");
		type(controller.get(), R.id.confirm_password, "new-secret");
		controller.get().findViewById(R.id.btn_request_new_password).performClick();
		// The click shows a progress dialog at once, before the request has finished.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// recreate destroys and rebuilds the activity as a rotation would; the latest dialog must
		// then no longer be showing.
		controller.recreate();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
