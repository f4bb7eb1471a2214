/*
 * Shows a list of rituals in a RecyclerView, using a large row when a ritual has a preview image
 * and a small row otherwise. getItemViewType picks the type from the data, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it according to the holder's class.
 * Each holder's click handler reads the adapter's shared list and its optional listener when the
 * click happens. setData replaces the list contents but leaves notifying the view to the caller.
 */
package com.valratro.aqa.ui.home.rituals;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListRitualBigBinding;
import com.valratro.aqa.databinding.ListRitualSmallBinding;
import com.valratro.aqa.databinding.ListRitualSpecialOfferBinding;
import com.valratro.aqa.domain.Ritual;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RitualsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final static int TYPE_SMALL = 0;
    private final static int TYPE_BIG = 1;
    private final static int TYPE_SPECIAL_OFFER = 2;
    /**
     * One list is shared by binding and all click handlers. It is cleared and refilled in place,
     * never replaced, so holders always read the current contents.
     */
    private List<Ritual> data = new ArrayList<>();

    static class SpecialOffersViewHolder extends RecyclerView.ViewHolder {
        ListRitualSpecialOfferBinding binding;

        SpecialOffersViewHolder(ListRitualSpecialOfferBinding binding, RitualsAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                // The position is NO_POSITION, which is -1, while a row is being removed or before
                // a pending data change is laid out. In that case the check skips the click
                // instead of indexing the list with -1.
                int position = getAdapterPosition();
                if (adapter.getOnRitualCLicked() != null && position != RecyclerView.NO_POSITION) {
                    adapter.getOnRitualCLicked().onRitualClicked(adapter.data.get(position));
                }
            });
        }
    }

    static class RitualsSmallViewHolder extends RecyclerView.ViewHolder {
        ListRitualSmallBinding binding;

        RitualsSmallViewHolder(ListRitualSmallBinding binding, RitualsAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(view -> {
                // Follows the same click rule as the other holders: the listener must be set and
                // the position must be valid.
                int position = getAdapterPosition();
                if (adapter.getOnRitualCLicked() != null && position != RecyclerView.NO_POSITION) {
                    adapter.getOnRitualCLicked().onRitualClicked(adapter.data.get(position));
                }
            });
        }
    }

    static class RitualsBigViewHolder extends RecyclerView.ViewHolder {
        ListRitualBigBinding binding;

        RitualsBigViewHolder(ListRitualBigBinding binding, RitualsAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (adapter.getOnRitualCLicked() != null && position != RecyclerView.NO_POSITION) {
                    adapter.getOnRitualCLicked().onRitualClicked(adapter.data.get(position));
                }
            });
        }
    }

    @Nullable
    private OnRitualCLicked onRitualCLicked;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_BIG falls through to the small layout.
        if (viewType == TYPE_BIG) {
            ListRitualBigBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_ritual_big, parent, false);
            return new RitualsBigViewHolder(binding, this);
        }
        ListRitualSmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_ritual_small, parent, false);
        return new RitualsSmallViewHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class rather than on the view type. The big row binds
        // everything the small row binds, plus the preview image.
        if (holder instanceof RitualsBigViewHolder) {
            RitualsBigViewHolder ritualsHolder = (RitualsBigViewHolder) holder;

            // centerCrop fills the preview area, and the placeholder is shown both while the image
            // loads and when the load fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_rituals_placeholder)
                    .error(R.drawable.ic_rituals_placeholder);

            // Using the application context means these Glide requests are not tied to an activity
            // or fragment lifecycle.
            Glide.with(ritualsHolder.binding.preview.getContext().getApplicationContext()).load(data.get(position).getPreviewImage()).apply(options).into(ritualsHolder.binding.preview);
            // The icon is loaded into productIconSrc, and productIcon only supplies the context.
            Glide.with(ritualsHolder.binding.productIcon.getContext().getApplicationContext()).load(data.get(position).getIcon()).into(ritualsHolder.binding.productIconSrc);
            ritualsHolder.binding.title.setText(data.get(position).getTitle());
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some color names.
            // Any other theme color string makes it throw IllegalArgumentException.
            ritualsHolder.binding.title.setTextColor(Color.parseColor(data.get(position).getThemeColor()));
            ritualsHolder.binding.description.setText(data.get(position).getDescription());


        }
        if (holder instanceof RitualsSmallViewHolder) {
            RitualsSmallViewHolder ritualsHolder = (RitualsSmallViewHolder) holder;

            Glide.with(ritualsHolder.binding.productIcon.getContext().getApplicationContext()).load(data.get(position).getIcon()).into(ritualsHolder.binding.productIconSrc);
            ritualsHolder.binding.title.setText(data.get(position).getTitle());
            ritualsHolder.binding.title.setTextColor(Color.parseColor(data.get(position).getThemeColor()));
            ritualsHolder.binding.description.setText(data.get(position).getDescription());

        }
    }

    /**
     * Returns the live list, not a copy, so edits made through it change what the adapter shows.
     */
    public List<Ritual> getData() {
        return data;
    }

    /**
     * Keeps the same list object, and the caller calls a notify method afterwards, as
     * RitualsListFragment does.
     */
    public void setData(Collection<Ritual> collection) {
        data.clear();
        data.addAll(collection);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a ritual whose preview image is null gets TYPE_SMALL (0), and any non-null
        // preview gets TYPE_BIG (1), which leads to the big layout.
        if (data.get(position).getPreviewImage() == null) {
            return TYPE_SMALL;
        }

        return TYPE_BIG;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Package-visible so the holders, which are static nested classes, can read the listener
     * through the adapter reference.
     */
    @Nullable
    OnRitualCLicked getOnRitualCLicked() {
        return onRitualCLicked;
    }

    void setOnRitualCLicked(@Nullable OnRitualCLicked onRitualCLicked) {
        this.onRitualCLicked = onRitualCLicked;
    }

    /**
     * Callback for row taps, which receives the ritual at the tapped position.
     */
    interface OnRitualCLicked {
        void onRitualClicked(@NonNull Ritual ritual);
    }
}
