/*
 * Gson fills this list from the JSON key "sections". The list stays null when the key is absent.
 */
package com.valratro.aqa.domain.contracts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchasesResponse {
    @SerializedName("sections")
    private List<PurchaseItemsGroup> sections;

    public List<PurchaseItemsGroup> getSections() {
        return sections;
    }

    public void setSections(List<PurchaseItemsGroup> sections) {
        this.sections = sections;
    }
}
