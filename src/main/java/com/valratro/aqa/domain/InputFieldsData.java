/*
 * Pairs an InputField with the value entered for it, read from JSON by Gson and passed between
 * components as a Parcelable. writeToParcel and the protected constructor share the order id,
 * inputField, value, with the nested field handled by InputField's own parcel code.
 */
package com.valratro.aqa.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InputFieldsData implements Parcelable {
    public static final Parcelable.Creator<InputFieldsData> CREATOR = new Parcelable.Creator<InputFieldsData>() {
        @Override
        public InputFieldsData createFromParcel(Parcel source) {
            return new InputFieldsData(source);
        }

        @Override
        public InputFieldsData[] newArray(int size) {
            return new InputFieldsData[size];
        }
    };

    /**
     * Mapped from "id", unlike InputField, whose id comes from "_id".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("inputField")
    private InputField inputField;

    @SerializedName("value")
    private String value;

    /**
     * There is no public constructor, so instances come from Gson or from a parcel.
     */
    protected InputFieldsData(Parcel in) {
        this.id = in.readString();
        // Passes InputField's class loader so the nested Parcelable's class can be found; a null
        // inputField written earlier reads back as null.
        this.inputField = in.readParcelable(InputField.class.getClassLoader());
        this.value = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public InputField getInputField() {
        return inputField;
    }

    public void setInputField(InputField inputField) {
        this.inputField = inputField;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // InputField does not override toString, so the nested field prints as its class name and
        // hash code.
        return "InputFieldsData [" +
                "id = " + id + ", " +
                "inputField = " + inputField + ", " +
                "value = " + value+ "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The caller's flags are handed on to the nested field unchanged.
        dest.writeParcelable(this.inputField, flags);
        dest.writeString(this.value);
    }
}
