package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valratro.aqa.R;

/**
 * View references for advisor_fragment: the advisor's photos, picture, name and availability, the
 * container of the about-me part, the products button and the progress indicator. No expressions
 * are bound.
 */
public class AdvisorFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id in mapBindings. Slot 0 is the root, so these run from 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.photos, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.availability, 4);
        sViewsWithIds.put(R.id.about_me_container, 5);
        sViewsWithIds.put(R.id.btn_products, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    @NonNull
    public final FrameLayout aboutMeContainer;
    @NonNull
    public final TextView availability;
    @NonNull
    public final Button btnProducts;
    @NonNull
    public final ImageView image;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final ViewPager photos;
    @NonNull
    public final ProgressBar progress;
    /**
     * -1L sets every bit, so the binding counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public AdvisorFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots hold the 7 ids above plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.aboutMeContainer = (FrameLayout) bindings[5];
        this.availability = (TextView) bindings[4];
        this.btnProducts = (Button) bindings[6];
        this.image = (ImageView) bindings[2];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The layout tag has served its purpose once the views are mapped; setRootTag below
        // keeps the binding on the root instead.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.photos = (ViewPager) bindings[1];
        this.progress = (ProgressBar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
