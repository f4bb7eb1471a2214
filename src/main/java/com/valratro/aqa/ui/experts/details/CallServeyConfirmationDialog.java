/*
 * Confirmation dialog with an OK and a cancel button. On attach it keeps the host as
 * OnCallServeyDialog if the host implements it, and clears it on detach. OK dismisses and reports
 * onContactClicked. Cancel dismisses and reports onNotNowCLicked. The window background is made
 * transparent so only the inflated layout is drawn.
 */
package com.valratro.aqa.ui.experts.details;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.DialogCallServeyConfirmationBinding;

public class CallServeyConfirmationDialog extends DialogFragment {
    /**
     * The fragment tag the activity passes to showNow.
     */
    public static final String TAG = "CallServeyConfirmationDialog";

    /**
     * Takes no arguments; each call returns a new dialog.
     */
    public static CallServeyConfirmationDialog instance() {
        return new CallServeyConfirmationDialog();
    }

    private OnCallServeyDialog onCallServeyDialog;

    private DialogCallServeyConfirmationBinding binding;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // If the host does not implement the interface, the callback stays null and the buttons
        // only dismiss.
        if (context instanceof OnCallServeyDialog) {
            onCallServeyDialog = (OnCallServeyDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the reference stops the dialog from calling into an activity it is no longer
        // attached to.
        onCallServeyDialog = null;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_call_servey_confirmation,
                container,
                false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnCancel.setOnClickListener(v -> dismiss());

        binding.btnOk.setOnClickListener(v -> {
            // dismiss commits its removal asynchronously, so onDetach has not run yet and the
            // callback is still set when it is read just below.
            dismiss();

            if (onCallServeyDialog != null) {
                onCallServeyDialog.onContactClicked();
            }
        });

        // Cancel dismisses and then tells the host the user chose not now.
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();

            if (onCallServeyDialog != null) {
                onCallServeyDialog.onNotNowCLicked();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A colour value of 0 is fully transparent, which removes the default dialog window
        // background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return dialog;
    }


    /**
     * Package-private, so a host must live in this package to implement it.
     */
    interface OnCallServeyDialog {
        void onContactClicked();
        void onNotNowCLicked();
    }
}
