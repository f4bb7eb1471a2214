/*
 * Shows a date picker in a dialog for choosing a birth date and reports the chosen year, month and
 * day to the hosting activity. instance stores an optional starting date in the arguments, and
 * onCreateDialog reads it, falling back to today. The picker is capped at eighteen years before
 * now. The host receives the result only if it implements OnDateSet, since onAttach stores it and
 * onDetach drops it.
 */
package com.valratro.aqa.ui.ritual.input;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.valratro.aqa.R;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class BirthDayDialog extends DialogFragment {

    DatePicker datePicker;
    private OnDateSet onDateSet;

    /**
     * The month is zero-based, as in DatePicker and Calendar, so March arrives as 2.
     */
    interface OnDateSet {
        void onDateSet(int year, int month, int day);
    }

    public static BirthDayDialog instance(@Nullable Date date) {
        Bundle extras = new Bundle();
        BirthDayDialog dialog = new BirthDayDialog();
        // With no date the key is absent and onCreateDialog starts from the current date.
        if (date != null) {
            extras.putSerializable("date", date);
        }
        dialog.setArguments(extras);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDateSet) {
            onDateSet = (OnDateSet) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.onDateSet = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        Calendar calendar = Calendar.getInstance();
        if (getArguments() != null && getArguments().containsKey("date")) {
            Date date = (Date) getArguments().getSerializable("date");
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = inflater.inflate(R.layout.dialog_birthdate, null);
        builder.setView(view);
        // The picker values are read when OK is pressed, not on each change; with no listener
        // attached, the choice is lost.
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            if (onDateSet != null) {
                onDateSet.onDateSet(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setTitle(R.string.signup_date_of_birth);
        datePicker = view.findViewById(R.id.birthdateDatePicker);
        datePicker.init(year, month, day, null);
        // The latest selectable day is 18 years before the current moment.
        datePicker.setMaxDate(DateTime.now().minusYears(18).toDate().getTime());
        return builder.create();
    }
}
