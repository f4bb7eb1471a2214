/*
 * Binding view model for one question row. It exposes the question text, relative date, client
 * age, gender and zodiac icons, first attachment URL and like count. The age comes from the
 * client's birthdate through getAgeString in the base class. Tapping the attachment opens the same
 * single-image viewer as answers, with the question text in the overlay. likesCount and
 * hasAttachment are set once, when the model is built for a bind.
 */
package com.valratro.aqa.ui.home.timeline;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.CustomImage;
import com.valratro.aqa.domain.contracts.helpers.story.Attachment;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.ui.utils.ImageOverlayView;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Years;

public class TimeLineQuestionViewModel extends BaseTimeLineViewModel {
    public ObservableField<String> likesCount = new ObservableField<>("");
    public ObservableBoolean hasAttachment = new ObservableBoolean(false);

    private Question question;
    private List<CustomImage> images;
    private ImageOverlayView overlayView;

    TimeLineQuestionViewModel(Context context, Question question) {
        super(context);
        this.question = question;

        likesCount.set(String.valueOf(question.getNumberOfLikes()));
        hasAttachment.set(hasAttachment());
    }


    public String getMessage() {
        return question.getContent();
    }

    public String getDate() {
        return formatDate(question.getCreatedAt());
    }

    /**
     * Counts whole years between the birthdate and now with Joda-Time, so a birthdate one day
     * short of 30 years ago gives 29. A future birthdate gives a negative count, which
     * getAgeString shows as unborn.
     */
    public String getAuthor() {
        return getAgeString(Years.yearsBetween(new DateTime(question.getClientInformation().getBirthdate()), DateTime.now()).getYears());
    }

    public @DrawableRes int getGenderImage() {
        // Any gender value other than exactly "male" (case-sensitive) gets the female icon. equals
        // is called on the value itself, so it must not be null.
        if (question.getClientInformation().getGender().equals("male")) {
            return R.drawable.ic_male;
        }
        else {
            return R.drawable.ic_female;
        }
    }

    public @DrawableRes int getZodiakImage() {
        // Starts at the scorpio icon, which is also what any sign not listed in the switch
        // returns, scorpio included.
        int imageRes = R.drawable.zodiac_scorpio;
        switch (question.getClientInformation().getZodiac()){
            case aries:
                imageRes = R.drawable.zodiac_aries;
                break;
            case taurus:
                imageRes = R.drawable.zodiac_taurus;
                break;
            case gemini:
                imageRes = R.drawable.zodiac_geminis;
                break;
            case cancer:
                imageRes = R.drawable.zodiac_cancer;
                break;
            case leo:
                imageRes = R.drawable.zodiac_leo;
                break;
            case virgo:
                imageRes = R.drawable.zodiac_virgo;
                break;
            case libra:
                imageRes = R.drawable.zodiac_libra;
                break;
            case sagittarius:
                imageRes = R.drawable.zodiac_sagitarius;
                break;
            case capricorn:
                imageRes = R.drawable.zodiac_capricorn;
                break;
            case aquarius:
                imageRes = R.drawable.zodiac_aquarius;
                break;
            case pisces:
                imageRes = R.drawable.zodiac_pisces;
                break;
        }

        return imageRes;
    }

    /**
     * True only for a non-null, non-empty attachment list.
     */
    private boolean hasAttachment() {
        return question.getAttachments() != null && !question.getAttachments().isEmpty();
    }

    public String getAttachment() {
        if (hasAttachment()) {
            return question.getAttachments().get(0).getUrl();
        } else return "";
    }

    /**
     * Reads the first attachment without checking for one, so it is only valid when hasAttachment
     * is true. The overlay shows the question text for that image.
     */
    public void showAttachment(){
        overlayView = new ImageOverlayView(getContext());
        images = new ArrayList<>(1);
        CustomImage image = new CustomImage(question.getAttachments().get(0).getUrl(), question.getContent());
        images.add(image);

        new ImageViewer.Builder<>(getContext(), images)
                .setStartPosition(0)
                .hideStatusBar(false)
                .setFormatter(getCustomFormatter())
                .setImageChangeListener(getImageChangeListener())
                .setOverlayView(overlayView)
                .setBackgroundColor(getContext().getResources().getColor(R.color.black_trans))
                .show();
    }

    private ImageViewer.Formatter<CustomImage> getCustomFormatter() {
        return (image -> image.getUrl());
    }

    /**
     * position indexes the images list built in showAttachment, so this listener only works after
     * that call.
     */
    private ImageViewer.OnImageChangeListener getImageChangeListener() {
        return position -> {
            CustomImage image = images.get(position);
            overlayView.setDescription(image.getDescription());
        };
    }
}
