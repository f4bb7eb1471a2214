/*
 * Common view of a purchasable product, used by PurchaseItem, that can be passed as a Parcelable.
 * It exposes price, currency, ids, title, icon and tracking token as non-null strings and the
 * texts, colour and template as nullable ones.
 */
package com.valratro.aqa.domain;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IPurchasable extends Parcelable {
    @NonNull
    String price();

    @NonNull
    String currency();

    @NonNull
    String productId();

    @NonNull
    String id();

    @NonNull
    String title();

    @NonNull
    String icon();

    @NonNull
    String adjustToken();

    @Nullable
    String description();

    @Nullable
    String shortDescription();

    @Nullable
    String themeColor();

    @Nullable
    String template();

    /**
     * Tells ritual products apart from other purchases; PurchaseItem always answers false.
     */
    boolean isRitual();
}
