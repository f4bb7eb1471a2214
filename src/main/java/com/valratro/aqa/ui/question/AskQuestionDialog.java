package com.valratro.aqa.ui.question;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.valratro.aqa.R;

/**
 * Asks whether a very short question should be sent as it is. Sending answers the target fragment
 * with RESULT_OK under its request code; editing only closes the dialog.
 */
public class AskQuestionDialog extends DialogFragment {

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.ask_question_short_title);
        builder.setMessage(R.string.ask_question_short_message)
                .setPositiveButton(R.string.activity_question_askButton, (dialogInterface, i) -> {
                    if (getTargetFragment() != null) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                    }
                }).setNegativeButton(R.string.ask_question_short_edit, (dialogInterface, i) -> {
            dismiss();
        });

        return builder.create();
    }
}
