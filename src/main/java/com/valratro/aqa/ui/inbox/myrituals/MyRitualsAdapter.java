/*
 * Shows the user's rituals as RecyclerView rows: cover, icon, title in the ritual's theme colour,
 * advisor name, a relative date, and one status marker chosen from the unread count and the
 * status. The list is set from outside and held by reference, and setRituals does not notify the
 * adapter, so the caller must. Tapping a row opens RitualDetailsActivity for that ritual.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Ritual;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class MyRitualsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These shared formatters take the default locale when the class loads, and SimpleDateFormat
     * is not thread-safe, so they belong on the main thread where binding runs.
     */
    private static final SimpleDateFormat weekDayFormatter = new SimpleDateFormat("EEEE", Locale.getDefault());
    private static final SimpleDateFormat monthDayFormatter = new SimpleDateFormat("MMM dd", Locale.getDefault());
    private static final SimpleDateFormat dayMonthYearFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault
            ());

    private List<Ritual> rituals = new ArrayList<>();
    private Context context;

    public MyRitualsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so changes made through it appear on the next bind.
     */
    public List<Ritual> getRituals() {
        return rituals;
    }

    public void setRituals(List<Ritual> rituals) {
        this.rituals = rituals;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_myritual, parent, false);
        return new RitualViewHolder(v);
    }

    /**
     * Every holder is a RitualViewHolder because onCreateViewHolder ignores viewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RitualViewHolder) holder).bind(rituals.get(position));
    }

    @Override
    public int getItemCount() {
        return rituals.size();
    }

    /**
     * Gives a label relative to now: time of day for today, yesterday for one calendar day back,
     * the weekday name for two to six days, month and day under a year, and day/month/year beyond
     * that. A null date gives an empty string.
     */
    private String formatDate(Date date) {
        DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        Resources res = context.getResources();

        if (date == null) return "";

        Date currentDate = new Date();
        Calendar dateCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();

        dateCalendar.setTime(date);
        currentCalendar.setTime(currentDate);

        // Matching year and day-of-year in the default time zone means today, so only the short
        // time is shown.
        if (dateCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) && dateCalendar.get(Calendar
                .DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
            return dateFormat.format(date);
        } else {
            // Calendar days elapsed between the two local dates, so any time on the day before
            // gives day 1, which shows as yesterday.
            int day = Days.daysBetween(new LocalDate(date.getTime()), new LocalDate(currentDate.getTime())).getDays();
            // Integer division gives whole counts, with a month taken as four weeks and a year as
            // twelve such months. 300 days gives 42, 10 and 0, so month and day are shown; 336
            // days gives 48, 12 and 1, so the full date is shown.
            int week = (int) Math.floor(day / 7);
            int month = (int) Math.floor(week / 4);
            int year = (int) Math.floor(month / 12);

            if (day == 1) {
                return res.getString(R.string.yesterday);
            }
            // A future date less than 336 days ahead gives a day count of zero or less and falls
            // through to the month-and-day format.
            if (day > 1 && day < 7) {
                return weekDayFormatter.format(date);
            }
            if (year == 0) {
                return monthDayFormatter.format(date);
            }

            return dayMonthYearFormatter.format(date);
        }
    }

    private class RitualViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView ritualCoverPicture, ritualIcon;
        ImageView open;
        TextView ritualTitle, date, advisorName, unRead, pending, freeQuestionMessage, freeQuestionsBadge, incomplete;
        Ritual ritual;
        ImageView sent;

        public RitualViewHolder(View itemView) {
            super(itemView);
            root = itemView;

            ritualCoverPicture = itemView.findViewById(R.id.ritualCoverPicture);
            ritualIcon = itemView.findViewById(R.id.ritualIcon);
            ritualTitle = itemView.findViewById(R.id.ritualTitle);
            date = itemView.findViewById(R.id.date);
            advisorName = itemView.findViewById(R.id.advisorName);
            unRead = itemView.findViewById(R.id.unread);
            pending = itemView.findViewById(R.id.ritual_status_pending);
            sent = itemView.findViewById(R.id.sent);
            open = itemView.findViewById(R.id.open);
            freeQuestionMessage = itemView.findViewById(R.id.free_question_message);
            freeQuestionsBadge = itemView.findViewById(R.id.free_question);
            incomplete = itemView.findViewById(R.id.incomplete);
        }

        /**
         * Views are recycled, so every branch sets the visibility of every status view; dropping
         * one would leave a stale marker from an earlier row.
         */
        public void bind(Ritual ritualItem) {
            this.ritual = ritualItem;
            ritualTitle.setText(ritualItem.getTitle());



                // Unread messages come before status: any nonzero count shows only the unread
                // marker.
                if(ritualItem.getUnReadMessages() == 0){
                    // The status string is compared with the enum names: ADVISOR shows sent and
                    // pending, OPEN shows open and incomplete, CLIENT shows the free-question
                    // badge, and any other value shows none.
                    if (ritualItem.getStatus().equals(Ritual.Status.ADVISOR.toString())) {
                        sent.setVisibility(View.VISIBLE);
                        pending.setVisibility(View.VISIBLE);
                        unRead.setVisibility(View.GONE);
                        open.setVisibility(View.GONE);
                        incomplete.setVisibility(View.GONE);
                        freeQuestionMessage.setVisibility(View.GONE);
                        freeQuestionsBadge.setVisibility(View.GONE);
                    } else if (ritualItem.getStatus().equals(Ritual.Status.OPEN.toString())) {
                        sent.setVisibility(View.GONE);
                        pending.setVisibility(View.GONE);
                        unRead.setVisibility(View.GONE);
                        open.setVisibility(View.VISIBLE);
                        incomplete.setVisibility(View.VISIBLE);
                        freeQuestionMessage.setVisibility(View.GONE);
                        freeQuestionsBadge.setVisibility(View.GONE);
                    } else if (ritualItem.getStatus().equals(Ritual.Status.CLIENT.toString())) {
                        sent.setVisibility(View.GONE);
                        pending.setVisibility(View.GONE);
                        unRead.setVisibility(View.GONE);
                        open.setVisibility(View.GONE);
                        incomplete.setVisibility(View.GONE);

                        // The theme colour must be a string that Color.parseColor accepts, such as
                        // #RRGGBB, or it throws IllegalArgumentException.
                        freeQuestionMessage.setTextColor(Color.parseColor(ritualItem.getThemeColor()));
                        // Shows the remaining questions, so 3 appears as +3. The background is
                        // mutated before it is recoloured so that rows sharing the drawable do not
                        // all change colour.
                        freeQuestionsBadge.setText(String.format("+%d", ritualItem.getLeftQuestions()));
                        ((GradientDrawable) freeQuestionsBadge.getBackground().mutate()).setColor(Color.parseColor(ritualItem
                                .getThemeColor()));
                        freeQuestionMessage.setVisibility(View.VISIBLE);
                        freeQuestionsBadge.setVisibility(View.VISIBLE);
                    }else {
                        sent.setVisibility(View.GONE);
                        pending.setVisibility(View.GONE);
                        unRead.setVisibility(View.GONE);
                        open.setVisibility(View.GONE);
                        incomplete.setVisibility(View.GONE);
                        freeQuestionMessage.setVisibility(View.GONE);
                        freeQuestionsBadge.setVisibility(View.GONE);
                    }

                }else{
                        sent.setVisibility(View.GONE);
                        pending.setVisibility(View.GONE);
                        unRead.setVisibility(View.VISIBLE);
                        open.setVisibility(View.GONE);
                        incomplete.setVisibility(View.GONE);
                        freeQuestionMessage.setVisibility(View.GONE);
                        freeQuestionsBadge.setVisibility(View.GONE);

                }


            // The last image takes priority over the preview image as the cover.
            if (ritualItem.getLastImage() != null) {
                Glide.with(context).load(ritualItem.getLastImage()).into(ritualCoverPicture);
            } else Glide.with(context).load(ritualItem.getPreviewImage()).into(ritualCoverPicture);
            Glide.with(context).load(ritualItem.getIcon()).into(ritualIcon);
            ritualTitle.setTextColor(Color.parseColor(ritualItem.getThemeColor()));
            advisorName.setText(ritualItem.getExpertName());
            date.setText(formatDate(ritualItem.getDate()));

            // The listener captures this row's ritual at bind time and is replaced on each rebind.
            root.setOnClickListener(v -> RitualDetailsActivity.show(context, ritualItem));
        }
    }


}
