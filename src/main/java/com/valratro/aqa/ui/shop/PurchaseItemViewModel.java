package com.valratro.aqa.ui.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.PurchaseItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Values list_purchase_item shows for one purchase item. The price and the struck-through base
 * price are formatted for the device locale in the item's currency.
 */
@SuppressWarnings("unused")
public class PurchaseItemViewModel {

    private Context context;
    private PurchaseItem purchaseItem;
    private OnPurchaseItemClicked onPurchaseItemClicked;

    PurchaseItemViewModel(Context context, PurchaseItem purchaseItem, OnPurchaseItemClicked onPurchaseItemClicked) {
        this.context = context;
        this.purchaseItem = purchaseItem;
        this.onPurchaseItemClicked = onPurchaseItemClicked;
    }

    public String getProductIcon() {
        return purchaseItem.getProductIcon();
    }

    public int getProductIconVisibility() {
        return TextUtils.isEmpty(purchaseItem.getProductIcon()) ? View.GONE : View.VISIBLE;
    }

    public String getPrice() {
        return formatPrice(purchaseItem.getPrice());
    }

    /**
     * The base price the item was reduced from; the adapter strikes it through.
     */
    public String getDiscount() {
        return isDiscounted() ? formatPrice(purchaseItem.getBasePrice()) : null;
    }

    public int getDiscountVisibility() {
        return isDiscounted() ? View.VISIBLE : View.GONE;
    }

    /**
     * For example "5 private questions, 2 public questions"; a kind the package has none of is
     * left out.
     */
    public String getQuestionCount() {
        PurchaseItem.CreditValue creditValue = purchaseItem.getCreditValue();
        List<String> counts = new ArrayList<>();
        if (creditValue != null && creditValue.getPriv() > 0) {
            counts.add(context.getString(R.string.counterPrivate, String.valueOf(creditValue.getPriv())));
        }
        if (creditValue != null && creditValue.getPubl() > 0) {
            counts.add(context.getString(R.string.counterPublic, String.valueOf(creditValue.getPubl())));
        }
        return TextUtils.join(", ", counts);
    }

    public int getFeaturedVisibility() {
        return purchaseItem.isFeatured() ? View.VISIBLE : View.GONE;
    }

    public void onPurchaseClicked() {
        if (onPurchaseItemClicked != null) {
            onPurchaseItemClicked.onPurchaseItemSelected(purchaseItem);
        }
    }

    /**
     * A base price is shown only when it is above the price, e.g. 14.97 for 12.99, and not when
     * both are 4.99.
     */
    private boolean isDiscounted() {
        return !TextUtils.isEmpty(purchaseItem.getBasePrice())
                && Double.valueOf(purchaseItem.getBasePrice()) > Double.valueOf(purchaseItem.getPrice());
    }

    private String formatPrice(String price) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(Currency.getInstance(purchaseItem.getCurrency()));
        return format.format(Double.valueOf(price));
    }
}
