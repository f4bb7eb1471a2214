/*
 * Confirmation dialog shown after a successful password reset request, built from a layout that
 * holds an OK button. The button is wired in onResume, when the dialog's views exist. Closing the
 * dialog by any path also finishes the hosting activity, which takes the user away from the reset
 * screen.
 */
package com.valratro.aqa.ui.login.forgotpassword;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.valratro.aqa.R;

import java.util.Objects;

public class ForgotPasswordConfirmationDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.dialog_forget_password_confirmation);

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        Button btnOk = getDialog().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDismiss(DialogInterface dialog) { // If the dialog is dismissed, finish the activity
        super.onDismiss(dialog);
        // Throws NullPointerException if the fragment is no longer attached to an activity when it
        // is dismissed.
        Objects.requireNonNull(getActivity()).finish();
    }
}
