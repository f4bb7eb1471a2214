/*
 * Wraps the inflated dialog_call_servey_confirmation layout and hands callers direct references to
 * its two buttons. The static inflate and bind methods either inflate the layout or take an
 * existing view, check its layout tag and then build the binding. The constructor resolves each
 * view through the sViewsWithIds id-to-slot table. The dirty flag starts with every bit set,
 * invalidateAll resets it to 1, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero; no view is written when bindings execute.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;

public class DialogCallServeyConfirmationBinding extends ViewDataBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id resource to its slot in the bindings array. Slot 0 is taken by the root
     * layout, so btn_ok lands in slot 1 and btn_cancel in slot 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_ok, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
    }
    public DialogCallServeyConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 plus the two ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[2];
        this.btnOk = (android.widget.Button) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root view after mapping, and setRootTag then attaches
        // this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings is already true
        // when the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the object lock, matching the locked read in executeBindings, and
        // the rebind is requested outside the lock.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether the initial -1 or the 1 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id and value gets true back.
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
            // Reading and zeroing in one locked step means an invalidateAll on another thread
            // lands either before or after, never in between. Afterwards hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogCallServeyConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the parent-aware overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCallServeyConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<DialogCallServeyConfirmationBinding>inflate(inflater, R.layout.dialog_call_servey_confirmation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCallServeyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCallServeyConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes the view through bind so its
        // tag is still checked.
        return bind(inflater.inflate(R.layout.dialog_call_servey_confirmation, null, false), bindingComponent);
    }
    @NonNull
    public static DialogCallServeyConfirmationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCallServeyConfirmationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal goes first so a view with no tag fails cleanly. Such a view, or one from
        // another layout, throws, and the message shows the tag it actually had, for example null.
        if (!"layout/dialog_call_servey_confirmation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCallServeyConfirmationBinding(bindingComponent, view);
    }
}
