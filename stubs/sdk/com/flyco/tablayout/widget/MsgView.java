// Stand-in for the unavailable Flyco TabLayout library: the badge shown on a tab, a text on a
// rounded, coloured background with an optional white outline.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    private GradientDrawable shape;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        shape = new GradientDrawable();
        shape.setCornerRadius(dp(100));
        shape.setColor(Color.parseColor("#f43530"));
        setBackground(shape);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (shape != null) {
            shape.setColor(color);
        }
    }

    /** Outline width in dp. */
    public void setStrokeWidth(int strokeWidth) {
        shape.setStroke(dp(strokeWidth), Color.WHITE);
        invalidate();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
