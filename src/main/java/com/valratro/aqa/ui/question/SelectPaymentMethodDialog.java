/*
 * Shows a list of payment methods and forwards the user's choice to a SelectPaymentMethodViewModel
 * shared with the host activity. When a SKU argument is present, item 0 means an in-app purchase
 * of that SKU and every other item means a package. Without a SKU, every item leads to the package
 * choice. The Cancel button reports through the view model's canceled stream.
 */
package com.valratro.aqa.ui.question;

import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.valratro.aqa.R;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class SelectPaymentMethodDialog extends DialogFragment
        implements DialogInterface.OnClickListener {

    public static final String TAG = "SelectPaymentMethodDialog";

    private static final String SKU = "sku";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private String sku;
    private SelectPaymentMethodViewModel viewModel;

    /**
     * The SKU is stored in the arguments bundle so it survives fragment recreation, and
     * onCreateDialog reads it back.
     */
    public static SelectPaymentMethodDialog instance(@NonNull String sku) {
        SelectPaymentMethodDialog dialog = new SelectPaymentMethodDialog();
        Bundle arguments = new Bundle();
        arguments.putString(SKU, sku);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * An empty bundle keeps getArguments() non-null, so onCreateDialog reads a null SKU instead of
     * failing.
     */
    public static SelectPaymentMethodDialog instance() {
        SelectPaymentMethodDialog dialog = new SelectPaymentMethodDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set before onCreate uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to the activity rather than the fragment, so the activity
        // observes the same instance and still gets the events after the dialog closes.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(SelectPaymentMethodViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        sku = getArguments().getString(SKU);

        int menuId = sku == null ? R.array.paymentMethodsPackages : R.array.paymentMethods;

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setItems(getResources().getStringArray(menuId), this)
                .setNegativeButton(R.string.cancel, (dialog, which) -> viewModel.cancel())
                .setTitle(R.string.selectPaymentMethodTitle)
                .create();

        // DialogFragment applies this flag to its dialog and overrides the builder's true. Back
        // presses and outside taps therefore do not dismiss it, and the user must pick an item or
        // press Cancel.
        setCancelable(false);

        return alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item index 0 maps to the in-app purchase only when a SKU was given. For example, with
        // sku question_random, tapping item 1 chooses a package.
        if (sku == null) {
            viewModel.choosePackage();
        } else {
            if (which == 0) {
                viewModel.chooseInApp(sku);
            } else {
                viewModel.choosePackage();
            }
        }
    }
}
