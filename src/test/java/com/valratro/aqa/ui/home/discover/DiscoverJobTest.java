/*
 * Checks the discover screen opened from the main screen's menu. It lists three entries, each
 * titled from its string resource, and a click on each starts the feed activity for the matching
 * card category with the same title in its toolbar. The start helper takes started intents off the
 * application until one names the wanted class, then builds that activity from the intent.
 */
package com.valratro.aqa.ui.home.discover;

import static com.valratro.aqa.testing.AppBackend.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.appboy.enums.CardCategory;
import com.valratro.aqa.R;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.feed.AppBoyFeedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverJobTest {

	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void eachDiscoverEntryOpensTheFeedOfItsCategory() {
		Activity main = AppBackend.launch();
		shadowOf(main).clickMenuItem(R.id.discover);
		DiscoverActivity discover = start(DiscoverActivity.class);
		RecyclerView items = discover.findViewById(R.id.items);
		// Lays the list out so findViewHolderForAdapterPosition below finds every row.
		layOut(items);
		// The two arrays are parallel: entry i must show titles[i] and open the feed for
		// categories[i].
		CardCategory[] categories = {CardCategory.SOCIAL, CardCategory.ANNOUNCEMENTS, CardCategory.NEWS};
		int[] titles = {R.string.horoscope, R.string.notifications, R.string.news};
		assertEquals(categories.length, items.getAdapter().getItemCount());

		for (int i = 0; i < categories.length; i++) {
			View row = items.findViewHolderForAdapterPosition(i).itemView;
			assertEquals(discover.getString(titles[i]), ((TextView) row.findViewById(R.id.title)).getText().toString());
			row.performClick();
			AppBoyFeedActivity feed = start(AppBoyFeedActivity.class);
			// The feed learns its category from the serializable extra named category.
			assertEquals(categories[i], feed.getIntent().getSerializableExtra("category"));
			assertEquals(discover.getString(titles[i]),
					((TextView) feed.findViewById(R.id.toolbarTitle)).getText().toString());
		}
	}

	private static <T extends Activity> T start(Class<T> type) {
		Intent next;
		// Skips the onboarding that the main screen opens on a first launch.
		do {
			// If no remaining started intent names the type, next becomes null and the loop fails
			// with a NullPointerException.
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		} while (!type.getName().equals(next.getComponent().getClassName()));
		// setup takes the built activity through create, start and resume, so its views exist
		// before they are read.
		return Robolectric.buildActivity(type, next).setup().get();
	}
}
