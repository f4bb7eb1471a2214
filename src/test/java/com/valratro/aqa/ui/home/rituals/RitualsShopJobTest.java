/*
 * Checks the rituals shop on the home section's second tab against a local backend, once reachable
 * and once stopped before launch. ritualsShop taps the tab and waits until the list holds any
 * product. row scrolls to a position and waits for its holder. The first test checks the five
 * products, which row layout a product gets, and where three of the products lead. The second test
 * checks that a failed load shows the error panel and leaves the list empty.
 */
package com.valratro.aqa.ui.home.rituals;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.experts.SelectAdvisorActivity;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RitualsShopJobTest {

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
	 * Opens the rituals tab of the home section and waits for the shop.
	 */
	public static RecyclerView ritualsShop(Activity main) {
		((FortunicaActivity) main).getTabs().getChildAt(1).performClick();
		RecyclerView list = main.findViewById(R.id.rituals_list);
		// Products arrive asynchronously. Waiting only for a non-empty list means a caller's count
		// check sees whatever the first load delivered.
		waitFor(() -> list.getAdapter().getItemCount() > 0);
		return list;
	}

	public static View row(RecyclerView list, int position) {
		list.scrollToPosition(position);
		waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	@Test
	public void shopListsProductsAndEachLeadsToAskingOrItsDescription() {
		Activity main = AppBackend.launch();
		ShadowActivity shadowMain = shadowOf(main);
		// Drops the activities started during launch, so each later read returns the screen opened
		// by the last click.
		shadowMain.clearNextStartedActivities();

		RecyclerView list = ritualsShop(main);
		assertEquals(5, list.getAdapter().getItemCount());
		assertEquals("Tarot reading", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
		// Only a ritual with a preview image gets the big row.
		assertTrue(row(list, 0).findViewById(R.id.preview) != null);
		assertTrue(row(list, 1).findViewById(R.id.preview) == null);

		row(list, 0).performClick();
		Intent description = shadowMain.getNextStartedActivity();
		assertEquals(RitualDescriptionActivity.class.getName(), description.getComponent().getClassName());
		// The description screen receives the ritual under the extra key inputFields. Its template
		// tells which product was tapped.
		assertEquals("tarot", ((Ritual) description.getParcelableExtra("inputFields")).getRitualTemplate());

		// The private question product: choose the advisor first, the result comes back to the main
		// screen.
		row(list, 3).performClick();
		ShadowActivity.IntentForResult selectAdvisor = shadowMain.getNextStartedActivityForResult();
		assertEquals(SelectAdvisorActivity.class.getName(), selectAdvisor.intent.getComponent().getClassName());
		// It is started for a result with request code 0, so the chosen advisor comes back through
		// the main screen's onActivityResult.
		assertEquals(0, selectAdvisor.requestCode);

		row(list, 4).performClick();
		assertEquals(QuestionActivity.class.getName(), shadowMain.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unreachableShopShowsTheErrorPanelAndNoProducts() {
		// Stopping the backend before launch makes the shop request fail.
		backend.stop();
		Activity main = AppBackend.launch();

		((FortunicaActivity) main).getTabs().getChildAt(1).performClick();
		View error = main.findViewById(R.id.error);
		waitFor(() -> error.getVisibility() == View.VISIBLE);
		assertEquals(0, ((RecyclerView) main.findViewById(R.id.rituals_list)).getAdapter().getItemCount());
	}
}
