/*
 * Holder for one discover entry: a card category that picks the feed to open, plus resource ids
 * for the picture, title and description shown in its row. The fields are set only in the
 * constructor.
 */
package com.valratro.aqa.ui.home.discover;

import android.support.annotation.StringRes;

import com.appboy.enums.CardCategory;

class DiscoverItem {

    @StringRes
    private int title;
    @StringRes
    private int picture;
    @StringRes
    private int description;
    private CardCategory cardCategory;

    /**
     * Arguments come in the order category, picture, title, description, which differs from the
     * field order.
     */
    DiscoverItem(CardCategory cardCategory, int picture, int title, int description) {
        this.cardCategory = cardCategory;
        this.picture = picture;
        this.title = title;
        this.description = description;
    }

    public CardCategory getCardCategory() {
        return cardCategory;
    }

    public int getTitle() {
        return title;
    }

    public int getPicture() {
        return picture;
    }

    public int getDescription() {
        return description;
    }
}
