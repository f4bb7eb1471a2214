package com.valratro.aqa.ui.shop;

import android.support.annotation.NonNull;

import com.valratro.aqa.domain.PurchaseItem;

/**
 * Receives the purchase item whose row, or buy button, was tapped.
 */
public interface OnPurchaseItemClicked {
    void onPurchaseItemSelected(@NonNull PurchaseItem purchaseItem);
}
