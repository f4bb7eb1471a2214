/*
 * Binds the ritual_input_text layout. The static factories inflate or accept a view, verify that
 * its root carries this layout's tag, and then construct the binding. The constructor resolves the
 * placeholder image, the input field, its surrounding layout and the root RelativeLayout by slot
 * index. The binding has no variables, so mDirtyFlags only tracks whether the first rebind has
 * run; the flag is read and changed under the instance lock.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valratro.aqa.R;

public class RitualInputTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the views reached by id: placeholder_image is 1, input_field_layout is 2
     * and input_field is 3, while the root takes slot 0, for four slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.placeholder_image, 1);
        sViewsWithIds.put(R.id.input_field_layout, 2);
        sViewsWithIds.put(R.id.input_field, 3);
    }

    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputFieldLayout;
    @NonNull
    public final ImageView placeholderImage;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * With no observed fields, this callback never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public RitualInputTextBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Passes 0 because no observable fields are tracked.
        super(bindingComponent, root, 0);
        // The count 4 is one more than the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds);
        // Each cast depends on the slot assigned in sViewsWithIds; a view of another type at that
        // id would throw ClassCastException here.
        this.inputField = (TextInputEditText) bindings[3];
        this.inputFieldLayout = (TextInputLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker from the root, so a second bind() on this view throws.
        this.mboundView0.setTag(null);
        this.placeholderImage = (ImageView) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty so one rebind is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag bit in use; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Posts a rebind for later rather than executing bindings now.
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
        // Accepts any variable id, without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in the same locked block means an invalidateAll racing with this
            // still leaves its flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RitualInputTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RitualInputTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation, adds the view to root only if attachToRoot is true,
        // and creates the binding with the given component.
        return DataBindingUtil.<RitualInputTextBinding>inflate(inflater,
                R.layout.ritual_input_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RitualInputTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RitualInputTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind(), which requires the root's layout
        // tag.
        return bind(inflater.inflate(R.layout.ritual_input_text, null, false), bindingComponent);
    }

    @NonNull
    public static RitualInputTextBinding bind(@NonNull View view) {
        // Falls back to the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RitualInputTextBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only an exact match on this layout's marker tag is accepted; anything else, including
        // null, throws below.
        if ("layout/ritual_input_text_0".equals(tag)) {
            return new RitualInputTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
