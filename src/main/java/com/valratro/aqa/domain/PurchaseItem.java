/*
 * A purchasable store item read from JSON by Gson through the @SerializedName keys and passed
 * between Android components as a Parcelable. It implements IPurchasable by handing out its own
 * fields: icon returns productIcon, isRitual is always false and template always null. The Parcel
 * constructor and writeToParcel must keep the same order, which is not the order of the field
 * declarations. The nested CreditValue carries two credit counts with its own parcel code.
 */
package com.valratro.aqa.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PurchaseItem implements Parcelable, IPurchasable {

    /**
     * Android uses this to rebuild items and arrays from a parcel; there is no public constructor,
     * so instances come from Gson or from a parcel.
     */
    public static final Creator<PurchaseItem> CREATOR = new Creator<PurchaseItem>() {
        @Override
        public PurchaseItem createFromParcel(Parcel source) {
            return new PurchaseItem(source);
        }

        @Override
        public PurchaseItem[] newArray(int size) {
            return new PurchaseItem[size];
        }
    };

    @SerializedName("_id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("currency")
    private String currency;

    /**
     * Mapped from "productIdentifier"; returned by both getProductId and productId.
     */
    @SerializedName("productIdentifier")
    private String productId;

    @SerializedName("productIcon")
    private String productIcon;

    /**
     * Integer ordering value taken from JSON; it is only stored and returned here.
     */
    @SerializedName("position")
    private int position;

    @SerializedName("highlighted")
    private boolean highlighted;

    /**
     * Stored as a double and returned as is; no price is computed from it in this class.
     */
    @SerializedName("discount")
    private double discount;

    /**
     * Credit amounts bought with this item, keyed "private" and "public" in JSON.
     */
    @SerializedName("creditValue")
    private CreditValue creditValue;

    /**
     * Price and basePrice are kept as strings exactly as received, without parsing.
     */
    @SerializedName("price")
    private String price;

    /**
     * Note the JSON key "one_time" uses an underscore, unlike the other keys.
     */
    @SerializedName("one_time")
    private boolean oneTime;

    @SerializedName("adjustToken")
    private String adjustToken;

    @SerializedName("basePrice")
    private String basePrice;

    @SerializedName("featured")
    private boolean featured;

    @SerializedName("themeColor")
    private String themeColor;

    @SerializedName("previewImage")
    private String previewImage;

    @SerializedName("inAppPurchase")
    private boolean inAppPurchase;

    /**
     * Read order must match writeToParcel line for line, from id through inAppPurchase; a change
     * on one side alone shifts every later value.
     */
    protected PurchaseItem(Parcel in) {
        this.id = in.readString();
        this.productId = in.readString();
        this.productIcon = in.readString();
        this.position = in.readInt();
        // Booleans arrive as single bytes where any nonzero value means true.
        this.highlighted = in.readByte() != 0;
        this.discount = in.readDouble();
        // Uses CreditValue's class loader to find the nested class; a null creditValue written
        // earlier comes back as null.
        this.creditValue = in.readParcelable(CreditValue.class.getClassLoader());
        this.oneTime = in.readByte() != 0;
        this.price = in.readString();
        this.currency = in.readString();
        this.description = in.readString();
        this.shortDescription = in.readString();
        this.title = in.readString();
        this.adjustToken = in.readString();
        this.basePrice = in.readString();
        this.featured = in.readByte() != 0;
        this.previewImage = in.readString();
        this.themeColor = in.readString();
        // inAppPurchase is sent as an int rather than a byte, so it must be read with readInt
        // here; only 1 reads as true.
        this.inAppPurchase = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.productId);
        dest.writeString(this.productIcon);
        dest.writeInt(this.position);
        dest.writeByte((byte) (this.highlighted ? 1 : 0));
        dest.writeDouble(this.discount);
        dest.writeParcelable(this.creditValue, flags);
        dest.writeByte((byte) (this.oneTime ? 1 : 0));
        dest.writeString(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.description);
        dest.writeString(this.shortDescription);
        dest.writeString(this.title);
        dest.writeString(this.adjustToken);
        dest.writeString(this.basePrice);
        dest.writeByte((byte) (this.featured ? 1 : 0));
        dest.writeString(this.previewImage);
        dest.writeString(this.themeColor);
        // Written as an int, matching the readInt in the Parcel constructor.
        dest.writeInt(inAppPurchase ? 1 : 0);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }


    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public CreditValue getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(CreditValue creditValue) {
        this.creditValue = creditValue;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public boolean isOneTime() {
        return oneTime;
    }

    public void setOneTime(boolean oneTime) {
        this.oneTime = oneTime;
    }

    public String getAdjustToken() {
        return adjustToken;
    }

    public void setAdjustToken(String adjustToken) {
        this.adjustToken = adjustToken;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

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
        // The interface's icon maps to this class's productIcon field.
        return productIcon;
    }

    @Override
    public boolean isRitual() {
        // Items of this class are never rituals.
        return false;
    }

    @Nullable
    @Override
    public String template() {
        // No template is kept for these items, so this is always null.
        return null;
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
     * Credit counts attached to a purchase item; its JSON keys are the same strings as Balance's
     * PUBLIC and PRIVATE keys.
     */
    public static class CreditValue implements Parcelable {

        public static final Creator<CreditValue> CREATOR = new Creator<CreditValue>() {
            @Override
            public CreditValue createFromParcel(Parcel source) {
                return new CreditValue(source);
            }

            @Override
            public CreditValue[] newArray(int size) {
                return new CreditValue[size];
            }
        };

        /**
         * The field names priv and publ stand in for the reserved words private and public, which
         * cannot be Java identifiers.
         */
        @SerializedName("private")
        private int priv;

        @SerializedName("public")
        private int publ;

        /**
         * Read order priv then publ must match writeToParcel below.
         */
        protected CreditValue(Parcel in) {
            this.priv = in.readInt();
            this.publ = in.readInt();
        }

        public int getPriv() {
            return priv;
        }

        public void setPriv(int priv) {
            this.priv = priv;
        }

        public int getPubl() {
            return publ;
        }

        public void setPubl(int publ) {
            this.publ = publ;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.priv);
            dest.writeInt(this.publ);
        }
    }

    public boolean isInAppPurchase() {
        return inAppPurchase;
    }

    public void setInAppPurchase(boolean inAppPurchase) {
        this.inAppPurchase = inAppPurchase;
    }
}
