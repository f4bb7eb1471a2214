/*
 * Holds product sections that Gson fills from the JSON key "sections". Each section has a title
 * and a list of items. Sections also implement Parcelable so they can pass through an Android
 * Parcel. The wrapper itself does not implement Parcelable.
 */
package com.valratro.aqa.domain.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import com.valratro.aqa.domain.ProductListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {

    @SerializedName("sections")
    private List<ProductSection> sections;

    public List<ProductSection> getSections() {
        return
                sections;
    }
    public void setSections(final List<ProductSection> sections) {
        this.sections = sections;
    }

    public static class ProductSection implements Parcelable {
        @SerializedName("title")
        private String title;
        @SerializedName("items")
        private List<ProductListItem> items;

        public ProductSection() {

        }

        /**
         * Reads must follow the exact order that writeToParcel uses: the title first, then the
         * items. Adding a field means adding it at the same position in both methods.
         */
        protected ProductSection(Parcel in) {
            title = in.readString();
            // A list that was written as null comes back as null here, not as an empty list.
            // Elements are rebuilt through ProductListItem.CREATOR.
            items = in.createTypedArrayList(ProductListItem.CREATOR);
        }

        /**
         * Android finds this static field by reflection when unparcelling, so its name and its
         * static modifier must stay unchanged.
         */
        public static final Creator<ProductSection> CREATOR = new Creator<ProductSection>() {
            @Override
            public ProductSection createFromParcel(Parcel in) {
                return new ProductSection(in);
            }

            @Override
            public ProductSection[] newArray(int size) {
                return new ProductSection[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ProductListItem> getItems() {
            return items;
        }

        public void setItems(List<ProductListItem> items) {
            this.items = items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            // Writes the list length and then each item. The counterpart is createTypedArrayList
            // in the Parcel constructor.
            dest.writeTypedList(items);
        }
    }
}
