/*
 * Tests the ritual inputs screen: get now stays disabled until every input has a value, then sends
 * the entered values to advisor selection; and with an advisor already chosen, a signed-out user
 * passes a sign-in gate and goes straight to payment. The static helpers inputs, enterText and
 * pickBirthDate are shared with RitualAdvisorPurchaseJobTest. inputs walks from app launch through
 * RitualDescriptionJobTest.description, so it needs a running backend. Rows are found by adapter
 * position with RitualsShopJobTest.row.
 */
package com.valratro.aqa.ui.ritual.input;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.home.rituals.RitualsShopJobTest;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionJobTest;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RitualInputJobTest {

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
	 * The input list fills asynchronously; returning before it has rows would make every row
	 * lookup by position fail.
	 */
	private static RitualInputActivity started(Intent intent) {
		RitualInputActivity input = Robolectric.buildActivity(RitualInputActivity.class, intent).setup().get();
		RecyclerView list = input.findViewById(R.id.input_list);
		waitFor(() -> list.getAdapter().getItemCount() > 0);
		return input;
	}

	/**
	 * From the app's start: the ritual at the position in the rituals shop, its description, then
	 * "get now".
	 */
	public static RitualInputActivity inputs(int position) {
		RitualDescriptionActivity description = RitualDescriptionJobTest.description(position);
		View getNow = description.findViewById(R.id.btn_get_now);
		waitFor(getNow::isEnabled);
		getNow.performClick();
		// Builds the inputs screen from the exact intent the description screen started for
		// result.
		return started(shadowOf(description).getNextStartedActivityForResult().intent);
	}

	private static View row(Activity input, int position) {
		return RitualsShopJobTest.row(input.findViewById(R.id.input_list), position);
	}

	public static void enterText(Activity input, int position, String text) {
		((EditText) row(input, position).findViewById(R.id.input_field)).setText(text);
	}

	/**
	 * Opens the birth date picker of the row and takes the date it offers: the latest allowed one.
	 */
	public static void pickBirthDate(Activity input, int position) {
		// The click only posts the date picker; idling the main looper lets it show so
		// getLatestDialog returns it.
		row(input, position).findViewById(R.id.input_field).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static void pickPhoto(RitualInputActivity input, View image, Uri photo) {
		// The image click starts a chooser for result; answering RESULT_OK with the photo as data
		// plays the part of the user's pick.
		image.performClick();
		ShadowActivity.IntentForResult chooser = shadowOf(input).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		shadowOf(input).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void getNowWaitsForEveryInputThenLeadsToAdvisorSelection() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// A real 8x8 PNG is written to the cache so the photo Uri points at a file that can
		// actually be decoded.
		File palm = new File(RuntimeEnvironment.getApplication().getCacheDir(), "palm.png");
		try (FileOutputStream out = new FileOutputStream(palm)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// Palm reading, signed out: no credits, so its price.
		RitualInputActivity input = inputs(1);
		View getNow = input.findViewById(R.id.btn_get_now);
		// Read from the decor view because the step price sits in the window rather than in a list
		// row.
		assertEquals("€7.99", text(input.getWindow().getDecorView(), R.id.step_price));
		// Text, birth date, gender, and both palms side by side in one row.
		assertEquals(4, ((RecyclerView) input.findViewById(R.id.input_list)).getAdapter().getItemCount());
		assertFalse(getNow.isEnabled());

		enterText(input, 0, "Ana");
		pickBirthDate(input, 1);
		// The picked date is written to the row asynchronously.
		waitFor(() -> !text(row(input, 1), R.id.input_field).isEmpty());
		row(input, 2).findViewById(R.id.input_field).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		waitFor(() -> text(row(input, 2), R.id.input_field).equals("Male"));
		Uri photo = Uri.fromFile(palm);
		pickPhoto(input, row(input, 3).findViewById(R.id.left_image), photo);
		// Idled so the first photo is fully handled before the check: one palm alone must not
		// enable get now.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(getNow.isEnabled());
		pickPhoto(input, row(input, 3).findViewById(R.id.right_image), photo);
		waitFor(getNow::isEnabled);
		// Clearing a filled field must disable get now again, so the check runs on every change,
		// not only once.
		enterText(input, 0, "");
		assertFalse(getNow.isEnabled());
		enterText(input, 0, "Ana");
		waitFor(getNow::isEnabled);

		getNow.performClick();
		ShadowActivity.IntentForResult selectAdvisor = shadowOf(input).getNextStartedActivityForResult();
		assertEquals(RitualSelectAdvisorActivity.class.getName(), selectAdvisor.intent.getComponent().getClassName());
		// Request code 4 is what the inputs screen uses for advisor selection.
		assertEquals(4, selectAdvisor.requestCode);
		ArrayList<InputField> params = selectAdvisor.intent.getParcelableArrayListExtra(RitualSelectAdvisorActivity.EXTRA_PARAMS);
		// Five params from four rows: the left and right palm images of row 3 are separate fields
		// at indexes 3 and 4.
		assertEquals(5, params.size());
		assertEquals("Ana", params.get(0).getProposedValue());
		assertEquals("male", params.get(2).getProposedValue());
		assertEquals(photo.toString(), params.get(3).getProposedValue());
		assertEquals(photo.toString(), params.get(4).getProposedValue());
	}

	@Test
	public void signingInAtTheGateGoesOnToPaymentWithTheChosenAdvisor() {
		// As an advisor's profile opens it: the ritual with that advisor, signed out.
		IApiService api = AppBackend.api();
		// Builds the intent the way an advisor's profile opens this screen: the ritual, a chosen
		// advisor and a balance of 0.
		Ritual tarot = AppBackend.get(api.ritual("tarot").firstOrError());
		Advisor luna = AppBackend.get(api.advisor(LUNA));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RitualInputActivity.class)
				.putExtra(RitualInputActivity.EXTRA_INPUT_FIELDS, tarot)
				.putExtra(RitualInputActivity.EXTRA_ADVISOR, luna)
				.putExtra(RitualInputActivity.EXTRA_USER_BALANCE, 0);
		RitualInputActivity input = started(intent);
		enterText(input, 0, "Ana");
		pickBirthDate(input, 1);
		enterText(input, 3, "Love");
		View getNow = input.findViewById(R.id.btn_get_now);
		waitFor(getNow::isEnabled);

		getNow.performClick();
		ShadowActivity.IntentForResult gate = shadowOf(input).getNextStartedActivityForResult();
		// Signed out, get now stops at the authentication screen before any payment.
		assertEquals(AuthenticationOptionActivity.class.getName(), gate.intent.getComponent().getClassName());
		// The account is created through the API before the OK result is delivered, so the screen
		// finds a signed-in user when it resumes.
		AppBackend.signUp(api, AppBackend.prefs());
		shadowOf(input).receiveResult(gate.intent, Activity.RESULT_OK, null);

		ShadowActivity.IntentForResult payment = shadowOf(input).getNextStartedActivityForResult();
		assertEquals(DummyPaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
		// Payment goes to the advisor given in the intent, with no advisor selection in between.
		assertEquals(LUNA, ((Advisor) payment.intent.getParcelableExtra("advisor")).getId());
		ArrayList<InputField> fields = payment.intent.getParcelableArrayListExtra("fields");
		// Field 3 is the row filled with "Love", so the entered values reach the payment screen by
		// the same positions.
		assertEquals("Love", fields.get(3).getProposedValue());
	}
}
