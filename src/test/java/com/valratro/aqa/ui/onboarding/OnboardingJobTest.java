/*
 * Covers the onboarding that the first launch opens. onboardingFromLaunch launches the main screen
 * and checks that it started OnboardingFragmentActivity. It then builds that activity from the
 * same intent, since Robolectric only records started activities. showPage moves the pager and
 * idles the looper so the page's views exist. The tests check three things: the five slides and
 * sign-up from the last one, skipping, which keeps the next launch on the main screen, and back
 * navigation, which closes from the first slide without tracking the first launch.
 */
package com.valratro.aqa.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {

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
	 * The first launch opens the onboarding over the main screen.
	 */
	private static OnboardingFragmentActivity onboardingFromLaunch() {
		Intent next = shadowOf(AppBackend.launch()).getNextStartedActivity();
		assertEquals(OnboardingFragmentActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(OnboardingFragmentActivity.class, next).setup().get();
	}

	private static void showPage(Activity onboarding, int page) {
		((ViewPager) onboarding.findViewById(R.id.view_pager)).setCurrentItem(page);
		// The pager builds the new page through posted work; idling the looper makes its slide
		// title readable.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void firstLaunchShowsFiveSlidesAndTheLastOpensSignUp() {
		OnboardingFragmentActivity onboarding = onboardingFromLaunch();
		assertEquals(5, ((ViewPager) onboarding.findViewById(R.id.view_pager)).getAdapter().getCount());
		// Pages 1 to 4 map to titles b to e through titles[page - 1]; for example, page 3 reads
		// slide_d_title. Page 0 is not checked.
		int[] titles = {R.string.slide_b_title, R.string.slide_c_title, R.string.slide_d_title, R.string.slide_e_title};
		for (int page = 1; page <= 4; page++) {
			showPage(onboarding, page);
			assertEquals(onboarding.getString(titles[page - 1]),
					((TextView) onboarding.findViewById(R.id.slide_title)).getText().toString());
		}
		View register = onboarding.findViewById(R.id.slide_register_btn);
		// After the loop the pager is on page 4, the last, where the register button is shown.
		assertEquals(View.VISIBLE, register.getVisibility());

		register.performClick();
		ShadowActivity.IntentForResult signUp = shadowOf(onboarding).getNextStartedActivityForResult();
		assertEquals(SignUpEmailActivity.class.getName(), signUp.intent.getComponent().getClassName());
		// Starting sign-up alone leaves onboarding open; only an OK result from the sign-up screen
		// finishes it.
		assertFalse(onboarding.isFinishing());
		shadowOf(onboarding).receiveResult(signUp.intent, Activity.RESULT_OK, null);
		assertTrue(onboarding.isFinishing());
	}

	@Test
	public void skipClosesItAndTheNextLaunchGoesStraightToTheMainScreen() {
		OnboardingFragmentActivity onboarding = onboardingFromLaunch();
		showPage(onboarding, 2);

		onboarding.findViewById(R.id.btn_skip).performClick();

		assertTrue(onboarding.isFinishing());
		// The second launch starts nothing, so skipping stored that the first launch is done.
		assertNull(shadowOf(AppBackend.launch()).getNextStartedActivity());
	}

	@Test
	public void backStepsToThePreviousSlideAndClosesOnTheFirst() {
		OnboardingFragmentActivity onboarding = onboardingFromLaunch();
		ViewPager pager = onboarding.findViewById(R.id.view_pager);
		showPage(onboarding, 1);

		onboarding.onBackPressed();
		assertEquals(0, pager.getCurrentItem());
		assertFalse(onboarding.isFinishing());

		onboarding.onBackPressed();
		assertTrue(onboarding.isFinishing());
		// Unlike skipping, closing with back leaves the first launch untracked.
		assertFalse(AppBackend.prefs().isFirstAppLaunchTracked());
	}
}
