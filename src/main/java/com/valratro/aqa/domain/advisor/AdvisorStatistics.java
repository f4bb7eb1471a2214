/*
 * Groups three reply statistics parsed from JSON: average reply time, total reply time and
 * answered count. Each of these is split into private and public values by its own class. As a
 * Parcelable, it writes each nested object with writeParcelable and reads them back in the same
 * order through their CREATORs.
 */
package com.valratro.aqa.domain.advisor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvisorStatistics implements Parcelable {

    @Expose
    @SerializedName("averageReplyTime")
    private AverageReplyTime averageReplyTime;
    @Expose
    @SerializedName("totalReplyTime")
    private TotalReplyTime totalReplyTime;
    @Expose
    @SerializedName("totalAnswered")
    private TotalAnswered totalAnswered;

    /**
     * Reads the three nested objects in the order writeToParcel writes them; an object written as
     * null comes back as null.
     */
    protected AdvisorStatistics(Parcel in) {
        averageReplyTime = in.readParcelable(AverageReplyTime.class.getClassLoader());
        totalReplyTime = in.readParcelable(TotalReplyTime.class.getClassLoader());
        totalAnswered = in.readParcelable(TotalAnswered.class.getClassLoader());
    }

    public AdvisorStatistics() {
    }

    /**
     * The platform finds this static field by name to rebuild statistics from a Parcel.
     */
    public static final Creator<AdvisorStatistics> CREATOR = new Creator<AdvisorStatistics>() {
        @Override
        public AdvisorStatistics createFromParcel(Parcel in) {
            return new AdvisorStatistics(in);
        }

        @Override
        public AdvisorStatistics[] newArray(int size) {
            return new AdvisorStatistics[size];
        }
    };

    public AverageReplyTime getAverageReplyTime() {
        return averageReplyTime;
    }

    public void setAverageReplyTime(AverageReplyTime averageReplyTime) {
        this.averageReplyTime = averageReplyTime;
    }

    public TotalReplyTime getTotalReplyTime() {
        return totalReplyTime;
    }

    public void setTotalReplyTime(TotalReplyTime totalReplyTime) {
        this.totalReplyTime = totalReplyTime;
    }

    public TotalAnswered getTotalAnswered() {
        return totalAnswered;
    }

    public void setTotalAnswered(TotalAnswered totalAnswered) {
        this.totalAnswered = totalAnswered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeParcelable call writes the class name before the object's fields, which lets
     * readParcelable pick the matching CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(averageReplyTime, flags);
        dest.writeParcelable(totalReplyTime, flags);
        dest.writeParcelable(totalAnswered, flags);
    }
}
