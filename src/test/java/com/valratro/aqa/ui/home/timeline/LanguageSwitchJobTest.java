/*
 * Checks that choosing German in the toolbar's language spinner stores that tenant in preferences
 * and reloads the timeline with German content. The test selects the spinner position whose entry,
 * in the list getLocalizedTenants returns, has the DE tenant id. It then waits for the stored
 * tenant and for the timeline's questions to change.
 */
package com.valratro.aqa.ui.home.timeline;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.domain.contracts.helpers.story.StoryItem;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.utils.network.TenantConfiguration;
import com.valratro.utils.network.TenantConfiguration.Tenants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchJobTest {

	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		AppBackend.prefs().firstAppLaunchTracked();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Keeps only the questions, in adapter order, and drops answers, so the check compares
	 * question texts alone.
	 */
	private static List<String> questionsShown(TimeLineAdapter timeline) {
		List<String> questions = new ArrayList<>();
		for (StoryItem item : timeline.getStories()) {
			if (item instanceof Question) {
				questions.add(((Question) item).getContent());
			}
		}
		return questions;
	}

	@Test
	public void languageFromTheToolbarIsSavedAndTheTimelineReloadsInIt() {
		Activity main = AppBackend.launch();
		TimeLineAdapter timeline = (TimeLineAdapter) ((RecyclerView) main.findViewById(R.id.timeline_list)).getAdapter();
		// Waiting for the English seeded question ensures the first load is done before the
		// language changes, so the later check sees a reload.
		waitFor(() -> questionsShown(timeline).contains("Will I find a new job this year?"));

		Spinner languages = main.findViewById(R.id.toolbarLanguageSpinner);
		assertTrue(languages.isShown());
		List<TenantConfiguration.LocalizedTenant> tenants = TenantConfiguration.getLocalizedTenants();
		// If no tenant is DE, no selection is made and the stored tenant never becomes DE.
		for (int i = 0; i < tenants.size(); i++) {
			if (tenants.get(i).getTenantId() == Tenants.DE) {
				languages.setSelection(i);
			}
		}
		waitFor(() -> AppBackend.prefs().getTenant() == Tenants.DE);

		// The German timeline holds exactly one question. Comparing the whole list also shows the
		// English question is gone.
		waitFor(() -> questionsShown(timeline).equals(Collections.singletonList("Soll ich umziehen?")));
		// TenantConfiguration's current tenant matches the one saved in preferences.
		assertEquals(Tenants.DE, TenantConfiguration.getTenantId());
	}
}
