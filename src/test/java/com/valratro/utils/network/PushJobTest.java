package com.valratro.utils.network;

import static com.valratro.aqa.testing.AppBackend.layOut;
import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.inbox.InboxParentFragment;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.shop.ShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

	private static final String ADVISOR_ID = "5b0000000000000000000001";
	private static final String ONE_PRIVATE_QUESTION = "5e0000000000000000000001";
	private static final String SENDER = "YOUR_GCM_SENDER_ID";

	private BackendServer backend;
	private Application app;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void answerPushRefreshesStoriesBadgesTheTabAndItsNotificationOpensTheStories() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		AppBackend.buy(api, ONE_PRIVATE_QUESTION);
		AppBackend.get(api.sendQuestion("Will I move to a new city this year?", ADVISOR_ID, null, null, null, null,
				app.getContentResolver()));
		FortunicaActivity main = (FortunicaActivity) AppBackend.launch();
		main.findViewById(R.id.sectionInbox).performClick();
		RecyclerView stories = waitForStories(main);
		waitFor(() -> stories.getAdapter().getItemCount() == 1);
		Story story = AppBackend.get(api.myStories()).get(0);
		backend.addAnswer(story.getQuestions().get(0).getId(), null, "Yes, in the autumn.");

		Intent notificationTap = receivePush("Luna answered your question", "{\"storyIdentifier\":\"" + story.get_Id() + "\"}");

		waitFor(() -> "Yes, in the autumn.".equals(firstStoryText(stories)));
		assertEquals(View.VISIBLE, main.getTabs().getMsgView(0).getVisibility());
		assertEquals(1, notificationTap.getIntExtra("tab", 0));
		InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, notificationTap);
		assertEquals(0, inboxPage(main));
	}

	@Test
	public void ritualPushBadgesTheRitualsAndItsNotificationOpensThem() throws Exception {
		Intent notificationTap = receivePush("Your session has a new message", "{\"ritualIdentifier\":\"tarot\"}");

		assertTrue(AppBackend.prefs().shouldShowTabRitualsBadge());
		assertFalse(AppBackend.prefs().shouldShowTabStoriesBadge());
		// The app is not running: the tap starts the main screen, on the inbox as the bottom bar
		// shows it, with no ask button and no language spinner.
		FortunicaActivity main = Robolectric.buildActivity(FortunicaActivity.class, notificationTap).setup().get();
		assertEquals(1, inboxPage(main));
		assertNotEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
		assertNotEquals(View.VISIBLE, main.getSupportActionBar().getCustomView().getVisibility());
	}

	@Test
	public void pushWithoutMessageSetsTheBadgeWithoutNotification() {
		ISettings prefs = AppBackend.prefs();
		Intent push = gcmPush(SENDER).putExtra("fortunicaPushType", "answer").putExtra("meta", "{}");

		runService(deliver(push));

		assertTrue(prefs.shouldShowTabStoriesBadge());
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
	}

	@Test
	public void pushesFromOtherSendersOrWithoutTheAppsKeysAreNotForwarded() {
		assertNull(deliver(gcmPush("another-sender").putExtra("creamMessage", "Hello")));
		assertNull(deliver(gcmPush(SENDER).putExtra("message", "Hello")));
	}

	@Test
	public void openedAppboyPushWithALinkOpensItsSection() {
		AppBackend.launch();
		shadowOf(app).clearNextStartedActivities();

		app.sendBroadcast(appboyOpened().putExtra("t", "Sale").putExtra("uri", "fortunica://shop"));
		ShadowLooper.idleMainLooper();

		FortunicaActivity opened = startNext(FortunicaActivity.class);
		assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShopFragment);
	}

	@Test
	public void openedAppboyPushWithoutALinkShowsItsMessage() {
		app.sendBroadcast(appboyOpened().putExtra("t", "Full moon").putExtra("a", "Ask about your week"));
		ShadowLooper.idleMainLooper();

		FortunicaActivity opened = startNext(FortunicaActivity.class);
		assertTrue(opened.getSupportFragmentManager().findFragmentByTag(MessageDialog.TAG) instanceof MessageDialog);
	}

	/**
	 * Sends the push as GCM does (an ordered broadcast to the manifest's receiver), runs the
	 * service it is forwarded to and returns the tap intent of the notification it posts.
	 */
	private Intent receivePush(String message, String meta) {
		Intent forwarded = deliver(gcmPush(SENDER).putExtra("creamMessage", message).putExtra("meta", meta));
		runService(forwarded);
		Notification notification = shadowOf(notifications()).getNotification(GcmIntentService.CREAM_NOTIFICATION_ID);
		assertEquals(message, shadowOf(notification).getContentText().toString());
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(FortunicaActivity.class.getName(), tap.getComponent().getClassName());
		return tap;
	}

	private Intent gcmPush(String from) {
		return new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
				.putExtra("from", from);
	}

	private Intent appboyOpened() {
		return new Intent(app.getPackageName() + ".intent.APPBOY_NOTIFICATION_OPENED");
	}

	/**
	 * Returns the intent the receiver forwarded to GcmIntentService, or null.
	 */
	private Intent deliver(Intent push) {
		app.sendOrderedBroadcast(push, null);
		ShadowLooper.idleMainLooper();
		return shadowOf(app).getNextStartedService();
	}

	private void runService(Intent forwarded) {
		assertEquals(GcmIntentService.class.getName(), forwarded.getComponent().getClassName());
		// IntentService handles the intent on its worker thread, then stops itself.
		GcmIntentService service = Robolectric.buildIntentService(GcmIntentService.class, forwarded).create()
				.startCommand(0, 1).get();
		waitFor(() -> shadowOf(service).isStoppedBySelf());
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private <T extends AppCompatActivity> T startNext(Class<T> type) {
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	private static RecyclerView waitForStories(FortunicaActivity main) {
		waitFor(() -> main.findViewById(R.id.storiesList) != null);
		RecyclerView list = main.findViewById(R.id.storiesList);
		layOut(list);
		return list;
	}

	private static String firstStoryText(RecyclerView stories) {
		layOut(stories);
		RecyclerView.ViewHolder first = stories.findViewHolderForAdapterPosition(0);
		return first == null ? null : ((TextView) first.itemView.findViewById(R.id.content)).getText().toString();
	}

	private static int inboxPage(FortunicaActivity main) {
		ShadowLooper.idleMainLooper();
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
		assertTrue(shown instanceof InboxParentFragment);
		return ((ViewPager) shown.getView().findViewById(R.id.viewPager)).getCurrentItem();
	}
}
