/*
 * Exercises a bought tarot session from the inbox through its details screen. One backend serves
 * both tests: it is started once before the class and stopped after it, so data from the first
 * test stays on it. Each test signs up a client and buys sessions through the API while the
 * backend accepts payment. The first test opens a session from the inbox, sends the first message,
 * has the backend answer, and sends a follow-up. The second cancels one session while its message
 * waits, then tries to cancel another that was answered in the meantime. Statuses are checked
 * through the API.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import static com.valratro.aqa.testing.AppBackend.layOut;
import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.RitualItem;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.inbox.InboxParentFragment;
import com.valratro.aqa.ui.main.FortunicaActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyRitualsJobTest {

	private static final String ADVISOR_ID = "5b0000000000000000000001";
	private static final String TAROT = "tarot";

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
	public void sessionOpenedFromTheInboxTakesTheFirstMessageAndAFollowUpAfterTheAnswer() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		String sessionId = buySession(api);

		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		main.findViewById(R.id.sectionInbox).performClick();
		// The inbox fragment is added asynchronously, so the tag lookup is awaited first and then
		// the fragment's view.
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(InboxParentFragment.TAG) != null);
		Fragment inbox = main.getSupportFragmentManager().findFragmentByTag(InboxParentFragment.TAG);
		waitFor(() -> inbox.getView() != null);
		main.getTabs().getChildAt(1).performClick();
		// The home section's ritual shop uses the same list id: look inside the inbox's sessions page.
		Fragment page = inbox.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
		RecyclerView sessions = page.getView().findViewById(R.id.rituals_list);
		// Exactly one session was bought, so the list must hold one row.
		waitFor(() -> sessions.getAdapter().getItemCount() == 1);
		layOut(sessions);
		sessions.findViewHolderForAdapterPosition(0).itemView.performClick();
		// The details intent is kept and used twice, to open the screen before and after the
		// answer.
		Intent details = shadowOf(main).getNextStartedActivity();

		// Robolectric does not start the intent by itself. Building the activity from it runs
		// create, start and resume.
		RitualDetailsActivity first = Robolectric.buildActivity(RitualDetailsActivity.class, details).setup().get();
		RecyclerView thread = first.findViewById(R.id.ritual_list);
		// Nothing sent yet: the thread invites the first message, and the input is shown.
		waitFor(() -> thread.getAdapter().getItemCount() == 1);
		assertEquals(View.VISIBLE, first.findViewById(R.id.question_fragment_container).getVisibility());
		send(first, "The three cards for my question about moving abroad, please.");
		assertEquals("ADVISOR", AppBackend.get(api.ritualById(sessionId)).getStatus());

		answerFirstMessage(backend, api, sessionId);

		// A new screen is built from the same intent, so it loads the session again, now with the
		// answer.
		RitualDetailsActivity second = Robolectric.buildActivity(RitualDetailsActivity.class, details).setup().get();
		RecyclerView answered = second.findViewById(R.id.ritual_list);
		// Date header, the message and the advisor's answer; the session offers two follow-ups.
		waitFor(() -> answered.getAdapter().getItemCount() == 3);
		assertEquals("+2", ((TextView) second.findViewById(R.id.free_question)).getText().toString());
		assertEquals(View.VISIBLE, second.findViewById(R.id.question_fragment_container).getVisibility());
		send(second, "Which month would be the best one for the move?");

		RitualItem session = AppBackend.get(api.ritualById(sessionId));
		assertEquals("ADVISOR", session.getStatus());
		// One of the two follow-ups is used, so one is left.
		assertEquals(1, session.getLeftQuestions());
		assertEquals("Which month would be the best one for the move?",
				AppBackend.get(api.storyById(session.getStoryId())).getQuestions().get(1).getContent());
	}

	@Test
	public void sessionIsCancelledWhileItsMessageWaitsAndRefusedOnceTheAdvisorAnswered() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		String waiting = buySession(api);
		String answeredMeanwhile = buySession(api);
		// Both sessions get their first message through the API, so each screen opens with an
		// answer pending.
		sendFirstMessage(api, waiting);
		sendFirstMessage(api, answeredMeanwhile);

		RitualDetailsActivity open = openWithPendingMessage(waiting);
		// While the message still waits, confirming closes the session and finishes the screen.
		confirmCancel(open);
		waitFor(open::isFinishing);
		assertEquals("CLOSED", AppBackend.get(api.ritualById(waiting)).getStatus());

		RitualDetailsActivity late = openWithPendingMessage(answeredMeanwhile);
		// The answer is added after the screen has loaded, so the screen still shows the cancel
		// button.
		answerFirstMessage(backend, api, answeredMeanwhile);
		confirmCancel(late);
		// A message dialog appears instead of the screen closing, and the status becomes CLIENT
		// rather than CLOSED.
		waitFor(() -> messageDialog(late) != null);
		assertFalse(late.isFinishing());
		assertEquals("CLIENT", AppBackend.get(api.ritualById(answeredMeanwhile)).getStatus());
	}

	public static void sendFirstMessage(IApiService api, String sessionId) {
		RitualItem session = AppBackend.get(api.ritualById(sessionId));
		// Sends with the advisor, the session's story and the session id and no photo, as the
		// screen's first message would.
		AppBackend.get(api.sendQuestion("The three cards for my question about moving abroad, please.", ADVISOR_ID,
				session.getStoryId(), sessionId, null, null, RuntimeEnvironment.getApplication().getContentResolver()));
	}

	public static void answerFirstMessage(BackendServer backend, IApiService api, String sessionId) {
		RitualItem session = AppBackend.get(api.ritualById(sessionId));
		// Answers question 0 of the session's story, the first message, with a null author, unlike
		// the timeline answers given as Luna.
		backend.addAnswer(AppBackend.get(api.storyById(session.getStoryId())).getQuestions().get(0).getId(), null,
				"The cards favour the move: the tower, the star and the sun.");
	}

	/**
	 * Opens the session as its deep link does and waits for the date, the message and the
	 * placeholder of the awaited answer.
	 */
	private static RitualDetailsActivity openWithPendingMessage(String sessionId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RitualDetailsActivity.class).putExtra("ritualId", sessionId);
		RitualDetailsActivity activity = Robolectric.buildActivity(RitualDetailsActivity.class, intent).setup().get();
		RecyclerView thread = activity.findViewById(R.id.ritual_list);
		waitFor(() -> thread.getAdapter().getItemCount() == 3);
		// Laying the list out creates the holders, so confirmCancel can reach row 1.
		layOut(thread);
		return activity;
	}

	private static void confirmCancel(RitualDetailsActivity activity) {
		RecyclerView thread = activity.findViewById(R.id.ritual_list);
		// Row 1 is the message row after the date header at 0, and it holds the cancel button.
		View cancel = thread.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_cancel);
		assertEquals(View.VISIBLE, cancel.getVisibility());
		cancel.performClick();
		// The confirm dialog is a fragment found by its TAG, and its positive button confirms the
		// cancel.
		waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ConfirmCancelSessionDialog.TAG) != null);
		ConfirmCancelSessionDialog dialog = (ConfirmCancelSessionDialog) activity.getSupportFragmentManager()
				.findFragmentByTag(ConfirmCancelSessionDialog.TAG);
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Buys a tarot session with the advisor, paid through PayPal, as the ritual purchase does.
	 */
	public static String buySession(IApiService api) throws Exception {
		// firstOrError yields the first template emitted, or an error if none comes.
		Ritual template = AppBackend.get(api.inputFields(TAROT).firstOrError());
		// Fills every input field by its type: DATE gets a fixed ISO timestamp, DROPDOWN gets
		// female, and any other field gets Mara when it has a sub type, or else Moving abroad.
		for (InputField field : template.getInputFields()) {
			if (field.getType() == InputField.InputType.DATE) {
				field.setProposedValue("1990-04-12T00:00:00.000Z");
			} else if (field.getType() == InputField.InputType.DROPDOWN) {
				field.setProposedValue("female");
			} else {
				field.setProposedValue(field.getSubType() == null ? "Moving abroad" : "Mara");
			}
		}
		// Payment acceptance is a static switch on the backend. The finally block turns it off
		// even when the purchase throws, so it does not stay on for later calls.
		BackendServer.setPaid(true);
		try {
			// Returns the id of the created session.
			return AppBackend.get(api.purchase(TAROT, new JSONObject().put("confirmation", "approved"), TAROT,
					template.getInputFields(), ADVISOR_ID, RuntimeEnvironment.getApplication().getContentResolver())).getId();
		} finally {
			BackendServer.setPaid(false);
		}
	}

	/**
	 * Types the message into the screen's question input, sends it, and closes the "sent" dialog
	 * that ends the screen.
	 */
	static void send(RitualDetailsActivity activity, String message) {
		// The input is the fragment the screen adds under the tag QuestionFragment.
		Fragment input = activity.getSupportFragmentManager().findFragmentByTag("QuestionFragment");
		((EditText) input.getView().findViewById(R.id.question)).setText(message);
		input.getView().findViewById(R.id.askButton).performClick();
		waitFor(() -> messageDialog(activity) != null);
		MessageDialog sent = messageDialog(activity);
		// The title argument shows this is the sent dialog and not another message.
		assertEquals(activity.getString(R.string.ritual_messages_sent_title), sent.getArguments().getString(MessageDialog.MESSAGE_TITLE));
		((AlertDialog) sent.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Pressing OK ends the screen, so the method returns only once the screen is finishing.
		waitFor(activity::isFinishing);
	}

	/**
	 * Returns the first MessageDialog among the activity's fragments, or null when none is
	 * attached. Callers wait until it is non-null.
	 */
	static MessageDialog messageDialog(AppCompatActivity activity) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof MessageDialog) {
				return (MessageDialog) fragment;
			}
		}
		return null;
	}
}
