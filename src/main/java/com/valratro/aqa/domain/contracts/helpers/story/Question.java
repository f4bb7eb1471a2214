/*
 * Represents a question in a story: its content, client information, creation time, attachments,
 * likes, status, type and a cancel flag. Like Answer, it exposes its first audio attachment
 * through StoryItem. Its Parcelable form stores createdAt as epoch milliseconds with -1 for null,
 * writes attachments through writeList and readList, and writes the enums as Serializable.
 */
package com.valratro.aqa.domain.contracts.helpers.story;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Question implements StoryItem, Parcelable {

    /**
     * This is static, so declaring it before the fields changes nothing. Android finds it by
     * reflection when it unparcels a Question.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
    private String _id;
    private String content;
    private int v;
    private ClientInformation clientInformation;
    private Date createdAt;
    private List<Attachment> attachments = null;
    private int numberOfLikes;
    private boolean likedByMe;
    private Status status;
    private Type type;
    /**
     * The JSON key is the same as the field name.
     */
    @SerializedName("canCancel")
    private boolean canCancel;

    public Question() {
    }

    protected Question(Parcel in) {
        _id = in.readString();
        content = in.readString();
        v = in.readInt();
        // Uses ClientInformation's own -1 markers for its null birthdate and zodiac.
        clientInformation = in.readParcelable(ClientInformation.class.getClassLoader());
        long date = in.readLong();
        // -1 is the marker for a null creation time.
        createdAt = date != -1 ? new Date(date) : null;
        // readList fills this fresh list in place, so attachments is non-null after unparcelling.
        attachments = new ArrayList<>();
        in.readList(attachments, Attachment.class.getClassLoader());
        numberOfLikes = in.readInt();
        likedByMe = in.readByte() != 0;
        // The enums come back through Java serialization, which resolves constants by name. A null
        // written as null reads back as null.
        status = (Status) in.readSerializable();
        type = (Type) in.readSerializable();
        // Checks for exactly 1, the value writeToParcel writes for true.
        canCancel = in.readByte() == 1;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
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

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public ClientInformation getClientInformation() {
        return clientInformation;
    }

    public void setClientInformation(ClientInformation clientInformation) {
        this.clientInformation = clientInformation;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(content);
        dest.writeInt(v);
        dest.writeParcelable(clientInformation, flags);
        // Writes epoch milliseconds, or -1 when createdAt is null.
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
        // writeList tags each element with its type, so the reader supplies Attachment's class
        // loader.
        dest.writeList(attachments);
        dest.writeInt(numberOfLikes);
        dest.writeByte((byte) (likedByMe ? 1 : 0));
        // Serializable enums are matched by constant name, so reordering Status or Type constants
        // does not break parcels.
        dest.writeSerializable(status);
        dest.writeSerializable(type);
        dest.writeByte((byte) (canCancel ? 1 : 0));
    }

    public Status getStatus() {
        return status;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * Works the same way as Answer.audioUrl: it returns the first attachment whose MIME type
     * contains "audio", or null.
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

    public enum Status {
        OPEN, ANSWERED
    }

    public enum Type {
        PUBLIC, PRIVATE, RITUAL
    }
}
