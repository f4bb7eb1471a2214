package com.valratro.aqa.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.valratro.aqa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the recorder's peak amplitudes as vertical bars, newest on the right. Once the bars fill
 * the width the oldest ones drop off the left. The caller invalidates after adding.
 */
public class RecorderVisualizerView extends View {

	/**
	 * The largest value MediaRecorder.getMaxAmplitude returns.
	 */
	private static final int MAX_AMPLITUDE = 32767;

	private final List<Integer> amplitudes = new ArrayList<>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float lineWidth;

	public RecorderVisualizerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lineWidth = 2 * getResources().getDisplayMetrics().density;
		paint.setColor(ContextCompat.getColor(context, R.color.accent));
		paint.setStrokeWidth(lineWidth);
	}

	public void addAmplitude(int amplitude) {
		amplitudes.add(amplitude);
		// Each bar takes its own width plus the same again as the gap.
		int maxBars = (int) (getWidth() / (2 * lineWidth));
		while (maxBars > 0 && amplitudes.size() > maxBars) {
			amplitudes.remove(0);
		}
	}

	public void clear() {
		amplitudes.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float middle = getHeight() / 2f;
		float x = getWidth() - lineWidth;
		for (int i = amplitudes.size() - 1; i >= 0; i--) {
			float half = Math.min(amplitudes.get(i), MAX_AMPLITUDE) / (float) MAX_AMPLITUDE * middle;
			canvas.drawLine(x, middle - half, x, middle + half, paint);
			x -= 2 * lineWidth;
		}
	}
}
