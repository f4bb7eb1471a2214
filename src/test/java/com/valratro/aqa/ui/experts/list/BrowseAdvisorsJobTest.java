/*
 * Drives the advisors section of the main screen against a local backend that is started before
 * each test and stopped after it. Helpers select a bottom-navigation section, switch that
 * section's pager to a page and return the page's list, read the row names by scrolling each
 * position into view, and submit a query through the toolbar's search item. The tests check the
 * two page titles and each page's order. They also check that a search narrows both pages and an
 * empty query restores them, that a row opens the advisor profile, and that search shows only in
 * this section.
 */
package com.valratro.aqa.ui.experts.list;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListAdvisorBinding;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseAdvisorsJobTest {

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
	 * Selecting the item only queues the fragment change. Idling the main looper runs it, so the
	 * container holds the new section's fragment when it is looked up.
	 */
	private static Fragment showSection(Activity main, int section) {
		((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(section);
		ShadowLooper.idleMainLooper();
		return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/**
	 * The advisor list of a page of the pager.
	 */
	private static RecyclerView page(Fragment advisors, int position) {
		ViewPager pager = advisors.getView().findViewById(R.id.viewPager);
		pager.setCurrentItem(position);
		ShadowLooper.idleMainLooper();
		// The page's fragment is asked for only after the looper has run the page change, so the
		// fragment's view exists.
		Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
		return page.getView().findViewById(R.id.advisor_list);
	}

	/**
	 * Reads the shown name of every row in adapter order. RecyclerView creates holders only for
	 * rows in view, so each position is scrolled to and waited for before its binding is read. A
	 * list of two rows gives two names, first row first.
	 */
	private static List<String> names(RecyclerView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			final int position = i;
			list.scrollToPosition(position);
			waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
			ListAdvisorBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
			names.add(row.name.getText().toString());
		}
		return names;
	}

	private static Menu menu(Activity main) {
		// Idling first lets a pending menu update finish, so item visibility matches the section
		// now shown.
		ShadowLooper.idleMainLooper();
		return ((Toolbar) main.findViewById(R.id.fortunicaMainToolbar)).getMenu();
	}

	private static void search(Activity main, String text) {
		MenuItem item = menu(main).findItem(R.id.searchAdvisors);
		// The search view is reached only after the action view is expanded. setQuery with submit
		// set to true sends the query as a pressed search would.
		item.expandActionView();
		((SearchView) item.getActionView()).setQuery(text, true);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void advisorsSectionListsFastestAndAllSearchesThemAndOpensOne() {
		Activity main = AppBackend.launch();
		// Drops the activities started during launch, so the next started one is the profile
		// opened by the click.
		shadowOf(main).clearNextStartedActivities();

		Fragment advisors = showSection(main, R.id.sectionAdvisors);
		assertTrue(advisors instanceof AdvisorsParentFragment);
		ViewPager pager = advisors.getView().findViewById(R.id.viewPager);
		assertEquals(main.getString(R.string.expertFilterFastest), pager.getAdapter().getPageTitle(0));
		assertEquals(main.getString(R.string.all), pager.getAdapter().getPageTitle(1));

		// Advisors who speak English: the available ones by reply time, and all by rating.
		RecyclerView fastest = page(advisors, 0);
		// The lists fill asynchronously from the backend, so the count is awaited before names are
		// read.
		waitFor(() -> fastest.getAdapter().getItemCount() == 2);
		assertEquals(Arrays.asList("Orion", "Luna"), names(fastest));
		RecyclerView all = page(advisors, 1);
		waitFor(() -> all.getAdapter().getItemCount() == 2);
		assertEquals(Arrays.asList("Luna", "Orion"), names(all));

		search(main, "tarot");
		// The query reaches the All page already in view, and only Luna matches it.
		waitFor(() -> all.getAdapter().getItemCount() == 1);
		assertEquals(Arrays.asList("Luna"), names(all));

		all.findViewHolderForAdapterPosition(0).itemView.performClick();
		Intent profile = shadowOf(main).getNextStartedActivity();
		assertEquals(AdvisorProfileActivity.class.getName(), profile.getComponent().getClassName());
		// The profile intent carries the tapped Advisor as a parcelable. Its id shows that Luna's
		// row opened her profile.
		assertEquals("5b0000000000000000000001", ((Advisor) profile.getParcelableExtra("advisor")).getId());
	}

	@Test
	public void searchIsOfferedOnlyInTheAdvisorsSectionAndReachesBothPages() {
		Activity main = AppBackend.launch();
		// Before any section is picked, the search item is hidden.
		assertFalse(menu(main).findItem(R.id.searchAdvisors).isVisible());

		Fragment advisors = showSection(main, R.id.sectionAdvisors);
		assertTrue(menu(main).findItem(R.id.searchAdvisors).isVisible());
		RecyclerView fastest = page(advisors, 0);
		RecyclerView all = page(advisors, 1);
		// Both pages must finish their first load, so the later counts come from the searches and
		// not from that load.
		waitFor(() -> fastest.getAdapter().getItemCount() == 2 && all.getAdapter().getItemCount() == 2);

		search(main, "numerology");
		// No advisor matches this query, so both pages empty, including the one not in view.
		waitFor(() -> fastest.getAdapter().getItemCount() == 0 && all.getAdapter().getItemCount() == 0);
		search(main, "palm");
		waitFor(() -> fastest.getAdapter().getItemCount() == 1 && all.getAdapter().getItemCount() == 1);
		assertEquals(Arrays.asList("Orion"), names(fastest));
		// An emptied search lists every advisor again.
		search(main, "");
		waitFor(() -> fastest.getAdapter().getItemCount() == 2 && all.getAdapter().getItemCount() == 2);

		showSection(main, R.id.sectionHome);
		assertFalse(menu(main).findItem(R.id.searchAdvisors).isVisible());
	}
}
