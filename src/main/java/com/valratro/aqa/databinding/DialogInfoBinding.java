/*
 * Binds the dialog_info layout and gives callers its icon, title, description and OK button as
 * ready references. Callers get an instance from the static inflate methods, which inflate the
 * layout, or from bind, which wraps an existing view after checking its tag. The constructor asks
 * mapBindings to place each view in a slot of an array, using sViewsWithIds to turn view ids into
 * slot indexes. A single long, mDirtyFlags, records whether bindings are pending; construction and
 * invalidateAll set it, executeBindings clears it, and nothing is pushed into the views.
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

public class DialogInfoBinding extends ViewDataBinding  {

    /**
     * Null, meaning mapBindings resolves no included layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot: icon 1, title 2, description 3, btn_ok 4. Slot 0 is reserved
     * for the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView title;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }
    public DialogInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are registered, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Five slots: four ids plus the root. A slot count smaller than the highest index plus one
        // would leave btn_ok's index 4 out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[4];
        this.description = (android.widget.TextView) bindings[3];
        this.icon = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping, and setRootTag then puts this
        // binding on that view.
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Starts with a rebind scheduled, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag inside the lock shared with hasPendingBindings and executeBindings,
            // and requests the rebind after leaving it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept; the call returns true whatever id is passed.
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
            // Taking and clearing the flags atomically means an invalidateAll from another thread
            // cannot slip in between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the full overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under root, attach only if asked, and build the binding.
        return android.databinding.DataBindingUtil.<DialogInfoBinding>inflate(inflater, R.layout.dialog_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless, unattached inflation; bind still validates the root tag before constructing.
        return bind(inflater.inflate(R.layout.dialog_info, null, false), bindingComponent);
    }
    @NonNull
    public static DialogInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against the tag this layout puts on its root. A mismatch, including a missing
        // tag, throws with the tag found in the message.
        if (!"layout/dialog_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInfoBinding(bindingComponent, view);
    }
}
