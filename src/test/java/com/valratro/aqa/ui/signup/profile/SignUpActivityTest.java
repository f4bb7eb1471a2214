package com.valratro.aqa.ui.signup.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.ui.common.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

	@Test
	public void emptyFirstNameIsRefusedWithTheAppsMessage() {
		SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.surname)).setText("Doe");

		activity.findViewById(R.id.btn_save_profile).performClick();
		ShadowLooper.idleMainLooper();

		MessageDialog dialog = (MessageDialog) activity.getSupportFragmentManager().findFragmentByTag(MessageDialog.TAG);
		TextView message = dialog.getDialog().findViewById(android.R.id.message);
		assertEquals(activity.getString(R.string.signup_error_empty_name), message.getText().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
