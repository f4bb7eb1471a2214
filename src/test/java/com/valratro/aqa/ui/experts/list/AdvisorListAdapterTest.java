/*
 * Checks one advisor row from data to screen. Gson parses an Advisor from JSON and the adapter
 * receives it. A holder is created and bound, and its data binding is read back to check the name
 * and availability texts. Stats are then turned off and the same holder is bound again, after
 * which the availability view must be gone.
 */
package com.valratro.aqa.ui.experts.list;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListAdvisorBinding;
import com.valratro.aqa.domain.advisor.Advisor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A data-binding row as the app builds it: the adapter inflates list_advisor through DataBindingUtil
 * and binds an AdvisorItemViewModel.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvisorListAdapterTest {

	@Test
	public void rowShowsTheAdvisorAndHidesStatsWhenAsked() {
		// Wrapping the application in AppTheme gives the inflated row the theme attributes its
		// layout may reference.
		Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
		Advisor advisor = new Gson().fromJson("{\"_id\":\"a1\",\"profile\":{\"profileName\":\"Luna\"},\"status\":{\"messaging\":\"AVAILABLE\"},"
				+ "\"availabilityText\":\"Available now\",\"statistics\":{\"averageReplyTime\":{\"private\":3600}}}", Advisor.class);
		AdvisorListAdapter adapter = new AdvisorListAdapter(context);
		adapter.setData(Collections.singletonList(advisor));

		AdvisorListAdapter.AdvisorViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
		adapter.onBindViewHolder(holder, 0);
		ListAdvisorBinding binding = DataBindingUtil.getBinding(holder.itemView);
		// Data binding applies bound values lazily, so running them now fills the text views
		// before they are read.
		binding.executePendingBindings();
		assertEquals("Luna", binding.name.getText().toString());
		assertEquals("Available now", binding.availability.getText().toString());

		adapter.displayStats(false);
		// The flag reaches the row only through a new bind. The binding fetched earlier still
		// applies because the same holder is reused.
		adapter.onBindViewHolder(holder, 0);
		assertEquals(View.GONE, binding.availability.getVisibility());
	}
}
