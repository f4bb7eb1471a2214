package com.valratro.aqa.domain.contracts;

import com.valratro.aqa.domain.PurchaseItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of the shop: a title, a subtitle and the items sold under it.
 */
public class PurchaseItemsGroup {
    @SerializedName("title")
    private String title;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("items")
    private List<PurchaseItem> purchaseItems;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<PurchaseItem> getPurchaseItems() {
        return purchaseItems;
    }
}
