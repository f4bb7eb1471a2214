/*
 * Holds the private and public answered counts from JSON and passes them through a Parcel as two
 * ints, with the private count first.
 */
package com.valratro.aqa.domain.advisor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalAnswered implements Parcelable {

    /**
     * SerializedName maps the keyword keys "private" and "public". Because these fields are ints,
     * Gson rejects a JSON value with a fraction, such as 3.5, instead of truncating it.
     */
    @Expose
    @SerializedName("private")
    private int _private;
    @Expose
    @SerializedName("public")
    private int _public;


    /**
     * The platform finds this static field by name to rebuild counts from a Parcel.
     */
    public static final Creator<TotalAnswered> CREATOR = new Creator<TotalAnswered>() {
        @Override
        public TotalAnswered createFromParcel(Parcel in) {
            return new TotalAnswered(in);
        }

        @Override
        public TotalAnswered[] newArray(int size) {
            return new TotalAnswered[size];
        }
    };

    /**
     * Must read the two ints in the order writeToParcel writes them, private first.
     */
    protected TotalAnswered(Parcel in) {
        _private = in.readInt();
        _public = in.readInt();
    }

    public TotalAnswered() {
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
