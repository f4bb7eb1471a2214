/*
 * Two-level product list. The outer adapter shows one row per ProductSection with a title and a
 * nested RecyclerView. Each bind creates a fresh ProductItemsAdapter holding that section's items
 * and the outer click listener. Item rows show the title in the item's colour, an icon, an
 * optional description and an optional price. Tapping a row looks up its item and forwards it to
 * OnProductClicked. clear and add on both adapters change the list without notifying the
 * RecyclerView, so callers must notify after changing data.
 */
package com.valratro.aqa.ui.experts.details;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListProductItemBinding;
import com.valratro.aqa.databinding.ListProductSectionSectionsBinding;
import com.valratro.aqa.domain.ProductListItem;
import com.valratro.aqa.domain.contracts.ProductListResponse.ProductSection;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductSectionViewHolder> {
    static class ProductItemsAdapter extends RecyclerView.Adapter<ProductItemViewHolder> {
        /**
         * May be null, in which case row taps are ignored.
         */
        private OnProductClicked onProductClicked;
        private List<ProductListItem> data = new ArrayList<>();

        ProductItemsAdapter(OnProductClicked onProductClicked) {
            this.onProductClicked = onProductClicked;
        }

        /**
         * No notify call here.
         */
        public void clear() {
            data.clear();
        }

        public void add(final Collection<ProductListItem> items) {
            data.addAll(items);
        }

        @Override
        @NonNull
        public ProductItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                        int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ListProductItemBinding binding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.list_product_item, parent, false);
            // The holder keeps the adapter so it can read the data and the listener when a row is
            // tapped.
            return new ProductItemViewHolder(binding, this);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductItemViewHolder holder, int position) {
            ProductListItem data = this.data.get(position);

            holder.binding.title.setText(data.getTitle());
            // getColor must be a string Color.parseColor accepts, such as a # hex colour;
            // otherwise parseColor throws and the bind fails.
            holder.binding.title.setTextColor(Color.parseColor(data.getColor()));

            // Binding Glide to the image view lets a recycled row's new load replace the load it
            // had before.
            Glide.with(holder.binding.image)
                    .load(data.getIcon())
                    .into(holder.binding.image);

            // Only null hides the description; an empty string leaves an empty visible view.
            if (data.getDescription() == null) {
                holder.binding.description.setVisibility(View.GONE);
            } else {
                holder.binding.description.setText(data.getDescription());
                holder.binding.description.setVisibility(View.VISIBLE);
            }

            // Hides the divider on the last row only: with 3 items, position 2 has none.
            if (position == getItemCount() - 1) {
                holder.binding.divider.setVisibility(View.GONE);
            } else {
                holder.binding.divider.setVisibility(View.VISIBLE);
            }

            // Both price and currency must be present for a price to show.
            if (data.getPrice() == null || data.getCurrency() == null) {
                holder.binding.price.setVisibility(View.GONE);
            } else {
                if(data.isCall()) {
                    // For calls, price 5 with currency X reads "5 X/" followed by the minuteString
                    // resource.
                    String temp = data.getPrice() + " " + data.getCurrency() + "/"
                            + holder.binding.price.getContext().getString(R.string.minuteString);
                    holder.binding.price.setText(temp);
                } else {
                    holder.binding.price.setText(data.getPrice() + " " + data.getCurrency());
                }
                holder.binding.price.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    static class ProductItemViewHolder extends RecyclerView.ViewHolder {
        private ListProductItemBinding binding;

        ProductItemViewHolder(ListProductItemBinding binding, ProductItemsAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;

            // The item is looked up at click time by the holder's adapter position, not the
            // position it was bound at.
            this.binding.getRoot().setOnClickListener(__ -> {
                if (adapter.onProductClicked != null) {
                    adapter.onProductClicked.onProductClicked(adapter.data.get(getAdapterPosition()));
                }
            });
        }
    }

    static class ProductSectionViewHolder extends RecyclerView.ViewHolder {
        private ListProductSectionSectionsBinding binding;

        ProductSectionViewHolder(ListProductSectionSectionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private OnProductClicked onProductClicked;

    private List<ProductSection> data = new ArrayList<>();

    /**
     * The no-argument injectable constructor lets Dagger create the adapter; the click listener is
     * supplied later through setOnProductClicked.
     */
    @Inject
    public ProductListAdapter() {
    }

    public void clear() {
        data.clear();
    }

    /**
     * Appends to any sections already held; call clear first to replace them.
     */
    public void add(final Collection<ProductSection> sections) {
        data.addAll(sections);
    }

    @NonNull
    @Override
    public ProductSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListProductSectionSectionsBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.list_product_section_sections, parent,
                false);
        return new ProductSectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductSectionViewHolder holder, int position) {
        ProductSection data = this.data.get(position);

        holder.binding.sectionTitle.setText(data.getTitle());

        // The listener is captured when each row is bound, so changing it later affects only rows
        // bound afterwards.
        final ProductItemsAdapter adapter = new ProductItemsAdapter(onProductClicked);
        adapter.add(data.getItems());
        holder.binding.sectionItems.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Set this before sections are bound so every nested adapter receives it.
     */
    public void setOnProductClicked(OnProductClicked onProductClicked) {
        this.onProductClicked = onProductClicked;
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnProductClicked {
        void onProductClicked(@NonNull ProductListItem productListItem);
    }
}
