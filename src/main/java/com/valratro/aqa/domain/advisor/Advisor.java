/*
 * Holds an advisor record that Gson fills from JSON keys such as "_id", "statistics" and
 * "profile", and copies it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same five fields in the same order. The nested statistics,
 * profile and status objects are written by their own writeToParcel and rebuilt through their own
 * CREATOR. Status wraps a single ProfileStatus enum value.
 */
package com.valratro.aqa.domain.advisor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"NoSuchMember", "WeakerAccess"})
public class Advisor implements android.os.Parcelable {

    // Shared instance built with the no-argument constructor, so every field starts null; the
    // setters change it in place, so a change made through one holder is seen by every other
    // holder.
    public static final Advisor EMPTY_ADVISOR = new Advisor();

    public enum ProfileStatus {
        UNAVAILABLE,
        AVAILABLE,
        IDLE,
    }

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("statistics")
    private AdvisorStatistics statistics;
    @Expose
    @SerializedName("profile")
    private AdvisorProfile profile;
    // Neither this field nor availabilityText carries @Expose, so a Gson instance set to exclude
    // unexposed fields leaves both null while id, statistics and profile are still filled.
    @SerializedName("status")
    private Status status;

    @SuppressWarnings("ConstantConditions")
    @SerializedName("availabilityText")
    private String availabilityText;

    // Reads the fields in exactly the order writeToParcel writes them; a field added on one side
    // only would shift every later read. A nested object written as null comes back as null.
    protected Advisor(Parcel in) {
        id = in.readString();
        statistics = in.readParcelable(AdvisorStatistics.class.getClassLoader());
        profile = in.readParcelable(AdvisorProfile.class.getClassLoader());
        status = in.readParcelable(Status.class.getClassLoader());
        availabilityText = in.readString();
    }

    public Advisor() {
    }

    // The platform finds this static field by its name and uses it to rebuild Advisor objects and
    // typed arrays from a Parcel.
    public static final Creator<Advisor> CREATOR = new Creator<Advisor>() {
        @Override
        public Advisor createFromParcel(Parcel in) {
            return new Advisor(in);
        }

        @Override
        public Advisor[] newArray(int size) {
            return new Advisor[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(statistics, flags);
        dest.writeParcelable(profile, flags);
        dest.writeParcelable(status, flags);
        dest.writeString(availabilityText);
    }

    @SuppressWarnings("ConstantConditions")
    public String getId() {
        return id;
    }

    @SuppressWarnings("unused")
    public void setId(String id) {
        this.id = id;
    }

    public AdvisorStatistics getStatistics() {
        return statistics;
    }

    @SuppressWarnings("unused")
    public void setStatistics(AdvisorStatistics statistics) {
        this.statistics = statistics;
    }

    public AdvisorProfile getProfile() {
        return profile;
    }

    @SuppressWarnings("unused")
    public void setProfile(AdvisorProfile profile) {
        this.profile = profile;
    }

    public Status getStatus() {
        return status;
    }

    @SuppressWarnings("unused")
    public void setStatus(Status status) {
        this.status = status;
    }

    @SuppressWarnings("unused")
    public String getAvailabilityText() {
        return availabilityText;
    }

    // Zero, because nothing in this object carries file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // Wraps the messaging state in its own Parcelable, so Advisor can write it with
    // writeParcelable and a null status comes back unchanged.
    public static class Status implements Parcelable {

        public static final Creator<Status> CREATOR = new Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel in) {
                return new Status(in);
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };
        @SuppressWarnings("NoSuchField")
        @SerializedName("messaging")
        private ProfileStatus messaging;

        protected Status(Parcel in) {
            // Enums are Serializable, so the value goes through Java serialization; the cast
            // matches the ProfileStatus that writeToParcel stores.
            messaging = (ProfileStatus) in.readSerializable();
        }

        public Status() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(messaging);
        }

        public ProfileStatus getMessaging() {
            return messaging;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
