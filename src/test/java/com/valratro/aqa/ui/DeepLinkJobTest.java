package com.valratro.aqa.ui;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.aqa.ui.home.HomeParentFragment;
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
public class DeepLinkJobTest {

	private static final String ADVISOR_ID = "5b0000000000000000000001";

	private BackendServer backend;
	private Application app;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		app = RuntimeEnvironment.getApplication();
		AppBackend.launch();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void webLinkOpensItsSection() {
		FortunicaActivity main = openLink("https://links.example/de/app/shop");

		assertTrue(section(main) instanceof ShopFragment);
		// As when the shop is chosen in the bottom bar: no ask button, no language spinner.
		ShadowLooper.idleMainLooper();
		assertNotEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
		assertNotEquals(View.VISIBLE, main.getSupportActionBar().getCustomView().getVisibility());
	}

	@Test
	public void appLinkWithAnIdOpensThatAdvisor() {
		openLink("fortunica://reader/" + ADVISOR_ID);

		Intent[] profile = new Intent[1];
		waitFor(() -> (profile[0] = started(AdvisorProfileActivity.class)) != null);
		// AdvisorProfileFragment.EXTRA_ADVISOR
		Advisor advisor = profile[0].getParcelableExtra("advisor");
		assertEquals(ADVISOR_ID, advisor.getId());
	}

	@Test
	public void linksWithoutEntryOrTargetLeaveTheHomeScreen() {
		// No registry entry: the link activity closes without opening anything.
		Activity link = Robolectric.buildActivity(DeepLinkActivity.class, view("fortunica://reader/a/b")).setup().get();
		assertTrue(link.isFinishing());
		assertNull(started(FortunicaActivity.class));

		// An entry, but no section of that name: the main screen stays on home.
		assertTrue(section(openLink("fortunica://settings")) instanceof HomeParentFragment);
	}

	/**
	 * Opens the link as the system does: the activity the manifest's filters pick, then the screen
	 * that activity starts.
	 */
	private FortunicaActivity openLink(String link) {
		Intent view = view(link);
		ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
		assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
		Robolectric.buildActivity(DeepLinkActivity.class, view).setup();
		Intent next = started(FortunicaActivity.class);
		return Robolectric.buildActivity(FortunicaActivity.class, next).setup().get();
	}

	private static Intent view(String link) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
	}

	/**
	 * The next started activity of the given class, skipping others (the onboarding a first
	 * launch opens), or null.
	 */
	private Intent started(Class<? extends Activity> type) {
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (type.getName().equals(next.getComponent().getClassName())) {
				return next;
			}
		}
		return null;
	}

	private static Fragment section(FortunicaActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}
}
