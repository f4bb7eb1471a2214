/*
 * Shows a flat list of purchase items in a RecyclerView and picks one of two row layouts from how
 * many items the list holds. onCreateViewHolder inflates the layout for the chosen type.
 * onBindViewHolder wraps the item at that position in a view model matched to the holder's class
 * and passes along the shared click listener. Items arrive only through add, which appends to the
 * existing list.
 */
package com.valratro.aqa.ui.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListAdyenPurchaseItemBinding;
import com.valratro.aqa.databinding.ListPurchaseItemBinding;
import com.valratro.aqa.domain.PurchaseItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PurchaseItem> purchaseItems = new ArrayList<>();
    private OnPurchaseItemClicked onPurchaseItemClicked;
    private Context context;
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    private static final int TYPE_LARGE = 0;
    private static final int TYPE_SMALL = 1;

    ShopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_SMALL falls through to the larger list_purchase_item layout.
        if (viewType == TYPE_SMALL) {
            ListAdyenPurchaseItemBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.list_adyen_purchase_item, parent, false);
            return new ShopItemSmallViewHolder(binding);
        }
        ListPurchaseItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.list_purchase_item, parent, false);
        return new ShopItemLargeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopItemLargeViewHolder) {
            ShopItemLargeViewHolder largeViewHolder = (ShopItemLargeViewHolder) holder;
            // ORing in the strike-through flag keeps the discount text's other paint flags, and
            // repeating it on a recycled holder changes nothing.
            largeViewHolder.binding.discount.setPaintFlags(largeViewHolder.binding.discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            largeViewHolder.binding.setViewModel(new PurchaseItemViewModel(context, purchaseItems.get(position), onPurchaseItemClicked));
        }

        if (holder instanceof ShopItemSmallViewHolder) {
            ShopItemSmallViewHolder smallViewHolder = (ShopItemSmallViewHolder) holder;
            smallViewHolder.binding.discount.setPaintFlags(smallViewHolder.binding.discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            smallViewHolder.binding.setViewModel(new AdyenPurchaseItemViewModel(context, purchaseItems.get(position), onPurchaseItemClicked));
        }
    }

    @Override
    public int getItemCount() {
        return purchaseItems.size();
    }

    /**
     * Appends without any notify call, so the caller has to tell the RecyclerView about the change
     * before new rows appear.
     */
    public void add(@NonNull Collection<PurchaseItem> items) {
        purchaseItems.addAll(items);
    }

    public OnPurchaseItemClicked getOnPurchaseItemClicked() {
        return onPurchaseItemClicked;
    }

    /**
     * Each bound row's view model captures the listener when it is built, so a new listener only
     * reaches rows bound afterwards.
     */
    public void setOnPurchaseItemClicked(OnPurchaseItemClicked onPurchaseItemClicked) {
        this.onPurchaseItemClicked = onPurchaseItemClicked;
    }

    static class ShopItemLargeViewHolder extends RecyclerView.ViewHolder {
        ListPurchaseItemBinding binding;

        ShopItemLargeViewHolder(ListPurchaseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ShopItemSmallViewHolder extends RecyclerView.ViewHolder {
        ListAdyenPurchaseItemBinding binding;

        ShopItemSmallViewHolder(ListAdyenPurchaseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The large layout is used only when the list holds exactly one item; with three items every
     * position gets TYPE_SMALL. An empty list reports a count of zero, so no type is requested.
     */
    @Override
    public int getItemViewType(int position) {
        if (purchaseItems.size() == 1) {
            return TYPE_LARGE;
        }
        return TYPE_SMALL;
    }
}
