package com.valratro.aqa.domain.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.google.gson.annotations.SerializedName;

/**
 * A payment method the client has added: which kind it is (method), the label it was added under
 * (for a card, type and redacted number) and whether it is the client's default.
 */
public class AddedPaymentMethod implements Parcelable {

    public static final Creator<AddedPaymentMethod> CREATOR = new Creator<AddedPaymentMethod>() {
        @Override
        public AddedPaymentMethod createFromParcel(Parcel source) {
            return new AddedPaymentMethod(source);
        }

        @Override
        public AddedPaymentMethod[] newArray(int size) {
            return new AddedPaymentMethod[size];
        }
    };

    @SerializedName("_id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("method")
    private AvailablePaymentMethod method;

    @SerializedName("default")
    private boolean isDefault;

    /**
     * Reads in the order writeToParcel writes: id, name, method, default flag.
     */
    protected AddedPaymentMethod(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.method = in.readParcelable(AvailablePaymentMethod.class.getClassLoader());
        this.isDefault = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.method, flags);
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public AvailablePaymentMethod getMethod() {
        return method;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
