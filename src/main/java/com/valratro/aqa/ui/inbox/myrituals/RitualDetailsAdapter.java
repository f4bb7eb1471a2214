/*
 * Builds the scrolling view of one ritual's conversation: client questions, advisor answers, a
 * waiting placeholder under each open question, a start-of-conversation placeholder, and day
 * headers. setData flattens a Story into ritualList. Questions are sorted by creation time, and
 * each is followed by either a pending item (when open) or its answers in time order. A DateItem
 * is then inserted wherever a question or answer begins a new day. getItemViewType maps each
 * item's class to a Type constant, which picks the layout and holder. Holders read ritualItem,
 * story and the shared playback fields when they bind, and report taps through
 * RitualDetailsCallback.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.InputFieldsData;
import com.valratro.aqa.domain.RitualItem;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.advisor.Advisor;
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
import java.text.ParseException;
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

public class RitualDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type constants kept only at source level, so they are plain ints at runtime;
     * getItemViewType returns them and onCreateViewHolder and onBindViewHolder switch on the same
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
        int TYPE_QUESTION = 0;
        int TYPE_ANSWER = 1;
        int TYPE_PENDING_QUESTION = 2;
        int TYPE_DATE = 3;
        int TYPE_CONTACT_ADVISOR = 4;
        int TYPE_QUESTION_NOT_SENT = 5;
    }

    /**
     * Used for resources, strings and Glide loads in every holder, and to build the
     * ZodiacSignService.
     */
    private Context context;
    private ZodiacSignService zodiacSignService;
    private RitualDetailsCallback ritualDetailsCallback;
    private RitualItem ritualItem;
    private Story story;
    /**
     * Flattened display list rebuilt by setData; every position passed to RecyclerView and to the
     * callback is an index into this list.
     */
    private List<StoryItem> ritualList = new ArrayList<>();
    /**
     * Adapter position of the row whose audio player shows live progress; -1 matches no row,
     * because adapter positions are never negative.
     */
    private int playingPosition = -1;
    /**
     * Full length of the audio being played, used as the divisor for the seek bar percentage and
     * as the base for the remaining-time label; it shares its unit with currentProgress.
     */
    private int totalDuration;
    /**
     * Elapsed playback of the playing row, in the same unit as totalDuration.
     */
    private int currentProgress;
    /**
     * Whether audio is running now; together with playingPosition it decides which play/pause box
     * is checked.
     */
    private boolean playing;

    /**
     * Each formatter reads Locale.getDefault() once, when the class loads, and formatDate picks
     * one by the age of the date.
     */
    private static final SimpleDateFormat weekDayFormatter = new SimpleDateFormat("EEEE", Locale.getDefault());
    private static final SimpleDateFormat monthDayFormatter = new SimpleDateFormat("MMM dd", Locale.getDefault());
    private static final SimpleDateFormat dayMonthYearFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    /**
     * playingPosition starts at -1, so no row shows playback until setPlayingPosition is called.
     */
    public RitualDetailsAdapter(Context context) {
        this.context = context;
        this.zodiacSignService = new ZodiacSignService(context);
        playingPosition = -1;

    }

    /**
     * May return null before setRitualDetailsCallback runs; every caller checks for null before
     * using it.
     */
    private RitualDetailsCallback getRitualDetailsCallback() {
        return ritualDetailsCallback;
    }

    void setRitualDetailsCallback(RitualDetailsCallback ritualDetailsCallback) {
        this.ritualDetailsCallback = ritualDetailsCallback;
    }

    public RitualItem getRitualItem() {
        return ritualItem;
    }

    /**
     * Must be set before any row binds, because onBindViewHolder and the question, answer and
     * not-sent holders dereference it with no null check.
     */
    public void setRitualItem(RitualItem ritualItem) {
        this.ritualItem = ritualItem;
    }

    public Story getStory() {
        return story;
    }

    /**
     * Read when answer rows check the advisor's availability and when pending rows show the
     * advisor's name; setData takes its Story as a separate argument and does not set this field.
     */
    public void setStory(Story story) {
        this.story = story;
    }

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

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Only stores the value; rows show the change after the caller rebinds them.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    /**
     * Rebuilds ritualList from scratch but does not notify RecyclerView, so the caller must
     * trigger a refresh. It also sorts the list returned by data.getQuestions() in place and links
     * each matched answer to its question.
     */
    public void setData(@NonNull Story data) {
        ritualList.clear();

        List<Question> questions = data.getQuestions();
        List<Answer> answers = data.getAnswers();
        // Oldest first by createdAt; Collections.sort is stable, so questions with equal times
        // keep their incoming order.
        Collections.sort(questions, (q1, q2) -> {
            DateTime date1 = new DateTime(q1.getCreatedAt());
            DateTime date2 = new DateTime(q2.getCreatedAt());
            if (date1.isBefore(date2.toInstant())) {
                return -1;
            }
            if (date1.isAfter(date2.toInstant())) {
                return 1;
            }
            return 0;
        });

        ArrayList<StoryItem> q2a = new ArrayList<>();
        // With no questions the list holds only this placeholder, and it gets no date header
        // because the header pass adds non-question items untouched.
        if (questions.isEmpty()) {
            q2a.add(new QuestionNotSentItem(data.getAdvisor()));
        }

        for (Question question : questions) {
            q2a.add(question);
            // An open question is followed by a waiting placeholder for the story's advisor, and
            // any answers recorded for it are not shown.
            if (Question.Status.OPEN.equals(question.getStatus())) {
                PendingQuestion pendingQuestion = new PendingQuestion(data.getAdvisor());
                pendingQuestion.setQuestion(question);
                q2a.add(pendingQuestion);
            } else {
                // Scans every answer for each closed question, matching on question ID, so the
                // cost grows with questions times answers.
                List<Answer> answerList = new ArrayList<>();
                for (Answer answer : answers) {
                    if (answer.getQuestionID().equals(question.getId())) {
                        answerList.add(answer);
                        answer.setQuestion(question);
                    }
                }

                // Puts this question's answers oldest first, directly after the question they
                // reply to.
                Collections.sort(answerList, (a1, a2) -> {
                    DateTime date1 = new DateTime(a1.getCreatedAt());
                    DateTime date2 = new DateTime(a2.getCreatedAt());
                    if (date1.isBefore(date2.toInstant())) {
                        return -1;
                    }
                    if (date1.isAfter(date2.toInstant())) {
                        return 1;
                    }
                    return 0;
                });

                q2a.addAll(answerList);
            }
        }

        // Insert a date header whenever a question or answer starts a new day
        Date date = null;
        // date holds the day of the last header added and starts as null, which makes theSameDay
        // false, so the first question or answer always gets a header. Order is question then its
        // answers, not one global timeline, so headers compare only with the previous header. For
        // example, Q1 on Monday, its answer on Wednesday and Q2 on Tuesday gives headers Monday,
        // Wednesday, Tuesday.
        for (StoryItem questionOrAnswer : q2a) {
            if (questionOrAnswer instanceof Question) {
                Question question = (Question) questionOrAnswer;
                if (!theSameDay(date, question.getCreatedAt())) {
                    ritualList.add(new DateItem(formatDate(question.getCreatedAt())));
                    date = question.getCreatedAt();
                }
                ritualList.add(questionOrAnswer);
            } else if (questionOrAnswer instanceof Answer) {
                Answer answer = (Answer) questionOrAnswer;
                if (!theSameDay(date, answer.getCreatedAt())) {
                    ritualList.add(new DateItem(formatDate(answer.getCreatedAt())));
                    date = answer.getCreatedAt();
                }
                ritualList.add(questionOrAnswer);
            } else {
                // Pending and not-sent placeholders pass through without a header and without
                // changing the tracked day.
                ritualList.add(questionOrAnswer);
            }
        }
    }

    /**
     * Turns a date into a header label relative to the current clock, so the text is fixed when
     * setData runs. A null date gives an empty label.
     */
    private String formatDate(Date date) {
        Resources res = context.getResources();

        if (date == null) {
            return "";
        }

        Date now = new Date();

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(date);
        c2.setTime(now);

        // Same year and day of year in the default time zone means the date falls on the current
        // local day.
        boolean theSameDay = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);

        if (theSameDay) {
            return res.getString(R.string.today);
        }

        // Calendar days elapsed between the two local dates. Months are counted as four weeks, so
        // "year" stays 0 for up to 335 days. For example, 300 days gives 42 weeks, 10 months and
        // year 0, which uses the "MMM dd" format. 400 days gives 57 weeks, 14 months and year 1,
        // which uses "dd/MM/yyyy".
        final int days = Days.daysBetween(new LocalDate(date.getTime()), new LocalDate(now.getTime())).getDays();
        // days / 7 is integer division and already truncates, so Math.floor changes nothing; the
        // same holds for months and year. A future date gives a negative day count and falls
        // through to the "MMM dd" format, since year stays 0.
        final int weeks = (int) Math.floor(days / 7);
        final int months = (int) Math.floor(weeks / 4);
        final int year = (int) Math.floor(months / 12);

        // A gap of exactly one calendar day is labelled "yesterday".
        if (days == 1) {
            return res.getString(R.string.yesterday);
        }

        // Two to six days back shows the weekday name; for example, three days ago shows that
        // weekday's full name.
        if (days > 1 && days < 7) {
            return weekDayFormatter.format(date);
        }

        if (year == 0) {
            return monthDayFormatter.format(date);
        }

        // Reached when the four-week-month year count is at least 1, which means 336 days or more.
        return dayMonthYearFormatter.format(date);
    }

    /**
     * A null first date counts as a different day, which forces a header in setData. Otherwise it
     * compares year and day of year in the default time zone, so 23:59 and 00:01 on the next day
     * differ.
     */
    private boolean theSameDay(Date date1, Date date2) {
        if (date1 == null) {
            return false;
        }

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(date1);
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }


    @NonNull
    public StoryItem getItem(int position) {
        return ritualList.get(position);
    }

    /**
     * Answer is tested before Question, so an item that is an instance of both is shown as an
     * answer. Anything that matches none of the four checks, which in setData is only
     * QuestionNotSentItem, gets the not-sent type.
     */
    @Override
    public int getItemViewType(int position) {
        StoryItem storyItem = ritualList.get(position);
        if (storyItem instanceof Answer) {
            return Type.TYPE_ANSWER;
        } else if (storyItem instanceof Question) {
            return Type.TYPE_QUESTION;
        } else if (storyItem instanceof PendingQuestion) {
            return Type.TYPE_PENDING_QUESTION;
        } else if (storyItem instanceof DateItem) {
            return Type.TYPE_DATE;
        } else
            return Type.TYPE_QUESTION_NOT_SENT;
    }

    /**
     * Inflates with attachToRoot false so RecyclerView adds the view itself. getItemViewType only
     * returns the five types handled here, so the final null is not reached.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Type.TYPE_QUESTION) {
            return new QuestionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_ritual_details_question, parent, false));
        }
        if (viewType == Type.TYPE_ANSWER) {
            return new AnswerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_ritual_details_answer, parent, false));
        }
        if (viewType == Type.TYPE_PENDING_QUESTION) {
            return new PendingQuestionHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_ritual_details_pending_question, parent, false));
        }

        if (viewType == Type.TYPE_DATE) {
            return new DateViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_date, parent, false));
        }

        if (viewType == Type.TYPE_QUESTION_NOT_SENT) {
            return new QuestionNotSentHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_ritual_details_start_conversation, parent, false));
        }

        return null;
    }

    /**
     * Casts follow from getItemViewType, so each holder receives the item class it expects.
     * Question rows receive the ritual's cancel flag; date rows only set their text.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        if (holder.getItemViewType() == Type.TYPE_QUESTION) {
            ((QuestionViewHolder) holder).bind(this, (Question) ritualList.get(position), getRitualItem().isCanCancel());
        } else if (holder.getItemViewType() == Type.TYPE_ANSWER) {
            // True only when the final list item is an Answer with the same ID as this one. For
            // example, a list ending Q, A1, A2 marks A2 as last, while a list ending with a
            // pending item marks no answer as last.
            boolean last = ritualList.get(position) instanceof Answer &&
                    ritualList.get(ritualList.size() - 1) instanceof Answer &&
                    ((Answer) ritualList.get(position)).getId().equals(((Answer) ritualList.get(ritualList.size() - 1)).getId());
            ((AnswerViewHolder) holder).bind(this, (Answer) ritualList.get(position), last);
        } else if (holder.getItemViewType() == Type.TYPE_PENDING_QUESTION) {
            ((PendingQuestionHolder) holder).bind((PendingQuestion) ritualList.get(position));
        } else if (holder.getItemViewType() == Type.TYPE_DATE) {
            ((DateViewHolder) holder).date.setText(((DateItem) (ritualList.get(position))).getDate());
        } else if (holder.getItemViewType() == Type.TYPE_QUESTION_NOT_SENT) {
            ((QuestionNotSentHolder) holder).bind((QuestionNotSentItem) ritualList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ritualList.size();
    }

    /**
     * birthMonth is zero-based, as read from Calendar.MONTH. Only the year, month and day fields
     * are compared, so the time of day left in dob does not matter.
     */
    private int getAge(int birthYear, int birthMonth, int birthDay) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.set(birthYear, birthMonth, birthDay);

        // Raw difference of calendar years, corrected below when the birthday is still ahead this
        // year.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        // Subtracts one if this year's birthday (month and day) has not arrived yet. For example,
        // born on 20 July 2000 and checked on 30 May 2024 gives 23.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }

        return age;
    }

    /**
     * A negative age, meaning a birth date in the future, gives the unborn string. Otherwise the
     * plural resource is chosen by age and formatted with it, so 1 and 5 can use different
     * wording.
     */
    protected String getAgeString(int age) {
        return age >= 0 ?
                String.format(context.getResources().getQuantityString(R.plurals.age, age), age) :
                context.getResources().getString(R.string.unborn);
    }

    /**
     * Row for one client question: it shows the client's name, gender and age from the ritual's
     * input fields, a zodiac avatar, the time, the content or attachments, an audio player, and
     * either a status view or a cancel button.
     */
    private class QuestionViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView author;
        TextView age;
        TextView date;
        TextView content;
        ImageView imageAttachment;
        View audioAttachment;
        ImageView genderIcon;
        View status;
        Button bntCancel;
        CheckBox playPauseButton;
        SeekBar seekBar;
        TextView playTimerText;

        QuestionViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            author = itemView.findViewById(R.id.author);
            age = itemView.findViewById(R.id.age);
            date = itemView.findViewById(R.id.date);
            content = itemView.findViewById(R.id.content);
            imageAttachment = itemView.findViewById(R.id.attachedImage);
            audioAttachment = itemView.findViewById(R.id.preview_record_view);
            genderIcon = itemView.findViewById(R.id.genderIcon);
            status = itemView.findViewById(R.id.status);
            bntCancel = itemView.findViewById(R.id.btn_cancel);
            playPauseButton = itemView.findViewById(R.id.playPauseButton);
            seekBar = itemView.findViewById(R.id.seekBar);
            playTimerText = itemView.findViewById(R.id.playTimerText);
        }

        /**
         * Person details come from ritualItem's input fields, not from the question. Fields are
         * scanned in order, so a later field of the same type and subtype overwrites an earlier
         * one.
         */
        public void bind(final RitualDetailsAdapter adapter,
                         final Question question, boolean canCancel) {
            String name = "";
            String lastName = "";

            List<InputFieldsData> inputFields = getRitualItem().getInputFields();

            for (InputFieldsData inputField : inputFields) {
                if (inputField.getInputField().getType() == InputField.InputType.TEXT
                        && inputField.getInputField().getSubType() == InputField.InputSubType.FIRST_NAME) {
                    name = inputField.getValue();
                } else if (inputField.getInputField().getType() == InputField.InputType.TEXT
                        && inputField.getInputField().getSubType() == InputField.InputSubType.LAST_NAME) {
                    lastName = inputField.getValue();
                } else if (inputField.getInputField().getType() == InputField.InputType.DROPDOWN
                        && inputField.getInputField().getSubType() == InputField.InputSubType.GENDER) {
                    // Only "female" picks the female icon; "male" and every other value show the
                    // male icon.
                    switch (inputField.getValue()) {
                        case "male":
                            genderIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_male));
                            break;
                        case "female":
                            genderIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_female));
                            break;
                        default:
                            genderIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_male));
                            break;
                    }
                } else if (inputField.getInputField().getType() == InputField.InputType.DATE
                        && inputField.getInputField().getSubType() == InputField.InputSubType.BIRTH_DATE) {

                    Date date = null;
                    try {
                        // Parses a yyyy-MM-dd value in the default zone. For example, 1990-04-15
                        // yields year 1990, month 3 (zero-based) and day 15, which go to getAge. A
                        // parse failure is logged and the age text is left unchanged.
                        date = new SimpleDateFormat("yyyy-MM-dd").parse(inputField.getValue());
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        int year = cal.get(Calendar.YEAR);
                        int month = cal.get(Calendar.MONTH);
                        int day = cal.get(Calendar.DAY_OF_MONTH);

                        age.setText(getAgeString(getAge(year, month, day)));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Missing name parts stay empty, so a first name alone gives the name followed by a
            // trailing space.
            this.author.setText(name + " " + lastName);

            // Shows only the short time; the day is carried by the date header above.
            DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            this.date.setText(dateFormat.format(question.getCreatedAt()));
            this.content.setText(question.getContent());
            // The avatar is a background chosen by ZodiacSignService from the client's zodiac sign
            // on this question.
            this.image.setImageBitmap(zodiacSignService.getZodiacAvatarBackground(question.getClientInformation().getZodiac()));

            // Reports the current adapter position, so the callback can look the row up with
            // getItem.
            imageAttachment.setOnClickListener(i -> {
                if (RitualDetailsAdapter.this.getRitualDetailsCallback() != null) {
                    RitualDetailsAdapter.this.getRitualDetailsCallback()
                            .showQuestionAttachment(getAdapterPosition());
                }
            });

            // The listener is cleared before setChecked; otherwise restoring the state on a
            // recycled row would fire playClicked as if the user had tapped.
            playPauseButton.setOnCheckedChangeListener(null);
            boolean isCurrentlyPlaying = RitualDetailsAdapter.this.isPlaying() && RitualDetailsAdapter.this.playingPosition == getAdapterPosition();
            playPauseButton.setChecked(isCurrentlyPlaying);

            if (RitualDetailsAdapter.this.playingPosition == getAdapterPosition()) {
                // Converts playback to a percentage of totalDuration and adds one. For example,
                // currentProgress 30 of totalDuration 120 gives 25.0 and a progress of 26.
                double progress = ((double) RitualDetailsAdapter.this.currentProgress / (double) RitualDetailsAdapter.this.totalDuration) * 100D;
                seekBar.setProgress((int) progress + 1);
                seekBar.setEnabled(true);
            } else {
                seekBar.setProgress(0);
                seekBar.setEnabled(false);
            }

            // A new listener on every bind replaces the one left by the row's previous item.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(final SeekBar seekBar,
                                              final int progress,
                                              final boolean fromUser) {
                    if (fromUser) {
                        // Maps the user's percentage back to playback units. For example, 50 with
                        // totalDuration 120 seeks to 60.
                        int value = (int) ((progress / 100D) * RitualDetailsAdapter.this.totalDuration);
                        if (RitualDetailsAdapter.this.getRitualDetailsCallback() != null) {
                            RitualDetailsAdapter.this.getRitualDetailsCallback()
                                    .progressChanged(value);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(final SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {
                }
            });

            // Registered after setChecked so only user toggles reach it. Either direction reports
            // playClicked with isAnswer false, and the callback decides whether to play or pause.
            playPauseButton.setOnCheckedChangeListener((view, isChecked) -> {
                if (adapter.getRitualDetailsCallback() != null) {
                    adapter.getRitualDetailsCallback().playClicked(getAdapterPosition(), false);
                }

            });

            if (RitualDetailsAdapter.this.playingPosition == getAdapterPosition()) {
                // Shows the time left. For example, 120 total and 30 elapsed passes 90 to
                // AudioUtils.formatTime; other rows show a placeholder.
                playTimerText.setText(AudioUtils.formatTime(RitualDetailsAdapter.this.totalDuration - RitualDetailsAdapter.this.currentProgress));
            } else {
                playTimerText.setText("-:-");
            }

            // MIME types are matched by substring. Only the first image attachment is loaded, any
            // audio attachment makes the player visible, and the text is then hidden.
            boolean isAttachmentImage = false;
            boolean isAttachmentAudio = false;
            for (Attachment attachment : question.getAttachments()) {
                if (attachment.getMime().contains("image/") && !isAttachmentImage) {
                    Glide.with(imageAttachment.getContext())
                            .load(attachment.getUrl())
                            .into(imageAttachment);
                    isAttachmentImage = true;
                }
                if (attachment.getMime().contains("audio/")) {
                    isAttachmentAudio = true;
                }
            }
            audioAttachment.setVisibility(isAttachmentAudio ? View.VISIBLE : View.GONE);
            imageAttachment.setVisibility(isAttachmentImage ? View.VISIBLE : View.GONE);
            content.setVisibility(isAttachmentAudio ? View.GONE : View.VISIBLE);

            // A cancellable question shows the cancel button in place of the status view; the
            // click listener is set either way, but it can only be tapped when visible.
            if (canCancel) {
                status.setVisibility(View.GONE);
                bntCancel.setVisibility(View.VISIBLE);
            } else {
                status.setVisibility(View.VISIBLE);
                bntCancel.setVisibility(View.GONE);
            }
            bntCancel.setOnClickListener(view -> {
                if (adapter.getRitualDetailsCallback() != null) {
                    adapter.getRitualDetailsCallback()
                            .cancel();
                }
            });
        }
    }

    /**
     * Row for one advisor answer: it shows the advisor picture and name, the time, the content or
     * attachments, an audio player, and a contact-advisor block.
     */
    private class AnswerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView advisorIcon;
        TextView author;
        TextView date;
        TextView content;
        ImageView imageAttachment;
        View audioAttachment;
        Button contactAdvisor;
        View contactAdvisorView;
        CheckBox playPauseButton;
        TextView playTimerText;
        SeekBar seekBar;

        AnswerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            advisorIcon = itemView.findViewById(R.id.advisor_icon);
            author = itemView.findViewById(R.id.author);
            date = itemView.findViewById(R.id.date);
            content = itemView.findViewById(R.id.content);
            imageAttachment = itemView.findViewById(R.id.attachedImage);
            audioAttachment = itemView.findViewById(R.id.preview_record_view);
            contactAdvisor = itemView.findViewById(R.id.contact_advisor);
            contactAdvisorView = itemView.findViewById(R.id.contact_advisor_fragment);
            playPauseButton = itemView.findViewById(R.id.playPauseButton);
            playTimerText = itemView.findViewById(R.id.playTimerText);
            seekBar = itemView.findViewById(R.id.seekBar);
        }

        /**
         * The contact-advisor block appears only on the last answer of a CLOSED ritual, and only
         * when the story has no advisor or the advisor's profile status is "AVAILABLE". The listed
         * ADVISOR, CLIENT and OPEN statuses, and CLOSED on earlier answers, hide it.
         */
        public void bind(final RitualDetailsAdapter adapter,
                         final Answer answer, boolean last) {
            if (getRitualItem().getStatus().equals("ADVISOR")) {
                contactAdvisorView.setVisibility(View.GONE);
            } else if (getRitualItem().getStatus().equals("CLOSED") && last) {
                if (getStory().getAdvisor() == null ||
                        "AVAILABLE".equals(getStory().getAdvisor().getProfile().getStatus())) {
                    contactAdvisorView.setVisibility(View.VISIBLE);
                } else {
                    contactAdvisorView.setVisibility(View.GONE);
                }
            } else if (getRitualItem().getStatus().equals("CLOSED") && !last) {
                contactAdvisorView.setVisibility(View.GONE);
            } else if (getRitualItem().getStatus().equals("CLIENT")) {
                contactAdvisorView.setVisibility(View.GONE);
            } else if (getRitualItem().getStatus().equals("OPEN")) {
                contactAdvisorView.setVisibility(View.GONE);
            }

            DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            date.setText(dateFormat.format(answer.getCreatedAt()));
            content.setText(answer.getContent());

            // The first profile picture, circle-cropped, fills the main image; the same picture
            // goes into advisorIcon further down.
            if (answer.getExpertInformation().getProfile().getProfilePictures() != null &&
                    !answer.getExpertInformation().getProfile().getProfilePictures().isEmpty()) {
                Glide.with(RitualDetailsAdapter.this.context)
                        .load(answer.getExpertInformation().getProfile().getProfilePictures().get(0))
                        .apply(RequestOptions.circleCropTransform())
                        .into(image);
            }

            imageAttachment.setOnClickListener(i -> {
                if (RitualDetailsAdapter.this.getRitualDetailsCallback() != null) {
                    RitualDetailsAdapter.this.getRitualDetailsCallback()
                            .showAnswerAttachment(getAdapterPosition());
                }
            });

            // Detached before setChecked so rebinding does not report a play toggle.
            playPauseButton.setOnCheckedChangeListener(null);
            boolean isCurrentlyPlaying = RitualDetailsAdapter.this.isPlaying() && RitualDetailsAdapter.this.playingPosition == getAdapterPosition();
            playPauseButton.setChecked(isCurrentlyPlaying);

            if (RitualDetailsAdapter.this.playingPosition == getAdapterPosition()) {
                // Same percentage as question rows; for example, 60 of 240 gives 25.0, shown as
                // 26.
                double progress = ((double) RitualDetailsAdapter.this.currentProgress / (double) RitualDetailsAdapter.this.totalDuration) * 100D;
                seekBar.setProgress((int) progress + 1);
                seekBar.setEnabled(true);
            } else {
                seekBar.setProgress(0);
                seekBar.setEnabled(false);
            }

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                    if (fromUser) {
                        // For example, 25 percent of a totalDuration of 200 seeks to 50.
                        int value = (int) ((progress / 100D) * RitualDetailsAdapter.this.totalDuration);
                        if (RitualDetailsAdapter.this.getRitualDetailsCallback() != null) {
                            RitualDetailsAdapter.this.getRitualDetailsCallback()
                                    .progressChanged(value);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(final SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {

                }
            });

            // Passes isAnswer true, so the callback can tell answer audio from question audio at
            // the same kind of position.
            playPauseButton.setOnCheckedChangeListener((view, isChecked) -> {
                if (adapter.getRitualDetailsCallback() != null) {
                    adapter.getRitualDetailsCallback().playClicked(getAdapterPosition(), true);
                }

            });

            if (RitualDetailsAdapter.this.playingPosition == getAdapterPosition()) {
                playTimerText.setText(AudioUtils.formatTime(RitualDetailsAdapter.this.totalDuration - RitualDetailsAdapter.this.currentProgress));
            } else {
                playTimerText.setText("-:-");
            }

            boolean isAttachmentImage = false;
            boolean isAttachmentAudio = false;
            // Same attachment rules as question rows: the first image is loaded, audio shows the
            // player and hides the text.
            for (Attachment attachment : answer.getAttachments()) {
                if (attachment.getMime().contains("image/") && !isAttachmentImage) {
                    Glide.with(imageAttachment.getContext())
                            .load(attachment.getUrl())
                            .into(imageAttachment);
                    isAttachmentImage = true;
                }
                if (attachment.getMime().contains("audio/")) {
                    isAttachmentAudio = true;
                }
            }

            audioAttachment.setVisibility(isAttachmentAudio ? View.VISIBLE : View.GONE);
            imageAttachment.setVisibility(isAttachmentImage ? View.VISIBLE : View.GONE);
            content.setVisibility(isAttachmentAudio ? View.GONE : View.VISIBLE);

            // Opens the advisor only when the answer has expert information with an ID; the
            // callback takes no argument.
            image.setOnClickListener(v -> {
                if (RitualDetailsAdapter.this.getRitualDetailsCallback() != null) {
                    if (answer.getExpertInformation() != null && answer.getExpertInformation().getId() != null) {
                        RitualDetailsAdapter.this.getRitualDetailsCallback().showAdvisor();
                    }
                }
            });

            if (answer.getExpertInformation().getProfile().getProfilePictures() != null &&
                    !answer.getExpertInformation().getProfile().getProfilePictures().isEmpty()) {
                Glide.with(RitualDetailsAdapter.this.context)
                        .load(answer.getExpertInformation().getProfile().getProfilePictures().get(0))
                        .apply(RequestOptions.circleCropTransform())
                        .into(advisorIcon);
            }

            // Puts the expert's profile name into the button's string resource.
            contactAdvisor.setText(RitualDetailsAdapter.this.context.getString(R.string.ritual_contact_advisor_button_content,
                    answer.getExpertInformation().getProfile().getProfileName()));
            contactAdvisor.setOnClickListener(v -> {
                if (RitualDetailsAdapter.this.getRitualDetailsCallback() != null) {
                    if (answer.getExpertInformation() != null && answer.getExpertInformation().getId() != null) {
                        RitualDetailsAdapter.this.getRitualDetailsCallback().showAdvisor();
                    }
                }
            });
            author.setText(answer.getExpertInformation().getProfile().getProfileName());
        }
    }

    /**
     * Waiting row shown under an open question, with the advisor's picture and an
     * answer-in-progress message.
     */
    private class PendingQuestionHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView content;
        Button cancelQuestion;

        PendingQuestionHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            content = itemView.findViewById(R.id.content);
            cancelQuestion = itemView.findViewById(R.id.cancel_question);
        }

        public void bind(@NonNull final PendingQuestion item) {

            // The picture comes from the advisor passed to setData for this item.
            if (item.getAdvisor().getProfile().getProfilePictures() != null &&
                    !item.getAdvisor().getProfile().getProfilePictures().isEmpty()) {
                Glide.with(RitualDetailsAdapter.this.context)
                        .load(item.getAdvisor().getProfile().getProfilePictures().get(0))
                        .apply(RequestOptions.circleCropTransform())
                        .into(image);
            }

            // The name comes from the adapter's story field, the one given to setStory, not from
            // the item's own advisor.
            content.setText(context.getString(R.string.answerInProgressPrivate,
                    getStory().getAdvisor().getProfile().getProfileName()));

            // Opens the advisor only when the item's advisor has a profile and an ID.
            image.setOnClickListener(v -> {
                if (RitualDetailsAdapter.this.getRitualDetailsCallback() != null) {
                    if (item.getAdvisor().getProfile() != null && item.getAdvisor().getId() != null) {
                        RitualDetailsAdapter.this.getRitualDetailsCallback().showAdvisor();
                    }
                }
            });
        }
    }

    /**
     * Row shown alone when the story has no questions, with the advisor's picture and the ritual's
     * initial message.
     */
    private class QuestionNotSentHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView content;

        QuestionNotSentHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            content = itemView.findViewById(R.id.content);
        }

        public void bind(@NonNull final QuestionNotSentItem item) {

            if (item.getAdvisor().getProfile().getProfilePictures() != null &&
                    !item.getAdvisor().getProfile().getProfilePictures().isEmpty()) {
                Glide.with(RitualDetailsAdapter.this.context)
                        .load(item.getAdvisor().getProfile().getProfilePictures().get(0))
                        .apply(RequestOptions.circleCropTransform())
                        .into(image);
            }

            // Text comes from ritualItem, so setRitualItem must have run before this row binds.
            content.setText(getRitualItem().getInitialMessage());

            image.setOnClickListener(v -> {
                if (RitualDetailsAdapter.this.getRitualDetailsCallback() != null) {
                    if (item.getAdvisor().getProfile() != null && item.getAdvisor().getId() != null) {
                        RitualDetailsAdapter.this.getRitualDetailsCallback().showAdvisor();
                    }
                }
            });
        }
    }

    /**
     * Holds only the header text view; onBindViewHolder sets its text directly.
     */
    private class DateViewHolder extends RecyclerView.ViewHolder {

        TextView date;

        public DateViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
        }
    }

    /**
     * Synthetic list entry for a day header. It stores the label already formatted by formatDate,
     * so a "today" label stays until setData runs again.
     */
    private static class DateItem implements StoryItem {

        private String date;

        private DateItem(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        /**
         * Headers carry no audio.
         */
        @Override
        public String audioUrl() {
            return null;
        }
    }

    /**
     * Synthetic list entry for a story with no questions; it carries the advisor whose picture the
     * placeholder row shows.
     */
    private static class QuestionNotSentItem implements StoryItem {

        private Advisor advisor;

        public QuestionNotSentItem(Advisor advisor) {
            this.advisor = advisor;
        }

        public Advisor getAdvisor() {
            return advisor;
        }

        public void setAdvisor(Advisor advisor) {
            this.advisor = advisor;
        }

        /**
         * The placeholder carries no audio.
         */
        @Override
        public String audioUrl() {
            return null;
        }
    }


    /**
     * Receives user actions from the rows. Positions are adapter positions in ritualList, so
     * getItem(position) returns the tapped item.
     */
    public interface RitualDetailsCallback {

        /**
         * isAnswer is true from answer rows and false from question rows; the position is the row
         * toggled.
         */
        void playClicked(int answerPosition, boolean isAnswer);

        /**
         * value is already converted from the seek bar percentage to playback units through
         * totalDuration.
         */
        void progressChanged(int value);

        /**
         * Sent when an answer row's image attachment is tapped, with that row's position.
         */
        void showAnswerAttachment(int position);

        /**
         * Sent when a question row's image attachment is tapped, with that row's position.
         */
        void showQuestionAttachment(int position);

        /**
         * Sent from the cancel button on question rows; it carries no position.
         */
        void cancel();

        /**
         * Sent from answer, pending and not-sent rows once their advisor data has an ID.
         */
        void showAdvisor();
    }
}
