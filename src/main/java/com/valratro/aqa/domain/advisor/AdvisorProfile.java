/*
 * Carries an advisor's names, scores, picture lists, languages, status texts and ritual entries,
 * which Gson fills from JSON and which pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fifteen fields in one fixed order, so both
 * must change together. Picture and language lists travel as string lists, while rituals travel as
 * a list of RitualContainer objects rebuilt through that class's CREATOR. The list getters return
 * the stored lists themselves, so a caller that modifies one changes this profile.
 */
package com.valratro.aqa.domain.advisor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "NoSuchMember", "unused"})
public class AdvisorProfile implements android.os.Parcelable {

    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("profileName")
    private String profileName;
    // The four scores are stored as doubles, so JSON numbers parse with or without a fraction;
    // they cross a Parcel with writeDouble and readDouble in this same sequence.
    @Expose
    @SerializedName("likes")
    private double likes;
    @Expose
    @SerializedName("likesPercentage")
    private double likesPercentage;
    @Expose
    @SerializedName("loyaltyScore")
    private double loyaltyScore;
    @Expose
    @SerializedName("likeScore")
    private double likeScore;
    @Expose
    @SerializedName("galleryPictures")
    private List<String> galleryPictures = null;
    @Expose
    @SerializedName("coverPictures")
    private List<String> coverPictures = null;
    @Expose
    @SerializedName("profilePictures")
    private List<String> profilePictures = null;
    @Expose
    @SerializedName("activeLanguages")
    private List<String> activeLanguages = null;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;
    // Neither status nor rituals carries @Expose, so a Gson instance that excludes unexposed
    // fields leaves both null.
    @SerializedName("status")
    private String status;
    // Each JSON element's "title" and "identifier" keys fill one RitualContainer.
    @SerializedName("rituals")
    private List<RitualContainer> rituals;

    @SuppressWarnings("unchecked")
    protected AdvisorProfile(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        profileName = in.readString();
        likes = in.readDouble();
        likesPercentage = in.readDouble();
        loyaltyScore = in.readDouble();
        likeScore = in.readDouble();
        // createStringArrayList returns a new list, or null when null was written, so each picture
        // and language list keeps its null state.
        galleryPictures = in.createStringArrayList();
        coverPictures = in.createStringArrayList();
        profilePictures = in.createStringArrayList();
        activeLanguages = in.createStringArrayList();
        description = in.readString();
        statusMessage = in.readString();
        status = in.readString();
        // readList adds to an existing list, so one is created first. If rituals was null when
        // written, the result is this empty list rather than null. For example, a profile with no
        // "rituals" key reads back with getRituals().size() == 0.
        rituals = new ArrayList<>();
        in.readList(rituals, RitualContainer.class.getClassLoader());
    }

    public AdvisorProfile() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public double getLikes() {
        return likes;
    }

    public void setLikes(double likesNumber) {
        this.likes = likesNumber;
    }

    public double getLikesPercentage() {
        return likesPercentage;
    }

    public void setLikesPercentage(double likesPercentage) {
        this.likesPercentage = likesPercentage;
    }

    public double getLoyaltyScore() {
        return loyaltyScore;
    }

    public void setLoyaltyScore(double loyaltyScore) {
        this.loyaltyScore = loyaltyScore;
    }

    public double getLikeScore() {
        return likeScore;
    }

    public void setLikeScore(double likeScore) {
        this.likeScore = likeScore;
    }

    public List<String> getGalleryPictures() {
        return galleryPictures;
    }

    public void setGalleryPictures(List<String> galleryPictures) {
        this.galleryPictures = galleryPictures;
    }

    public List<String> getCoverPictures() {
        return coverPictures;
    }

    public void setCoverPictures(List<String> coverPictures) {
        this.coverPictures = coverPictures;
    }

    public List<String> getProfilePictures() {
        return profilePictures;
    }

    public void setProfilePictures(List<String> profilePictures) {
        this.profilePictures = profilePictures;
    }

    public List<String> getActiveLanguages() {
        return activeLanguages;
    }

    public void setActiveLanguages(List<String> activeLanguages) {
        this.activeLanguages = activeLanguages;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @SuppressWarnings("ConstantConditions")
    public String getStatusMessage() {
        return statusMessage;
    }

    @SuppressWarnings("unused")
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    // Its text matches the name of Advisor.ProfileStatus.AVAILABLE, so it can be compared against
    // the String held in status.
    public static final String STATUS_AVAILABLE = "AVAILABLE";

    // The platform looks up this static field by name to rebuild profiles and typed profile arrays
    // from a Parcel.
    public static final Creator<AdvisorProfile> CREATOR = new Creator<AdvisorProfile>() {
        @Override
        public AdvisorProfile createFromParcel(Parcel in) {
            return new AdvisorProfile(in);
        }

        @Override
        public AdvisorProfile[] newArray(int size) {
            return new AdvisorProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // The order of the writes below defines the layout that the Parcel constructor reads back.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(profileName);
        dest.writeDouble(likes);
        dest.writeDouble(likesPercentage);
        dest.writeDouble(loyaltyScore);
        dest.writeDouble(likeScore);
        dest.writeStringList(galleryPictures);
        dest.writeStringList(coverPictures);
        dest.writeStringList(profilePictures);
        dest.writeStringList(activeLanguages);
        dest.writeString(description);
        dest.writeString(statusMessage);
        dest.writeString(status);
        // writeList writes each RitualContainer with its class name and its fields, which is why
        // the reader passes RitualContainer's class loader.
        dest.writeList(rituals);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RitualContainer> getRituals() {
        return rituals;
    }

    public void setRituals(List<RitualContainer> rituals) {
        this.rituals = rituals;
    }

    // One ritual entry; the JSON key "identifier" is stored in the field named template.
    public static class RitualContainer implements Parcelable {
        @SerializedName("title")
        private String title;
        @SerializedName("identifier")
        private String template;

        public RitualContainer() {

        }

        /**
         * Reads template before title, matching writeToParcel; changing the order on one side only
         * would swap the two values.
         */
        protected RitualContainer(Parcel in) {
            template = in.readString();
            title = in.readString();
        }

        /**
         * Lets readList in AdvisorProfile rebuild each ritual entry from the Parcel.
         */
        public static final Creator<RitualContainer> CREATOR = new Creator<RitualContainer>() {
            @Override
            public RitualContainer createFromParcel(Parcel in) {
                return new RitualContainer(in);
            }

            @Override
            public RitualContainer[] newArray(int size) {
                return new RitualContainer[size];
            }
        };


        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(template);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
