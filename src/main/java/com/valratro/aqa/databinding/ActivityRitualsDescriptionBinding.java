/*
 * Holds typed references to the twelve id-bearing views of the rituals description screen and its
 * CoordinatorLayout root, all resolved once in the constructor by mapBindings using the id-to-slot
 * table. No variables exist, so the dirty flags only record that a rebind was requested.
 * invalidateAll sets bit 0x1, hasPendingBindings reports any set bit, and executeBindings clears
 * the flags without touching a view.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;

/**
 * View references for activity_rituals_description: the collapsing header with preview, icon and
 * price, the description page and the bottom bar with price and button. No expressions are bound.
 */
public class ActivityRitualsDescriptionBinding extends ViewDataBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id in mapBindings. Slot 0 is the root, so these run from 1 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.preview_image, 3);
        sViewsWithIds.put(R.id.product_icon, 4);
        sViewsWithIds.put(R.id.product_icon_src, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.discount, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.webview, 9);
        sViewsWithIds.put(R.id.step_price, 10);
        sViewsWithIds.put(R.id.step_discount, 11);
        sViewsWithIds.put(R.id.btn_get_now, 12);
    }

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Button btnGetNow;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView discount;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView price;
    @NonNull
    public final FrameLayout productIcon;
    @NonNull
    public final ImageView productIconSrc;
    @NonNull
    public final TextView stepDiscount;
    @NonNull
    public final TextView stepPrice;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webview;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityRitualsDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed local fields; zero matches onFieldChange,
        // which never reacts to anything.
        super(bindingComponent, root, 0);
        // 13 slots hold the 12 ids above plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each index must equal the slot given to that id in sViewsWithIds; for example,
        // btn_get_now is 12, so bindings[12] is the Button, and a wrong index would throw
        // ClassCastException or hand back the wrong view.
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.btnGetNow = (Button) bindings[12];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.discount = (TextView) bindings[7];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The layout tag has served its purpose once the views are mapped; setRootTag below
        // keeps the binding on the root instead.
        this.mboundView0.setTag(null);
        this.previewImage = (ImageView) bindings[3];
        this.price = (TextView) bindings[6];
        this.productIcon = (FrameLayout) bindings[4];
        this.productIconSrc = (ImageView) bindings[5];
        this.stepDiscount = (TextView) bindings[11];
        this.stepPrice = (TextView) bindings[10];
        this.toolbar = (Toolbar) bindings[8];
        this.webview = (WebView) bindings[9];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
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
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and nothing is stored, whatever the id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this is never asked to handle a real change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so an invalidateAll that runs after
            // this point stays pending for the next pass; the copied value is not used because
            // nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
