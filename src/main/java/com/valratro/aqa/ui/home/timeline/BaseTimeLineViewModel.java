/*
 * Shared base for the timeline row view models. It turns a creation date into either a short clock
 * time or a localized plural "N units ago" string, and turns an age into a plural age string. Both
 * helpers read their string and plural resources through the Context given at construction, which
 * subclasses reach through getContext.
 */
package com.valratro.aqa.ui.home.timeline;

import android.content.Context;

import com.valratro.aqa.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseTimeLineViewModel {
    /**
     * Locale-dependent short time format, used for items created today and for anything less than
     * one full day old.
     */
    private DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    private Context context;

    public BaseTimeLineViewModel(Context context) {
        this.context = context;
    }


    /**
     * Returns "" for null. A date on today's calendar day gives the clock time; otherwise the
     * elapsed whole days are bucketed. For example, 3 days gives daysAgo with 3, 20 days gives 2
     * weeks, 60 days gives 8 weeks and so 2 months, and 400 days gives 57 weeks, 14 months and so
     * 1 year.
     */
    protected String formatDate(Date date) {
        if (date == null) return "";

        Date now = new Date();
        Calendar createdAt = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();

        createdAt.setTime(date);
        nowCal.setTime(now);

        boolean sameYear = createdAt.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR);
        boolean sameDayInTheYear = createdAt.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR);

        if (sameYear && sameDayInTheYear)
            return timeFormat.format(date);

        // The division is integer division on milliseconds, so 36 hours yields 1 day. Each larger
        // unit is cut from the one below it, so a month counts as 28 days and a year as 336 days.
        int days = (int) Math.floor((now.getTime() - date.getTime()) / (1000 * 60 * 60 * 24));
        int weeks = (int) Math.floor(days / 7);
        int months = (int) Math.floor(weeks / 4);
        int years = (int) Math.floor(months / 12);

        // Reached when the date falls on an earlier calendar day but under 24 hours ago, or when
        // it lies in the future and the day count is zero or negative; both show the clock time.
        if (days < 1) {
            return timeFormat.format(date);
        } else if (days < 7) {
            return String.format(getContext().getResources().getQuantityString(R.plurals.daysAgo, days), days);
        } else if (weeks == 1) {
            return String.format(getContext().getResources().getQuantityString(R.plurals.weeksAgo, 1), 1);
        } else if (weeks < 4) {
            return String.format(getContext().getResources().getQuantityString(R.plurals.weeksAgo, weeks), weeks);
        } else if (months == 1) {
            return String.format(getContext().getResources().getQuantityString(R.plurals.monthsAgo, months), months);
        } else if (months < 12) {
            return String.format(getContext().getResources().getQuantityString(R.plurals.monthsAgo, months), months);
        } else if (years == 1) {
            return String.format(getContext().getResources().getQuantityString(R.plurals.yearsAgo, years), years);
        } else {
            return String.format(getContext().getResources().getQuantityString(R.plurals.yearsAgo, years), years);
        }
    }

    /**
     * A non-negative age picks the age plural for that count, so 0 still gets a plural form. A
     * negative age, as from a future birthdate, gives the unborn string.
     */
    protected String getAgeString(int age) {
        if (age >= 0) {
            return String.format(context.getResources().getQuantityString(R.plurals.age, age), age);
        } else return context.getResources().getString(R.string.unborn);
    }


    public Context getContext() {
        return context;
    }
}
