/*
 * Holds one client ritual session as Gson reads it and as it passes between components in a
 * Parcel. It nests a full Ritual and a list of InputFieldsData answers. Parceling a RitualItem
 * therefore parcels those objects too, through their own CREATORs. The read constructor and
 * writeToParcel must list the fields in the same order.
 */
package com.valratro.aqa.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One ritual session of the client in detail: its status (a Ritual.Status name), the story that
 * holds its messages, the ritual it was bought from (templateId) and the values the client gave
 * for the ritual's input fields.
 */
public class RitualItem implements Parcelable {

    public static final Creator<RitualItem> CREATOR = new Creator<RitualItem>() {
        @Override
        public RitualItem createFromParcel(Parcel source) {
            return new RitualItem(source);
        }

        @Override
        public RitualItem[] newArray(int size) {
            return new RitualItem[size];
        }
    };

    @SerializedName("_id")
    private String id;

    @SerializedName("status")
    private String status;

    /**
     * Read from the same "identifier" key that Ritual uses for its template name.
     */
    @SerializedName("identifier")
    private String ritualTemplate;

    @SerializedName("title")
    private String title;

    @SerializedName("storyId")
    private String storyId;

    /**
     * Typed as a Ritual, so Gson expects a JSON object under templateId and fails to parse a plain
     * string there.
     */
    @SerializedName("templateId")
    private Ritual templateId;

    /**
     * Stays 0 when the JSON leaves it out.
     */
    @SerializedName("leftQuestions")
    private int leftQuestions;

    @SerializedName("inputFields")
    private List<InputFieldsData> inputFields;

    @SerializedName("lastImage")
    private String lastImage;

    @SerializedName("previewImage")
    private String previewImage;

    /**
     * Stays false when the JSON leaves it out.
     */
    @SerializedName("canCancel")
    private boolean canCancel;

    @SerializedName("initialMessage")
    private String initialMessage;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected RitualItem(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.ritualTemplate = in.readString();
        this.title = in.readString();
        this.storyId = in.readString();
        // readParcelable needs Ritual's class loader to find Ritual.CREATOR. It returns null when
        // writeParcelable was given null.
        this.templateId = in.readParcelable(Ritual.class.getClassLoader());
        this.leftQuestions = in.readInt();
        this.inputFields = in.createTypedArrayList(InputFieldsData.CREATOR);
        this.lastImage = in.readString();
        this.previewImage = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.canCancel = in.readByte() != 0;
        this.initialMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.ritualTemplate);
        dest.writeString(this.title);
        dest.writeString(this.storyId);
        // The flags are passed on, so the nested Ritual is written under the same flags as this
        // item.
        dest.writeParcelable(this.templateId, flags);
        dest.writeInt(this.leftQuestions);
        dest.writeTypedList(this.inputFields);
        dest.writeString(this.lastImage);
        dest.writeString(this.previewImage);
        dest.writeByte((byte) (this.canCancel ? 1 : 0));
        dest.writeString(this.initialMessage);
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getRitualTemplate() {
        return ritualTemplate;
    }

    public String getTitle() {
        return title;
    }

    public String getStoryId() {
        return storyId;
    }

    public Ritual getTemplateId() {
        return templateId;
    }

    public int getLeftQuestions() {
        return leftQuestions;
    }

    public List<InputFieldsData> getInputFields() {
        return inputFields;
    }

    public String getLastImage() {
        return lastImage;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public String getInitialMessage() {
        return initialMessage;
    }
}
