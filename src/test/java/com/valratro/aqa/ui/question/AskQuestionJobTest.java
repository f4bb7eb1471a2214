/*
 * Exercises asking a question from start to finish: a short public question from the home screen,
 * the sign-in and payment gates with a duplicate check, a private question to an advisor with a
 * photo and a voice note, and draft persistence. Each test starts its own backend; the api field
 * signs up users, buys question credit and reads the stories afterwards. The helpers split the
 * flow: askPublicly and askLuna open the question screen, and ask types and taps the ask button.
 * messageTitle and waitForSent recognise the result dialogs, and lastQuestion reads what the
 * backend stored.
 */
package com.valratro.aqa.ui.question;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.contracts.helpers.story.Attachment;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AskQuestionJobTest {

	private static final String LUNA = "5b0000000000000000000001";
	/**
	 * Item IDs passed to AppBackend.buy to give credit for a private or a public question.
	 */
	private static final String ONE_PRIVATE_QUESTION = "5e0000000000000000000001";
	private static final String ONE_PUBLIC_QUESTION = "5e0000000000000000000003";

	private BackendServer backend;
	private IApiService api;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		api = AppBackend.api();
	}

	@After
	public void tearDown() throws Exception {
		backend.stop();
	}

	/**
	 * Each purchase adds one credit; a times of zero or less buys nothing.
	 */
	private void buy(String item, int times) {
		for (int i = 0; i < times; i++) {
			AppBackend.buy(api, item);
		}
	}

	/**
	 * The home screen's button for a public question.
	 */
	private static ActivityController<QuestionActivity> askPublicly(Activity main) {
		main.findViewById(R.id.fab).performClick();
		// getNextStartedActivity consumes the queued intent, so callers clear the launch's own
		// started activities first, or an older intent would be read here.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(QuestionActivity.class, started).setup();
	}

	/**
	 * Advisors, all, Luna's profile, her products, the private question.
	 */
	private static QuestionActivity askLuna() {
		AdvisorProfileActivity profile = AppBackend.openBestRatedAdvisor();
		Fragment profileFragment = profile.getSupportFragmentManager().findFragmentByTag("AdvisorProfileFragment");
		profileFragment.getView().findViewById(R.id.btn_products).performClick();
		// The product list is a dialog in the profile fragment's child manager; idling afterwards
		// lets its view be created before it is searched.
		waitFor(() -> profileFragment.getChildFragmentManager().findFragmentByTag("ProductListDialog") != null);
		ShadowLooper.idleMainLooper();
		View dialog = profileFragment.getChildFragmentManager().findFragmentByTag("ProductListDialog").getView();
		ArrayList<View> found = new ArrayList<>();
		// Finds the text "Private question" and climbs to the view that is a direct child of the
		// RecyclerView, the row that takes the click. With no such text, get(0) throws.
		dialog.findViewsWithText(found, "Private question", View.FIND_VIEWS_WITH_TEXT);
		View row = found.get(0);
		while (!(row.getParent() instanceof RecyclerView)) {
			row = (View) row.getParent();
		}
		row.performClick();
		// Runs the row's posted click work so the started intent is recorded on the profile
		// screen.
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(profile).getNextStartedActivity();
		assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(QuestionActivity.class, started).setup().get();
	}

	private static QuestionFragment fragment(QuestionActivity activity) {
		return (QuestionFragment) activity.getSupportFragmentManager().findFragmentByTag(QuestionFragment.TAG);
	}

	private static EditText text(QuestionActivity activity) {
		return fragment(activity).getView().findViewById(R.id.question);
	}

	private static void ask(QuestionActivity activity, String question) {
		text(activity).setText(question);
		fragment(activity).getView().findViewById(R.id.askButton).performClick();
		// Runs posted UI work, such as the confirmation dialog, before the caller inspects the
		// screen.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Scans every fragment rather than looking up a tag and returns the title argument of the
	 * first MessageDialog, or null when there is none.
	 */
	private static String messageTitle(FragmentManager fragments) {
		for (Fragment fragment : fragments.getFragments()) {
			if (fragment instanceof MessageDialog) {
				return fragment.getArguments().getString(MessageDialog.MESSAGE_TITLE);
			}
		}
		return null;
	}

	private static void waitForSent(QuestionActivity activity) {
		String sent = activity.getString(R.string.question_sent_title);
		// The sent confirmation lives in the activity's manager, unlike the duplicate and payment
		// dialogs, which live in the fragment's child manager.
		waitFor(() -> sent.equals(messageTitle(activity.getSupportFragmentManager())));
	}

	/**
	 * Takes the first story's last question; it throws when the user has no stories.
	 */
	private Question lastQuestion() {
		List<Story> stories = AppBackend.get(api.myStories());
		List<Question> questions = stories.get(0).getQuestions();
		return questions.get(questions.size() - 1);
	}

	@Test
	public void shortPublicQuestionFromTheHomeScreenIsConfirmedAndSent() throws Exception {
		AppBackend.signUp(api, AppBackend.prefs());
		buy(ONE_PUBLIC_QUESTION, 1);
		Activity main = AppBackend.launch();
		// Drops intents the main screen started while launching so askPublicly reads the question
		// screen's intent.
		shadowOf(main).clearNextStartedActivities();

		QuestionActivity activity = askPublicly(main).get();
		// Attachments are for questions to an advisor.
		assertEquals(View.GONE, fragment(activity).getView().findViewById(R.id.attachButton).getVisibility());
		// A question this short triggers the AskQuestionDialog confirmation, which is accepted
		// through its positive button.
		ask(activity, "Love this year?");
		AskQuestionDialog confirmation = (AskQuestionDialog) activity.getSupportFragmentManager().findFragmentByTag("AskQuestionDialog");
		((AlertDialog) confirmation.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		waitForSent(activity);
		assertEquals("Love this year?", lastQuestion().getContent());
		assertEquals(Question.Type.PUBLIC, lastQuestion().getType());
	}

	@Test
	public void askingLeadsToSignInThenToPaymentAndARepeatedQuestionToTheDuplicateMessage() throws Exception {
		String question = "Will my small bakery grow next year?";
		Activity main = AppBackend.launch();
		shadowOf(main).clearNextStartedActivities();
		QuestionActivity activity = askPublicly(main).get();

		// Long enough: no confirmation, and logged out: the sign-in gate.
		ask(activity, question);
		// No confirmation was shown; instead the authentication screen was started.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("AskQuestionDialog"));
		Intent signIn = shadowOf(activity).getNextStartedActivity();
		assertEquals(AuthenticationOptionActivity.class.getName(), signIn.getComponent().getClassName());

		// Signed in without credit: the question is asked again and needs a payment.
		AppBackend.signUp(api, AppBackend.prefs());
		// After signing up, delivering RESULT_OK resumes the ask. With no credit, the payment
		// choice dialog appears and no story exists yet.
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
		FragmentManager children = fragment(activity).getChildFragmentManager();
		waitFor(() -> children.findFragmentByTag(SelectPaymentMethodDialog.TAG) != null);
		assertTrue(AppBackend.get(api.myStories()).isEmpty());

		// Two credits leave one after the first send, so the repeat below is not stopped for lack
		// of credit.
		buy(ONE_PUBLIC_QUESTION, 2);
		ask(activity, question);
		waitForSent(activity);

		// The same question while the first waits for its answer.
		QuestionActivity again = askPublicly(main).get();
		ask(again, question);
		String duplicate = again.getString(R.string.duplicated_error_message_title);
		waitFor(() -> duplicate.equals(messageTitle(fragment(again).getChildFragmentManager())));
		// The duplicate is refused, so the backend still holds the single story from the first
		// send.
		assertEquals(1, AppBackend.get(api.myStories()).size());
	}

	@Test
	public void privateQuestionCarriesAPhotoAndAVoiceMessageAfterTheTutorialOnce() throws Exception {
		AppBackend.signUp(api, AppBackend.prefs());
		buy(ONE_PRIVATE_QUESTION, 1);
		QuestionActivity activity = askLuna();
		View view = fragment(activity).getView();
		// Granted up front so neither the camera nor the recorder stops at a runtime permission
		// request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.RECORD_AUDIO);

		// A photo picked from the gallery.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// A real 40×30 PNG file is written to the cache so the picker result points at something
		// readable.
		File photo = new File(activity.getCacheDir(), "palm.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		view.findViewById(R.id.attachButton).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
		// The chooser's result is delivered by hand with the file's Uri; idling lets the
		// attachment preview appear.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, view.findViewById(R.id.attachment).getVisibility());

		// The first tap on the microphone shows the tutorial, the next one records.
		view.findViewById(R.id.microButton).performClick();
		assertEquals(VoiceMessageTutorialActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The first tap also clears the tutorial flag in prefs, which is why the second tap
		// records instead.
		assertFalse(AppBackend.prefs().shouldShowVoiceMessageTutorial());
		view.findViewById(R.id.microButton).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(View.VISIBLE, view.findViewById(R.id.voice_messaging_view).getVisibility());
		view.findViewById(R.id.micro_rec_button).performClick();
		// Recording writes nothing under Robolectric, so the test creates the file at the path the
		// app records to.
		String recording = activity.getExternalCacheDir().getAbsolutePath() + "/fortunicaAudioRecord.mpeg4";
		try (FileOutputStream out = new FileOutputStream(recording)) {
			// What the device's recorder wrote.
			out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
		}
		// Registers a duration of 12500 ms (12.5 s) for this path with both the metadata retriever
		// and the media player shadows, so the recorded clip can be measured and previewed.
		ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(12500, 0));
		view.findViewById(R.id.stop_rec_button).performClick();
		assertEquals(View.VISIBLE, view.findViewById(R.id.preview_record_view).getVisibility());

		// No text: the short question is confirmed.
		view.findViewById(R.id.askButton).performClick();
		ShadowLooper.idleMainLooper();
		AskQuestionDialog confirmation = (AskQuestionDialog) activity.getSupportFragmentManager().findFragmentByTag("AskQuestionDialog");
		((AlertDialog) confirmation.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForSent(activity);
		Question sent = lastQuestion();
		assertEquals(Question.Type.PRIVATE, sent.getType());
		List<String> mimes = new ArrayList<>();
		for (Attachment attachment : sent.getAttachments()) {
			mimes.add(attachment.getMime());
		}
		// The picked PNG is expected to be uploaded as image/jpeg, and the voice note as
		// audio/m4a.
		assertTrue(mimes.contains("image/jpeg"));
		assertTrue(mimes.contains("audio/m4a"));
	}

	@Test
	public void draftIsKeptWhenTheScreenClosesAndGoneOnceSent() throws Exception {
		AppBackend.signUp(api, AppBackend.prefs());
		Activity main = AppBackend.launch();
		shadowOf(main).clearNextStartedActivities();

		ActivityController<QuestionActivity> first = askPublicly(main);
		text(first.get()).setText("What does the next month hold for me?");
		// The first screen is closed through its full lifecycle after typing, without asking.
		first.pause().stop().destroy();

		ActivityController<QuestionActivity> second = askPublicly(main);
		// The draft comes back into the new screen only after an asynchronous load, hence the
		// wait.
		waitFor(() -> "What does the next month hold for me?".equals(text(second.get()).getText().toString()));

		buy(ONE_PUBLIC_QUESTION, 1);
		// The restored text is long, so tapping ask sends without a confirmation.
		fragment(second.get()).getView().findViewById(R.id.askButton).performClick();
		waitForSent(second.get());
		second.pause().stop().destroy();

		ActivityController<QuestionActivity> third = askPublicly(main);
		// There is no event to wait for when nothing should appear, so the looper is idled twenty
		// times with 10 ms pauses, about 200 ms in all, giving any late draft load its chance
		// before the field is checked as empty.
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertEquals("", text(third.get()).getText().toString());
	}
}
