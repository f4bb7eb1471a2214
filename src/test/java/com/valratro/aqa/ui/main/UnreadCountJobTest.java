/*
 * Checks that the inbox tab title counts unread answers from both a private question's story and a
 * ritual session. One backend server serves the whole class. The test signs up, buys one private
 * question, sends it and has the backend answer it. It then buys a session and sends and answers
 * its first message through MyRitualsJobTest's helpers. A launch must then show a count of 2, and
 * after the session's story is fetched, a new launch must show 1.
 */
package com.valratro.aqa.ui.main;

import static com.valratro.aqa.testing.AppBackend.waitFor;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.valratro.aqa.R;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsJobTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UnreadCountJobTest {

	private static final String ADVISOR_ID = "5b0000000000000000000001";
	private static final String ONE_PRIVATE_QUESTION = "5e0000000000000000000001";

	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	@Test
	public void mainScreenCountsTheUnreadAnswersOfStoriesAndSessions() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		AppBackend.buy(api, ONE_PRIVATE_QUESTION);
		AppBackend.get(api.sendQuestion("Will I move to a new city this year?", ADVISOR_ID, null, null, null, null,
				RuntimeEnvironment.getApplication().getContentResolver()));
		// The question is found through the first story the API lists, and the backend answers
		// that story's first question with no attachment.
		String storyId = AppBackend.get(api.myStories()).get(0).get_Id();
		backend.addAnswer(AppBackend.get(api.storyById(storyId)).getQuestions().get(0).getId(), null, "Yes, in spring.");
		String sessionId = MyRitualsJobTest.buySession(api);
		MyRitualsJobTest.sendFirstMessage(api, sessionId);
		MyRitualsJobTest.answerFirstMessage(backend, api, sessionId);

		MenuItem inbox = inboxItem(AppBackend.launch());
		String both = RuntimeEnvironment.getApplication().getString(R.string.mainscreen_section_inbox_unread, 2);
		// The title changes only after the unread data has loaded, so the test polls the menu item
		// until it matches.
		waitFor(() -> both.contentEquals(inbox.getTitle()));

		// Reading the session's thread leaves the story's answer unread.
		AppBackend.get(api.storyById(AppBackend.get(api.ritualById(sessionId)).getStoryId()));
		// A new main screen is launched so the count is loaded again from the server.
		MenuItem later = inboxItem(AppBackend.launch());
		String one = RuntimeEnvironment.getApplication().getString(R.string.mainscreen_section_inbox_unread, 1);
		waitFor(() -> one.contentEquals(later.getTitle()));
	}

	private static MenuItem inboxItem(Activity main) {
		return ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getMenu().findItem(R.id.sectionInbox);
	}
}
