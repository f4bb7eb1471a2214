/*
 * Static data binding adapters that map layout attributes to these methods. Image URLs load
 * through Glide, and color or drawable resource ids are resolved against the view's context. Data
 * binding picks among adapters for the same attribute by the bound value's type.
 */
package com.valratro.aqa.ui.common;

import android.databinding.BindingAdapter;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class DataBindings {

	private DataBindings(){
		super();
	}

	@BindingAdapter({"profilePic"})
	public static void setprofilePic(ImageView view, String imageUrl) {
		// An empty or null URL shows the offline avatar. Otherwise the image is loaded
		// circle-cropped through the application context.
		if(TextUtils.isEmpty(imageUrl)) {
			view.setImageResource(R.drawable.avatar_m_offline);
		} else {
			Glide.with(view.getContext().getApplicationContext()).load(imageUrl).apply(RequestOptions.circleCropTransform()).into(view);
		}
	}

	@BindingAdapter({"attachment"})
	public static void setAttachment(ImageView view, String imageUrl) {
		// An empty URL leaves the current image untouched.
		if(!TextUtils.isEmpty(imageUrl)) {
			Glide.with(view.getContext()).load(imageUrl).into(view);
		}
	}

	/**
	 * Two adapters share android:src: this one takes a drawable id, and setImageUrl below takes a
	 * String URL.
	 */
	@BindingAdapter({"android:src"})
	public static void setImageResource(ImageView view, @DrawableRes int resource) {
		view.setImageResource(resource);
	}

	@BindingAdapter({"refreshing"})
	public static void setRefreshing(SwipeRefreshLayout refreshableView, boolean refreshing) {
		// Posting defers the change to a later message on the current thread's looper instead of
		// applying it during the binding pass.
		new Handler().post(() -> refreshableView.setRefreshing(refreshing));
	}

	@BindingAdapter({"android:textColor"})
	public static void setTextColor(TextView textView, @ColorRes int color) {
		// The bound value is a color resource id and is resolved to a color before it is applied.
		textView.setTextColor(textView.getContext().getResources().getColor(color));
	}

	@BindingAdapter({"android:background"})
	public static void setImageResource(View view, @ColorRes int color) {
		view.setBackgroundColor(view.getContext().getResources().getColor(color));
	}

	@BindingAdapter({"android:src"})
	public static void setImageUrl(ImageView view, String url) {
		if(!TextUtils.isEmpty(url)) {
			Glide.with(view.getContext()).load(url).into(view);
		}
	}

	@BindingAdapter("cardBackgroundColor")
	public static void setCardBackground(CardView view, @ColorRes int color) {
		view.setCardBackgroundColor(view.getContext().getResources().getColor(color));
	}

	@BindingAdapter("backgroundDrawable")
	public static void setBackgroundDrawable(View view, @DrawableRes int drawable) {
		// Takes a drawable resource id, not a color.
		view.setBackgroundResource(drawable);
	}
}
