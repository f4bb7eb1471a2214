/*
 * Tests the profile step of sign-up against a fresh local backend, started before and stopped
 * after each test. The helper drives a first launch through onboarding and e-mail sign-up to reach
 * the profile steps. The first two tests fill that screen, save it, and then check what the server
 * holds through the app's own API. The first test also checks what the result screen shows. The
 * last test signs in directly, builds the profile screen without an intent, and recreates it while
 * a save is under way.
 */
package com.valratro.aqa.ui.signup.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.testing.SignedInClient;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.onboarding.OnboardingFragmentActivity;
import com.valratro.aqa.ui.signup.DetailsResultActivity;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		// AppBackend.start must run before any activity is built, because it sets the base URL the
		// app reads and clears static state left by an earlier test.
		backend = AppBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * First launch: the last onboarding slide's register button, then the e-mail sign-up, which
	 * opens the profile steps.
	 */
	private static SignUpActivity profileStepsAfterSignUp(String email) {
		// On a first launch the screen after the splash starts onboarding, so its next started
		// intent is the onboarding one.
		Intent onboardingIntent = shadowOf(AppBackend.launch()).getNextStartedActivity();
		Activity onboarding = Robolectric.buildActivity(OnboardingFragmentActivity.class, onboardingIntent).setup().get();
		((ViewPager) onboarding.findViewById(R.id.view_pager)).setCurrentItem(4);
		onboarding.findViewById(R.id.slide_register_btn).performClick();
		// Onboarding starts the e-mail sign-up for a result, so its intent is read from the
		// for-result list.
		SignUpEmailActivity signUp = Robolectric.buildActivity(SignUpEmailActivity.class,
				shadowOf(onboarding).getNextStartedActivityForResult().intent).setup().get();
		((EditText) signUp.findViewById(R.id.email)).setText(email);
		((EditText) signUp.findViewById(R.id.signUpPassword)).setText("secret");
		signUp.findViewById(R.id.btn_sign_up).performClick();
		// The sign-up request runs off the main thread; waitFor keeps idling the main looper until
		// its response has started the profile steps.
		AppBackend.waitFor(() -> startedLast(signUp, SignUpActivity.class));
		return Robolectric.buildActivity(SignUpActivity.class,
				shadowOf(signUp).getNextStartedActivityForResult().intent).setup().get();
	}

	/**
	 * Robolectric lists every start, the latest last.
	 */
	private static boolean startedLast(Activity activity, Class<? extends Activity> started) {
		// Peeking leaves the start recorded, so the caller can still take it afterwards with
		// getNextStartedActivityForResult.
		ShadowActivity.IntentForResult last = shadowOf(activity).peekNextStartedActivityForResult();
		return last != null && last.intent.getComponent().getClassName().equals(started.getName());
	}

	@Test
	public void profileIsSavedAndItsNumerologyAndZodiacShown() {
		SignUpActivity activity = profileStepsAfterSignUp("anna@example.com");
		((EditText) activity.findViewById(R.id.name)).setText("Anna");
		((EditText) activity.findViewById(R.id.surname)).setText("Smith");
		activity.findViewById(R.id.genderMale).performClick();
		activity.findViewById(R.id.birthDateView).performClick();
		ShadowLooper.idleMainLooper();
		// The idle before this line lets the picker's fragment transaction commit, so the tag
		// lookup finds it.
		AlertDialog picker = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("BirthdatePickerDialog")).getDialog();
		((DatePicker) picker.findViewById(R.id.birthdateDatePicker)).updateDate(1990, Calendar.MARCH, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the positive button posted, so the chosen date is on the screen before saving.
		ShadowLooper.idleMainLooper();

		activity.findViewById(R.id.btn_save_profile).performClick();
		AppBackend.waitFor(() -> startedLast(activity, DetailsResultActivity.class));

		// Reads the server's copy rather than the screen, through a new API client that uses the
		// session token kept in the preferences.
		User saved = AppBackend.get(AppBackend.api().user().singleOrError());
		assertEquals("Anna", saved.getFirstName());
		assertEquals("Smith", saved.getLastName());
		assertEquals(Gender.male, saved.getGender());
		// Year and day are compared in the JVM's default time zone.
		Calendar birth = Calendar.getInstance();
		birth.setTime(saved.getBirthdate());
		assertEquals(1990, birth.get(Calendar.YEAR));
		assertEquals(5, birth.get(Calendar.DAY_OF_MONTH));
		ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
		DetailsResultActivity result = Robolectric.buildActivity(DetailsResultActivity.class, details.intent).setup().get();
		// Anna = 1+5+5+1 = 12 -> 3, Smith = 1+4+9+2+8 = 24 -> 6, together 9: Mars.
		assertEquals("9", ((TextView) result.findViewById(R.id.common_counter_txt)).getText().toString());
		assertEquals(result.getString(R.string.welcome_numerology_mars),
				((TextView) result.findViewById(R.id.numerology_description)).getText().toString());
		// 5 March 1990 falls in Pisces.
		assertEquals(result.getString(R.string.welcome_zodiac_pisces),
				((TextView) result.findViewById(R.id.zodiac_sign_description)).getText().toString());

		result.findViewById(R.id.details_result_continue_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
		// The continue button only set RESULT_OK on the result screen, which is not delivered on
		// its own, so it is handed to the profile screen here. That screen then finishes with
		// RESULT_OK.
		shadowOf(activity).receiveResult(details.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void emptyFirstNameIsRefusedWithTheAppsMessage() {
		SignUpActivity activity = profileStepsAfterSignUp("nameless@example.com");
		((EditText) activity.findViewById(R.id.surname)).setText("Doe");

		activity.findViewById(R.id.btn_save_profile).performClick();
		ShadowLooper.idleMainLooper();

		// With an empty first name, the app shows its message dialog under this tag instead of
		// saving.
		MessageDialog dialog = (MessageDialog) activity.getSupportFragmentManager().findFragmentByTag(MessageDialog.TAG);
		TextView message = dialog.getDialog().findViewById(android.R.id.message);
		assertEquals(activity.getString(R.string.signup_error_empty_name), message.getText().toString());
		ShadowActivity.IntentForResult started;
		// Takes every recorded start, so none of them may be the details screen.
		while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
			assertNotEquals(DetailsResultActivity.class.getName(), started.intent.getComponent().getClassName());
		}
		// The surname typed here never reached the server, so no save took place.
		assertNotEquals("Doe", AppBackend.get(AppBackend.api().user().singleOrError()).getLastName());
	}

	@Test
	public void rotatingWhileTheProfileIsSavedLeavesNoProgress() {
		// Signing in through the API leaves a session and a stored user without onboarding, so the
		// profile screen can be built without an intent.
		SignedInClient.signIn("Ann", "Lee", new Date(0));
		ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class).setup();
		((EditText) controller.get().findViewById(R.id.name)).setText("Anna");
		((EditText) controller.get().findViewById(R.id.surname)).setText("Smith");
		controller.get().findViewById(R.id.btn_save_profile).performClick();
		// The progress dialog is already up straight after the click, before the looper has run
		// the request.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Destroys and rebuilds the activity as a rotation does, while the save is still pending.
		controller.recreate();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
