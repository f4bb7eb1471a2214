/*
 * Offers a single-choice list of male and female in a dialog and reports the tapped choice to the
 * hosting activity through OnGenderSet. instance passes the current gender in the arguments, and
 * it decides which row starts checked. The host is captured in onAttach only when it implements
 * the interface and is cleared in onDetach, so taps after detach reach no one.
 */
package com.valratro.aqa.ui.ritual.input;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Gender;

public class GenderDialog extends DialogFragment {

    interface OnGenderSet {
        void onGenderSet(@NonNull Gender gender);
    }

    private OnGenderSet onGenderSet;

    public static GenderDialog instance(@NonNull Gender gender) {
        Bundle b = new Bundle();
        b.putSerializable("gender", gender);
        GenderDialog dialog = new GenderDialog();
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnGenderSet) {
            onGenderSet = (OnGenderSet) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onGenderSet = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String genders[] = new String[2];
        genders[0] = getString(R.string.male);
        genders[1] = getString(R.string.female);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Gender g = (Gender) getArguments().getSerializable("gender");

        builder.setTitle(R.string.pick_gender)
                .setSingleChoiceItems(genders, g == Gender.male ? 0 : 1, (dialogInterface, i) -> {
                    if (onGenderSet != null) {
                        if (i == 0) {
                            onGenderSet.onGenderSet(Gender.male);
                        } else {
                            onGenderSet.onGenderSet(Gender.female);
                        }
                    }
                })
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> { })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> { });

        return builder.create();
    }
}
