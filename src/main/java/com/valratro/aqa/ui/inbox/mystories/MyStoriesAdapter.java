/*
 * Renders the user's stories as inbox rows and keeps a multi-select mode for deleting them. Each
 * row shows the story's first answer if one exists, otherwise its first question prefixed as the
 * user's own, with an avatar, a relative date and an unread count. Selection is stored as a
 * position-to-flag map. Row taps either open a story or, while action mode is on, toggle its
 * entry, and only stories with at least one answer can be selected. The owning screen supplies
 * callbacks for story opens, avatar taps and selection changes, and switches action mode on and
 * off.
 */
package com.valratro.aqa.ui.inbox.mystories;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.helpers.story.Answer;
import com.valratro.aqa.domain.contracts.helpers.story.Attachment;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import org.joda.time.Days;
import org.joda.time.LocalDate;

class MyStoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every adapter and fixed to the default locale when the class loads; formatDate
     * picks one of these by the age of the date.
     */
    private static final SimpleDateFormat weekDayFormatter = new SimpleDateFormat("EEEE", Locale.getDefault());
    private static final SimpleDateFormat monthDayFormatter = new SimpleDateFormat("MMM dd", Locale.getDefault());
    private static final SimpleDateFormat dayMonthYearFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    /**
     * Keys are adapter positions, not story identities, so after the list changes an entry may
     * point to another story or past the end. A key mapped to false counts as unselected, and
     * TreeMap keeps getSelectedItems in list order.
     */
    private final Map<Integer, Boolean> selected = new TreeMap<>();
    private List<Story> stories = new ArrayList<>();
    private boolean actionMode;
    private OnOpenStory onOpenStory;
    private OnShowAdvisor onShowAdvisor;
    private Context context;
    private OnStorySelected onStorySelected;

    MyStoriesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the caller has to trigger a
     * refresh; existing selection keys are kept.
     */
    public void setStories(List<Story> stories) {
        this.stories = stories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mystream,
                parent, false);
        return new AnswerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((AnswerViewHolder) viewHolder).bind(stories.get(position), position);

    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    /**
     * Picks a label from the age of the date: time of day for today, the yesterday string for one
     * day back, the weekday name within the last week, then month and day, and otherwise the full
     * date. Weeks, months and years are integer quotients (7 days, 4 weeks, 12 months), so a year
     * here is 336 days. For example, 335 days gives 47 weeks, 11 months and 0 years, so a
     * month-day label. 336 days gives 12 months and 1 year, so dd/MM/yyyy.
     */
    private String formatDate(Date date) {
        DateFormat localizedFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        Resources res = context.getResources();
        // A null date yields an empty label.
        if (date == null) return "";

        Date now = new Date();
        Calendar then = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        then.setTime(date);
        today.setTime(now);

        // Same local calendar day, compared by year and day of year, however many hours apart.
        boolean isToday = then.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);

        if (isToday)
            return localizedFormat.format(date);

        // Calendar days elapsed between the two local dates: only the day before shows as
        // yesterday.
        int timeSpanDays = Days.daysBetween(new LocalDate(date.getTime()), new LocalDate(now.getTime())).getDays();
        int timeSpanWeeks = (int) Math.floor(timeSpanDays / 7);
        int timeSpanMonths = (int) Math.floor(timeSpanWeeks / 4);
        int timeSpanYears = (int) Math.floor(timeSpanMonths / 12);

        // A date up to 335 days ahead gives a negative span, which fails the next two checks and
        // ends as a month-day label because its quotients truncate to zero.
        if (timeSpanDays == 1)
            return res.getString(R.string.yesterday);
        if (timeSpanDays > 1 && timeSpanDays < 7)
            return weekDayFormatter.format(date);
        if (timeSpanYears == 0)
            return monthDayFormatter.format(date);
        return dayMonthYearFormatter.format(date);
    }

    void setOnShowAdvisor(OnShowAdvisor onShowAdvisor) {
        this.onShowAdvisor = onShowAdvisor;
    }

    void setOnStorySelected(OnStorySelected onStorySelected) {
        this.onStorySelected = onStorySelected;
    }

    /**
     * Only sets the flag; no rows are redrawn here, so overlays appear as individual rows are
     * toggled and rebound.
     */
    void enterActionMode() {
        if (actionMode) return;
        actionMode = true;
    }

    /**
     * Clears every selection and rebinds all rows, so overlays and avatars return to normal.
     */
    void leaveActionMode() {
        if (!actionMode) return;
        actionMode = false;
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Counts only true entries, since deselected positions remain in the map as false.
     */
    int getSelectedCount() {
        int amount = 0;
        for (Boolean val : selected.values())
            if (val)
                amount++;
        return amount;
    }

    /**
     * Skips positions that no longer fall inside the current list, which can happen after
     * setStories shortens it; results follow ascending position order.
     */
    List<Story> getSelectedItems() {
        List<Story> result = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> pair : selected.entrySet())
            if (pair.getValue() && pair.getKey() < stories.size())
                result.add(stories.get(pair.getKey()));
        return result;
    }

    /**
     * A story counts as private when its first question is of type PRIVATE or when it has any
     * answer, so an answered public question is also shown with the advisor layout.
     */
    private boolean isPrivate(Story story) {
        return (story.getQuestions() != null && !story.getQuestions().isEmpty() &&
                story.getQuestions().get(0).getType().equals(Question.Type.PRIVATE) &&
                !story.getQuestions().get(0).getType().equals(Question.Type.RITUAL)) ||
                (story.getAnswers() != null && !story.getAnswers().isEmpty());
    }

    /**
     * Only stories with at least one answer can be selected for deletion; every selection path
     * checks this and shows a toast otherwise.
     */
    private boolean canBeDeleted(Story story) {
        return story.getAnswers() != null && !story.getAnswers().isEmpty();
    }

    public OnOpenStory getOnOpenStory() {
        return onOpenStory;
    }

    void setOnOpenStory(OnOpenStory onOpenStory) {
        this.onOpenStory = onOpenStory;
    }

    interface OnShowAdvisor {
        void onShowAdvisor(@NonNull Advisor advisor);
    }

    interface OnStorySelected {
        void onStorySelectionChanged();
    }

    interface OnOpenStory {
        void onOpenStory(@NonNull Story story);
    }

    /**
     * Holds one row's views; bind resets every view and listener because rows are recycled across
     * stories.
     */
    private class AnswerViewHolder extends RecyclerView.ViewHolder {
        TextView author;
        TextView date;
        View root;
        ImageView image;
        TextView content;
        TextView unRead;
        ImageView sent;
        Story story;
        View selectedView;

        AnswerViewHolder(View v) {
            super(v);
            this.root = v;
            this.image = v.findViewById(R.id.image);
            this.author = v.findViewById(R.id.author);
            this.date = v.findViewById(R.id.date);
            this.content = v.findViewById(R.id.content);
            this.unRead = v.findViewById(R.id.unread);
            this.sent = v.findViewById(R.id.sent);
            this.selectedView = v.findViewById(R.id.selection_view);

        }

        /**
         * The listeners capture the position passed here, so toggles refer to the position at bind
         * time.
         */
        public void bind(Story story, int position) {
            this.story = story;

            boolean isPrivate = isPrivate(story);
            // Private rows show the advisor's profile name, and their avatar opens the advisor
            // outside action mode; public rows use a fixed title, and their avatar only toggles
            // selection.
            if (isPrivate) {
                if (story.getAdvisor() != null) {
                    author.setText(story.getAdvisor().getProfile().getProfileName());
                } else {
                    author.setText(null);
                }
                image.setOnClickListener(view -> {
                    // show advisor
                    if (onShowAdvisor != null && !actionMode && story.getAdvisor() != null)
                        onShowAdvisor.onShowAdvisor(story.getAdvisor());
                    // select entire story
                    if (actionMode) {
                        if (!canBeDeleted(story)) {
                            Toast.makeText(context, R.string.delete_story_impossible_unanswered, Toast.LENGTH_LONG).show();
                        } else {
                            publishSelectionChanges(position);
                        }
                    }
                });
            } else {
                author.setText(R.string.my_stories_public_quesion_title);
                image.setOnClickListener(view -> {
                    // select entire story
                    if (actionMode) {
                        if (!canBeDeleted(story)) {
                            Toast.makeText(context, R.string.delete_story_impossible_unanswered, Toast.LENGTH_LONG).show();
                        } else {
                            publishSelectionChanges(position);
                        }
                    }
                });
            }


            // Defaults to now, so a story with neither answers nor questions shows the current
            // time.
            Date date = new Date();
            if (story.getAnswers() != null && !story.getAnswers().isEmpty()) {
                Answer answer = story.getAnswers().get(0);
                date = answer.getCreatedAt();
                boolean answerHasAudio = false;
                // A single attachment whose MIME type contains audio replaces the whole answer
                // text with the voice-message label.
                for (Attachment attachment : answer.getAttachments()) {
                    if (attachment.getMime().contains("audio")) {
                        answerHasAudio = true;
                        break;
                    }
                }
                String text = answer.getContent();
                if (answerHasAudio) {
                    String voiceMessage = context.getString(R.string.voice_message);
                    text = "\uD83D\uDD08 " + voiceMessage;
                }
                content.setText(text);
                sent.setVisibility(View.GONE);
            } else if (story.getQuestions() != null && !story.getQuestions().isEmpty()) {
                Question question = story.getQuestions().get(0);
                date = question.getCreatedAt();
                // The prefix marks the text as the user's own question, and its length bounds the
                // bold span below.
                String me = context.getText(R.string.me).toString() + ": ";

                boolean questionHasAudio = false;
                for (Attachment attachment : question.getAttachments()) {
                    if (attachment.getMime().contains("audio")) {
                        questionHasAudio = true;
                        break;
                    }
                }
                String text = me;
                if (questionHasAudio) {
                    String voiceMessage = context.getString(R.string.voice_message);
                    text += "\uD83D\uDD08 " + voiceMessage;
                } else {
                    text += question.getContent();
                }
                Spannable spannableText = new SpannableString(text);
                spannableText.setSpan(new StyleSpan(Typeface.BOLD), 0, me.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setText(spannableText);
                // The sent icon shows only for rows led by the user's question, and the unread
                // branch below hides it again.
                sent.setVisibility(View.VISIBLE);
            } else {
                content.setText(null);
                sent.setVisibility(View.GONE);
            }
            // Read rows must explicitly drop bold and underline, or a recycled row would keep the
            // previous story's unread styling.
            if (story.getUnreadMessages() == 0) {
                unRead.setVisibility(View.GONE);
                content.setTypeface(Typeface.DEFAULT);
                this.date.setTypeface(Typeface.DEFAULT);
                author.setPaintFlags(author.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            } else {
                unRead.setVisibility(View.VISIBLE);
                sent.setVisibility(View.GONE);
                unRead.setText(String.valueOf(story.getUnreadMessages()));
                content.setTypeface(Typeface.DEFAULT_BOLD);
                this.date.setTypeface(Typeface.DEFAULT_BOLD);
                author.setPaintFlags(author.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            this.date.setText(formatDate(date));
            // In action mode the long click is not consumed. Otherwise it selects the story
            // directly, and the screen learns of it through the selection callback.
            root.setOnLongClickListener(view -> {
                if (actionMode) return false;
                if (!canBeDeleted(story)) {
                    Toast.makeText(context, R.string.delete_story_impossible_unanswered, Toast.LENGTH_LONG).show();
                    return true;
                }

                publishSelectionChanges(position);
                return true;
            });
            // Outside action mode a tap opens the story; inside it, the tap toggles selection the
            // same way a long click does.
            root.setOnClickListener(view -> {
                if (!actionMode) {
                    if (onOpenStory != null)
                        onOpenStory.onOpenStory(story);
                    return;
                }
                if (!canBeDeleted(story)) {
                    Toast.makeText(context, R.string.delete_story_impossible_unanswered, Toast.LENGTH_LONG).show();
                    return;
                }
                publishSelectionChanges(position);
            });

            // A missing key or a false value both mean unselected. Any pending image load is
            // cleared first, so a recycled row cannot receive the previous story's avatar.
            if (!selected.containsKey(position) || !selected.get(position)) {
                selectedView.setVisibility(View.GONE);
                Glide.with(MyStoriesAdapter.this.context).clear(image);

                if (!isPrivate(story))
                    image.setImageResource(R.drawable.ic_public_reader);
                else {
                    // Uses the advisor's first profile picture, cropped to a circle, and falls
                    // back to a fixed offline avatar when there is no advisor or no pictures.
                    String url = null;
                    if (story.getAdvisor() != null
                            && story.getAdvisor().getProfile().getProfilePictures() != null
                            && !story.getAdvisor().getProfile().getProfilePictures().isEmpty()) {
                        url = story.getAdvisor().getProfile().getProfilePictures().get(0);
                    }
                    if (url != null) {
                        Glide.with(MyStoriesAdapter.this.context).load(url)
                                .apply(RequestOptions.circleCropTransform())
                                .into(image);
                    } else {
                        image.setImageResource(R.drawable.avatar_m_offline);
                    }
                }

            } else {
                selectedView.setVisibility(View.VISIBLE);
                Glide.with(MyStoriesAdapter.this.context).load(R.drawable.ic_story_selected_avatar).into(image);
            }
        }

        /**
         * Absent and false both count as unselected, so the first toggle stores true. The row is
         * rebound to show the overlay before the owning screen is told.
         */
        private void publishSelectionChanges(int position) {
            boolean isSelected = selected.get(position) != null && selected.get(position);
            selected.put(position, !isSelected);
            notifyItemChanged(position);
            if (onStorySelected != null)
                onStorySelected.onStorySelectionChanged();
        }
    }
}
