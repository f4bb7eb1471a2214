/*
 * Checks the story details screen against a locally started backend shared by the whole class. One
 * test opens a story from the inbox, cancels its pending question through the confirmation dialog,
 * and follows the refund into the backend balance and the stored user. The other sends a voice
 * question with a photo and has the backend answer it. It then opens the details screen directly
 * by story id to check playback, the photo dialog and sharing of the answer. Media is faked
 * through Robolectric shadows, which are told durations for the file path and URL in use, so no
 * real decoding takes place.
 */
package com.valratro.aqa.ui.inbox.mystories;

import static com.valratro.aqa.testing.AppBackend.layOut;
import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.domain.Balance;
import com.valratro.aqa.domain.contracts.helpers.story.PendingQuestion;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.utils.audio.AudioUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StoryDetailsActivityTest {

	private static final String ADVISOR_ID = "5b0000000000000000000001";
	/**
	 * Bought once before the single question of each test; the cancel test then expects a private
	 * balance of 1 once the question's credit is returned.
	 */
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
	public void storyOpenedFromTheInboxHasItsPendingQuestionCancelled() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		buyQuestion(api);
		AppBackend.get(api.sendQuestion("Will I move to a new city this year?", ADVISOR_ID, null, null, null, null,
				RuntimeEnvironment.getApplication().getContentResolver()));

		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		main.findViewById(R.id.sectionInbox).performClick();
		waitFor(() -> main.findViewById(R.id.storiesList) != null);
		RecyclerView stories = main.findViewById(R.id.storiesList);
		waitFor(() -> stories.getAdapter().getItemCount() == 1);
		layOut(stories);
		// The row click starts the details activity through an intent that Robolectric records
		// instead of launching; the next line builds the activity from that recorded intent.
		stories.findViewHolderForAdapterPosition(0).itemView.performClick();
		StoryDetailsActivity activity = Robolectric.buildActivity(StoryDetailsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		RecyclerView list = activity.findViewById(R.id.story_list);
		// Date header, the question, and the placeholder of its pending answer.
		waitFor(() -> list.getAdapter().getItemCount() == 3);
		// Position 2 must hold the pending placeholder, because the cancel button is looked up in
		// that row.
		assertTrue(((StoryDetailsAdapter) list.getAdapter()).getItem(2) instanceof PendingQuestion);

		layOut(list);
		// Laid out first so that findViewHolderForAdapterPosition has a bound holder to return.
		list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cancel_question).performClick();
		// Unlike the inbox's delete dialog, this confirmation lives in the activity's own fragment
		// manager.
		waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmCancelQuestionDialog") != null);
		ConfirmCancelQuestionDialog dialog = (ConfirmCancelQuestionDialog) activity.getSupportFragmentManager()
				.findFragmentByTag("ConfirmCancelQuestionDialog");
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The story had no other question, so the screen closes once the cancel went through.
		waitFor(activity::isFinishing);
		// Cancelling removed the only story from the backend and returned its credit, so the
		// private balance reads 1 again.
		assertTrue(AppBackend.get(api.myStories()).isEmpty());
		assertEquals(1, AppBackend.get(api.balance()).balance(Balance.BalanceType.PRIVATE));
		// The refunded credit is also in the stored user.
		assertEquals(Integer.valueOf(1),
				new DatabaseHelper(RuntimeEnvironment.getApplication()).loadUser().getPrivateQuestionCredits());
	}

	@Test
	public void answeredVoiceQuestionPlaysShowsItsPhotoAndSharesTheAnswer() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		buyQuestion(api);
		// Both attachments are written into the app's cache directory so that they have real file
		// paths to send.
		File cache = RuntimeEnvironment.getApplication().getCacheDir();
		File photo = new File(cache, "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// An 8 by 8 bitmap compressed as PNG gives a small valid image for the photo
			// attachment.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		File voice = new File(cache, "voice.m4a");
		try (FileOutputStream out = new FileOutputStream(voice)) {
			// The content matters little: the duration the test relies on is registered with the
			// shadowed metadata retriever on the next line.
			out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
		}
		// 12500 ms is registered as the length of this path. The same figure is given to the
		// player below and checked as the time left to play.
		ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(voice.getPath()),
				MediaMetadataRetriever.METADATA_KEY_DURATION, "12500");
		// The photo goes as a file URI string and the voice as a plain path, in the two parameters
		// that ask in MyStoriesJobTest leaves null.
		AppBackend.get(api.sendQuestion("Is the house we saw the right one for us?", ADVISOR_ID, null, null,
				Uri.fromFile(photo).toString(), voice.getPath(), RuntimeEnvironment.getApplication().getContentResolver()));
		// The client is new and has asked once, so the first story is the one just sent.
		String storyId = AppBackend.get(api.myStories()).get(0).get_Id();
		backend.addAnswer(AppBackend.get(api.storyById(storyId)).getQuestions().get(0).getId(), null,
				"Yes: the light in it matches your plans.");
		// The audio URL is read back from the backend after the answer is added. ShadowMediaPlayer
		// needs MediaInfo for each data source it is asked to play; here that is 12500 ms long
		// with a preparation delay of 0.
		String audioUrl = AppBackend.get(api.storyById(storyId)).getQuestions().get(0).audioUrl();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), new ShadowMediaPlayer.MediaInfo(12500, 0));

		// Opened directly, not through the inbox, and given the story only by its id.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class).putExtra("storyID", storyId);
		StoryDetailsActivity activity = Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get();
		RecyclerView list = activity.findViewById(R.id.story_list);
		// Date header, the question and its answer.
		waitFor(() -> list.getAdapter().getItemCount() == 3);
		layOut(list);
		View question = list.findViewHolderForAdapterPosition(1).itemView;
		// A voice question shows the recording preview in place of its text content.
		assertEquals(View.VISIBLE, question.findViewById(R.id.preview_record_view).getVisibility());
		assertEquals(View.GONE, question.findViewById(R.id.content).getVisibility());

		question.findViewById(R.id.playPauseButton).performClick();
		// Laid out again and the row fetched afresh, rather than reusing the question view, so the
		// checks see the row as it stands after the click.
		layOut(list);
		View playing = list.findViewHolderForAdapterPosition(1).itemView;
		assertTrue(((CheckBox) playing.findViewById(R.id.playPauseButton)).isChecked());
		assertTrue(playing.findViewById(R.id.seekBar).isEnabled());
		// The player loaded the voice message: its length is left to play.
		assertEquals(AudioUtils.formatTime(12500), ((TextView) playing.findViewById(R.id.playTimerText)).getText().toString());

		// The photo thumbnail on the question row opens a dialog with the image.
		list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_attachment).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Something on the device takes shared text.
		ComponentName sharer = new ComponentName("org.example.notes", "org.example.notes.ShareActivity");
		// An activity with an ACTION_SEND filter in the default category for text/plain is
		// registered, matching the kind of intent the share builds.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sharer);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sharer, filter);
		// The share button sits on the answer row at position 2.
		list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.shareQAButton).performClick();
		// The share starts a chooser; the actual ACTION_SEND intent is carried inside it under
		// EXTRA_INTENT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Yes: the light in it matches your plans."));
	}

	private static void buyQuestion(IApiService api) throws Exception {
		AppBackend.buy(api, ONE_PRIVATE_QUESTION);
	}
}
