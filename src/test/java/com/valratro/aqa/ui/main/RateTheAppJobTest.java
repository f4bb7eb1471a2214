/*
 * Exercises the rate-the-app dialog and the support mail it leads to. setUp signs in a test client
 * and marks the first launch as tracked, so a launch lands on the main screen. rateTheApp opens
 * the dialog from the main screen's menu. assertSupportMail reads the next activity the given
 * screen started and checks it for a chooser wrapping a mail to support. A sad rating and the mail
 * link in an error dialog must both produce that mail. A happy rating must open a page with the
 * market scheme.
 */
package com.valratro.aqa.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.exceptions.ServiceCommunicationException;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.testing.SignedInClient;
import com.valratro.aqa.ui.common.ApologizeDialog;
import com.valratro.aqa.ui.legal.LegalInfoActivity;
import com.valratro.utils.network.TenantConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RateTheAppJobTest {

	private BackendServer backend;
	private User user;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		// The signed-in user is kept because the mail must carry its short user id.
		user = SignedInClient.signIn("Ann", "Lee", new Date(0));
		AppBackend.prefs().firstAppLaunchTracked();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static RateTheAppDialog rateTheApp(Activity main) {
		shadowOf(main).clickMenuItem(R.id.rateApp);
		// The dialog fragment is committed later, so the looper is idled before the tag lookup;
		// without it the lookup finds nothing.
		ShadowLooper.idleMainLooper();
		return (RateTheAppDialog) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("RateTheAppDialog");
	}

	/**
	 * The chooser the app started holds a mail to support with the device, app and user facts.
	 */
	private void assertSupportMail(Activity from) {
		// This consumes the next recorded start, so each test calls it once for the one mail it
		// expects.
		Intent chooser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(Uri.parse("mailto:" + TenantConfiguration.getSupportEmail()), mail.getData());
		// The user key is the localized label, a space and the short id; it must appear in the
		// formatted subject and in the body.
		String userKey = from.getString(R.string.user_key) + " " + user.getShortUserID();
		assertEquals(from.getString(R.string.support_mail_subject, userKey), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// Each fact is checked with contains and named in the failure message, so the body's
		// wording and order may change without breaking the test.
		for (String fact : new String[] {Build.MODEL, Build.VERSION.RELEASE, "5.6.1", userKey, TenantConfiguration.getCountryCode()}) {
			assertTrue(fact, body.contains(fact));
		}
	}

	@Test
	public void unhappyRatingOpensTheSupportMail() {
		Activity main = AppBackend.launch();

		rateTheApp(main).getDialog().findViewById(R.id.sadButton).performClick();

		assertSupportMail(main);
	}

	@Test
	public void happyRatingOpensTheStorePage() {
		Activity main = AppBackend.launch();

		rateTheApp(main).getDialog().findViewById(R.id.happyButton).performClick();

		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
	}

	/**
	 * Real text layout, so that the tap lands on the link.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void mailLinkInAnErrorDialogOpensTheSupportMail() {
		// The legal info screen is built from the intent the menu click recorded, then made to
		// show the apology dialog for a communication error.
		Activity main = AppBackend.launch();
		shadowOf(main).clickMenuItem(R.id.legalInfo);
		LegalInfoActivity screen = Robolectric.buildActivity(LegalInfoActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		screen.showError(new ServiceCommunicationException());
		ShadowLooper.idleMainLooper();
		DialogFragment apology = null;
		for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof ApologizeDialog) {
				apology = (DialogFragment) fragment;
			}
		}

		TextView message = apology.getDialog().findViewById(android.R.id.message);
		Spannable text = (Spannable) message.getText();
		// One character past the start of the first URLSpan is used, so the offset lies inside the
		// link rather than on its edge.
		int offset = text.getSpanStart(text.getSpans(0, text.length(), URLSpan.class)[0]) + 1;
		Layout layout = message.getLayout();
		int line = layout.getLineForOffset(offset);
		// Layout coordinates are relative to the text area. Adding the total left and top padding
		// gives view coordinates, and y is the middle of the link's line.
		float x = layout.getPrimaryHorizontal(offset) + message.getTotalPaddingLeft();
		float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + message.getTotalPaddingTop();
		// A single up event at that point is handed straight to the message's movement method. The
		// real text layout from NATIVE graphics mode is what makes the computed point fall on the
		// link.
		message.getMovementMethod().onTouchEvent(message, text, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));

		assertSupportMail(screen);
	}
}
