/*
 * Asks the user to confirm cancelling a ritual session and reports a yes to the host activity
 * through OnCancelSessionConfirmed. The ritual is passed as a parcelable argument, so it survives
 * the fragment being recreated, and its title fills both the dialog title and the message.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.RitualItem;

public class ConfirmCancelSessionDialog extends DialogFragment {
    public static final String TAG = "ConfirmCancelSessionDialog";
    private OnCancelSessionConfirmed listener;

    public static ConfirmCancelSessionDialog instance(@NonNull RitualItem ritual) {
        Bundle args = new Bundle();
        args.putParcelable("ritual", ritual);

        ConfirmCancelSessionDialog dialog = new ConfirmCancelSessionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host activity that implements the interface gets the callback; with any other
        // host, yes just closes the dialog.
        if (context instanceof OnCancelSessionConfirmed) listener = (OnCancelSessionConfirmed) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the dialog keeps no reference to an activity it is no longer
        // attached to.
        listener = null;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if(getArguments() != null) {
            RitualItem ritual = getArguments().getParcelable("ritual");
            builder.setTitle(getString(R.string.cancel_session_dialog_title, ritual.getTitle()));
            // The title is passed twice to fill two placeholders in the message string.
            builder.setMessage(getString(R.string.cancel_session_dialog_messsage, ritual.getTitle(), ritual.getTitle()));
        }

        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            if(listener != null) listener.onCancelSessionConfirmed();
        }).setNegativeButton(R.string.no, (dialog, which) -> dismiss());

        // Create the AlertDialog object and return it
        return builder.create();
    }

    public interface OnCancelSessionConfirmed {
        void onCancelSessionConfirmed();
    }
}
