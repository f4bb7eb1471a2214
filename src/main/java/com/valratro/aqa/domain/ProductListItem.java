/*
 * Holds one advisor service item as Gson reads it, and passes it between components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order.
 * All seven fields are strings, so a null in any of them survives the round trip.
 */
package com.valratro.aqa.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A service an advisor offers, listed in a ProductListResponse section. A "call" type item is
 * priced per minute.
 */
public class ProductListItem implements Parcelable {

    /**
     * Android's Parcel machinery uses CREATOR to rebuild instances. newArray only allocates the
     * array and leaves every slot null.
     */
    public static final Creator<ProductListItem> CREATOR = new Creator<ProductListItem>() {
        @Override
        public ProductListItem createFromParcel(Parcel source) {
            return new ProductListItem(source);
        }

        @Override
        public ProductListItem[] newArray(int size) {
            return new ProductListItem[size];
        }
    };

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * A colour string Color.parseColor accepts, such as "#RRGGBB".
     */
    @SerializedName("color")
    private String color;

    @SerializedName("icon")
    private String icon;

    /**
     * The price stays the string it was received as, and nothing here parses it.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("currency")
    private String currency;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected ProductListItem(Parcel in) {
        // A new field must be added here and in writeToParcel at the same position. Otherwise
        // every later field is read one slot off.
        this.type = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.color = in.readString();
        this.icon = in.readString();
        this.price = in.readString();
        this.currency = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.color);
        dest.writeString(this.icon);
        dest.writeString(this.price);
        dest.writeString(this.currency);
    }

    /**
     * Calling equals on the literal means a null type gives false instead of throwing. Any other
     * value, including "Call", is not a call.
     */
    public boolean isCall() {
        return "call".equals(type);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
