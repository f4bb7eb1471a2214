/*
 * Checks that a background picked on the selection screen is what the preview screen paints. Each
 * test starts its own backend and signs in a user. The choice is made by clicking the radio button
 * tagged with the Background value. The test then leaves with back and opens the preview from the
 * account screen. There it compares the GradientDrawable's colour with the resolved colour
 * resource of that Background.
 */
package com.valratro.aqa.ui.profile.background;

import static com.valratro.aqa.testing.AppBackend.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.testing.SignedInClient;
import com.valratro.aqa.ui.profile.AccountInfoActivity;
import com.valratro.aqa.ui.profile.PreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSelectActivityTest {

	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		// The birth date is the epoch instant; nothing below depends on it.
		SignedInClient.signIn("Ann", "Lee", new Date(0));
		AppBackend.prefs().firstAppLaunchTracked();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void chosenBackgroundIsWhatTheNextScreenShows() {
		Activity main = AppBackend.launch();
		shadowOf(main).clickMenuItem(R.id.account);
		AccountInfoActivity account = follow(main, AccountInfoActivity.class);
		account.findViewById(R.id.nav_backgrounds).performClick();
		BackgroundSelectActivity select = follow(account, BackgroundSelectActivity.class);

		// Radio buttons carry their Background enum value as a view tag, which is how Indigo is
		// located.
		select.findViewById(R.id.backgroundRadioGroup).findViewWithTag(Background.Indigo).performClick();
		select.onBackPressed();

		account.findViewById(R.id.preview).performClick();
		PreviewActivity next = follow(account, PreviewActivity.class);
		GradientDrawable shown = (GradientDrawable) next.getLayout().getBackground();
		// Indigo's colour ID is resolved against the preview's context and compared with the
		// drawable's default colour state.
		assertEquals(ContextCompat.getColor(next, Background.Indigo.getColorId()), shown.getColor().getDefaultColor());
	}
}
