/*
 * Binds the ritual_input_one_image layout. The static factories either inflate the layout or take
 * an existing view, check its layout tag, and construct an instance. The constructor pulls the
 * label, the image and the root LinearLayout out of the view tree by index. No variables are
 * bound, so the dirty flag only records that an initial rebind is pending, and executeBindings
 * clears it without touching any view. Every method that reads or writes mDirtyFlags does so under
 * the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;

public class RitualInputOneImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns: left_label goes to 1
     * and left_image to 2, while slot 0 holds the root, for three slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_label, 1);
        sViewsWithIds.put(R.id.left_image, 2);
    }

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The binding observes no fields, so no change notification can mark it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public RitualInputOneImageBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 0 is the number of observable fields to track, and there are none here.
        super(bindingComponent, root, 0);
        // The slot count 3 must cover the highest index in sViewsWithIds plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.leftImage = (ImageView) bindings[2];
        this.leftLabel = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() matched, so binding the same root a second time
        // fails in bind().
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled rebind runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used; it keeps hasPendingBindings true until
            // executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id, and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step keeps an invalidateAll from another
            // thread from being lost between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RitualInputOneImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RitualInputOneImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and builds the binding through the given component.
        return DataBindingUtil.<RitualInputOneImageBinding>inflate(inflater,
                R.layout.ritual_input_one_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RitualInputOneImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RitualInputOneImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the new view directly; its root must carry the tag
        // that bind() checks.
        return bind(inflater.inflate(R.layout.ritual_input_one_image, null, false),
                bindingComponent);
    }

    @NonNull
    public static RitualInputOneImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RitualInputOneImageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only the exact layout marker passes; any other view, or a root whose tag was already
        // cleared by a constructor, reaches the exception.
        if ("layout/ritual_input_one_image_0".equals(tag)) {
            return new RitualInputOneImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
