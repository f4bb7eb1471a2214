/*
 * Binds one shop product card to an AdyenPurchaseItemViewModel. It shows the product's price,
 * discount, question count and icon, and controls their visibility. The constructor finds the nine
 * views by slot and calls invalidateAll, which sets the full-rebind bit 0x2; setViewModel sets bit
 * 0x1. executeBindings clears these flags under a lock and reads every view-model value when
 * either bit is set. It attaches the two click listeners only on a full pass. Both listeners reach
 * _internalCallbackOnClick, and both call onPurchaseClicked. The static inflate and bind methods
 * create instances after checking the root's layout tag.
 */
package com.valratro.aqa.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.ui.shop.AdyenPurchaseItemViewModel;

public class ListAdyenPurchaseItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means that every id-bearing view in the layout is also bound, so all nine slots
     * come from bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final Button btnPurchase;
    @NonNull
    public final TextView discount;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    /**
     * mboundView4 and mboundView6 always receive the same value, the view model's featured
     * visibility.
     */
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    public final TextView numberOfQuestions;
    @NonNull
    public final android.widget.FrameLayout productIcon;
    @NonNull
    public final android.widget.ImageView productIconSrc;
    // variables
    @Nullable
    private AdyenPurchaseItemViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Requires the root of list_adyen_purchase_item, because every field is filled from that tree
     * and bind checks the tag before calling this.
     */
    public ListAdyenPurchaseItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 9 slots, numbered 0 to 8. Each cast requires the view in that slot to have
        // the matching type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnPurchase = (Button) bindings[7];
        this.btnPurchase.setTag(null);
        this.discount = (TextView) bindings[8];
        this.discount.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.numberOfQuestions = (TextView) bindings[5];
        this.numberOfQuestions.setTag(null);
        this.productIcon = (FrameLayout) bindings[2];
        this.productIcon.setTag(null);
        this.productIconSrc = (ImageView) bindings[3];
        this.productIconSrc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass installs both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the full-rebind bit 0x2 already implies the
                // view-model bit 0x1.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setViewModel or invalidateAll call until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1 and returns false for other ids. A value of another type
        // under id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((AdyenPurchaseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AdyenPurchaseItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit only refreshes the data; listeners that are already set stay in place.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AdyenPurchaseItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock. Bits set by a setViewModel
            // that arrives mid-pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valratro.aqa.ui.shop.AdyenPurchaseItemViewModel viewModel = mViewModel;
        java.lang.String viewModelProductIcon = null;
        // With a null view model the visibility locals stay 0, which equals View.VISIBLE. The
        // discount, featured images and product icon then show, while the text views get null.
        int viewModelDiscountVisibility = 0;
        int viewModelProductIconVisibility = 0;
        java.lang.String viewModelNumberOfQuestions = null;
        java.lang.String viewModelPrice = null;
        int viewModelFeaturedVisibility = 0;
        java.lang.String viewModelDiscount = null;

        // Either bit (mask 0x3) triggers a full reread of the view model. For example, flags of
        // 0x1 pass this test.
        if ((dirtyFlags & 0x3l) != 0) {



                if (viewModel != null) {
                    // read viewModel.productIcon
                    viewModelProductIcon = viewModel.getProductIcon();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.discountVisibility
                    viewModelDiscountVisibility = viewModel.getDiscountVisibility();
                    // read viewModel.productIconVisibility
                    viewModelProductIconVisibility = viewModel.getProductIconVisibility();
                    // read viewModel.questionCount
                    viewModelNumberOfQuestions = viewModel.getQuestionCount();
                    // read viewModel.discount
                    viewModelDiscount = viewModel.getDiscount();
                    // read viewModel.featuredVisibility
                    viewModelFeaturedVisibility = viewModel.getFeaturedVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2l) != 0) {

            this.btnPurchase.setOnClickListener(mCallback6);
            this.mboundView1.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // The price is shown as the purchase button's label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnPurchase, viewModelPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discount, viewModelDiscount);
            this.discount.setVisibility(viewModelDiscountVisibility);
            // One featured-visibility value drives both image views, so they always show or hide
            // together.
            this.mboundView4.setVisibility(viewModelFeaturedVisibility);
            this.mboundView6.setVisibility(viewModelFeaturedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfQuestions, viewModelNumberOfQuestions);
            this.productIcon.setVisibility(viewModelProductIconVisibility);
            // The product icon image is loaded through setImageUrl, while the visibility of its
            // FrameLayout parent was set on the line above.
            com.valratro.aqa.ui.common.DataBindings.setImageUrl(this.productIconSrc, viewModelProductIcon);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valratro.aqa.ui.shop.AdyenPurchaseItemViewModel viewModel = mViewModel;



        // Source id 1 is the card and source id 2 is the purchase button. Both call the same
        // method, so a click on either starts a purchase. A null view model ignores the click.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPurchaseClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPurchaseClicked();
                }
                break;
            }
        }
    }
    @NonNull
    public static ListAdyenPurchaseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAdyenPurchaseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates list_adyen_purchase_item into the given parent and casts the returned binding
        // to this type.
        return (ListAdyenPurchaseItemBinding)android.databinding.DataBindingUtil.<ListAdyenPurchaseItemBinding>inflate(inflater, com.valratro.aqa.R.layout.list_adyen_purchase_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListAdyenPurchaseItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAdyenPurchaseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the root through bind for the tag check.
        return bind(inflater.inflate(com.valratro.aqa.R.layout.list_adyen_purchase_item, null, false), bindingComponent);
    }
    @NonNull
    public static ListAdyenPurchaseItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAdyenPurchaseItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the list_adyen_purchase_item layout tag; a null tag fails
        // as well.
        if (!"layout/list_adyen_purchase_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListAdyenPurchaseItemBinding(bindingComponent, view);
    }
}
