package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valratro.aqa.R;

/**
 * View references for activity_ritual_input: the ritual's preview, its name and price, the list of
 * inputs, the button that goes on and the progress indicator. No expressions are bound.
 */
public class ActivityRitualInputBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id in mapBindings. Slot 0 is the root, so these run from 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.preview_image, 2);
        sViewsWithIds.put(R.id.step_ritual_name, 3);
        sViewsWithIds.put(R.id.step_price, 4);
        sViewsWithIds.put(R.id.input_list, 5);
        sViewsWithIds.put(R.id.btn_get_now, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    @NonNull
    public final Button btnGetNow;
    @NonNull
    public final RecyclerView inputList;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView stepPrice;
    @NonNull
    public final TextView stepRitualName;
    @NonNull
    public final Toolbar toolbar;
    /**
     * -1L sets every bit, so the binding counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivityRitualInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots hold the 7 ids above plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnGetNow = (Button) bindings[6];
        this.inputList = (RecyclerView) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The layout tag has served its purpose once the views are mapped; setRootTag below
        // keeps the binding on the root instead.
        this.mboundView0.setTag(null);
        this.previewImage = (ImageView) bindings[2];
        this.progress = (ProgressBar) bindings[7];
        this.stepPrice = (TextView) bindings[4];
        this.stepRitualName = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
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
