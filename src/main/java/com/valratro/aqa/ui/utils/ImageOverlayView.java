package com.valratro.aqa.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Overlay of the full-screen image viewer: the current picture's description in a dark band at
 * the bottom. The band is hidden while there is no description.
 */
public class ImageOverlayView extends FrameLayout {

	private final TextView description;

	public ImageOverlayView(Context context) {
		super(context);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		description = new TextView(context);
		description.setTextColor(Color.WHITE);
		description.setBackgroundColor(Color.argb(153, 0, 0, 0));
		description.setPadding(padding, padding, padding, padding);
		description.setVisibility(GONE);
		addView(description, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	public void setDescription(String text) {
		description.setText(text);
		description.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
	}
}
