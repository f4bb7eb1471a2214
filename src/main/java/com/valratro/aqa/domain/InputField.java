/*
 * Describes one input field read from JSON by Gson through the @SerializedName keys and passes it
 * between Android components as a Parcelable. The parcel constructor reads the six fields in
 * exactly the order writeToParcel writes them, with the two enums sent as Serializable objects.
 * Equality and hash code depend only on the id, so two fields with the same id but different text
 * or type count as equal.
 */
package com.valratro.aqa.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InputField implements Parcelable {

    /**
     * Android calls this to rebuild instances and arrays from a parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<InputField> CREATOR = new Creator<InputField>() {
        @Override
        public InputField createFromParcel(Parcel source) {
            return new InputField(source);
        }

        @Override
        public InputField[] newArray(int size) {
            return new InputField[size];
        }
    };

    @SerializedName("_id")
    private String id;

    @SerializedName("placeholderImage")
    private String placeholderImage;

    @SerializedName("placeholderText")
    private String placeholderText;

    @SerializedName("proposedValue")
    private String proposedValue;

    @SerializedName("type")
    private InputType type;

    @SerializedName("subType")
    private InputSubType subType;

    /**
     * No-argument constructor leaves every field null.
     */
    public InputField() {
    }

    /**
     * Read order must stay id, placeholderImage, placeholderText, proposedValue, type, subType,
     * the same as writeToParcel; changing either side alone shifts every later value.
     */
    protected InputField(Parcel in) {
        this.id = in.readString();
        this.placeholderImage = in.readString();
        this.placeholderText = in.readString();
        this.proposedValue = in.readString();
        // The enums travel as Serializable, so the casts succeed for whatever constant was
        // written, including null.
        this.type = (InputType) in.readSerializable();
        this.subType = (InputSubType) in.readSerializable();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaceholderImage() {
        return placeholderImage;
    }

    public void setPlaceholderImage(String placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
    }

    public InputType getType() {
        return type;
    }

    public void setType(InputType type) {
        this.type = type;
    }

    public InputSubType getSubType() {
        return subType;
    }

    public void setSubType(InputSubType subType) {
        this.subType = subType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read at the same place in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.placeholderImage);
        dest.writeString(this.placeholderText);
        dest.writeString(this.proposedValue);
        dest.writeSerializable(this.type);
        dest.writeSerializable(this.subType);
    }

    public String getProposedValue() {
        return proposedValue;
    }

    public void setProposedValue(String proposedValue) {
        this.proposedValue = proposedValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof keeps subclasses from comparing equal to this class.
        if (o == null || getClass() != o.getClass()) return false;

        InputField that = (InputField) o;

        // Two fields that both have a null id compare equal.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Each constant maps to the lower-case string shown, so JSON "dropdown" becomes DROPDOWN; with
     * Gson, a string with no match leaves type null.
     */
    public enum InputType {
        @SerializedName("date")
        DATE, @SerializedName("text")
        TEXT, @SerializedName("image")
        IMAGE, @SerializedName("dropdown")
        DROPDOWN, @SerializedName("number")
        NUMBER;

    }

    /**
     * Refines the type, for example "int" or "float" for a NUMBER field and "birthdate" for a
     * DATE; the JSON strings are case sensitive.
     */
    public enum InputSubType {
        @SerializedName("gender")
        GENDER, @SerializedName("birthdate")
        BIRTH_DATE, @SerializedName("firstName")
        FIRST_NAME, @SerializedName("lastName")
        LAST_NAME, @SerializedName("int")
        INT, @SerializedName("float")
        FLOAT
    }


}
