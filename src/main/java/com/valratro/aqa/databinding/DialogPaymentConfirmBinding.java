/*
 * Binds the dialog_payment_confirm layout and exposes twenty-two of its views, from the toolbar
 * through the product, customer, payment and price areas down to the OK button, as fields. The
 * static inflate overloads and bind both end in the constructor, and bind first rejects a view
 * whose root tag is not this layout's. The constructor asks mapBindings for a 23-slot array, looks
 * up each view id's slot in sViewsWithIds, and casts each slot to its widget type. The dirty flag
 * is set at construction and by invalidateAll and cleared by executeBindings; no view values are
 * assigned during a rebind.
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

public class DialogPaymentConfirmBinding extends ViewDataBinding  {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table. Slot 0 is the root, and the remaining views are numbered 1 to 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.ImageView advisorBackground;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.TextView customerAgeGender;
    @NonNull
    public final android.support.constraint.ConstraintLayout customerInputInfo;
    @NonNull
    public final android.widget.TextView customerName;
    @NonNull
    public final android.widget.ImageView customerPaymentMethodIcon;
    @NonNull
    public final android.widget.ImageView customerZodiacIcon;
    @NonNull
    public final android.widget.TextView customerZodiacName;
    @NonNull
    public final android.support.constraint.ConstraintLayout icons;
    /**
     * Private, unlike the other views; it holds slot 0 only so the constructor can clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView packageIcon;
    @NonNull
    public final android.widget.FrameLayout packageIconView;
    @NonNull
    public final android.support.constraint.ConstraintLayout paymentMethodView;
    @NonNull
    public final android.widget.TextView paymentText;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.LinearLayout priceDetails;
    @NonNull
    public final android.widget.ImageView productBackground;
    @NonNull
    public final android.widget.TextView productDescr;
    @NonNull
    public final android.widget.ImageView productIcon;
    @NonNull
    public final android.widget.TextView productTitle;
    @NonNull
    public final android.widget.ImageView settings;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView totalCurrency;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run in the order listed, from toolbar at 1 to btn_ok at 22. Each one must
        // equal the index the constructor reads for that field.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.product_title, 2);
        sViewsWithIds.put(R.id.product_descr, 3);
        sViewsWithIds.put(R.id.icons, 4);
        sViewsWithIds.put(R.id.product_background, 5);
        sViewsWithIds.put(R.id.product_icon, 6);
        sViewsWithIds.put(R.id.advisor_background, 7);
        sViewsWithIds.put(R.id.package_icon_view, 8);
        sViewsWithIds.put(R.id.package_icon, 9);
        // Three container slots sit among the others: customer_input_info at 10,
        // payment_method_view at 15 and price_details at 19. Their constructor casts are
        // ConstraintLayout, ConstraintLayout and LinearLayout.
        sViewsWithIds.put(R.id.customer_input_info, 10);
        sViewsWithIds.put(R.id.customer_name, 11);
        sViewsWithIds.put(R.id.customer_age_gender, 12);
        sViewsWithIds.put(R.id.customer_zodiac_icon, 13);
        sViewsWithIds.put(R.id.customer_zodiac_name, 14);
        sViewsWithIds.put(R.id.payment_method_view, 15);
        sViewsWithIds.put(R.id.customer_payment_method_icon, 16);
        sViewsWithIds.put(R.id.payment_text, 17);
        sViewsWithIds.put(R.id.settings, 18);
        sViewsWithIds.put(R.id.price_details, 19);
        sViewsWithIds.put(R.id.total_currency, 20);
        sViewsWithIds.put(R.id.price, 21);
        // The highest index is 22, which is why the constructor requests 23 slots.
        sViewsWithIds.put(R.id.btn_ok, 22);
    }
    public DialogPaymentConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // 23 slots cover the root at 0 plus the 22 ids. Adding a view id above 22 without raising
        // this count would put its slot past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Fields are filled alphabetically, not by slot. Each cast must match the widget type the
        // layout uses at that id, or the constructor throws ClassCastException.
        this.advisorBackground = (android.widget.ImageView) bindings[7];
        this.btnOk = (android.widget.Button) bindings[22];
        this.customerAgeGender = (android.widget.TextView) bindings[12];
        // Slot 10 is customer_input_info in sViewsWithIds, cast to ConstraintLayout here.
        this.customerInputInfo = (android.support.constraint.ConstraintLayout) bindings[10];
        this.customerName = (android.widget.TextView) bindings[11];
        this.customerPaymentMethodIcon = (android.widget.ImageView) bindings[16];
        this.customerZodiacIcon = (android.widget.ImageView) bindings[13];
        this.customerZodiacName = (android.widget.TextView) bindings[14];
        this.icons = (android.support.constraint.ConstraintLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping; setRootTag below then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.packageIcon = (android.widget.ImageView) bindings[9];
        // packageIconView is slot 8 (package_icon_view, a FrameLayout) and packageIcon is slot 9
        // (package_icon, an ImageView). The table keeps the two apart by resource id.
        this.packageIconView = (android.widget.FrameLayout) bindings[8];
        this.paymentMethodView = (android.support.constraint.ConstraintLayout) bindings[15];
        this.paymentText = (android.widget.TextView) bindings[17];
        this.price = (android.widget.TextView) bindings[21];
        this.priceDetails = (android.widget.LinearLayout) bindings[19];
        this.productBackground = (android.widget.ImageView) bindings[5];
        this.productDescr = (android.widget.TextView) bindings[3];
        this.productIcon = (android.widget.ImageView) bindings[6];
        this.productTitle = (android.widget.TextView) bindings[2];
        this.settings = (android.widget.ImageView) bindings[18];
        // The toolbar comes from the support v7 library, so the layout must use that class at
        // R.id.toolbar for this cast to succeed.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.totalCurrency = (android.widget.TextView) bindings[20];
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock guards the flag shared with hasPendingBindings and executeBindings;
            // requestRebind is called after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both the initial -1 and the 1 written by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for every variable id.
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
            // Reading and zeroing together under the lock keeps a concurrent invalidateAll from
            // being dropped. After this returns, hasPendingBindings is false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the typed binding.
        return android.databinding.DataBindingUtil.<DialogPaymentConfirmBinding>inflate(inflater, R.layout.dialog_payment_confirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then sends the view through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.dialog_payment_confirm, null, false), bindingComponent);
    }
    @NonNull
    public static DialogPaymentConfirmBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPaymentConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. A null tag or a tag from another layout
        // throws RuntimeException naming the tag found.
        if (!"layout/dialog_payment_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPaymentConfirmBinding(bindingComponent, view);
    }
}
