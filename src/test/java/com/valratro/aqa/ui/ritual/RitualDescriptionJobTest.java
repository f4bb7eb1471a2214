/*
 * Tests the ritual description screen reached from the rituals shop on the home screen: which of
 * price, discount and remaining-credit labels show with and without a balance, and that get now
 * opens the inputs screen carrying the balance. The static description helper walks from app
 * launch to this screen and is reused by RitualInputJobTest. Each test runs against its own
 * freshly started backend.
 */
package com.valratro.aqa.ui.ritual;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.home.rituals.RitualsShopJobTest;
import com.valratro.aqa.ui.ritual.input.RitualInputActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RitualDescriptionJobTest {

	/**
	 * Ritual id passed to AppBackend.buy; the first test's checks show one credit for the first
	 * ritual afterwards.
	 */
	private static final String TAROT = "5c0000000000000000000001";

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
	 * From the app's start: the rituals tab of the home section, then the ritual at the position.
	 */
	public static RitualDescriptionActivity description(int position) {
		Activity main = AppBackend.launch();
		// Drops the starts that launch already queued, so the next getNextStartedActivity is the
		// one from the row click.
		shadowOf(main).clearNextStartedActivities();
		RitualsShopJobTest.row(RitualsShopJobTest.ritualsShop(main), position).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(RitualDescriptionActivity.class, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void creditLeftReplacesThePriceAndGetNowOpensTheInputs() throws Exception {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		AppBackend.buy(api, TAROT);

		RitualDescriptionActivity description = description(0);
		View getNow = description.findViewById(R.id.btn_get_now);
		waitFor(getNow::isEnabled);
		// With one credit the step price label shows the credit count instead of a price.
		assertEquals("1 credit left", text(description, R.id.step_price));
		// INVISIBLE rather than GONE: the hidden price keeps its space in the layout.
		assertEquals(View.INVISIBLE, description.findViewById(R.id.price).getVisibility());
		assertEquals(View.GONE, description.findViewById(R.id.step_discount).getVisibility());

		getNow.performClick();
		ShadowActivity.IntentForResult input = shadowOf(description).getNextStartedActivityForResult();
		assertEquals(RitualInputActivity.class.getName(), input.intent.getComponent().getClassName());
		// Request code 3 is what the description screen uses to start the inputs screen.
		assertEquals(3, input.requestCode);
		// The balance of 1 is handed on; 0 is only the default used if the extra were missing.
		assertEquals(1, input.intent.getIntExtra(RitualInputActivity.EXTRA_USER_BALANCE, 0));
	}

	@Test
	public void withoutCreditsThePriceShowsAndTheDiscountOnlyWhenThereIsOne() {
		// Signed out: no balance request, the balance counts as none.
		RitualDescriptionActivity tarot = description(0);
		waitFor(() -> tarot.findViewById(R.id.btn_get_now).isEnabled());
		assertEquals("€9.99", text(tarot, R.id.price));
		assertEquals("€9.99", text(tarot, R.id.step_price));
		TextView discount = tarot.findViewById(R.id.discount);
		assertEquals("€14.99", discount.getText().toString());
		assertEquals(View.VISIBLE, discount.getVisibility());
		// Masking with the flag checks the strike-through without depending on the paint's other
		// flags.
		assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, discount.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

		RitualDescriptionActivity palmReading = description(1);
		waitFor(() -> palmReading.findViewById(R.id.btn_get_now).isEnabled());
		assertEquals("€7.99", text(palmReading, R.id.step_price));
		// With no discount the discount label is INVISIBLE and the step discount is GONE, unlike
		// tarot where the discount shows.
		assertEquals(View.INVISIBLE, palmReading.findViewById(R.id.discount).getVisibility());
		assertEquals(View.GONE, palmReading.findViewById(R.id.step_discount).getVisibility());
	}
}
