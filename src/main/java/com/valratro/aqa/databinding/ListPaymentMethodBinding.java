/*
 * Gives typed access to the three id'd views of the list_payment_method layout, a text view, a
 * check box and an image, under a linear-layout root. The static inflate and bind methods produce
 * an instance. The constructor maps the view tree into four slots, casts each slot to its field,
 * then marks the binding dirty. Nothing is bound from data, so the rebind cycle only resets a
 * flag.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;

public class ListPaymentMethodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1–3 in the mapBindings result. Slot 0 is reserved for the root, so
        // payment_check lands in bindings[2].
        sViewsWithIds.put(R.id.payment_text, 1);
        sViewsWithIds.put(R.id.payment_check, 2);
        sViewsWithIds.put(R.id.more, 3);
    }

    @NonNull
    public final ImageView more;
    @NonNull
    public final CheckBox paymentCheck;
    @NonNull
    public final TextView paymentText;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The value -1 means everything is dirty. invalidateAll narrows this to bit 0 during
     * construction.
     */
    private long mDirtyFlags = -1L;

    public ListPaymentMethodBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The count 4 must equal one more than the highest slot in sViewsWithIds, or the array
        // would be too short for slot 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root. Passing this same root to bind again would
        // then throw.
        this.mboundView0.setTag(null);
        this.more = (ImageView) bindings[3];
        this.paymentCheck = (CheckBox) bindings[2];
        this.paymentText = (TextView) bindings[1];
        this.setRootTag(root);
        // Runs after every field is assigned, so the requested rebind never sees unset fields.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending work. Only executeBindings brings it back to 0.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id, even though this layout stores no variables.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, so field changes never cause a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and zeroed under the same lock as invalidateAll, but the copy
            // is not used further.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ListPaymentMethodBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the library's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListPaymentMethodBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListPaymentMethodBinding>inflate(inflater, R.layout.list_payment_method, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListPaymentMethodBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListPaymentMethodBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then sends the view through the same tag check
        // as bind.
        return bind(inflater.inflate(R.layout.list_payment_method, null, false), bindingComponent);
    }

    @NonNull
    public static ListPaymentMethodBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListPaymentMethodBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Views inflated from another layout carry a different tag and are rejected with their tag
        // in the message.
        if (!"layout/list_payment_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListPaymentMethodBinding(bindingComponent, view);
    }
}
