/*
 * Gives typed access to the six id-bearing views of the fragment_rituals_shop layout: a
 * swipe-refresh container with its list, and an error panel with an image, a header and a message.
 * Construction is reached through inflate or bind. bind first verifies the root's layout tag, then
 * one mapBindings pass fills the fields by slot index, and the object attaches itself to the root.
 * No variables are bound, so the only state is the dirty flag read by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;

public class FragmentRitualsShopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings: the root takes index 0 and ids take 1 to 6, which is why the
     * array size is 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.rituals_list, 2);
        sViewsWithIds.put(R.id.error, 3);
        sViewsWithIds.put(R.id.error_img, 4);
        sViewsWithIds.put(R.id.error_header, 5);
        sViewsWithIds.put(R.id.error_msg, 6);
    }

    @NonNull
    public final LinearLayout error;
    @NonNull
    public final TextView errorHeader;
    @NonNull
    public final ImageView errorImg;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final RecyclerView ritualsList;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The CoordinatorLayout at index 0, kept private; callers use getRoot of the base class.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * All bits set, so the object reports pending work until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public FragmentRitualsShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk over the hierarchy produces a 7-element array; for example, R.id.rituals_list
        // maps to 2 and is cast to RecyclerView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.error = (LinearLayout) bindings[3];
        this.errorHeader = (TextView) bindings[5];
        this.errorImg = (ImageView) bindings[4];
        this.errorMsg = (TextView) bindings[6];
        this.rootView = (CoordinatorLayout) bindings[0];
        // Drops the layout tag from the root, which setRootTag then replaces with this binding.
        this.rootView.setTag(null);
        this.ritualsList = (RecyclerView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Sets bit 0 and requests a rebind, leaving hasPendingBindings true until the scheduled
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set; the check is made under the same lock that
            // executeBindings uses to reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so this callback has no field to
        // react to and always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked block means an invalidateAll that arrives
        // afterwards marks the object dirty again instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentRitualsShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRitualsShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding happen in DataBindingUtil, keyed by the layout id; the cast
        // matches the type returned for that layout.
        return (FragmentRitualsShopBinding)DataBindingUtil.<FragmentRitualsShopBinding>inflate(inflater, com.valratro.aqa.R.layout.fragment_rituals_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRitualsShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRitualsShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, so bind's tag check is the only gate before
        // construction.
        return bind(inflater.inflate(com.valratro.aqa.R.layout.fragment_rituals_shop, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRitualsShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRitualsShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_rituals_shop is accepted; any other tag, or none, raises
        // a RuntimeException naming the tag found.
        if (!"layout/fragment_rituals_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRitualsShopBinding(bindingComponent, view);
    }
}
