/*
 * Binds the list_discover layout's views to typed fields. A view is either inflated here or handed
 * to bind. The constructor resolves the root and four views with ids into one array indexed by
 * slot. The layout has no variables or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set and clear a flag and never write to a view.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;

public class ListDiscoverBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so id slots start at 1. For example, R.id.title goes to slot 3, and
        // bindings[3] is then cast into the title field.
        sViewsWithIds.put(R.id.preview_frame, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView preview;
    @NonNull
    public final FrameLayout previewFrame;
    @NonNull
    public final TextView title;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListDiscoverBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root plus the four mapped ids. If the layout holds a view of another
        // type at one of these ids, the casts below throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.description = (TextView) bindings[4];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clearing the plain layout tag means a later bind call on this same root fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.preview = (ImageView) bindings[2];
        this.previewFrame = (FrameLayout) bindings[1];
        this.title = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because there are no variables to track separately.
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
        // Accepts any variable id and reports it as set without storing anything.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed (the super call passed a count of 0), so no change can trigger a
        // rebind from here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock makes hasPendingBindings report false
            // afterwards. No view is touched.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ListDiscoverBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListDiscoverBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListDiscoverBinding>inflate(inflater, R.layout.list_discover, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListDiscoverBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListDiscoverBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // With a null parent, the root's XML layout params are not applied, and the new view must
        // pass the tag check in bind.
        return bind(inflater.inflate(R.layout.list_discover, null, false), bindingComponent);
    }

    @NonNull
    public static ListDiscoverBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListDiscoverBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag also fails, since equals is called on the constant string.
        if (!"layout/list_discover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListDiscoverBinding(bindingComponent, view);
    }
}
