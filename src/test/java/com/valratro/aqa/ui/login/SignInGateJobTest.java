/*
 * Checks the sign-in gates that stand before asking a question and behind the main menu's login
 * item, with a backend started fresh for each test. Gates and the screens they open are reached
 * through recorded intents. open asserts that an intent targets the expected activity class and
 * builds that activity, and results are fed back by hand with receiveResult, so the sign-up and
 * login screens themselves are never run.
 */
package com.valratro.aqa.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.question.QuestionFragment;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInGateJobTest {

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
	 * Fails at once on a missing intent or a different target class instead of building the wrong
	 * activity.
	 */
	private static <T extends Activity> T open(Intent intent, Class<T> expected) {
		assertNotNull(intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/**
	 * "Log in" in the main screen's menu. The gate's background slides animate without end: with
	 * frames drawn whenever the looper idles, idling would never end, so frames are held back.
	 */
	private static AuthenticationSideMenuActivity sideMenuFromMainMenu() {
		Activity main = AppBackend.launch();
		shadowOf(main).clickMenuItem(R.id.login);
		// Paused after the main activity is already set up and before the gate is built, so the
		// pause holds back the gate's frames.
		ShadowChoreographer.setPaused(true);
		return open(shadowOf(main).getNextStartedActivityForResult().intent, AuthenticationSideMenuActivity.class);
	}

	@Test
	public void askingWhileLoggedOutPassesTheSignUpBackToTheQuestion() {
		Activity main = AppBackend.launch();
		// The floating button opens the question screen as a plain start, not for result.
		main.findViewById(R.id.fab).performClick();
		QuestionActivity questionScreen = open(shadowOf(main).getNextStartedActivity(), QuestionActivity.class);
		QuestionFragment question = (QuestionFragment) questionScreen.getSupportFragmentManager()
				.findFragmentByTag(QuestionFragment.TAG);
		((EditText) question.getView().findViewById(R.id.question))
				.setText("Will my new job in the city turn out to be the right choice?");
		question.getView().findViewById(R.id.askButton).performClick();
		// The gate request comes only after the question fragment has handled the ask, so it is
		// polled for rather than read at once.
		AppBackend.waitFor(() -> shadowOf(questionScreen).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult gateRequest = shadowOf(questionScreen).getNextStartedActivityForResult();
		// A logged-out ask leads to the option gate, whose text names asking a question as the
		// reason.
		AuthenticationOptionActivity gate = open(gateRequest.intent, AuthenticationOptionActivity.class);
		assertEquals(gate.getString(R.string.auth_side_ask_question),
				((TextView) gate.findViewById(R.id.textView)).getText().toString());

		gate.findViewById(R.id.register_btn).performClick();
		ShadowActivity.IntentForResult signUp = shadowOf(gate).getNextStartedActivityForResult();
		assertEquals(SignUpEmailActivity.class.getName(), signUp.intent.getComponent().getClassName());
		// The account is created through the API in place of the sign-up screen, which is never
		// built; its OK result is then handed to the gate.
		AppBackend.signUp(AppBackend.api(), AppBackend.prefs());
		shadowOf(gate).receiveResult(signUp.intent, Activity.RESULT_OK, null);

		assertTrue(gate.isFinishing());
		// The gate's own result code is passed on to the question screen, which is how the sign-up
		// reaches the question.
		shadowOf(questionScreen).receiveResult(gateRequest.intent, shadowOf(gate).getResultCode(), null);
		// Signed in now, the question goes out again and meets the new account's empty balance.
		AppBackend.waitFor(() -> question.getChildFragmentManager()
				.findFragmentByTag("SelectPaymentMethodDialog") != null);
	}

	@Test
	public void sideMenuGateFromTheMainMenuOpensLoginOrSignUpAndClosesOnlyOnSuccess() {
		AuthenticationSideMenuActivity gate = sideMenuFromMainMenu();

		gate.findViewById(R.id.register_btn).performClick();
		ShadowActivity.IntentForResult signUp = shadowOf(gate).getNextStartedActivityForResult();
		assertEquals(SignUpEmailActivity.class.getName(), signUp.intent.getComponent().getClassName());
		// A cancelled sign-up leaves the gate open so that another option can be chosen.
		shadowOf(gate).receiveResult(signUp.intent, Activity.RESULT_CANCELED, null);
		assertFalse(gate.isFinishing());

		gate.findViewById(R.id.login_btn).performClick();
		ShadowActivity.IntentForResult login = shadowOf(gate).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// A successful login closes the gate and passes RESULT_OK on to the main screen.
		shadowOf(gate).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertTrue(gate.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
	}

	@Test
	public void notNowClosesTheGateWithoutSignIn() {
		AuthenticationSideMenuActivity gate = sideMenuFromMainMenu();

		// Dismissing the gate finishes it with RESULT_CANCELED, so its caller sees no sign-in.
		gate.findViewById(R.id.not_now).performClick();

		assertTrue(gate.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gate).getResultCode());
	}
}
