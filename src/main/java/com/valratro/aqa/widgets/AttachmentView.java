/*
 * Builds its two children in code: an ImageView with a capped height at the start corner, and a
 * close button placed over it at the top-end corner of the FrameLayout. The button passes each
 * click to the OnDeleteListener set at that moment and does nothing while none is set. The view
 * never removes the picture itself; clearing getImage() is the caller's job.
 */
package com.valratro.aqa.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.valratro.aqa.R;

/**
 * Preview of the picture attached to a question, with a delete button in its top corner. The
 * caller loads the picture into getImage() and hears about deletion through OnDeleteListener.
 */
public class AttachmentView extends FrameLayout {

	private final ImageView image;
	private OnDeleteListener onDeleteListener;

	public AttachmentView(Context context) {
		// Chains to the two-argument constructor, so a view created in code gets the same children
		// as one created from XML.
		this(context, null);
	}

	public AttachmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;

		image = new ImageView(context);
		image.setAdjustViewBounds(true);
		// Caps the preview at 160 dp. Because adjustViewBounds is set, the width shrinks to keep
		// the picture's ratio. For example, at density 2 the cap is 320 px.
		image.setMaxHeight((int) (160 * density));
		image.setScaleType(ImageView.ScaleType.FIT_START);
		image.setContentDescription(context.getString(R.string.question_attachment));
		addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		ImageButton delete = new ImageButton(context);
		delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		delete.setContentDescription(context.getString(R.string.menu_delete));
		delete.setOnClickListener(v -> {
			if (onDeleteListener != null) {
				onDeleteListener.onDelete();
			}
		});
		// Added after the image, so it is drawn on top of it.
		addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
	}

	public ImageView getImage() {
		return image;
	}

	public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
		this.onDeleteListener = onDeleteListener;
	}

	public interface OnDeleteListener {
		void onDelete();
	}
}
