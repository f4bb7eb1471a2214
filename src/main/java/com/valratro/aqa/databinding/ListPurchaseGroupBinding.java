/*
 * Holds typed references to the list_purchase_group layout's title, subtitle and item RecyclerView
 * under a linear-layout root. Any of the static inflate or bind methods yields an instance. The
 * constructor fills four slots from the view tree, assigns each to its field, and then
 * invalidates, so one rebind is pending. No data reaches the views through this binding, so a
 * rebind only clears the dirty flag.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;

public class ListPurchaseGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 1 to 3 after the root in slot 0. For example, items is 3, so bindings[3]
        // is cast to RecyclerView.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subTitle, 2);
        sViewsWithIds.put(R.id.items, 3);
    }

    @NonNull
    public final RecyclerView items;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to -1 so the binding is dirty from the start, then narrowed to 0x1 by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListPurchaseGroupBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root and three ids, and the casts below rely on the layout's view
        // types at those ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.items = (RecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the plain tag is null, so bind on the same root would throw. setRootTag
        // records the binding separately.
        this.mboundView0.setTag(null);
        this.subTitle = (TextView) bindings[2];
        this.title = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 exists for this layout, as it has no variables.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                // Stays true from construction or invalidateAll until executeBindings zeros the
                // flags.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variable id while ignoring the value.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false since the super call registered no observed fields.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The only effect of a rebind is this reset under the lock.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ListPurchaseGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListPurchaseGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The library inflates the layout and returns the binding for its root. The parent is
        // needed for layout params even when attachToRoot is false.
        return DataBindingUtil.<ListPurchaseGroupBinding>inflate(inflater, R.layout.list_purchase_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListPurchaseGroupBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListPurchaseGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is passed, so the root gets no layout params from its XML, and bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.list_purchase_group, null, false), bindingComponent);
    }

    @NonNull
    public static ListPurchaseGroupBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListPurchaseGroupBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must name list_purchase_group exactly. Otherwise a RuntimeException reports the
        // tag actually found.
        if (!"layout/list_purchase_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListPurchaseGroupBinding(bindingComponent, view);
    }
}
