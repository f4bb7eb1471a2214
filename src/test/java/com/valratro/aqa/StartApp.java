/*
 * Runs as a JUnit test under Robolectric with native graphics, so drawing produces real pixels. It
 * starts the local backend and launches the app. It prints the class of the reached activity and
 * the visible non-empty texts in its view tree. Then it passes the root to AppBackend.layOut,
 * draws the root into a 1080 by 1920 bitmap and saves it as a PNG. The finally block stops the
 * backend even when launching or drawing throws.
 */
package com.valratro.aqa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valratro.aqa.testing.AppBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (see README): the backend replacement on loopback, then the app from its
 * launcher under Robolectric; prints the screen it reaches and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer backend = AppBackend.start();
		try {
			Activity screen = AppBackend.launch();
			View root = screen.getWindow().getDecorView();
			System.out.println("Screen: " + screen.getClass().getName());
			printTexts(root);

			AppBackend.layOut(root);
			Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File("target/start-screen.png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Picture: " + png.getAbsolutePath());
		} finally {
			backend.stop();
		}
	}

	private static void printTexts(View view) {
		// Both INVISIBLE and GONE stop the walk, so texts inside hidden subtrees are not printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
