/*
 * Shows a dialog with an icon, a title and a message, all passed as resource ids, plus an OK
 * button that dismisses it. instance stores the ids in the fragment arguments, so they survive
 * recreation. onViewCreated reads them into the views inflated through data binding.
 * onCreateDialog gives the window a transparent background, so only the layout's own background is
 * drawn.
 */
package com.valratro.aqa.ui.payment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.DialogPaymentInfoBinding;

public class InfoDialogFragment
		extends DialogFragment {


	public static final String TAG = "InfoDialogFragment";

	/**
	 * Create the dialog through this method. A fragment built with the plain constructor has no
	 * arguments, and onViewCreated would fail on the null bundle.
	 */
	public static InfoDialogFragment instance(@StringRes int title, @StringRes int message, @DrawableRes int icon) {
		InfoDialogFragment fragment = new InfoDialogFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("title", title);
		arguments.putInt("message", message);
		arguments.putInt("icon", icon);
		fragment.setArguments(arguments);
		return fragment;
	}

	private DialogPaymentInfoBinding binding;

	@Override
	public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_payment_info, container, false);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle arguments = getArguments();
		// Each id is read back under the same key that instance stored it with.
		binding.icon.setImageResource(arguments.getInt("icon"));
		binding.title.setText(arguments.getInt("title"));
		binding.message.setText(arguments.getInt("message"));
		binding.btnOk.setOnClickListener(v -> dismiss());
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The default window background would otherwise show around the inflated layout.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return dialog;
	}
}
