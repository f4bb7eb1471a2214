/*
 * DialogFragment that shows a message with a single OK button. The content, title and finish flag
 * travel in the argument bundle under these keys and are read in onCreateDialog. When the flag is
 * set, dismissing the dialog finishes the host activity. The factories never set the flag, so it
 * reads as false.
 */
package com.valratro.aqa.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

public class MessageDialog extends DialogFragment {

	public static final String MESSAGE_CONTENT = "content";
	public static final String FINISH_ACTIVITY = "finishActivity";
	public static final String MESSAGE_TITLE = "title";
	public static final String TAG = "MessageDialog";

	String message;
	boolean finishActivity;
	String title;

	public static MessageDialog instance(@NonNull String title, @NonNull String content){
		MessageDialog dialog = new MessageDialog();

		Bundle args = new Bundle();
		args.putString(MESSAGE_TITLE, title);
		args.putString(MESSAGE_CONTENT, content);
		dialog.setArguments(args);

		return dialog;
	}

	public static MessageDialog instance(@NonNull String content){
		MessageDialog dialog = new MessageDialog();

		Bundle args = new Bundle();
		args.putString(MESSAGE_CONTENT, content);
		dialog.setArguments(args);

		return dialog;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstance) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		Bundle args = getArguments();
		// The arguments are read each time the dialog is built, so a dialog re-created by the
		// fragment manager still gets its text.
		if(args != null){
			message = args.getString(MESSAGE_CONTENT);
			finishActivity = args.getBoolean(FINISH_ACTIVITY, false);
			title = args.getString(MESSAGE_TITLE);
		}

		builder.setMessage(message);
		// An empty or missing title leaves the dialog without a title bar.
		if(!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		// The null listener means OK only dismisses the dialog, which leads to onDismiss.
		builder.setPositiveButton(android.R.string.ok, null);

		return builder.create();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// getActivity is null once the fragment is detached, so the finish is skipped then.
		if(finishActivity && getActivity() != null){
			getActivity().finish();
		}
	}
}
