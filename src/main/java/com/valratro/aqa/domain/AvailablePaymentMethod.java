package com.valratro.aqa.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * A payment method the server offers, such as "creditcard" or "paypal". options holds the
 * method's settings: "key" (card encryption key), "clientID" and "environment" (PayPal).
 */
public class AvailablePaymentMethod implements Parcelable {

    public static final Creator<AvailablePaymentMethod> CREATOR = new Creator<AvailablePaymentMethod>() {
        @Override
        public AvailablePaymentMethod createFromParcel(Parcel source) {
            return new AvailablePaymentMethod(source);
        }

        @Override
        public AvailablePaymentMethod[] newArray(int size) {
            return new AvailablePaymentMethod[size];
        }
    };

    @SerializedName("_id")
    private String id;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("options")
    private Map<String, Object> options;

    /**
     * Reads in the order writeToParcel writes: id, identifier, name, icon, options.
     */
    @SuppressWarnings("unchecked")
    protected AvailablePaymentMethod(Parcel in) {
        this.id = in.readString();
        this.identifier = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.options = in.readHashMap(AvailablePaymentMethod.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.identifier);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // A null map is written as a null marker and readHashMap gives null back.
        dest.writeMap(this.options == null ? null : new HashMap<>(this.options));
    }

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}
