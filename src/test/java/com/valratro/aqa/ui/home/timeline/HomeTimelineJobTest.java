/*
 * Drives the home timeline against a local backend that is started before each test and stopped
 * after it. answeredPublicQuestions plays another client: it signs up, buys one public question
 * per text, asks them, has the backend answer each one as Luna, and then clears that account from
 * preferences. The tests cover the seeded timeline with its share and profile actions, paging by
 * offset, pull-to-refresh, the photo viewer, and a sticky refresh posted while the timeline was
 * off screen. Rows are reached by scrolling and waiting, since RecyclerView keeps views only for
 * visible positions.
 */
package com.valratro.aqa.ui.home.timeline;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListAnswerBinding;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.helpers.story.Answer;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.utils.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTimelineJobTest {

	/**
	 * The advisor id used as the author of the helper's answers and expected in the profile
	 * intent.
	 */
	private static final String LUNA = "5b0000000000000000000001";
	/**
	 * Bought once for each question asked, as the purchase loop below counts.
	 */
	private static final String ONE_PUBLIC_QUESTION = "5e0000000000000000000003";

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
	 * Another client asks public questions (one with a photo when given) and Luna answers them.
	 */
	private void answeredPublicQuestions(List<String> texts, String photo) throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		// Each question needs its own purchase, so eleven texts mean eleven purchases before the
		// first question is sent.
		for (int i = 0; i < texts.size(); i++) {
			AppBackend.buy(api, ONE_PUBLIC_QUESTION);
		}
		for (String text : texts) {
			// Passes only the text and, when given, the photo URI. The advisor, story and session
			// arguments stay null, so each question is a new public one.
			AppBackend.get(api.sendQuestion(text, null, null, null, photo, null,
					RuntimeEnvironment.getApplication().getContentResolver()));
		}
		List<Story> stories = AppBackend.get(api.myStories());
		// The stories are walked from the last index to the first, so the story at index 0 gets
		// its answer last. The scrolling test then expects it at the top of the timeline.
		for (int i = stories.size() - 1; i >= 0; i--) {
			Question question = stories.get(i).getQuestions().get(0);
			backend.addAnswer(question.getId(), LUNA, "Answer to: " + question.getContent());
			// Answers apart in time, so their order is certain.
			Thread.sleep(5);
		}
		// Clears the helper's signed-up account, so the app launched afterwards does not run as
		// this other client.
		AppBackend.prefs().clearAccount();
	}

	private static RecyclerView timeline(Activity main) {
		RecyclerView list = main.findViewById(R.id.timeline_list);
		waitFor(() -> list.getAdapter().getItemCount() > 0);
		return list;
	}

	private static View row(RecyclerView list, int position) {
		list.scrollToPosition(position);
		waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	/**
	 * Reads items straight from the adapter rather than from views, so every loaded item counts
	 * whether it is shown or not. Each item is taken as either an Answer or a Question.
	 */
	private static List<String> contents(RecyclerView list) {
		List<String> contents = new ArrayList<>();
		for (Object item : ((TimeLineAdapter) list.getAdapter()).getStories()) {
			contents.add(item instanceof Answer ? ((Answer) item).getContent() : ((Question) item).getContent());
		}
		return contents;
	}

	@Test
	public void timelineShowsAnsweredPublicQuestionsSharesAnAnswerAndOpensItsAdvisor() {
		// A device app that takes shared text.
		ComponentName messenger = new ComponentName("org.example.messenger", "org.example.messenger.Send");
		// Registers an activity with a SEND filter for plain text, so the package manager has one
		// share target to resolve.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(messenger);
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
		send.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			send.addDataType("text/plain");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new AssertionError(e);
		}
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(messenger, send);

		Activity main = AppBackend.launch();
		shadowOf(main).clearNextStartedActivities();

		RecyclerView list = timeline(main);
		// The one English answered question, followed by its answer.
		assertEquals(2, list.getAdapter().getItemCount());
		assertEquals("Will I find a new job this year?", contents(list).get(0));
		assertEquals("The cards point to a change in early autumn. Keep your applications going.", contents(list).get(1));
		assertTrue(main.findViewById(R.id.fab).getVisibility() == View.VISIBLE);

		ListAnswerBinding answer = DataBindingUtil.getBinding(row(list, 1));
		assertEquals("Luna", answer.author.getText().toString());
		answer.shareQAButton.performClick();
		// The share chooser is read from the application's started activities, while the profile
		// below is read from the main activity's.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The wrapped intent is aimed at the package registered above.
		assertEquals("org.example.messenger", shared.getPackage());
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Keep your applications going."));

		answer.image.performClick();
		Intent profile = shadowOf(main).getNextStartedActivity();
		assertEquals(AdvisorProfileActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(LUNA, ((Advisor) profile.getParcelableExtra("advisor")).getId());
	}

	@Test
	public void scrollingLoadsTheNextPageByOffsetAndPullToRefreshStartsOver() throws Exception {
		List<String> texts = new ArrayList<>();
		// Eleven questions, one more than the page of ten loaded first.
		for (int i = 1; i <= 11; i++) {
			texts.add("Public question number " + i + " about my future?");
		}
		answeredPublicQuestions(texts, null);

		Activity main = AppBackend.launch();
		RecyclerView list = timeline(main);
		// The first page: ten questions with their answers, the last answered first.
		assertEquals(20, list.getAdapter().getItemCount());
		assertEquals("Public question number 11 about my future?", contents(list).get(0));

		// Bringing the last loaded row into view triggers loading the next page.
		row(list, 19);
		// The rest (the first question asked and the seeded one), fetched from offset 20.
		waitFor(() -> list.getAdapter().getItemCount() == 24);
		// 24 is 20 plus two questions with their answers: question 1 at 20, its answer at 21, the
		// seeded question at 22 and its answer at 23.
		assertEquals("Public question number 1 about my future?", contents(list).get(20));
		assertEquals("Will I find a new job this year?", contents(list).get(22));

		List<String> later = new ArrayList<>();
		later.add("A question answered after the first load?");
		// The backend now holds an answered question that the shown list lacks.
		answeredPublicQuestions(later, null);
		SwipeRefreshLayout refreshing = main.findViewById(R.id.refreshing);
		list.scrollToPosition(0);
		// A pull starts a refresh only when the list cannot scroll further up, so the list is
		// brought to its top first.
		waitFor(() -> !list.canScrollVertically(-1));
		pullDown(refreshing);

		// Loaded again from offset 0, not appended to what was shown.
		waitFor(() -> "A question answered after the first load?".equals(contents(list).get(0)));
		// The count is 20 again, a fresh first page of ten pairs, rather than 24 plus the new
		// items.
		assertEquals(20, list.getAdapter().getItemCount());
	}

	@Test
	public void questionPhotoOpensInTheViewerWithTheQuestionAsCaption() throws Exception {
		// A small PNG written to the cache directory serves as the question photo, passed on as
		// its file URI.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "palm.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		List<String> texts = new ArrayList<>();
		texts.add("What do the lines on my palm say?");
		answeredPublicQuestions(texts, Uri.fromFile(file).toString());

		Activity main = AppBackend.launch();
		RecyclerView list = timeline(main);
		assertEquals("What do the lines on my palm say?", contents(list).get(0));
		ArrayList<View> found = new ArrayList<>();
		// The attachment is found by its content description, because it shows no text.
		row(list, 0).findViewsWithText(found, main.getString(R.string.question_attachment), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		View attachment = found.get(0);
		assertEquals(View.VISIBLE, attachment.getVisibility());

		attachment.performClick();
		Dialog viewer = ShadowDialog.getLatestDialog();
		assertTrue(viewer.isShowing());
		ArrayList<View> caption = new ArrayList<>();
		// The caption is looked for only inside the dialog's window and must match the full
		// question text.
		viewer.getWindow().getDecorView().findViewsWithText(caption, "What do the lines on my palm say?", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, caption.size());
		assertEquals(View.VISIBLE, ((TextView) caption.get(0)).getVisibility());
	}

	@Test
	public void refreshAskedForWhileTheTimelineWasGoneLoadsItOnce() throws Exception {
		Activity main = AppBackend.launch();
		timeline(main);
		BottomNavigationView sections = main.findViewById(R.id.bottomNavigation);
		// Switching to the inbox takes the timeline off screen before the event is posted.
		sections.setSelectedItemId(R.id.sectionInbox);
		ShadowLooper.idleMainLooper();
		// As a logout or a language change on another screen does.
		EventBus.getDefault().postSticky(new RefreshEvent());

		sections.setSelectedItemId(R.id.sectionHome);
		ShadowLooper.idleMainLooper();
		RecyclerView list = timeline(main);
		// Idles the looper 30 times with 10 ms pauses, about 300 ms in all. This gives any extra
		// load time to arrive before the count of the seeded question and its answer is checked.
		for (int i = 0; i < 30; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertEquals(2, list.getAdapter().getItemCount());
	}

	/**
	 * A finger drags the list down from its top and lets go. The layout shows its spinner and
	 * would tell its listener when the spinner's view animation ends; Robolectric does not end view
	 * animations, so the test tells the listener the layout holds.
	 */
	private static void pullDown(SwipeRefreshLayout layout) throws Exception {
		long down = SystemClock.uptimeMillis();
		// Touches start at the horizontal centre, 10 px below the top of the layout.
		float x = layout.getWidth() / 2f;
		float y = 10;
		layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten moves of 80 px each, 16 ms apart, drag 800 px down. The release follows at the same
		// point, and the layout must then be refreshing.
		for (int step = 1; step <= 10; step++) {
			layout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + step * 80, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + 800, 0));
		assertTrue(layout.isRefreshing());
		// mListener is the layout's private refresh listener. Reading it by reflection lets the
		// test call onRefresh once, as the finished animation would.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
	}
}
