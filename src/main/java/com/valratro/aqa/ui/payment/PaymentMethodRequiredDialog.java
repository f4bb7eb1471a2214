/*
 * Asks the user to add a payment method, as a dialog whose window background is transparent so
 * only the layout draws. OK dismisses and then tells the host through OnPaymentRequiredClicked;
 * Cancel only dismisses, while cancelling by back press or an outside touch finishes the host
 * activity.
 */
package com.valratro.aqa.ui.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.DialogPaymentRequiredBinding;

public class PaymentMethodRequiredDialog extends DialogFragment {

    public static final String TAG = "PaymentMethodRequiredDialog";

    private DialogPaymentRequiredBinding binding;
    private OnPaymentRequiredClicked onPaymentRequiredClicked;

    public static PaymentMethodRequiredDialog instance() {
        return new PaymentMethodRequiredDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface the field stays null and OK just dismisses.
        if (context instanceof OnPaymentRequiredClicked) {
            onPaymentRequiredClicked = (OnPaymentRequiredClicked) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onPaymentRequiredClicked = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_payment_required, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnOk.setOnClickListener(v -> {
            // Dismissing first closes the dialog even when no listener is set.
            dismiss();
            if (onPaymentRequiredClicked != null) {
                onPaymentRequiredClicked.onPaymentRequiredlicked();
            }
        });
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Runs only for a cancel, such as back or an outside touch, not for the buttons'
        // dismiss(), and closes the whole activity.
        getActivity().finish();
    }

    interface OnPaymentRequiredClicked {
        void onPaymentRequiredlicked();
    }
}
