/*
 * Holds a file's MIME type and location and carries them between Android components as a
 * Parcelable; the parcel constructor reads the two strings in the same order writeToParcel writes
 * them, mime first, then url.
 */
package com.valratro.aqa.domain.contracts.helpers.story;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file attached to a question or an answer: its MIME type and where to load it from.
 */
public class Attachment implements Parcelable {

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
    private String mime;
    private String url;

    /**
     * Swapping the read order here, or the write order in writeToParcel, would put the URL into
     * mime and the type into url.
     */
    protected Attachment(Parcel in) {
        mime = in.readString();
        url = in.readString();
    }

    public String getMime() {
        return mime;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mime);
        dest.writeString(url);
    }
}
