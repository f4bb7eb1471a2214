package com.valratro.aqa.ui.inbox.mystories;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.domain.Balance;
import com.valratro.aqa.domain.contracts.helpers.story.PendingQuestion;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;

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
public class StoryDetailsActivityTest {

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
	public void storyLoadedByIdHasItsPendingQuestionCancelled() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		BackendServer.setPaid(true);
		try {
			AppBackend.get(api.purchase(ONE_PRIVATE_QUESTION, new JSONObject().put("confirmation", "approved")));
		} finally {
			BackendServer.setPaid(false);
		}
		AppBackend.get(api.sendQuestion("Will I move to a new city this year?", ADVISOR_ID, null, null, null, null,
				RuntimeEnvironment.getApplication().getContentResolver()));
		String storyId = AppBackend.get(api.myStories()).get(0).get_Id();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class);
		intent.putExtra("storyID", storyId);
		StoryDetailsActivity activity = Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup().get();
		RecyclerView list = activity.findViewById(R.id.story_list);
		// Date header, the question, and the placeholder of its pending answer.
		waitFor(() -> list.getAdapter().getItemCount() == 3);
		StoryDetailsAdapter adapter = (StoryDetailsAdapter) list.getAdapter();
		assertTrue(adapter.getItem(2) instanceof PendingQuestion);

		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cancel_question).performClick();
		waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmCancelQuestionDialog") != null);
		ConfirmCancelQuestionDialog dialog = (ConfirmCancelQuestionDialog) activity.getSupportFragmentManager()
				.findFragmentByTag("ConfirmCancelQuestionDialog");
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The story had no other question, so the screen closes once the cancel went through.
		waitFor(activity::isFinishing);
		assertTrue(AppBackend.get(api.myStories()).isEmpty());
		assertEquals(1, AppBackend.get(api.balance()).balance(Balance.BalanceType.PRIVATE));
		// The refunded credit is also in the stored user.
		assertEquals(Integer.valueOf(1),
				new DatabaseHelper(RuntimeEnvironment.getApplication()).loadUser().getPrivateQuestionCredits());
	}
}
