/*
 * Holds the private and public total reply values from JSON as ints and carries them through a
 * Parcel, private value first and public value second.
 */
package com.valratro.aqa.domain.advisor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalReplyTime implements Parcelable {

    /**
     * SerializedName maps the keyword keys "private" and "public". Because these fields are ints,
     * Gson rejects a JSON value with a fraction, such as 2.5, instead of truncating it.
     */
    @Expose
    @SerializedName("private")
    private int _private;
    @Expose
    @SerializedName("public")
    private int _public;


    /**
     * The platform finds this static field by name to rebuild totals from a Parcel.
     */
    public static final Creator<TotalReplyTime> CREATOR = new Creator<TotalReplyTime>() {
        @Override
        public TotalReplyTime createFromParcel(Parcel in) {
            return new TotalReplyTime(in);
        }

        @Override
        public TotalReplyTime[] newArray(int size) {
            return new TotalReplyTime[size];
        }
    };

    /**
     * Must read _private and then _public, the order writeToParcel writes them; reversing one side
     * only would swap the two values.
     */
    protected TotalReplyTime(Parcel in) {
        _private = in.readInt();
        _public = in.readInt();
    }

    public TotalReplyTime() {
    }

    public int getPrivate() {
        return _private;
    }

    public void setPrivate(int _private) {
        this._private = _private;
    }

    public int getPublic() {
        return _public;
    }

    public void setPublic(int _public) {
        this._public = _public;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_private);
        dest.writeInt(_public);
    }
}
