/*
 * Carries a purchasable ritual that Gson fills from server JSON and that moves between screens as
 * a Parcelable. It implements IPurchasable by returning the same fields its plain getters expose,
 * so price(), productId() and getProductId() all read one state. Reading and writing the Parcel
 * mirror each other field by field. The input field list goes through as a typed list, and the
 * creation date is packed as epoch milliseconds.
 */
package com.valratro.aqa.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A ritual from the shop, from an advisor's offer or from the client's own list. The shop fields
 * describe the product; status, unreadMessages, leftQuestions, lastImage, expertName and createdAt
 * are only sent for the client's own rituals.
 */
public class Ritual implements IPurchasable {

    /**
     * The framework uses CREATOR, and so does RitualItem's readParcelable, to rebuild a Ritual
     * from a Parcel.
     */
    public static final Creator<Ritual> CREATOR = new Creator<Ritual>() {
        @Override
        public Ritual createFromParcel(Parcel source) {
            return new Ritual(source);
        }

        @Override
        public Ritual[] newArray(int size) {
            return new Ritual[size];
        }
    };

    @SerializedName("_id")
    private String id;

    /**
     * The template name, a lowercase Balance.BalanceType name such as "tarot".
     */
    @SerializedName("identifier")
    private String ritualTemplate;

    /**
     * Both getProductId and productId() return this field.
     */
    @SerializedName("productIdentifier")
    private String productId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("icon")
    private String icon;

    @SerializedName("themeColor")
    private String themeColor;

    @SerializedName("previewImage")
    private String previewImage;

    /**
     * Numeric string, such as "9.99".
     */
    @SerializedName("price")
    private String price;

    @SerializedName("currency")
    private String currency;

    /**
     * The price before the discount as a numeric string, or empty when there is none.
     */
    @SerializedName("discount")
    private String discount;

    @SerializedName("adjustToken")
    private String adjustToken;

    @SerializedName("inputFields")
    private List<InputField> inputFields;

    /**
     * One of the Status names.
     */
    @SerializedName("status")
    private String status;

    /**
     * These ints stay 0 when the JSON leaves them out, so a shop ritual reads as having no unread
     * messages and no questions left.
     */
    @SerializedName("unreadMessages")
    private int unReadMessages;

    @SerializedName("leftQuestions")
    private int leftQuestions;

    @SerializedName("lastImage")
    private String lastImage;

    @SerializedName("expertName")
    private String expertName;

    /**
     * A missing createdAt stays null, and the Parcel form encodes that null as -1.
     */
    @SerializedName("createdAt")
    private Date date;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Ritual(Parcel in) {
        this.id = in.readString();
        this.ritualTemplate = in.readString();
        this.productId = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.shortDescription = in.readString();
        this.icon = in.readString();
        this.themeColor = in.readString();
        this.previewImage = in.readString();
        this.price = in.readString();
        this.currency = in.readString();
        this.discount = in.readString();
        this.adjustToken = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a missing list
        // is still null after the round trip.
        this.inputFields = in.createTypedArrayList(InputField.CREATOR);
        this.status = in.readString();
        this.unReadMessages = in.readInt();
        this.leftQuestions = in.readInt();
        this.lastImage = in.readString();
        this.expertName = in.readString();
        long time = in.readLong();
        // -1 marks a null date.
        this.date = time == -1 ? null : new Date(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.ritualTemplate);
        dest.writeString(this.productId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.shortDescription);
        dest.writeString(this.icon);
        dest.writeString(this.themeColor);
        dest.writeString(this.previewImage);
        dest.writeString(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.discount);
        dest.writeString(this.adjustToken);
        // Each InputField is written through its own writeToParcel, which matches
        // createTypedArrayList(InputField.CREATOR) on the read side.
        dest.writeTypedList(this.inputFields);
        dest.writeString(this.status);
        dest.writeInt(this.unReadMessages);
        dest.writeInt(this.leftQuestions);
        dest.writeString(this.lastImage);
        dest.writeString(this.expertName);
        // The date is stored as milliseconds since the epoch. For example, a date 1000 ms after
        // the epoch writes 1000 and reads back as new Date(1000).
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
    }

    public String getId() {
        return id;
    }

    public String getRitualTemplate() {
        return ritualTemplate;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public String getDiscount() {
        return discount;
    }

    public List<InputField> getInputFields() {
        return inputFields;
    }

    public String getStatus() {
        return status;
    }

    public int getUnReadMessages() {
        return unReadMessages;
    }

    public int getLeftQuestions() {
        return leftQuestions;
    }

    public String getLastImage() {
        return lastImage;
    }

    public String getExpertName() {
        return expertName;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Returns the price field as it was received, with no parsing or formatting, so "9.99" comes
     * back unchanged.
     */
    @NonNull
    @Override
    public String price() {
        return price;
    }

    @NonNull
    @Override
    public String currency() {
        return currency;
    }

    @NonNull
    @Override
    public String productId() {
        return productId;
    }

    @NonNull
    @Override
    public String id() {
        return id;
    }

    @NonNull
    @Override
    public String title() {
        return title;
    }

    @NonNull
    @Override
    public String icon() {
        return icon;
    }

    @NonNull
    @Override
    public String adjustToken() {
        return adjustToken;
    }

    @Nullable
    @Override
    public String description() {
        return description;
    }

    @Nullable
    @Override
    public String shortDescription() {
        return shortDescription;
    }

    @Nullable
    @Override
    public String themeColor() {
        return themeColor;
    }

    /**
     * The template doubles as the balance key of the ritual's credits.
     */
    @Nullable
    @Override
    public String template() {
        return ritualTemplate;
    }

    /**
     * Always true here, which lets IPurchasable callers recognise a ritual without an instanceof
     * check.
     */
    @Override
    public boolean isRitual() {
        return true;
    }

    /**
     * Where a ritual session stands: OPEN waits for the client's first message, ADVISOR for the
     * advisor's answer, CLIENT for the client's follow-up questions; CLOSED is finished. The status
     * string is compared with these names.
     */
    public enum Status {
        /**
         * A status string must match a constant name exactly, in upper case. Enum.valueOf throws
         * IllegalArgumentException for any other string, including a null one.
         */
        OPEN,
        ADVISOR,
        CLIENT,
        CLOSED
    }
}
