/*
 * Asks the user to confirm a logout with OK and Cancel buttons. OK forwards the choice to the
 * hosting activity through the Callback interface. Cancel only dismisses the dialog.
 */
package com.valratro.aqa.ui.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.valratro.aqa.R;

public class LogoutDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // builder.show both displays the dialog and returns it, which satisfies onCreateDialog's
        // non-null return.
        builder.setMessage(R.string.logout_dialog_message)
                .setPositiveButton(R.string.btn_ok, new OnPositiveButtonClicked())
                .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss());

        // Create and show the AlertDialog, then return it
        return builder.show();
    }

    public interface Callback {
        void onLogoutClicked();
    }

    private class OnPositiveButtonClicked implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The choice reaches the host only if the activity implements Callback. When the
            // fragment is detached, getActivity returns null, the instanceof test fails, and
            // nothing happens.
            if (LogoutDialog.this.getActivity() instanceof Callback) {
                ((Callback) LogoutDialog.this.getActivity()).onLogoutClicked();
            }
        }
    }
}
