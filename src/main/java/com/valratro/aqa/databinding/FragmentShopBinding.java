/*
 * Exposes the eleven id-bearing views of the fragment_shop layout as typed fields: a balance card
 * with public and private count texts, an info block, a refreshable purchase list and an error
 * panel. A factory method either inflates the layout or takes an existing root. bind rejects roots
 * without this layout's tag, and the constructor fills all fields from one mapBindings pass before
 * registering itself on the root and scheduling a rebind. The dirty flag is the only mutable
 * state.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;

public class FragmentShopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id an array slot for mapBindings; index 0 is the root LinearLayout, and
     * the ids fill 1 to 11, so the array size is 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.balance, 1);
        sViewsWithIds.put(R.id.pick_right_package, 2);
        sViewsWithIds.put(R.id.public_count, 3);
        sViewsWithIds.put(R.id.private_count, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.purchase_items_list, 7);
        sViewsWithIds.put(R.id.error, 8);
        sViewsWithIds.put(R.id.error_img, 9);
        sViewsWithIds.put(R.id.error_header, 10);
        sViewsWithIds.put(R.id.error_msg, 11);
    }

    /**
     * CardView at index 1; the count texts inside the same map sit at 3 (public) and 4 (private).
     */
    @NonNull
    public final CardView balance;
    @NonNull
    public final LinearLayout error;
    @NonNull
    public final TextView errorHeader;
    @NonNull
    public final ImageView errorImg;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final LinearLayout info;
    @NonNull
    public final TextView pickRightPackage;
    @NonNull
    public final TextView privateCount;
    @NonNull
    public final TextView publicCount;
    /**
     * RecyclerView at index 7, inside the SwipeRefreshLayout at index 6.
     */
    @NonNull
    public final RecyclerView purchaseItemsList;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The root LinearLayout from index 0, private here and reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * -1 sets every bit, so hasPendingBindings is true from the start; only bit 0 is ever set
     * again, by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once, filling a 12-slot array with the root at 0 and each mapped
        // view at its index; R.id.purchase_items_list, for example, goes to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.balance = (CardView) bindings[1];
        this.error = (LinearLayout) bindings[8];
        this.errorHeader = (TextView) bindings[10];
        this.errorImg = (ImageView) bindings[9];
        this.errorMsg = (TextView) bindings[11];
        this.info = (LinearLayout) bindings[5];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag stores this binding there.
        this.rootView.setTag(null);
        this.pickRightPackage = (TextView) bindings[2];
        this.privateCount = (TextView) bindings[4];
        this.publicCount = (TextView) bindings[3];
        this.purchaseItemsList = (RecyclerView) bindings[7];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so executeBindings runs later and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronised with hasPendingBindings and executeBindings, which read and reset the same
        // field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Rebinding is deferred to the base class's scheduling rather than done inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still owed; after executeBindings it is 0 and this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable without keeping it and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 passed to super), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen together under the lock, so no invalidateAll can slip between
        // them and be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id, inflates it, and attaches
        // it only when attachToRoot is true.
        return (FragmentShopBinding)DataBindingUtil.<FragmentShopBinding>inflate(inflater, com.valratro.aqa.R.layout.fragment_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment; the result goes through bind so that its tag check applies.
        return bind(inflater.inflate(com.valratro.aqa.R.layout.fragment_shop, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the fragment_shop layout tag; a mismatch or a null tag throws a
        // RuntimeException that shows what was found.
        if (!"layout/fragment_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopBinding(bindingComponent, view);
    }
}
