/*
 * Exercises the account screens: the overview, editing details, the preview card, logout and
 * rotation during a save. Every test gets a fresh backend and signs in Ann Lee, born at noon on 5
 * August 1990; later assertions on the zodiac sign and age derive from that date. Navigation
 * starts from the main screen's account menu item, and follow returns the activity that the given
 * one started. Results between screens are delivered by hand with receiveResult, because
 * Robolectric does not route them.
 */
package com.valratro.aqa.ui.profile;

import static com.valratro.aqa.testing.AppBackend.follow;
import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.domain.MessageDraft;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.testing.SignedInClient;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.widgets.UtteranceView;
import com.valratro.utils.network.TenantConfiguration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;
import java.util.GregorianCalendar;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

	/**
	 * Per test, unlike the shared backend in the payment tests, so no account or draft leaks from
	 * one test into the next.
	 */
	private BackendServer backend;
	/**
	 * Kept so assertions can compare the e-mail and short user ID the backend assigned.
	 */
	private User user;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		// Calendar months are zero-based, hence the constant for August rather than a literal 8.
		user = SignedInClient.signIn("Ann", "Lee", new GregorianCalendar(1990, Calendar.AUGUST, 5, 12, 0).getTime());
		AppBackend.prefs().firstAppLaunchTracked();
	}

	@After
	public void tearDown() {
		backend.stop();
		// Logging out posts a sticky refresh; the bus outlives this test.
		EventBus.getDefault().removeAllStickyEvents();
	}

	/**
	 * Main screen, then the account menu item.
	 */
	private static AccountInfoActivity openAccount() {
		Activity main = AppBackend.launch();
		shadowOf(main).clickMenuItem(R.id.account);
		return follow(main, AccountInfoActivity.class);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void overviewShowsTheAccountAndLongPressCopiesTheUserId() {
		AccountInfoActivity account = openAccount();

		assertEquals("Ann Lee", text(account, R.id.name));
		assertEquals(user.getEmail(), text(account, R.id.email));
		// A birthday on 5 August falls under Leo, so the zodiac image must be created from the leo
		// drawable.
		assertEquals(R.drawable.leo,
				shadowOf(((ImageView) account.findViewById(R.id.profileZodiacSign)).getDrawable()).getCreatedFromResId());
		// The label and the short ID are joined by a single space, for example the user_ID string,
		// a space and the short ID.
		assertEquals(account.getString(R.string.user_ID) + " " + user.getShortUserID(), text(account, R.id.userId));

		// A long press on the ID row copies the bare short ID, without the label, as the
		// clipboard's first item.
		account.findViewById(R.id.user_id_copied_layout).performLongClick();
		ClipboardManager clipboard = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(user.getShortUserID(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void editedProfileIsSavedToTheBackendAndShownOnTheOverview() {
		AccountInfoActivity account = openAccount();
		account.findViewById(R.id.personnel_details_layout).performClick();
		// peek leaves the intent queued so follow can still consume it, while this copy is kept
		// for delivering the result later.
		Intent detailsIntent = shadowOf(account).peekNextStartedActivity();
		AccountInfoDetailsActivity details = follow(account, AccountInfoDetailsActivity.class);

		((EditText) details.findViewById(R.id.name)).setText("Anna");
		((EditText) details.findViewById(R.id.surname)).setText("Berg");
		shadowOf(details).clickMenuItem(R.id.edit);
		// The details screen finishes only after the backend accepts the save, so the backend read
		// below sees the new names.
		waitFor(details::isFinishing);

		User saved = AppBackend.get(AppBackend.api().user().singleOrError());
		assertEquals("Anna", saved.getFirstName());
		assertEquals("Berg", saved.getLastName());
		// Hands the details result back to the overview, which reacts by starting a fresh overview
		// that shows the saved name.
		shadowOf(account).receiveResult(detailsIntent, shadowOf(details).getResultCode(), null);
		AccountInfoActivity reopened = follow(account, AccountInfoActivity.class);
		assertEquals("Anna Berg", text(reopened, R.id.name));
	}

	@Test
	public void editRefusedByTheBackendShowsTheAppsMessageAndStays() {
		AccountInfoActivity account = openAccount();
		account.findViewById(R.id.personnel_details_layout).performClick();
		AccountInfoDetailsActivity details = follow(account, AccountInfoDetailsActivity.class);
		// A password reset elsewhere ends this device's session.
		AppBackend.get(AppBackend.api().forgotPassword(user.getEmail(), "other-secret"));

		((EditText) details.findViewById(R.id.name)).setText("Anna");
		shadowOf(details).clickMenuItem(R.id.edit);
		// Saving fails because the session ended, and the error dialog shows up in the details
		// screen's own fragment manager.
		waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);

		MessageDialog dialog = (MessageDialog) details.getSupportFragmentManager().findFragmentByTag("MessageDialog");
		// The text shown is the app's sign-in error string rather than anything from the server.
		// The screen does not finish, so the edit can be retried.
		assertEquals(details.getString(R.string.signin_error),
				((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
		assertFalse(details.isFinishing());
	}

	@Test
	public void previewShowsMyQuestionCard() {
		AccountInfoActivity account = openAccount();
		account.findViewById(R.id.preview).performClick();
		PreviewActivity preview = follow(account, PreviewActivity.class);

		UtteranceView card = preview.findViewById(R.id.question);
		// The age is computed from the birth date to today, matching how the card is expected to
		// render, so the test stays correct as years pass. The quantity-string call uses the age
		// both to choose the plural form and to fill it in.
		int age = Period.between(LocalDate.of(1990, 8, 5), LocalDate.now()).getYears();
		assertEquals(preview.getResources().getQuantityString(R.plurals.age, age, age), card.getAuthor());
		assertEquals(preview.getString(R.string.preview_question_content), card.getContent());
		assertEquals(R.drawable.zodiac_leo, shadowOf(card.getRightImage().getDrawable()).getCreatedFromResId());
	}

	@Test
	public void logoutRemovesTokenStoredUserAndDrafts() {
		// A separate helper on the same application context seeds a draft with null IDs before the
		// screen opens; blockingGet makes sure it is stored first.
		IDatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		db.saveDraft(new MessageDraft(null, null, "half a question", TenantConfiguration.getTenantId())).blockingGet();
		AccountInfoActivity account = openAccount();

		account.findViewById(R.id.nav_logout).performClick();
		// Lets the dialog fragment's commit run so the "logout" tag can be found.
		ShadowLooper.idleMainLooper();
		LogoutDialog dialog = (LogoutDialog) account.getSupportFragmentManager().findFragmentByTag("logout");
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(account::isFinishing);

		// Logout must clear all three: the login flag in prefs, the stored user, and the seeded
		// draft.
		assertFalse(AppBackend.prefs().isLoggedIn());
		assertNull(db.loadUser());
		assertNull(db.draft(null, null).blockingGet());
	}

	@Test
	public void rotatingWhileAnEditIsSavedLeavesNoProgress() {
		// Built without an intent or any navigation; tapping edit is enough to show the progress
		// dialog. Recreating the activity must then leave that dialog closed rather than
		// reattached.
		ActivityController<AccountInfoDetailsActivity> controller =
				Robolectric.buildActivity(AccountInfoDetailsActivity.class).setup();
		shadowOf(controller.get()).clickMenuItem(R.id.edit);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		controller.recreate();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
