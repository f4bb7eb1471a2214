/*
 * Turns an inflated add-card view tree into typed references. The constructor has mapBindings fill
 * a 17-slot array using the id-to-slot table, casts each slot into its field, and only then moves
 * the binding onto the root and marks it dirty. The one shared state is mDirtyFlags, which
 * invalidateAll, hasPendingBindings and executeBindings touch only while holding this object's
 * lock. Because nothing is bound, a rebind does nothing but clear that flag.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valratro.aqa.R;

/**
 * View references for activity_add_card: the card form, its info buttons, the country and CPF
 * fields, and the progress overlay. No expressions are bound.
 */
public class ActivityAddCardBinding extends ViewDataBinding {

    /**
     * Null means this layout has no included layouts, so mapBindings fills only the id slots and
     * the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id in mapBindings. Slot 0 is the root, so these run from 1 to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must equal the index cast in the constructor; for example btn_save
        // goes to slot 14, and bindings[14] is cast to Button.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.card_image, 2);
        sViewsWithIds.put(R.id.card_number, 3);
        sViewsWithIds.put(R.id.card_holder_name, 4);
        sViewsWithIds.put(R.id.exp_date, 5);
        sViewsWithIds.put(R.id.btn_info_expiration, 6);
        sViewsWithIds.put(R.id.card_cvv_layout, 7);
        sViewsWithIds.put(R.id.card_cvv, 8);
        sViewsWithIds.put(R.id.btn_info_cvv, 9);
        sViewsWithIds.put(R.id.country_layout, 10);
        sViewsWithIds.put(R.id.country_edit, 11);
        sViewsWithIds.put(R.id.cpf_layout, 12);
        sViewsWithIds.put(R.id.cpf_edit, 13);
        sViewsWithIds.put(R.id.btn_save, 14);
        sViewsWithIds.put(R.id.blocking_touch, 15);
        sViewsWithIds.put(R.id.progress, 16);
    }

    @NonNull
    public final View blockingTouch;
    @NonNull
    public final ImageView btnInfoCvv;
    @NonNull
    public final ImageView btnInfoExpiration;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final TextInputEditText cardCvv;
    @NonNull
    public final TextInputLayout cardCvvLayout;
    @NonNull
    public final TextInputEditText cardHolderName;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextInputEditText cardNumber;
    @NonNull
    public final TextInputEditText countryEdit;
    @NonNull
    public final TextInputLayout countryLayout;
    @NonNull
    public final TextInputEditText cpfEdit;
    @NonNull
    public final TextInputLayout cpfLayout;
    @NonNull
    public final TextInputEditText expDate;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final Toolbar toolbar;
    /**
     * -1L sets every bit, so the binding counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0);
        // 17 slots hold the 16 ids above plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.blockingTouch = (View) bindings[15];
        this.btnInfoCvv = (ImageView) bindings[9];
        this.btnInfoExpiration = (ImageView) bindings[6];
        this.btnSave = (Button) bindings[14];
        this.cardCvv = (TextInputEditText) bindings[8];
        this.cardCvvLayout = (TextInputLayout) bindings[7];
        this.cardHolderName = (TextInputEditText) bindings[4];
        this.cardImage = (ImageView) bindings[2];
        this.cardNumber = (TextInputEditText) bindings[3];
        this.countryEdit = (TextInputEditText) bindings[11];
        this.countryLayout = (TextInputLayout) bindings[10];
        this.cpfEdit = (TextInputEditText) bindings[13];
        this.cpfLayout = (TextInputLayout) bindings[12];
        this.expDate = (TextInputEditText) bindings[5];
        // Slot 0 always holds the root, which in this layout is a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        // The layout tag has served its purpose once the views are mapped; setRootTag below
        // keeps the binding on the root instead.
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) bindings[16];
        this.toolbar = (Toolbar) bindings[1];
        // With TARGET_MIN_SDK at 19, this stores the binding under R.id.dataBinding, replacing the
        // tag cleared above.
        setRootTag(root);
        // Runs last so the first rebind it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                // Only bit 0 is used, and any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind never happens while the flag is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId and stores nothing, since this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the only effect of a rebind, so hasPendingBindings turns false
        // after each pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
