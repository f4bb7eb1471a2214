/*
 * Asks the user to confirm deleting the stories whose names are passed in, and formats those names
 * into the message text. On OK it calls deleteStories on the target fragment; cancel only
 * dismisses.
 */
package com.valratro.aqa.ui.inbox.mystories;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.valratro.aqa.R;

public class ConfirmDeleteStoryDialog extends DialogFragment {

    public static ConfirmDeleteStoryDialog newInstance(@NonNull String names) {

        Bundle args = new Bundle();

        ConfirmDeleteStoryDialog fragment = new ConfirmDeleteStoryDialog();
        args.putString("names", names);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.delete_story_confirmation_title);
        builder.setMessage(getString(R.string.delete_story_confirmation_message, getArguments().getString("names")))
                .setPositiveButton(R.string.btn_ok, (dialogInterface, i) -> {
                    // The caller must set a MyStoriesFragment as the target fragment beforehand;
                    // with no target, or a target of another type, OK closes the dialog without
                    // deleting anything.
                    if (getTargetFragment() instanceof MyStoriesFragment) {
                        ((MyStoriesFragment) getTargetFragment()).deleteStories();
                    }
                }).setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            dismiss();
        });

        return builder.create();
    }
}
