/*
 * Turns one Story into a flat, date-grouped list for a RecyclerView and binds each row. setData
 * orders questions by creation time. It follows each open question with a pending row and each
 * other question with its answers in time order, then inserts a date header before any question or
 * answer that starts a new calendar day. getItemViewType picks the row kind from the item's class,
 * and onBindViewHolder casts the item at the same position to match. Playback state
 * (playingPosition, playing, totalDuration, currentProgress) is set from outside and read by
 * question and answer rows on bind, while taps and seeks go back through StoryDetailsCallback.
 */
package com.valratro.aqa.ui.inbox.mystories;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.contracts.helpers.story.Answer;
import com.valratro.aqa.domain.contracts.helpers.story.Attachment;
import com.valratro.aqa.domain.contracts.helpers.story.PendingQuestion;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.domain.contracts.helpers.story.StoryItem;
import com.valratro.aqa.services.ZodiacSignService;
import com.valratro.utils.audio.AudioUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

class StoryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Formatters used by formatDate; the default locale is read once, when the class is loaded, so
     * a later locale change does not reach them.
     */
    private static final SimpleDateFormat weekDayFormatter = new SimpleDateFormat("EEEE", Locale.getDefault());
    private static final SimpleDateFormat monthDayFormatter = new SimpleDateFormat("MMM dd", Locale.getDefault());
    private static final SimpleDateFormat dayMonthYearFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    /**
     * Rows in display order (date headers, questions, answers and pending rows), rebuilt from
     * scratch by setData.
     */
    private List<StoryItem> storyList = new ArrayList<>();
    private Context context;
    /**
     * Adapter position of the row whose audio is selected, or NO_POSITION when none is; rows
     * compare their own adapter position to it on bind, so it indexes storyList with headers and
     * pending rows counted.
     */
    private int playingPosition = RecyclerView.NO_POSITION;
    private StoryDetailsCallback storyDetailsCallback;
    private ZodiacSignService zodiacSignService;
    /**
     * Length and current position of the selected row's audio, both in the unit
     * AudioUtils.formatTime takes; rows turn them into a 0 to 100 bar value and a remaining-time
     * label.
     */
    private int totalDuration;
    private int currentProgress;
    /**
     * Whether the selected row is playing; a row's play box is shown checked only when this is
     * true and it is the selected row.
     */
    private boolean playing;

    /**
     * The context supplies the strings in formatDate and the Glide requests in the avatar rows.
     */
    StoryDetailsAdapter(Context context, ZodiacSignService zodiacSignService) {
        this.context = context;
        this.zodiacSignService = zodiacSignService;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Only stores the value; rows show the new selection after they are rebound, which the caller
     * has to trigger.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    private StoryDetailsCallback getStoryDetailsCallback() {
        return storyDetailsCallback;
    }

    void setStoryDetailsCallback(StoryDetailsCallback storyDetailsCallback) {
        this.storyDetailsCallback = storyDetailsCallback;
    }

    /**
     * Rebuilds storyList but posts no change event, so the caller must notify the adapter
     * afterwards. The list returned by getQuestions is sorted in place. Answers whose question ID
     * matches no question are left out, and each kept answer gets a link back to its question.
     */
    public void setData(@NonNull Story story) {
        storyList.clear();

        List<Question> questions = story.getQuestions();
        List<Answer> answers = story.getAnswers();
        // Oldest first; equal timestamps compare as 0, and since Collections.sort is stable they
        // keep their earlier order.
        Collections.sort(questions, (lhs, rhs) -> {
            DateTime lhsDate = new DateTime(lhs.getCreatedAt());
            DateTime rhsDate = new DateTime(rhs.getCreatedAt());
            if (lhsDate.isBefore(rhsDate.toInstant())) {
                return -1;
            }
            if (lhsDate.isAfter(rhsDate.toInstant())) {
                return 1;
            }

            return 0;
        });

        ArrayList<StoryItem> itemsList = new ArrayList<>();

        for (Question question : questions) {
            itemsList.add(question);

            // An open question gets a pending row built from the story's advisor instead of
            // answers, so any answers stored under it are not shown.
            if (Question.Status.OPEN.equals(question.getStatus())) {
                PendingQuestion pendingQuestion = new PendingQuestion(story.getAdvisor());
                pendingQuestion.setQuestion(question);
                itemsList.add(pendingQuestion);
                continue;
            }

            List<Answer> sortedAnswers = new ArrayList<>();
            // Every answer is scanned for each question, so the cost grows with questions times
            // answers.
            for (Answer answer : answers) {
                if (answer.getQuestionID().equals(question.getId())) {
                    sortedAnswers.add(answer);
                    answer.setQuestion(question);
                }
            }
            // Same oldest-first order as the questions, applied to this question's answers only.
            Collections.sort(sortedAnswers, (lhs, rhs) -> {
                DateTime lhsDate = new DateTime(lhs.getCreatedAt());
                DateTime rhsDate = new DateTime(rhs.getCreatedAt());
                if (lhsDate.isBefore(rhsDate.toInstant())) {
                    return -1;
                }
                if (lhsDate.isAfter(rhsDate.toInstant())) {
                    return 1;
                }

                return 0;
            });

            itemsList.addAll(sortedAnswers);
        }

        // Null until the first header is written, so theSameDay returns false and the first
        // question or answer always gets a header.
        Date previousDate = null;

        // Insert a date header before each item that starts a new day
        for (StoryItem item : itemsList) {
            if (item instanceof Question) {
                Question temp = (Question) item;
                // For example, a question at 10:00, an answer at 18:00 the same day and an answer
                // at 09:00 the next day give header, question, answer, header, answer.
                if (!theSameDay(previousDate, temp.getCreatedAt())) {

                    storyList.add(new DateItem(formatDate(temp.getCreatedAt())));
                    previousDate = temp.getCreatedAt();
                }
                storyList.add(item);
            } else if (item instanceof Answer) {
                Answer temp = (Answer) item;
                if (!theSameDay(previousDate, temp.getCreatedAt())) {
                    storyList.add(new DateItem(formatDate(temp.getCreatedAt())));
                    previousDate = temp.getCreatedAt();
                }
                storyList.add(item);
            } else {
                // Pending rows get no header and leave previousDate unchanged, so the next
                // question is compared with the day of the row before the pending one.
                storyList.add(item);
            }
        }
    }

    /**
     * Compares year and day of year in the default time zone, so 23:00 and 01:00 the next morning
     * are different days; a null first date always counts as a different day.
     */
    private boolean theSameDay(Date lhsDate, Date rhsDate) {
        if (lhsDate == null) {
            return false;
        }
        Calendar lhs = Calendar.getInstance();
        Calendar rhs = Calendar.getInstance();
        lhs.setTime(lhsDate);
        rhs.setTime(rhsDate);

        return lhs.get(Calendar.YEAR) == rhs.get(Calendar.YEAR)
                && lhs.get(Calendar.DAY_OF_YEAR) == rhs.get(Calendar.DAY_OF_YEAR);
    }

    @NonNull
    public StoryItem getItem(int position) {
        return storyList.get(position);
    }

    /**
     * Checks Answer, PendingQuestion and DateItem in that order; any other item is treated as a
     * question, and onBindViewHolder then casts it to Question.
     */
    @Type
    @Override
    public int getItemViewType(int position) {
        StoryItem item = storyList.get(position);

        return item instanceof Answer ? Type.TYPE_ANSWER
                : item instanceof PendingQuestion ? Type.TYPE_PENDING_QUESTION
                : item instanceof DateItem ? Type.TYPE_DATE
                : Type.TYPE_QUESTION;
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent, since
     * RecyclerView attaches the returned holder itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Type.TYPE_ANSWER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_story_details_answer, parent, false);
            return new AnswerViewHolder(view);
        } else if (viewType == Type.TYPE_QUESTION) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_story_details_question, parent, false);
            return new QuestionViewHolder(view);
        } else if (viewType == Type.TYPE_PENDING_QUESTION) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_story_details_pending_question, parent, false);
            return new PendingQuestionHolder(view);
        } else if (viewType == Type.TYPE_DATE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_date, parent, false);
            return new DateViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's type and the item now at this position must agree, as set by
        // getItemViewType, or the cast fails.
        if (viewHolder.getItemViewType() == Type.TYPE_QUESTION) {
            ((QuestionViewHolder) viewHolder).bind((Question) storyList.get(position));
        } else if (viewHolder.getItemViewType() == Type.TYPE_ANSWER) {
            ((AnswerViewHolder) viewHolder).bind((Answer) storyList.get(position));
        } else if (viewHolder.getItemViewType() == Type.TYPE_PENDING_QUESTION) {
            ((PendingQuestionHolder) viewHolder).bind((PendingQuestion) storyList.get(position));
        } else if (viewHolder.getItemViewType() == Type.TYPE_DATE) {
            ((DateViewHolder) viewHolder).date.setText(((DateItem) storyList.get(position)).date);
        }
    }

    @Override
    public int getItemCount() {
        return storyList.size();
    }

    /**
     * Returns "" for a null date. Otherwise the label is "today" for the same calendar day,
     * "yesterday" for the calendar day before, the weekday name under 7 days, "MMM dd" under 336
     * days and "dd/MM/yyyy" beyond that. A "month" here is 4 weeks, so a year is 48 weeks.
     * Example: 300 days gives 42 weeks, 10 months and 0 years, so "MMM dd". 400 days gives 57
     * weeks, 14 months and 1 year, so "dd/MM/yyyy".
     */
    private String formatDate(Date date) {
        Resources res = context.getResources();
        if (date == null) {
            return "";
        }
        // Now is read once, so the same-day test and the day count use the same moment.
        Date sysDate = new Date();
        Calendar calThen = Calendar.getInstance();
        Calendar calNow = Calendar.getInstance();
        calThen.setTime(date);
        calNow.setTime(sysDate);

        boolean sameDay = calThen.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)
                && calThen.get(Calendar.DAY_OF_YEAR) == calNow.get(Calendar.DAY_OF_YEAR);

        if (sameDay) {
            return res.getString(R.string.today);
        }
        // Calendar days elapsed between the two local dates, so an item from 23:00 the previous
        // evening, seen at 01:00, gives 1 day and is labelled "yesterday".
        int diffInDays = Days.daysBetween(new LocalDate(date.getTime()), new LocalDate(sysDate.getTime())).getDays();
        // Integer division already truncates, toward zero for negatives, before Math.floor runs; a
        // date 3 days ahead gives -3 days, 0 weeks and 0 years, so it falls through to "MMM dd".
        int diffInWeeks = (int) Math.floor(diffInDays / 7);
        int diffInMonths = (int) Math.floor(diffInWeeks / 4);
        int diffInYears = (int) Math.floor(diffInMonths / 12);

        if (diffInDays == 1) {
            return res.getString(R.string.yesterday);
        } else if (diffInDays > 1 && diffInDays < 7) {
            return weekDayFormatter.format(date);
        } else {
            if (diffInYears == 0) {
                return monthDayFormatter.format(date);
            }
            return dayMonthYearFormatter.format(date);
        }
    }

    /**
     * Like the other playback setters, only stores the value; bound rows keep their old bar and
     * timer until rebound.
     */
    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Header row carrying a label that formatDate produced in setData, so "today" stays as it was
     * until setData runs again; it has no audio, so audioUrl returns null.
     */
    private static class DateItem implements StoryItem {

        private String date;

        private DateItem(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        @Override
        public String audioUrl() {
            return null;
        }
    }

    /**
     * View type constants returned by getItemViewType; with source retention the annotation only
     * guides lint checks.
     */
    @IntDef({Type.TYPE_QUESTION, Type.TYPE_ANSWER, Type.TYPE_PENDING_QUESTION, Type.TYPE_DATE})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
        int TYPE_QUESTION = 0;
        int TYPE_ANSWER = 1;
        int TYPE_PENDING_QUESTION = 2;
        int TYPE_DATE = 3;
    }

    /**
     * Holds only the header's label, which onBindViewHolder sets directly.
     */
    private class DateViewHolder extends RecyclerView.ViewHolder {

        TextView date;

        public DateViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
        }
    }

    /**
     * Row for a question: its text or an audio player, its first image attachment and an avatar
     * built from a zodiac sign.
     */
    private class QuestionViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView author;
        TextView date;
        TextView content;
        TextView unread;
        ImageView imageAttachment;
        View audioAttachment;
        CheckBox play;
        TextView timer;
        SeekBar progress;

        QuestionViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
            author = (TextView) itemView.findViewById(R.id.author);
            date = (TextView) itemView.findViewById(R.id.date);
            content = (TextView) itemView.findViewById(R.id.content);
            unread = (TextView) itemView.findViewById(R.id.unread);
            imageAttachment = (ImageView) itemView.findViewById(R.id.img_attachment);
            audioAttachment = itemView.findViewById(R.id.preview_record_view);
            play = (CheckBox) itemView.findViewById(R.id.playPauseButton);
            timer = (TextView) itemView.findViewById(R.id.playTimerText);
            progress = (SeekBar) itemView.findViewById(R.id.seekBar);
        }

        /**
         * Holders are recycled, so every view state and listener is set again here on each bind.
         */
        public void bind(final Question item) {
            // The author label is fixed to the "me" string resource; no author is read from the
            // question.
            author.setText(R.string.me);
            DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT);
            date.setText(df.format(item.getCreatedAt()));
            content.setText(item.getContent());

            // The avatar comes from the zodiac sign in the question's client information, not from
            // a downloaded picture.
            Bitmap bckgAvatar = zodiacSignService.getZodiacAvatarBackground(item.getClientInformation().getZodiac());
            image.setImageBitmap(bckgAvatar);

            // Reports the adapter position at tap time, which counts headers and pending rows, so
            // the host has to resolve it through getItem.
            imageAttachment.setOnClickListener((v) -> {
                if (getStoryDetailsCallback() != null) {
                    getStoryDetailsCallback().showQuestionAttachment(getAdapterPosition());
                }
            });

            // The old listener is removed first so that restoring the checked state of a recycled
            // box does not fire playClicked.
            play.setOnCheckedChangeListener(null);
            play.setChecked(isPlaying() && playingPosition == getAdapterPosition());

            if (playingPosition == getAdapterPosition()) {
                // Maps the position to 0 to 100 and adds 1; for example 30 of 60 gives 50 + 1 =
                // 51.
                progress.setProgress((int) ((double) currentProgress / totalDuration * 100.0) + 1);
                progress.setEnabled(true);
            } else {
                // Rows that are not selected show an empty, disabled bar, so only the selected row
                // can be dragged.
                progress.setProgress(0);
                progress.setEnabled(false);
            }

            progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Turns the bar value back into playback units, e.g. 25 with totalDuration
                        // 60000 gives 15000; changes made by setProgress during bind are skipped
                        // by the fromUser check.
                        progress = (int) (progress / 100.0 * totalDuration);
                        if (getStoryDetailsCallback() != null) {
                            getStoryDetailsCallback().progressChanged(progress);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // isChecked is not passed on; the host receives the position and false, marking a
            // question row, and decides itself whether to play or pause.
            play.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (getStoryDetailsCallback() != null) {
                    getStoryDetailsCallback().playClicked(getAdapterPosition(), false);
                }
            });

            if (playingPosition == getAdapterPosition()) {
                // Shows the time left, e.g. a total of 60 and progress 45 formats 15; rows that
                // are not selected show a placeholder.
                timer.setText(AudioUtils.formatTime(totalDuration - currentProgress));
            } else {
                timer.setText("-:-");
            }

            boolean hasAttachments = false;
            boolean hasAudioAttachment = false;

            // Only the first image attachment is loaded; any audio attachment shows the player and
            // hides the text.
            for (Attachment attachment : item.getAttachments()) {
                if (attachment.getMime().contains("image/") && !hasAttachments) {
                    Glide.with(imageAttachment.getContext())
                            .load(attachment.getUrl())
                            .into(imageAttachment);
                    hasAttachments = true;
                }

                if (attachment.getMime().contains("audio/")) {
                    hasAudioAttachment = true;
                }
            }

            audioAttachment.setVisibility(hasAudioAttachment ? View.VISIBLE : View.GONE);
            imageAttachment.setVisibility(hasAttachments ? View.VISIBLE : View.GONE);
            content.setVisibility(hasAudioAttachment ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Row placed after an open question while it waits for an answer, with a cancel action when
     * the question allows it.
     */
    private class PendingQuestionHolder extends RecyclerView.ViewHolder {

        TextView content;
        ImageView image;
        View cancelQuestion;
        View cancelContainer;

        PendingQuestionHolder(View itemView) {
            super(itemView);

            content = (TextView) itemView.findViewById(R.id.content);
            image = (ImageView) itemView.findViewById(R.id.image);
            cancelQuestion = itemView.findViewById(R.id.cancel_question);
            cancelContainer = itemView.findViewById(R.id.cancel_container);
        }

        public void bind(@NonNull PendingQuestion pendingQuestion) {
            // Public questions show a fixed reader icon and message; private ones show the
            // advisor's first profile picture and name.
            if (pendingQuestion.isPublic()) {
                image.setImageResource(R.drawable.ic_public_reader);
                content.setText(R.string.answerInProgress);
            } else {
                if (pendingQuestion.getAdvisor().getProfile().getProfilePictures() != null && !pendingQuestion.getAdvisor().getProfile()
                        .getProfilePictures().isEmpty()) {
                    Glide.with(context)
                            .load(pendingQuestion.getAdvisor().getProfile().getProfilePictures().get(0))
                            .apply(RequestOptions.circleCropTransform())
                            .into(image);
                } else {
                    // Clearing the Glide request keeps a load started for this view's earlier item
                    // from filling the image later.
                    Glide.with(context).clear(image);
                    image.setImageDrawable(null);
                }

                content.setText(context.getString(R.string.answerInProgressPrivate,
                        pendingQuestion.getAdvisor().getProfile().getProfileName()));
            }

            // The cancel area is shown only when the question reports it can be cancelled.
            if (pendingQuestion.getQuestion().isCanCancel()) {
                cancelContainer.setVisibility(View.VISIBLE);
            } else {
                cancelContainer.setVisibility(View.GONE);
            }

            // Passes the question itself, not a position, so the dialog does not depend on where
            // the row sits.
            cancelQuestion.setOnClickListener((v) -> {
                if (getStoryDetailsCallback() != null) {
                    getStoryDetailsCallback().showCancelQuestionDialog(pendingQuestion.getQuestion());
                }
            });

            // Public rows get no avatar tap, and the listener is cleared so a handler left from a
            // recycled private row does not stay.
            if (!pendingQuestion.isPublic()) {
                image.setOnClickListener(v -> {
                    if (getStoryDetailsCallback() != null) {
                        getStoryDetailsCallback().showAdvisor();
                    }
                });
            } else {
                image.setOnClickListener(null);
            }
        }
    }

    /**
     * Row for an advisor's answer, with the same attachment and playback handling as a question
     * row, plus a share button and the advisor's own picture.
     */
    private class AnswerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView author;
        TextView date;
        TextView content;
        ImageView imageAttachment;
        View audioAttachment;
        View share;
        CheckBox play;
        TextView timer;
        SeekBar progress;

        AnswerViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            author = (TextView) itemView.findViewById(R.id.author);
            date = (TextView) itemView.findViewById(R.id.date);
            content = (TextView) itemView.findViewById(R.id.content);
            imageAttachment = (ImageView) itemView.findViewById(R.id.img_attachment);
            audioAttachment = itemView.findViewById(R.id.preview_record_view);
            share = itemView.findViewById(R.id.shareQAButton);
            play = (CheckBox) itemView.findViewById(R.id.playPauseButton);
            timer = (TextView) itemView.findViewById(R.id.playTimerText);
            progress = (SeekBar) itemView.findViewById(R.id.seekBar);
        }

        public void bind(final Answer item) {
            author.setText(item.getExpertInformation().getProfile().getProfileName());
            DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT);
            date.setText(df.format(item.getCreatedAt()));
            content.setText(item.getContent());

            // Uses the first profile picture, cropped to a circle; with none, the pending request
            // is cleared and the image emptied so a recycled row shows no earlier avatar.
            if (item.getExpertInformation().getProfile().getProfilePictures() != null && !item.getExpertInformation().getProfile()
                    .getProfilePictures().isEmpty()) {
                Glide.with(context)
                        .load(item.getExpertInformation().getProfile().getProfilePictures().get(0))
                        .apply(RequestOptions.circleCropTransform())
                        .into(image);
            } else {
                Glide.with(context).clear(image);
                image.setImageDrawable(null);
            }

            imageAttachment.setOnClickListener((v) -> {
                if (getStoryDetailsCallback() != null) {
                    getStoryDetailsCallback().showAnswerAttachment(getAdapterPosition());
                }
            });

            play.setOnCheckedChangeListener(null);
            play.setChecked(isPlaying() && playingPosition == getAdapterPosition());
            if (playingPosition == getAdapterPosition()) {
                progress.setProgress((int) ((double) currentProgress / totalDuration * 100.0) + 1);
                progress.setEnabled(true);
            } else {
                progress.setProgress(0);
                progress.setEnabled(false);
            }
            progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        progress = (int) (progress / 100.0 * totalDuration);
                        if (getStoryDetailsCallback() != null) {
                            getStoryDetailsCallback().progressChanged(progress);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Same as the question row, but passes true so the host knows the position holds an
            // answer.
            play.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (getStoryDetailsCallback() != null) {
                    getStoryDetailsCallback().playClicked(getAdapterPosition(), true);
                }
            });

            if (playingPosition == getAdapterPosition()) {
                timer.setText(AudioUtils.formatTime(totalDuration - currentProgress));
            } else {
                timer.setText("-:-");
            }

            boolean hasAttachments = false;
            boolean hasAudioAttachment = false;

            for (Attachment attachment : item.getAttachments()) {
                if (attachment.getMime().contains("image/") && !hasAttachments) {
                    Glide.with(imageAttachment.getContext()).load(attachment.getUrl()).into(imageAttachment);
                    hasAttachments = true;
                }
                if (attachment.getMime().contains("audio/")) {
                    hasAudioAttachment = true;
                }
            }

            audioAttachment.setVisibility(hasAudioAttachment ? View.VISIBLE : View.GONE);
            imageAttachment.setVisibility(hasAttachments ? View.VISIBLE : View.GONE);
            content.setVisibility(hasAudioAttachment ? View.GONE : View.VISIBLE);
            // Opens the advisor only when the answer carries expert information with an ID.
            image.setOnClickListener(v -> {
                if (getStoryDetailsCallback() != null && item.getExpertInformation() != null
                        && item.getExpertInformation().getId() != null) {
                    getStoryDetailsCallback().showAdvisor();
                }
            });

            share.setOnClickListener(v -> {
                if (getStoryDetailsCallback() != null) {
                    getStoryDetailsCallback().share(item);
                }
            });
        }
    }

    /**
     * Actions the host performs for row taps; positions passed in are adapter positions into
     * storyList, headers and pending rows included.
     */
    public interface StoryDetailsCallback {
        void showAnswerAttachment(int position);

        void showQuestionAttachment(int position);

        /**
         * isAnswer is true from answer rows and false from question rows.
         */
        void playClicked(int playingPosition, boolean isAnswer);

        /**
         * The value is already scaled from the 0 to 100 bar into totalDuration units.
         */
        void progressChanged(int progress);

        void showCancelQuestionDialog(@NonNull Question question);

        void share(Answer item);

        void showAdvisor();
    }
}
