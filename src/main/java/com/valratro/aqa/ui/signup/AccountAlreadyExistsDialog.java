/*
 * Shows an alert saying the entered account already exists, with a log-in button and a cancel
 * button. Log-in calls the host's showLogin only when the host is a SignUpEmailActivity, and
 * cancel just dismisses the alert.
 */
package com.valratro.aqa.ui.signup;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.valratro.aqa.R;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;

public class AccountAlreadyExistsDialog extends DialogFragment {
    public static AccountAlreadyExistsDialog instance() {
        return new AccountAlreadyExistsDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.signup_error_user_exists)
                .setPositiveButton(R.string.login_login, (dialog, id) -> {
                    // The instanceof check keeps the dialog usable from any other host, where the
                    // log-in button only closes the dialog.
                    if (getActivity() instanceof SignUpEmailActivity) {
                        ((SignUpEmailActivity)getActivity()).showLogin();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, id) -> {

                });
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
