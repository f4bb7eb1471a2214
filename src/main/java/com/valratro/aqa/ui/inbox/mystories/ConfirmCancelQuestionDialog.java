/*
 * Confirmation dialog for cancelling either a question or, when an expert name is supplied, a
 * ritual session. The question and name travel through the fragment arguments, so they survive
 * when the system recreates the dialog. Confirming hands the question back to the host activity's
 * cancelQuestion, and declining just closes the dialog.
 */
package com.valratro.aqa.ui.inbox.mystories;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.contracts.helpers.story.Question;

public class ConfirmCancelQuestionDialog extends DialogFragment {

    public static ConfirmCancelQuestionDialog newInstance(@NonNull Question question, String expertName) {

        Bundle args = new Bundle();

        ConfirmCancelQuestionDialog fragment = new ConfirmCancelQuestionDialog();
        args.putParcelable("question", question);
        args.putString("expertName", expertName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts density-independent pixels to screen pixels using the display metrics; on a screen
     * with density 2.0, 16 dp becomes 32 px.
     */
    public static float dipToPixels(Context ctx, float dipValue) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        String expertName = getArguments().getString("expertName");
        Question question = getArguments().getParcelable("question");
        if (expertName == null) {
            builder.setTitle(R.string.cancel_question_confirmation_title);
            builder.setMessage(R.string.cancel_question_confirmation_message);
        } else {
            // A non-null name switches to the session wording, with the name placed between the
            // cancel text and a trailing question mark.
            builder.setTitle(getContext().getString(R.string.cancel_ritual_session) + " " + expertName + "?");
            builder.setMessage(R.string.cancel_ritual_session_message);
        }

        builder.setPositiveButton(R.string.yes, (dialogInterface, i) -> {
            // Only a StoryDetailsActivity host can act on the answer; under any other host the yes
            // button just closes the dialog.
            if (getActivity() instanceof StoryDetailsActivity)
                ((StoryDetailsActivity) getActivity()).cancelQuestion(question);
        }).setNegativeButton(R.string.no, (dialogInterface, i) -> {
            dismiss();
        });

        return builder.create();
    }
}
