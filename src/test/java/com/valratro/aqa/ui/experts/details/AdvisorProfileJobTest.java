/*
 * Drives the advisor profile end to end against the backend replacement. Each test opens the
 * best-rated advisor from app launch, then opens the product list and picks products. Each test
 * then checks which activity that choice started. The call survey is run by hand in its own
 * activity, and its result code is delivered back to the profile. After the survey the phone call
 * product is expected to be gone from the list, whichever answer is given. Each test starts and
 * stops its own backend.
 */
package com.valratro.aqa.ui.experts.details;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.ProductListItem;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.ProductListResponse;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdvisorProfileJobTest {

	/**
	 * The advisor id expected in the intents the profile starts; the same advisor is shown as
	 * "Luna".
	 */
	private static final String LUNA = "5b0000000000000000000001";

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
	 * The profile fragment is looked up by tag on the activity's fragment manager.
	 */
	private static Fragment profile(AdvisorProfileActivity activity) {
		return activity.getSupportFragmentManager().findFragmentByTag("AdvisorProfileFragment");
	}

	/**
	 * Taps the products button and returns the product list it opened.
	 */
	private static ProductListDialog showProducts(Fragment profile) {
		profile.getView().findViewById(R.id.btn_products).performClick();
		// The dialog is added to the profile's child fragment manager; the idle after the wait
		// lets its view get created before it is returned.
		waitFor(() -> profile.getChildFragmentManager().findFragmentByTag(ProductListDialog.TAG) != null);
		ShadowLooper.idleMainLooper();
		return (ProductListDialog) profile.getChildFragmentManager().findFragmentByTag(ProductListDialog.TAG);
	}

	private static List<String> titles(ProductListDialog dialog) {
		// Titles come from the "productList" argument the dialog was given, not from bound rows,
		// so the counts do not depend on layout.
		ArrayList<ProductListResponse.ProductSection> sections = dialog.getArguments().getParcelableArrayList("productList");
		List<String> titles = new ArrayList<>();
		for (ProductListResponse.ProductSection section : sections) {
			for (ProductListItem item : section.getItems()) {
				titles.add(item.getTitle());
			}
		}
		return titles;
	}

	/**
	 * Taps the product's row in the list.
	 */
	private static void choose(ProductListDialog dialog, String title) {
		RecyclerView sections = dialog.getView().findViewById(R.id.products);
		// Positions are tried in order. Each one is scrolled into view and waited for, because
		// only a bound row's views can be searched for the title.
		for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
			final int position = i;
			sections.scrollToPosition(position);
			waitFor(() -> sections.findViewHolderForAdapterPosition(position) != null);
			ArrayList<View> found = new ArrayList<>();
			sections.findViewHolderForAdapterPosition(position).itemView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
			if (!found.isEmpty()) {
				View row = found.get(0);
				// Walks up from the matching text to the view whose parent is the nearest
				// RecyclerView, so the click lands on that list's row.
				while (!(row.getParent() instanceof RecyclerView)) {
					row = (View) row.getParent();
				}
				row.performClick();
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		// Reached only when no row holds the title.
		fail("No product " + title);
	}

	/**
	 * Answers the call survey opened by the profile and hands its result back to the profile.
	 */
	private static void answerSurvey(AdvisorProfileActivity activity, int choice, int dialogButton) {
		// The profile is expected to have started the survey. The test builds the survey from that
		// exact intent, so the result it sends back is tied to the same request.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CallServeyActivity.class.getName(), started.getComponent().getClassName());
		CallServeyActivity survey = Robolectric.buildActivity(CallServeyActivity.class, started).setup().get();
		survey.findViewById(choice).performClick();
		survey.findViewById(R.id.btn_submit).performClick();
		Fragment confirmation = survey.getSupportFragmentManager().findFragmentByTag(CallServeyConfirmationDialog.TAG);
		// The confirmation dialog's button (ok or cancel) closes the survey, which the next
		// assertion checks.
		confirmation.getView().findViewById(dialogButton).performClick();
		assertTrue(survey.isFinishing());
		// Hands the survey's result code back to the profile with no data, as the framework would
		// when the survey finishes.
		shadowOf(activity).receiveResult(started, shadowOf(survey).getResultCode(), null);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void profileShowsTheAdvisorAndTheCallSurveyLeadsToAQuestionAndRemovesCalls() {
		AdvisorProfileActivity activity = AppBackend.openBestRatedAdvisor();
		Fragment profile = profile(activity);

		// The profile fills in asynchronously, so the test waits for the availability text before
		// reading the other fields.
		waitFor(() -> "Available now".contentEquals(((TextView) profile.getView().findViewById(R.id.availability)).getText()));
		assertEquals("Luna", ((TextView) profile.getView().findViewById(R.id.name)).getText().toString());
		assertEquals("Tarot reader and astrologer with twelve years of practice.",
				((TextView) profile.getView().findViewById(R.id.description)).getText().toString());
		assertEquals(1, ((ViewPager) profile.getView().findViewById(R.id.photos)).getAdapter().getCount());
		// Her own answers: the one public question she answered.
		RecyclerView answers = profile.getChildFragmentManager().findFragmentByTag("TimeLineFragment").getView()
				.findViewById(R.id.timeline_list);
		// The wait holds until the timeline adapter reports 2 items for her answers.
		waitFor(() -> answers.getAdapter().getItemCount() == 2);

		ProductListDialog products = showProducts(profile);
		assertEquals(4, titles(products).size());
		choose(products, "Phone call");
		// "Interested" followed by ok is expected to start a question to the same advisor.
		answerSurvey(activity, R.id.btn_interested, R.id.btn_ok);

		// "Contact me": a question to Luna.
		Intent question = shadowOf(activity).getNextStartedActivity();
		assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
		assertEquals(LUNA, ((Advisor) question.getParcelableExtra("advisor")).getId());

		List<String> after = titles(showProducts(profile));
		assertEquals(3, after.size());
		assertTrue(!after.contains("Phone call"));
	}

	@Test
	public void productsLeadToTheRitualOrTheQuestionAndSurveyNotNowAsksNothing() {
		AdvisorProfileActivity activity = AppBackend.openBestRatedAdvisor();
		Fragment profile = profile(activity);

		choose(showProducts(profile), "Tarot reading");
		Intent ritual = shadowOf(activity).getNextStartedActivity();
		assertEquals(RitualDescriptionActivity.class.getName(), ritual.getComponent().getClassName());
		assertEquals("tarot", ritual.getStringExtra("ritualTemplate"));

		choose(showProducts(profile), "Private question");
		Intent question = shadowOf(activity).getNextStartedActivity();
		assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
		assertEquals(LUNA, ((Advisor) question.getParcelableExtra("advisor")).getId());

		choose(showProducts(profile), "Phone call");
		answerSurvey(activity, R.id.btn_not_interested, R.id.btn_cancel);
		// "Not interested" followed by cancel starts nothing, yet the phone call product is still
		// removed.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(!titles(showProducts(profile)).contains("Phone call"));
	}
}
