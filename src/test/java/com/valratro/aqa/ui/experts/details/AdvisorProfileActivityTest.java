package com.valratro.aqa.ui.experts.details;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.ProductListItem;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.ProductListResponse;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdvisorProfileActivityTest {

	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	private AdvisorProfileActivity openProfile() {
		Advisor advisor = AppBackend.get(AppBackend.api().advisor("5b0000000000000000000001"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisorProfileActivity.class);
		intent.putExtra("advisor", advisor);
		return Robolectric.buildActivity(AdvisorProfileActivity.class, intent).setup().get();
	}

	/**
	 * Taps the products button and returns the products the list opened with.
	 */
	private static List<ProductListItem> showProducts(Fragment profile) {
		profile.getView().findViewById(R.id.btn_products).performClick();
		waitFor(() -> profile.getChildFragmentManager().findFragmentByTag(ProductListDialog.TAG) != null);
		ProductListDialog dialog = (ProductListDialog) profile.getChildFragmentManager().findFragmentByTag(ProductListDialog.TAG);
		ArrayList<ProductListResponse.ProductSection> sections = dialog.getArguments().getParcelableArrayList("productList");
		List<ProductListItem> items = new ArrayList<>();
		for (ProductListResponse.ProductSection section : sections) {
			items.addAll(section.getItems());
		}
		return items;
	}

	private static ProductListItem titled(List<ProductListItem> items, String title) {
		for (ProductListItem item : items) {
			if (item.getTitle().equals(title)) {
				return item;
			}
		}
		return null;
	}

	@Test
	public void callProductLeadsToTheSurveyAndIsGoneAfterIt() {
		AdvisorProfileActivity activity = openProfile();
		Fragment profile = activity.getSupportFragmentManager().findFragmentByTag("AdvisorProfileFragment");

		List<ProductListItem> items = showProducts(profile);
		ProductListItem call = titled(items, "Phone call");
		assertTrue(call.isCall());
		((ProductListDialog) profile.getChildFragmentManager().findFragmentByTag(ProductListDialog.TAG)).onProductClicked(call);
		waitFor(() -> profile.getChildFragmentManager().findFragmentByTag(ProductListDialog.TAG) == null);
		assertEquals(CallServeyActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Submitting the survey marks it as done.
		AppBackend.prefs().callingServeyDisplayed();

		List<ProductListItem> after = showProducts(profile);
		assertNull(titled(after, "Phone call"));
		assertEquals(3, after.size());
	}

	@Test
	public void ritualProductOpensItsDescriptionAndQuestionProductAsksTheAdvisor() {
		AdvisorProfileActivity activity = openProfile();
		Fragment profile = activity.getSupportFragmentManager().findFragmentByTag("AdvisorProfileFragment");
		List<ProductListItem> items = showProducts(profile);
		AdvisorProfileViewModel viewModel = ViewModelProviders.of(activity)
				.get(AdvisorProfileViewModel.class);

		viewModel.selectProduct(titled(items, "Tarot reading"));
		Intent ritual = shadowOf(activity).getNextStartedActivity();
		assertEquals(RitualDescriptionActivity.class.getName(), ritual.getComponent().getClassName());
		assertEquals("tarot", ritual.getStringExtra("ritualTemplate"));

		viewModel.selectProduct(titled(items, "Private question"));
		Intent question = shadowOf(activity).getNextStartedActivity();
		assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
		assertEquals("5b0000000000000000000001", ((Advisor) question.getParcelableExtra("advisor")).getId());
	}
}
