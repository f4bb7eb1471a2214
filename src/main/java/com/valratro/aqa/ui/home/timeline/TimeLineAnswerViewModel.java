/*
 * Binding view model for one answer row. It exposes the answer text, relative date, expert name
 * and picture, first attachment URL and like count to the layout, and handles the row's clicks.
 * Tapping the attachment opens a full-screen viewer with one image, whose overlay shows the answer
 * text. Tapping the author goes to the host's advisor callback, and share hands the answer to
 * ShareService. likesCount and hasAttachment are set once in the constructor and never updated
 * afterwards.
 */
package com.valratro.aqa.ui.home.timeline;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.CustomImage;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.helpers.story.Answer;
import com.valratro.aqa.domain.contracts.helpers.story.Attachment;
import com.valratro.aqa.services.ShareService;
import com.valratro.aqa.ui.utils.ImageOverlayView;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

public class TimeLineAnswerViewModel extends BaseTimeLineViewModel {
    /**
     * The like count as text, taken from the answer once at construction.
     */
    public ObservableField<String> likesCount = new ObservableField<>("");
    public ObservableBoolean hasAttachment = new ObservableBoolean(false);

    private Answer answer;
    private TimeLineFragment.OnAdvisorClicked onAdvisorClicked;
    private ShareService shareService;

    private List<CustomImage> images;
    private ImageOverlayView overlayView;

    TimeLineAnswerViewModel(Context context, Answer answer, TimeLineFragment.OnAdvisorClicked onAdvisorClicked, ShareService shareService) {
        super(context);
        this.answer = answer;
        this.onAdvisorClicked = onAdvisorClicked;
        this.shareService = shareService;

        likesCount.set(String.valueOf(answer.getNumberOfLikes()));
        hasAttachment.set(hasAttachment());
    }


    public String getMessage() {
        return answer.getContent();
    }

    public String getDate() {
        return formatDate(answer.getCreatedAt());
    }

    public String getAuthor() {
        // Like getProfilePic, this returns "" when the expert has no profile.
        Advisor author = answer.getExpertInformation();
        if (author.getProfile() == null) {
            return "";
        }
        return author.getProfile().getProfileName();
    }

    /**
     * Returns the first profile picture URL, or "" when the profile is null or its picture list is
     * null or empty.
     */
    public String getProfilePic() {
        Advisor author = answer.getExpertInformation();
        if (author.getProfile() != null 
                && author.getProfile().getProfilePictures() != null
                && !author.getProfile().getProfilePictures().isEmpty()) {
            return author.getProfile().getProfilePictures().get(0);
        } else {
            return "";
        }
    }

    /**
     * True only for a non-null, non-empty attachment list. The constructor and getAttachment both
     * use it.
     */
    private boolean hasAttachment() {
        return answer.getAttachments() != null && !answer.getAttachments().isEmpty();
    }

    public String getAttachment() {
        if (hasAttachment()) {
            return answer.getAttachments().get(0).getUrl();
        } else return "";
    }

    /**
     * Reads the first attachment without checking for one, so it is only valid when hasAttachment
     * is true.
     */
    public void showAttachment(){
        // The overlay and the image list are kept in fields because the change listener reads them
        // later, when the viewer shows a page.
        overlayView = new ImageOverlayView(getContext());
        images = new ArrayList<>(1);
        CustomImage image = new CustomImage(answer.getAttachments().get(0).getUrl(), answer.getContent());
        images.add(image);

        // Opens at position 0 with the single image. The formatter hands the viewer each image's
        // URL, and the listener copies that image's description, the answer text, into the
        // overlay.
        new ImageViewer.Builder<>(getContext(), images)
                .setStartPosition(0)
                .hideStatusBar(false)
                .setFormatter(getCustomFormatter())
                .setImageChangeListener(getImageChangeListener())
                .setOverlayView(overlayView)
                .setBackgroundColor(getContext().getResources().getColor(R.color.black_trans))
                .show();
    }

    public void showAdvisorProfile() {
        // The callback is optional; without one the tap does nothing.
        if (onAdvisorClicked != null) {
            onAdvisorClicked.onAdvisorClicked(answer.getExpertInformation());
        }
    }

    public void share() {
        shareService.shareAnswer(answer);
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
