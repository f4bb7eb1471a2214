/*
 * Lets the user pick a birth date no later than 18 years before today and reports it to the
 * hosting context as a Date. A caller builds the fragment with instance, which can seed the picker
 * with a date. onAttach takes the host as the listener if it implements OnDateSet, and onDestroy
 * drops it. onCreateDialog inflates the picker inside an alert whose OK button passes the picker's
 * year, month and day to onDateSet, which turns them into a Date. The alert is built on a wrapped
 * context whose Resources tolerate format conversions that do not match their arguments.
 */
package com.valratro.aqa.ui.signup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.valratro.aqa.R;

import java.util.Calendar;
import java.util.Date;
import java.util.IllegalFormatConversionException;

import org.joda.time.DateTime;

public class BirthdatePickerDialog extends DialogFragment {
    /**
     * Argument key for the optional seed date; when it is absent the picker starts at the current
     * date.
     */
    private static final String INITIAL_DATE = "initialDate";

    private DatePicker datePicker;

    public interface OnDateSet {
        void onDateSet(Date date);
    }
    /**
     * Set only when the attached context implements OnDateSet; otherwise onDateSet drops the
     * picked date without notice.
     */
    private OnDateSet listener;

    public static BirthdatePickerDialog instance(@Nullable Date date) {
        BirthdatePickerDialog dialog = new BirthdatePickerDialog();
        Bundle args = new Bundle();
        // A null date leaves the bundle empty, so onCreateDialog falls back to today's date.
        if (date != null) {
            args.putSerializable(INITIAL_DATE, date);
        }
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDateSet) {
            this.listener = (OnDateSet)context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder gets a wrapped activity context so that string formatting for the dialog
        // goes through the tolerant Resources in MyContextWrapper.
        Context context = new MyContextWrapper (getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        Calendar calendar = Calendar.getInstance();
        if (getArguments() != null && getArguments().containsKey(INITIAL_DATE)) {
            calendar.setTime((Date) getArguments().getSerializable(INITIAL_DATE));
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = inflater.inflate( R.layout.dialog_birthdate, null);

        builder.setView(view);
        // The lambda reads datePicker only when OK is tapped, which is after the assignment a few
        // lines down has run.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
            this.onDateSet(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth())
        );
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setTitle(R.string.signup_date_of_birth);

        this.datePicker = view.findViewById(R.id.birthdateDatePicker);
        // Month is 0-based here, matching Calendar.MONTH, so a Calendar value passes straight
        // through.
        this.datePicker.init(year, month, day, null);
        // Caps selection at the instant 18 years before now, so no later day can be chosen.
        this.datePicker.setMaxDate(DateTime.now().minusYears(18).toDate().getTime());
        return builder.create();
    }

    public void onDateSet(int year, int month, int day) {
        if (this.listener != null) {
            Calendar calendar = Calendar.getInstance();
            // clear resets every field, including the time of day, so the Date is local midnight
            // of the chosen day and not the current time on that day.
            calendar.clear();
            calendar.set(year, month, day);
            this.listener.onDateSet(calendar.getTime());
        }
    }

    /**
     * Context wrapper that builds one Resources copy on first request and reuses it; that copy's
     * getString(id, args) recovers from conversion mismatches.
     */
    private class MyContextWrapper extends ContextWrapper {
        private Resources wrappedResources;

        public MyContextWrapper(Context base) {
            super(base);
        }

        @Override
        public Resources getResources() {
            if (wrappedResources == null) {
                Resources resources = super.getResources();
                wrappedResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    @NonNull
                    public String getString(int id, Object... formatArgs) throws Resources.NotFoundException {
                        try {
                            return super.getString(id, formatArgs);
                        } catch (IllegalFormatConversionException ifce) {
                            // Replace conversion character with 's' and forge the String
                            String originalFormat = super.getString(id).replaceAll("%" + ifce.getConversion(), "%s");
                            return String.format(getConfiguration().locale, originalFormat, formatArgs);
                        }
                    }
                };
            }
            return wrappedResources;
        }
    }
}
