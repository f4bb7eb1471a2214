/*
 * Backs a RecyclerView with an in-memory list of discover items and binds each item's title,
 * description and picture into a row. The owner fills the list with add, sets an optional click
 * listener and then attaches the adapter. A row click looks up the item at the holder's current
 * adapter position and hands it to the listener. clear and add change the list without notifying
 * the view, so the view sees later changes only after a notify call.
 */
package com.valratro.aqa.ui.home.discover;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListDiscoverBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.DiscoverViewHolder> {

    static class DiscoverViewHolder extends RecyclerView.ViewHolder {

        ListDiscoverBinding binding;

        DiscoverViewHolder(ListDiscoverBinding binding, DiscoverAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is read when the click happens rather than captured here, so a listener
            // set after rows exist still receives clicks.
            this.binding.getRoot().setOnClickListener(view -> {
                if (adapter.getListener() != null) {
                    adapter.getListener().onItemCliked(adapter.data.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Shared by binding and the holders' click handlers, and it is kept in the order items were
     * added.
     */
    private List<DiscoverItem> data = new ArrayList<>();

    @Nullable
    private OnItemClicked listener;

    @Inject
    DiscoverAdapter() {
    }

    @Override
    @NonNull
    public DiscoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListDiscoverBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_discover, parent, false);
        return new DiscoverViewHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverViewHolder holder, int position) {
        DiscoverItem item = data.get(position);
        holder.binding.title.setText(item.getTitle());
        holder.binding.description.setText(item.getDescription());
        // Glide is tied to the preview view, so the load follows that view's lifecycle, and the
        // picture is loaded from a resource id.
        Glide.with(holder.binding.preview).load(item.getPicture()).into(holder.binding.preview);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clear() {
        data.clear();
    }

    public void add(DiscoverItem item){
        data.add(item);
    }

    @Nullable
    public OnItemClicked getListener() {
        return listener;
    }

    public void setListener(@Nullable OnItemClicked listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps, which receives the item at the tapped position.
     */
    interface OnItemClicked {
        void onItemCliked(@NonNull DiscoverItem item);
    }

}
