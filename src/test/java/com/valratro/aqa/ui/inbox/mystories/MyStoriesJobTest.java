/*
 * Drives the inbox's story list end to end against a locally started backend. Each test signs up a
 * client through the API, buys question credits, asks questions and has the backend add answers,
 * then launches the main activity, opens the inbox section and works the list with clicks, long
 * clicks and the delete confirmation. One backend serves all tests of the class: it is started
 * once before them and stopped after them. The helpers find rows by the text they show, so no test
 * depends on row order. They poll with waitFor for views and item counts instead of assuming these
 * are ready.
 */
package com.valratro.aqa.ui.inbox.mystories;

import static com.valratro.aqa.testing.AppBackend.layOut;
import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.inbox.InboxParentFragment;
import com.valratro.aqa.ui.main.FortunicaActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyStoriesJobTest {

	/**
	 * Passed to sendQuestion as the advisor for every question asked in this class.
	 */
	private static final String ADVISOR_ID = "5b0000000000000000000001";
	/**
	 * Bought once per test before any question is asked; the selection test asks three questions
	 * on this one purchase.
	 */
	private static final String THREE_PRIVATE_QUESTIONS = "5e0000000000000000000002";

	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	/**
	 * Two stories, only one answered. A long click on the unanswered row is refused with a toast
	 * and starts no action mode. The answered one is selected, deleted after confirmation, and is
	 * gone from both the list and the backend.
	 */
	@Test
	public void answeredQuestionIsDeletedFromTheInboxWhileAnUnansweredOneIsRefused() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		buyQuestions(api);
		ask(api, "Should I travel to the coast next summer with my family?");
		// ask returns the question's id, which answer hands to the backend; from then on the row
		// shows the answer text, which is why it is found by "Yes, within the first months." and
		// not by its question.
		answer(ask(api, "Will my new job bring me the change I am hoping for?"), "Yes, within the first months.");

		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		main.findViewById(R.id.sectionInbox).performClick();
		RecyclerView list = storiesList(main);
		// The list fills only after the inbox loads, so the count is polled; 2 matches the two
		// stories asked above.
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		View answered = row(list, "Yes, within the first months.");
		View waiting = row(list, "Should I travel to the coast next summer with my family?");

		waiting.performLongClick();
		assertEquals(main.getString(R.string.delete_story_impossible_unanswered), ShadowToast.getTextOfLatestToast());
		assertNull(main.getActionMode());

		answered.performLongClick();
		assertNotNull(main.getActionMode());
		// The long click above opened action mode with this one story selected, so the confirmed
		// delete applies only to it.
		deleteSelected(main);

		waitFor(() -> list.getAdapter().getItemCount() == 1);
		// No selection is left over on the story that moved into the deleted row.
		assertNull(main.getActionMode());
		// The backend confirms the deletion: of the two stories only the unanswered one remains,
		// which is why its answers list is empty.
		List<Story> left = AppBackend.get(api.myStories());
		assertEquals(1, left.size());
		assertTrue(left.get(0).getAnswers().isEmpty());
	}

	/**
	 * The action mode's delete, confirmed.
	 */
	private static void deleteSelected(FortunicaActivity main) {
		// The delete item belongs to the action mode's menu, so it is waited for before the click.
		waitFor(() -> main.findViewById(R.id.delete) != null);
		main.findViewById(R.id.delete).performClick();
		// The confirmation dialog is a child fragment of the inbox parent fragment, so it is
		// looked up in that fragment's child manager, not in the activity's own manager.
		Fragment inbox = main.getSupportFragmentManager().findFragmentByTag(InboxParentFragment.TAG);
		waitFor(() -> inbox.getChildFragmentManager().findFragmentByTag("ConfirmDeleteStoryDialog") != null);
		ConfirmDeleteStoryDialog dialog = (ConfirmDeleteStoryDialog) inbox.getChildFragmentManager()
				.findFragmentByTag("ConfirmDeleteStoryDialog");
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * After the activity is recreated, a delete must still reload the list that the new activity
	 * shows.
	 */
	@Test
	public void afterARotationADeleteReloadsTheListShownThen() throws Exception {
		signedInWithTwoAnsweredStories();
		// Built through a controller rather than AppBackend.launch, so the same activity can be
		// recreated below.
		ActivityController<FortunicaActivity> controller = Robolectric.buildActivity(FortunicaActivity.class).setup();
		controller.get().findViewById(R.id.sectionInbox).performClick();
		waitFor(() -> storiesList(controller.get()).getAdapter().getItemCount() == 2);

		// recreate() tears down and rebuilds the activity as a configuration change does; every
		// view is looked up again from the new instance, since the old list belongs to the
		// destroyed one.
		FortunicaActivity main = controller.recreate().get();
		RecyclerView list = storiesList(main);
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		row(list, "Wait until autumn.").performLongClick();
		deleteSelected(main);
		// The count drops on the recreated activity's list, showing that the reload reached the
		// fragment now on screen.
		waitFor(() -> list.getAdapter().getItemCount() == 1);
		assertNull(main.getActionMode());
	}

	/**
	 * In action mode the title counts the selected stories. Unanswered stories cannot join the
	 * selection, and taking away the last selected story ends action mode.
	 */
	@Test
	public void selectionTakesOnlyAnsweredStoriesAndEndsWithTheLastOneDeselected() throws Exception {
		IApiService api = signedInWithTwoAnsweredStories();
		// A third story left unanswered, so the list holds three rows and only two of them can be
		// selected.
		ask(api, "Should I travel to the coast next summer with my family?");

		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		main.findViewById(R.id.sectionInbox).performClick();
		RecyclerView list = storiesList(main);
		waitFor(() -> list.getAdapter().getItemCount() == 3);

		row(list, "Yes, within the first months.").performLongClick();
		// The long click both starts action mode and selects the row, so the count starts at 1.
		assertEquals("1", main.getActionMode().getTitle().toString());
		// In selection, a tap on a story still waiting for its answer is refused too.
		row(list, "Should I travel to the coast next summer with my family?").performClick();
		assertEquals(main.getString(R.string.delete_story_impossible_unanswered), ShadowToast.getTextOfLatestToast());
		assertEquals("1", main.getActionMode().getTitle().toString());
		row(list, "Wait until autumn.").performClick();
		assertEquals("2", main.getActionMode().getTitle().toString());

		// Deselecting counts down from 2 to 1; the next tap removes the last selection and ends
		// action mode instead of showing 0.
		row(list, "Yes, within the first months.").performClick();
		assertEquals("1", main.getActionMode().getTitle().toString());
		row(list, "Wait until autumn.").performClick();
		assertNull(main.getActionMode());
	}

	@Test
	public void tabBadgesShowTheStoredFlagsOnceAndWhatArrivesWhileTheInboxIsOpen() {
		// The rituals-tab badge flag is stored before launch; the inbox reads it when it opens.
		AppBackend.prefs().showTabRitualsBadge(true);

		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		main.findViewById(R.id.sectionInbox).performClick();
		// Tab visibility is checked only once the inbox parent fragment is resumed, so that the
		// badges have already been set.
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(InboxParentFragment.TAG) != null
				&& main.getSupportFragmentManager().findFragmentByTag(InboxParentFragment.TAG).isResumed());
		// The tab at index 0 has no stored flag and no new answer yet, so its badge is hidden; the
		// tab at index 1 shows the stored flag.
		assertEquals(View.GONE, main.getTabs().getMsgView(0).getVisibility());
		assertEquals(View.VISIBLE, main.getTabs().getMsgView(1).getVisibility());
		// Shown once: the stored flag is spent.
		assertFalse(AppBackend.prefs().shouldShowTabRitualsBadge());

		// An answer to a question arriving while the inbox is open.
		LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("ACTION_REFRESH_STORIES"));
		// The broadcast goes through LocalBroadcastManager, so it reaches only receivers
		// registered in this process; the badge appears without reopening the inbox.
		waitFor(() -> main.getTabs().getMsgView(0).getVisibility() == View.VISIBLE);
	}

	/**
	 * A new client who asked two questions, both answered.
	 */
	private static IApiService signedInWithTwoAnsweredStories() throws Exception {
		// Signs up through the API with the app's prefs, so that the activity launched later runs
		// as this new client.
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		buyQuestions(api);
		answer(ask(api, "Will my new job bring me the change I am hoping for?"), "Yes, within the first months.");
		answer(ask(api, "Is this the year to buy a house in the countryside?"), "Wait until autumn.");
		return api;
	}

	private static void buyQuestions(IApiService api) throws Exception {
		AppBackend.buy(api, THREE_PRIVATE_QUESTIONS);
	}

	/**
	 * Asks the advisor and returns the question's id.
	 */
	private static String ask(IApiService api, String question) {
		// Only the text and the advisor are given; the four null arguments stay unset here,
		// whereas StoryDetailsActivityTest fills two of them with a photo URI and a voice file
		// path.
		AppBackend.get(api.sendQuestion(question, ADVISOR_ID, null, null, null, null,
				RuntimeEnvironment.getApplication().getContentResolver()));
		// The reply of sendQuestion is not used for the id. Instead the client's stories are
		// listed and the first whose first question has this exact text is picked, so two asks
		// with the same text would both return the first match found.
		for (Story story : AppBackend.get(api.myStories())) {
			if (question.equals(story.getQuestions().get(0).getContent())) {
				return story.getQuestions().get(0).getId();
			}
		}
		// Reached when no story's first question matches, for example when the send did not reach
		// the backend.
		throw new AssertionError("Question not asked: " + question);
	}

	private static void answer(String questionId, String answer) {
		// Answers on the server side, not through the client API; the null fills the argument this
		// class never sets.
		backend.addAnswer(questionId, null, answer);
	}

	/**
	 * The row whose text (the answer, or the question still waiting) contains the given words.
	 */
	private static View row(RecyclerView list, String text) {
		// Lays the list out first so its child views exist; only rows currently attached as
		// children are searched, so a row outside the laid-out area would not be found.
		layOut(list);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView content = list.getChildAt(i).findViewById(R.id.content);
			// contains rather than equals, so the given words match even inside a longer text in
			// the content view.
			if (content.getText().toString().contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("No row shows: " + text);
	}

	private static RecyclerView storiesList(FortunicaActivity main) {
		// The list exists only once the inbox fragment has created its view after the section
		// click, hence the wait.
		waitFor(() -> main.findViewById(R.id.storiesList) != null);
		return main.findViewById(R.id.storiesList);
	}
}
