/*
 * Binds the dialog_payment_info layout and gives callers its icon, title, message and OK button.
 * Instances come from the static inflate overloads, which inflate the layout, or from bind, which
 * validates an existing view's root tag. Both paths reach the constructor, where mapBindings fills
 * a slot array that the constructor reads by the indexes in sViewsWithIds. mDirtyFlags is the only
 * runtime state: construction and invalidateAll set it, executeBindings clears it, and no view is
 * updated in the process.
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

public class DialogPaymentInfoBinding extends ViewDataBinding  {

    /**
     * Null: there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots icon 1, title 2, message 3 and btn_ok 4, leaving 0 for the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.TextView title;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }
    public DialogPaymentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers zero observable fields, in line with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Five slots, the root plus four ids. The slot count must exceed the largest index, 4
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[4];
        this.icon = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's layout tag is cleared so that setRootTag can hang this binding
        // on it.
        this.rootLayout.setTag(null);
        // Slot 3 is R.id.message, a TextView.
        this.message = (android.widget.TextView) bindings[3];
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so pending work is reported right
        // away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The write is guarded by the lock shared with executeBindings and hasPendingBindings,
            // and the rebind request happens after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting -1 and the 1 from invalidateAll are both nonzero and so both count as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for any id.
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
            // Reads and resets under one lock, so an invalidateAll from another thread is not lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating and binding together, attaching to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<DialogPaymentInfoBinding>inflate(inflater, R.layout.dialog_payment_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then hands off to bind, which checks the tag.
        return bind(inflater.inflate(R.layout.dialog_payment_info, null, false), bindingComponent);
    }
    @NonNull
    public static DialogPaymentInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPaymentInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes. Anything else, including no tag at all, throws with
        // the found tag in the message.
        if (!"layout/dialog_payment_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPaymentInfoBinding(bindingComponent, view);
    }
}
