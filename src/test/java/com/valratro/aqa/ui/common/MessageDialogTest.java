/*
 * Shows a MessageDialog in a bare AppCompatActivity and checks that the dialog is up and displays
 * the message text it was given.
 */
package com.valratro.aqa.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

	@Test
	public void showsTheMessageItIsGiven() {
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		MessageDialog dialog = MessageDialog.instance("Title", "Something went wrong");
		dialog.show(activity.getSupportFragmentManager(), MessageDialog.TAG);
		// show() commits its fragment transaction to run later, so the main looper is idled before
		// getDialog() is read.
		ShadowLooper.idleMainLooper();

		assertTrue(dialog.getDialog().isShowing());
		// The message is read from the platform's message view inside the dialog.
		TextView message = dialog.getDialog().findViewById(android.R.id.message);
		assertEquals("Something went wrong", message.getText().toString());
	}
}
