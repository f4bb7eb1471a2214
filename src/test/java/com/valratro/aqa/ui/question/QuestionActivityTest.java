package com.valratro.aqa.ui.question;

import static com.valratro.aqa.testing.AppBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = AppBackend.start();
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	private static QuestionFragment ask(QuestionActivity activity, String text) {
		QuestionFragment fragment = (QuestionFragment) activity.getSupportFragmentManager()
				.findFragmentByTag(QuestionFragment.TAG);
		((EditText) fragment.getView().findViewById(R.id.question)).setText(text);
		fragment.getView().findViewById(R.id.askButton).performClick();
		return fragment;
	}

	@Test
	public void shortPublicQuestionIsConfirmedThenAsksToSignIn() {
		QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();

		QuestionFragment fragment = ask(activity, "Love?");
		waitFor(() -> fragment.getFragmentManager().findFragmentByTag("AskQuestionDialog") != null);
		AskQuestionDialog dialog = (AskQuestionDialog) fragment.getFragmentManager().findFragmentByTag("AskQuestionDialog");
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		Intent signIn = shadowOf(activity).getNextStartedActivity();
		assertNotNull(signIn);
		assertEquals(AuthenticationOptionActivity.class.getName(), signIn.getComponent().getClassName());
		assertTrue(AppBackend.prefs().isMakingQuestion());
	}

	@Test
	public void privateQuestionWithoutCreditAsksForPayment() {
		IApiService api = AppBackend.api();
		ISettings prefs = AppBackend.prefs();
		AppBackend.signUp(api, prefs);
		Advisor advisor = AppBackend.get(api.advisor("5b0000000000000000000001"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class);
		intent.putExtra("advisor", advisor);
		QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();

		QuestionFragment fragment = ask(activity, "Will I get the job I applied for last week?");
		waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag(SelectPaymentMethodDialog.TAG) != null);

		Fragment confirmation = fragment.getFragmentManager().findFragmentByTag("AskQuestionDialog");
		assertNull(confirmation);
		assertTrue(AppBackend.get(api.myStories()).isEmpty());
	}
}
