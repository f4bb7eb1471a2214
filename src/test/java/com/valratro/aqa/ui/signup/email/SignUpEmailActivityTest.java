package com.valratro.aqa.ui.signup.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.valratro.aqa.App;
import com.valratro.aqa.R;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.login.LoginActivity;
import com.valratro.aqa.ui.signup.profile.SignUpActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignUpEmailActivityTest {

	private static BackendServer backend;

	@BeforeClass
	public static void startBackend() throws IOException {
		backend = BackendServer.start(0);
		System.setProperty("fortunica.api.url", backend.getBaseUrl());
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
		System.clearProperty("fortunica.api.url");
	}

	@Test
	public void signUpStoresTokenAndUserThenOpensProfileSteps() throws Exception {
		SignUpEmailActivity activity = Robolectric.buildActivity(SignUpEmailActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);

		signUp(activity, "new.client@example.com", "secret");
		waitFor(() -> shadow.peekNextStartedActivityForResult() != null);

		assertEquals(SignUpActivity.class.getName(),
				shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertFalse(TextUtils.isEmpty(((ISettings) appField("prefs")).getSessionToken()));
		User user = ((IDatabaseHelper) appField("databaseHelper")).loadUser();
		assertEquals("new.client@example.com", user.getEmail());
	}

	@Test
	public void takenEmailOffersLoginWithThatEmail() throws Exception {
		String body = "{\"email\":\"taken@example.com\",\"password\":\"other\"}";
		Request request = new Request.Builder().url(backend.getBaseUrl() + "/clients/signup")
				.post(RequestBody.create(MediaType.parse("application/json"), body)).build();
		try (Response response = new OkHttpClient().newCall(request).execute()) {
			assertEquals(201, response.code());
		}
		SignUpEmailActivity activity = Robolectric.buildActivity(SignUpEmailActivity.class).setup().get();

		signUp(activity, "taken@example.com", "secret");
		waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AccountAlreadyExistsDialog") != null);
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("AccountAlreadyExistsDialog");
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		assertNotNull(login);
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals("taken@example.com", login.intent.getStringExtra("email"));
		assertNull(((ISettings) appField("prefs")).getSessionToken());
	}

	private static void signUp(SignUpEmailActivity activity, String email, String password) {
		((EditText) activity.findViewById(R.id.email)).setText(email);
		((EditText) activity.findViewById(R.id.signUpPassword)).setText(password);
		activity.findViewById(R.id.btn_sign_up).performClick();
	}

	/**
	 * The request runs on an io thread and reports back through the main looper.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	private static Object appField(String name) throws Exception {
		Field field = App.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(RuntimeEnvironment.getApplication());
	}
}
