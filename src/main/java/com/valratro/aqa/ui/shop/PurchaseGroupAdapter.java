package com.valratro.aqa.ui.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListPurchaseGroupBinding;
import com.valratro.aqa.domain.contracts.PurchaseItemsGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists the shop's groups. Each group row shows its title and subtitle and lists its items
 * through a ShopAdapter of its own.
 */
class PurchaseGroupAdapter extends RecyclerView.Adapter<PurchaseGroupAdapter.PurchaseGroupViewHolder> {
    private List<PurchaseItemsGroup> data = new ArrayList<>();
    private Context context;
    private OnPurchaseItemClicked onPurchaseItemClicked;

    PurchaseGroupAdapter(Context context, OnPurchaseItemClicked onPurchaseItemClicked) {
        this.context = context;
        this.onPurchaseItemClicked = onPurchaseItemClicked;
    }

    @Override
    public PurchaseGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListPurchaseGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_purchase_group, parent, false);
        return new PurchaseGroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PurchaseGroupViewHolder holder, int position) {
        PurchaseItemsGroup group = data.get(position);
        holder.binding.title.setText(group.getTitle());
        holder.binding.subTitle.setText(group.getSubTitle());
        holder.binding.subTitle.setVisibility(TextUtils.isEmpty(group.getSubTitle()) ? View.GONE : View.VISIBLE);

        ShopAdapter adapter = new ShopAdapter(context);
        adapter.setOnPurchaseItemClicked(onPurchaseItemClicked);
        if (group.getPurchaseItems() != null) {
            adapter.add(group.getPurchaseItems());
        }
        holder.binding.items.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Does not notify; the caller calls notifyDataSetChanged.
     */
    public void setData(Collection<PurchaseItemsGroup> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    static class PurchaseGroupViewHolder extends RecyclerView.ViewHolder {
        ListPurchaseGroupBinding binding;

        PurchaseGroupViewHolder(ListPurchaseGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
