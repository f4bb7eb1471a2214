/*
 * Follows the legal screens reached from the main activity's menu and checks each page they open
 * by its title and by the URL loaded into its WebView. A fresh backend is started before each test
 * and stopped after it. The first app launch is marked as tracked before anything is launched.
 */
package com.valratro.aqa.ui.legal;

import static com.valratro.aqa.testing.AppBackend.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.valratro.aqa.R;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.testing.SignedInClient;
import com.valratro.aqa.ui.profile.AccountInfoActivity;
import com.valratro.aqa.ui.profile.PreviewActivity;
import com.valratro.aqa.ui.readme.ReadmeActivity;
import com.valratro.aqa.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Date;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LegalInfoJobTest {

	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		// Recorded before any launch, so every test starts in a state where the first launch is
		// already tracked.
		AppBackend.prefs().firstAppLaunchTracked();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Compares the screen title and the last URL handed to the WebView shadow; nothing is fetched,
	 * only the requested URL string is checked.
	 */
	private static void assertShows(Activity screen, int webViewId, String title, String url) {
		assertEquals(title, screen.getTitle().toString());
		assertEquals(url, shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl());
	}

	@Test
	public void legalInfoOpensTheLicencesAndTheWebPages() throws Exception {
		Activity main = AppBackend.launch();
		shadowOf(main).clickMenuItem(R.id.legalInfo);
		LegalInfoActivity legal = follow(main, LegalInfoActivity.class);

		legal.findViewById(R.id.licencesTextView).performClick();
		ReadmeActivity licences = follow(legal, ReadmeActivity.class);
		assertShows(licences, R.id.content, legal.getString(R.string.menu_read_licenses),
				"file:///android_asset/content/licenses.html");
		// The asset is opened on its own because the shadow WebView only records the URL. Reading
		// a byte that is not -1 shows the packaged file exists and is not empty.
		try (InputStream page = licences.getAssets().open("content/licenses.html")) {
			assertTrue(page.read() >= 0);
		}

		// All three web pages open in the same WebActivity class and are told apart only by title
		// and URL string resources.
		legal.findViewById(R.id.termsOfUseTextView).performClick();
		assertShows(follow(legal, WebActivity.class), R.id.webView, legal.getString(R.string.menu_read_terms_of_use),
				legal.getString(R.string.termsAndConditionsUrl));
		legal.findViewById(R.id.privacyPolicyTextView).performClick();
		assertShows(follow(legal, WebActivity.class), R.id.webView, legal.getString(R.string.menu_read_privacy_policy),
				legal.getString(R.string.privacyPolicyUrl));
		legal.findViewById(R.id.contactTextView).performClick();
		assertShows(follow(legal, WebActivity.class), R.id.webView, legal.getString(R.string.menu_read_impressum),
				legal.getString(R.string.contactInfoUrl));
	}

	@Test
	public void infoOnTheQuestionPreviewOpensWhatToAsk() {
		// A signed-in client is set up before launch, since the path runs through the account
		// screen; new Date(0) is the epoch.
		SignedInClient.signIn("Ann", "Lee", new Date(0));
		Activity main = AppBackend.launch();
		shadowOf(main).clickMenuItem(R.id.account);
		AccountInfoActivity account = follow(main, AccountInfoActivity.class);
		account.findViewById(R.id.preview).performClick();
		PreviewActivity preview = follow(account, PreviewActivity.class);

		shadowOf(preview).clickMenuItem(R.id.info);
		assertShows(follow(preview, WebActivity.class), R.id.webView, preview.getString(R.string.whatToAsk),
				preview.getString(R.string.whatToAskUrl));
	}
}
