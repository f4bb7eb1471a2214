/*
 * Holds a private and a public average reply value parsed from JSON, and copies both through a
 * Parcel as two doubles, with the private value first.
 */
package com.valratro.aqa.domain.advisor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AverageReplyTime implements Parcelable {

    /**
     * The JSON keys "private" and "public" are Java keywords, so the fields take an underscore
     * prefix and SerializedName maps them back to those keys.
     */
    @Expose
    @SerializedName("private")
    private double _private;
    @Expose
    @SerializedName("public")
    private double _public;

    /**
     * Reads _private and then _public, the order writeToParcel uses; reversing one side only would
     * silently swap the two numbers.
     */
    protected AverageReplyTime(Parcel in) {
        _private = in.readDouble();
        _public = in.readDouble();
    }

    public AverageReplyTime() {
    }

    public static final Creator<AverageReplyTime> CREATOR = new Creator<AverageReplyTime>() {
        @Override
        public AverageReplyTime createFromParcel(Parcel in) {
            return new AverageReplyTime(in);
        }

        @Override
        public AverageReplyTime[] newArray(int size) {
            return new AverageReplyTime[size];
        }
    };

    public double getPrivate() {
        return _private;
    }

    public void setPrivate(double _private) {
        this._private = _private;
    }

    public double getPublic() {
        return _public;
    }

    public void setPublic(double _public) {
        this._public = _public;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(_private);
        dest.writeDouble(_public);
    }
}
