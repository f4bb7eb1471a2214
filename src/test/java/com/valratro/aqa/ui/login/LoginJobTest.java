/*
 * Exercises login against a backend started fresh for each test, in which setUp registers one
 * account with EMAIL. The authentication gate animates without end, so setUp pauses the
 * choreographer and every wait advances the main looper one frame at a time through
 * waitFrameByFrame. The tests cover the route from the main menu through the gate to the login
 * form, a successful and a refused login, the push-token registration service run by hand, and a
 * login left while its progress dialog shows.
 */
package com.valratro.aqa.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.utils.network.GcmRegistrationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

	/**
	 * The account signed up in setUp, with "secret" as its password.
	 */
	private static final String EMAIL = "returning@example.com";

	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		ShadowChoreographer.setPaused(true);
		AppBackend.get(AppBackend.api().signUp(EMAIL, "secret"));
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * The gate's background slides animate without end: with frames drawn whenever the looper
	 * idles, idling would never end. So the choreographer is paused (see setUp) and waiting moves
	 * the clock on one frame at a time.
	 */
	private static void waitFrameByFrame(BooleanSupplier condition) {
		// A 10 s real-time limit. Each round idles the main looper by one frame delay, then sleeps
		// 10 ms to give work on other threads time to post back. A condition met after three
		// frames costs three idles and three sleeps.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Timed out waiting");
			}
			ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * "Log in" in the main screen's menu, then the gate's login button.
	 */
	private static LoginActivity loginFromMainMenu() {
		Activity main = AppBackend.launch();
		shadowOf(main).clickMenuItem(R.id.login);
		// Started for result, so the gate's outcome can return to the main screen; the intent is
		// read from the shadow rather than launched.
		Intent gateIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(AuthenticationSideMenuActivity.class.getName(), gateIntent.getComponent().getClassName());
		Activity gate = Robolectric.buildActivity(AuthenticationSideMenuActivity.class, gateIntent).setup().get();
		gate.findViewById(R.id.login_btn).performClick();
		Intent loginIntent = shadowOf(gate).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
		return Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
	}

	private static void logIn(LoginActivity activity, String password) {
		((EditText) activity.findViewById(R.id.email)).setText(EMAIL);
		((EditText) activity.findViewById(R.id.loginPassword)).setText(password);
		activity.findViewById(R.id.btn_login).performClick();
	}

	/**
	 * Runs the service as the system would: created, then started with the intent, its work done
	 * on the service's own thread until it stops itself.
	 */
	private static void runService(Intent intent) {
		// Flags 0 and start id 1, as for a first start of the service.
		Service service = Robolectric.buildService(GcmRegistrationService.class, intent).create().startCommand(0, 1).get();
		// Stopping itself is the only completion signal checked; polling frame by frame also
		// delivers anything the service posts to the main looper.
		waitFrameByFrame(() -> shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void loginStoresTheSessionAndTheUserAndRegistersThePushToken() {
		LoginActivity activity = loginFromMainMenu();

		logIn(activity, "secret");
		// The screen finishing is the sign that the login went through.
		waitFrameByFrame(activity::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		ISettings prefs = AppBackend.prefs();
		assertFalse(TextUtils.isEmpty(prefs.getSessionToken()));
		assertEquals(EMAIL, new DatabaseHelper(RuntimeEnvironment.getApplication()).loadUser().getEmail());
		// The login started GcmRegistrationService. The shadow only records that start, so the
		// test runs the service itself below.
		Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(GcmRegistrationService.class.getName(), push.getComponent().getClassName());
		runService(push);
		assertFalse(TextUtils.isEmpty(prefs.getGcmRegistrationId()));
		assertTrue(prefs.isGcmRegisteredOnServer());
	}

	@Test
	public void wrongPasswordShowsTheSignInErrorAndStoresNoSession() {
		LoginActivity activity = loginFromMainMenu();

		logIn(activity, "wrong");
		// A refused login shows its error in a MessageDialog fragment.
		waitFrameByFrame(() -> activity.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);

		MessageDialog dialog = (MessageDialog) activity.getSupportFragmentManager().findFragmentByTag("MessageDialog");
		assertEquals(activity.getString(R.string.signin_error),
				((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
		// No session token is stored, and the login screen stays open for another try.
		assertNull(AppBackend.prefs().getSessionToken());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void thePushTokenIsSentOnceAndNotWithoutASession() {
		ISettings prefs = AppBackend.prefs();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GcmRegistrationService.class);
		// Without a session the service runs to its end without storing a registration id.
		runService(intent);
		assertTrue(TextUtils.isEmpty(prefs.getGcmRegistrationId()));

		// A real session from the backend, so this run registers the token on the server.
		prefs.setSessionToken(AppBackend.get(AppBackend.api().login(EMAIL, "secret")));
		runService(intent);
		assertTrue(prefs.isGcmRegisteredOnServer());

		// A session the backend refuses: a second sending would fail and clear the flag.
		prefs.setSessionToken("expired");
		// The flag is already set, so the service does not send again; the refused session never
		// reaches the backend and the flag stays true.
		runService(intent);
		assertTrue(prefs.isGcmRegisteredOnServer());
	}

	@Test
	public void leavingWhileLoggingInLeavesNoProgressOnReturn() {
		// Built directly, without the main menu path; the login click opens the progress dialog
		// while the request runs.
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
		logIn(controller.get(), "secret");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Leaving and coming back as when switching apps: the dialog shown before must not be
		// showing after resume.
		controller.pause().stop().start().resume();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
