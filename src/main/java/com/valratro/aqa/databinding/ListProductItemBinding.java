/*
 * Turns an inflated list_product_item view into an object holding its icon frame, image, title,
 * description, price and divider as typed fields. Construction walks the view tree once into seven
 * slots, with the root in slot 0. It then clears the root's layout tag and schedules a rebind.
 * With no variables or observed fields, the dirty flag is the only state that changes after
 * construction.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;

public class ListProductItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are indexes into the array that mapBindings returns. For example, price is
        // 5, so bindings[5] becomes the price field.
        sViewsWithIds.put(R.id.product_icon, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.price, 5);
        // The divider is kept as a plain View, so any view type at that id passes the cast.
        sViewsWithIds.put(R.id.divider, 6);
    }

    @NonNull
    public final TextView description;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView price;
    @NonNull
    public final FrameLayout productIcon;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ListProductItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Seven slots means the root plus six ids. Adding an id to the static map needs a matching
        // larger count here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.description = (TextView) bindings[4];
        this.divider = (View) bindings[6];
        this.image = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root also carries the binding through setRootTag below, which stores it under a
        // separate key rather than the plain tag cleared here.
        this.mboundView0.setTag(null);
        this.price = (TextView) bindings[5];
        this.productIcon = (FrameLayout) bindings[1];
        this.title = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the object's lock, which hasPendingBindings and executeBindings also
            // take, so all three see a consistent value.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id is reported as accepted, and nothing is kept.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields (the super call passed 0), so returning false keeps a
        // change from scheduling work.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing to 0 is the whole rebind; no view in this layout is written.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ListProductItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListProductItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The library inflates the layout and returns its binding. The parent, if any, supplies
        // layout params, and attachToRoot decides whether the view is added to it.
        return DataBindingUtil.<ListProductItemBinding>inflate(inflater, R.layout.list_product_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListProductItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListProductItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Skips any parent, so the root's XML layout params are dropped before bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.list_product_item, null, false), bindingComponent);
    }

    @NonNull
    public static ListProductItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListProductItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The expected tag names this layout. A view from any other layout, or one without a tag,
        // throws here.
        if (!"layout/list_product_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListProductItemBinding(bindingComponent, view);
    }
}
