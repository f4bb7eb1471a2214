/*
 * Represents an answer in a story: its content, expert information, attachments, like state and
 * the question it belongs to. Through StoryItem it exposes the URL of its first audio attachment.
 * Through Parcelable it crosses Android component boundaries, with the Parcel constructor reading
 * fields in exactly the order writeToParcel writes them.
 */
package com.valratro.aqa.domain.contracts.helpers.story;

import android.os.Parcel;
import android.os.Parcelable;

import com.valratro.aqa.domain.advisor.Advisor;

import java.util.Date;
import java.util.List;

public class Answer implements StoryItem, Parcelable {

    private String _id;
    private String content;
    private String questionID;
    private int v;
    private Advisor expertInformation;
    private Date createdAt;
    /**
     * Can stay null when no attachments arrive. audioUrl checks for this before iterating.
     */
    private List<Attachment> attachments = null;
    private int numberOfLikes;
    private boolean likedByMe;
    private Question question;

    public Answer() {
    }

    /**
     * The order here mirrors writeToParcel field by field. A new field needs a matching slot in
     * both methods, or every later read shifts.
     */
    protected Answer(Parcel in) {
        _id = in.readString();
        content = in.readString();
        questionID = in.readString();
        v = in.readInt();
        // Uses Advisor's class loader so the nested Parcelable can be found. A null written by
        // writeParcelable reads back as null.
        expertInformation = in.readParcelable(Advisor.class.getClassLoader());
        attachments = in.createTypedArrayList(Attachment.CREATOR);
        numberOfLikes = in.readInt();
        // The boolean travels as a byte, and any nonzero value counts as true.
        likedByMe = in.readByte() != 0;
        question = in.readParcelable(Question.class.getClassLoader());
    }

    /**
     * Android locates this static field by reflection when it unparcels an Answer.
     */
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    /**
     * Scans attachments in list order and returns the URL of the first one whose MIME type
     * contains "audio". For example, [image/png, audio/mp4] returns the second URL. Returns null
     * when the list is null or has no audio entry.
     */
    @Override
    public String audioUrl() {
        if (attachments == null) {
            return null;
        }
        for (Attachment attachment : attachments) {
            if (attachment.getMime().contains("audio")) {
                return attachment.getUrl();
            }
        }
        return null;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public Advisor getExpertInformation() {
        return expertInformation;
    }

    public void setExpertInformation(Advisor expertInformation) {
        this.expertInformation = expertInformation;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public int getNumberOfLikes() {
        return numberOfLikes;
    }

    public void setNumberOfLikes(int numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
    }

    public boolean isLikedByMe() {
        return likedByMe;
    }

    public void setLikedByMe(boolean likedByMe) {
        this.likedByMe = likedByMe;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(content);
        dest.writeString(questionID);
        dest.writeInt(v);
        // Nested Parcelables carry their own class name, which lets readParcelable rebuild the
        // right type.
        dest.writeParcelable(expertInformation, flags);
        dest.writeTypedList(attachments);
        dest.writeInt(numberOfLikes);
        // Writes 1 for true and 0 for false, matching the nonzero check on read.
        dest.writeByte((byte) (likedByMe ? 1 : 0));
        dest.writeParcelable(question, flags);
    }
}
