/*
 * A compound view that inflates a chat-bubble layout into itself and exposes its child views
 * through getters and setters. When built from XML, it first reads the image sources, orientation
 * and image visibility flags, then inflates the layout so that loadViews can apply them to the
 * bubble background and the side images. Callers then fill in author, date, content and gender,
 * and attach listeners to the buttons returned by the getters.
 */
package com.valratro.aqa.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Gender;

public class UtteranceView extends RelativeLayout {

	private LayoutInflater inflater;

	private TextView author;
	private TextView date;

	private TextView content;

	private ImageView leftImage;
	private ImageView rightImage;
	private ImageView innerImage;
	private ImageView shareButton;
	private ImageView cancelButton;
	private ImageView deleteButton;
	private ImageView genderImageView;

	private TextView likeCounterTextView;
	private TextView loveCounterTextView;
	/**
	 * A side image whose source equals this value keeps the drawable the layout already gives it,
	 * because setupImage only calls setImageResource for a different resource id.
	 */
	private final int DEFAULT_PICTURE = R.drawable.avatar_m_offline;


	public TextView getDate() {
		return date;
	}

	/**
	 * Loops only over attributes actually present in XML, so an absent one keeps its field
	 * initializer; each getter falls back to the field's current value. Field initializers run
	 * before any constructor body, so those defaults are in place here, and this must run before
	 * loadLayout reads them.
	 */
	private void parseAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UtteranceView);

		int cnt = a.getIndexCount();
		for (int i = 0; i < cnt; i++) {
			int attr = a.getIndex(i);
			switch (attr) {
				case R.styleable.UtteranceView_leftImageSrc:
					leftImageSrc = a.getResourceId(attr, leftImageSrc);
					break;
				case R.styleable.UtteranceView_rightImageSrc:
					rightImageSrc = a.getResourceId(attr, rightImageSrc);
					break;
				case R.styleable.UtteranceView_leftOriented:
					leftOriented = a.getBoolean(attr, leftOriented);
					break;
				case R.styleable.UtteranceView_showLeftImage:
					showLeftImage = a.getBoolean(attr, showLeftImage);
					break;
				case R.styleable.UtteranceView_showRightImage:
					showRightImage = a.getBoolean(attr, showRightImage);
					break;
			}
		}
		// The TypedArray goes back to the shared pool and must not be read after this.
		a.recycle();
	}

	/**
	 * False, the default, selects the customer bubble in loadViews; true selects the reader
	 * bubble.
	 */
	private boolean leftOriented;
	private boolean showLeftImage = true;
	private boolean showRightImage = true;
	private int leftImageSrc = DEFAULT_PICTURE;
	private int rightImageSrc = DEFAULT_PICTURE;

	private void loadLayout(Context context) {
		inflater = LayoutInflater.from(context);
		// attachToRoot true makes the inflated views children of this layout, which is why
		// findViewById on this view finds them in loadViews.
		inflater.inflate(R.layout.widget_utterance, this, true);
		loadViews();
	}

	private void loadViews() {
		author = (TextView) findViewById(R.id.author);

		View view = findViewById(R.id.box);

		// The background is picked once, during inflation, so orientation can't change afterward.
		view.setBackgroundResource(leftOriented ? R.drawable.bubble_reader : R.drawable.bubble_customer);

		date = (TextView) findViewById(R.id.date);

		leftImage = (ImageView) findViewById(R.id.leftImage);
		setupImage(leftImage, showLeftImage, leftImageSrc);
		rightImage = (ImageView) findViewById(R.id.rightImage);
		setupImage(rightImage, showRightImage, rightImageSrc);
		innerImage = (ImageView) findViewById(R.id.innerImage);
		// Only the bitmap changes in setInnerImage; making the image visible is left to callers
		// through getInnerImage.
		innerImage.setVisibility(View.GONE);
		content = (TextView) findViewById(R.id.content);
		shareButton = (ImageView) findViewById(R.id.shareQAButton);
		likeCounterTextView = (TextView) findViewById(R.id.likeCounterTextView);
		loveCounterTextView = (TextView) findViewById(R.id.loveCounterTextView);
		loveCounterTextView.setVisibility(View.GONE);
		genderImageView = (ImageView) findViewById(R.id.genderImageView);
		cancelButton = (ImageView) findViewById(R.id.cancelButton);
		deleteButton = (ImageView) findViewById(R.id.deleteButton);
	}

	/**
	 * A hidden image uses GONE, so it takes no space in the RelativeLayout; a shown image with the
	 * default source keeps its layout drawable.
	 */
	private void setupImage(ImageView image, boolean show, int imageSrc) {
		if (!show) {
			image.setVisibility(View.GONE);
		} else {
			if (imageSrc != DEFAULT_PICTURE) {
				image.setImageResource(imageSrc);
			}
		}
	}

	/**
	 * With no attributes, the defaults apply: customer bubble, and both side images shown with
	 * their layout drawables.
	 */
	public UtteranceView(Context context) {
		super(context);
		loadLayout(context);
	}

	public UtteranceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttributes(context, attrs);
		loadLayout(context);
	}

	public void setLoveCounter(int count) {
		loveCounterTextView.setText(String.valueOf(count));
	}

	public ImageView getShareButton() {
		return this.shareButton;
	}

	public ImageView getCancelButton() {
		return this.cancelButton;
	}

	public ImageView getDeleteButton() {
		return this.deleteButton;
	}

	public ImageView getLeftImage() {
		return this.leftImage;
	}

	/**
	 * Visibility is untouched, so an image hidden by showRightImage stays hidden after a new
	 * bitmap.
	 */
	public void setRightImage(Bitmap bmp) {
		this.rightImage.setImageBitmap(bmp);
	}

	/**
	 * Any value other than female, null included, falls to the male icon.
	 */
	public void setGender(Gender gender) {
		if (gender == Gender.female) {
			this.genderImageView.setImageResource(R.drawable.ic_female);
		} else {
			this.genderImageView.setImageResource(R.drawable.ic_male);
		}
	}

	public ImageView getInnerImage() {
		return innerImage;
	}

	public void setInnerImage(Bitmap bmp) {
		this.innerImage.setImageBitmap(bmp);
	}

	public String getContent() {
		return content.getText().toString();
	}

	public void setContent(String text) {
		this.content.setText(text);
		this.content.invalidate();
	}

	public String getAuthor() {
		return author.getText().toString();
	}

	public void setAuthor(String text) {
		this.author.setText(text);
	}

	public void setDate(String text) {
		this.date.setText(text);
	}

	public ImageView getRightImage() {
		return this.rightImage;
	}

	public void setRightImage(@DrawableRes int src) {
		this.rightImage.setImageResource(src);
	}

	public TextView getLikeCounterTextView() {
		return likeCounterTextView;
	}
}
