package com.valratro.aqa.ui.shop;

import android.content.Context;

import com.valratro.aqa.domain.PurchaseItem;

/**
 * Values list_adyen_purchase_item shows for one purchase item: the same as the large row's.
 */
public class AdyenPurchaseItemViewModel extends PurchaseItemViewModel {

    AdyenPurchaseItemViewModel(Context context, PurchaseItem purchaseItem, OnPurchaseItemClicked onPurchaseItemClicked) {
        super(context, purchaseItem, onPurchaseItemClicked);
    }
}
