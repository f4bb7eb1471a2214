/*
 * Connects the row's views to a PurchaseItemViewModel. setViewModel and invalidateAll each set
 * their dirty bit and request a rebind. executeBindings takes a snapshot of the flags and clears
 * them. If either bit is set, it reads every displayed value from the model in one pass, attaches
 * the two click listeners only on a full rebind, and then pushes text, visibility and the icon URL
 * into the views. Clicks on the card and the button come back through the OnClickListener stubs
 * into _internalCallbackOnClick, which forwards them to whatever model is current at click time.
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

import com.valratro.aqa.ui.shop.PurchaseItemViewModel;

/**
 * Binds list_purchase_item, the large row ShopAdapter shows when a shop has a single item, to a
 * PurchaseItemViewModel. Dirty bit 0x1 means the view model was replaced and 0x2 means a full
 * rebind, which also attaches both click listeners.
 */
public class ListPurchaseItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id; every slot comes from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView discount;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Slot 6 is the public discount view, so there is no mboundView6.
     */
    @NonNull
    private final Button mboundView7;
    // variables
    @Nullable
    private PurchaseItemViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ListPurchaseItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots, 0 to 7, one per binding_N tag in the layout plus the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.discount = (TextView) bindings[6];
        // Each mapped view's binding tag is cleared as soon as its slot is read; the root then
        // carries the binding itself through setRootTag.
        this.discount.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The listeners are created before invalidateAll, so the first rebind, which sees 0x2,
        // attaches listeners that are not null; the numbers 1 and 2 come back as sourceId.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies both the 0x3 value branch and the 0x2 listener branch.
                mDirtyFlags = 0x2l;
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
        // Only variable id 1 (viewModel) is accepted.
        if (1 == variableId) {
            // A value that is not a PurchaseItemViewModel throws ClassCastException here; null
            // passes and clears the model.
            setViewModel((PurchaseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PurchaseItemViewModel ViewModel) {
        // Only the flag update is locked; the field itself is assigned outside the lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1);
        // Flags are ORed together, so several setViewModel calls made before the rebind runs merge
        // into one executeBindings pass.
        super.requestRebind();
    }
    @Nullable
    public PurchaseItemViewModel getViewModel() {
        return mViewModel;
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
        com.valratro.aqa.ui.shop.PurchaseItemViewModel viewModel = mViewModel;
        // These defaults are what a null model produces: null texts and visibility 0, which is
        // View.VISIBLE, so a cleared model blanks the texts but shows the toggled views.
        java.lang.String viewModelProductIcon = null;
        int viewModelDiscountVisibility = 0;
        int viewModelProductIconVisibility = 0;
        java.lang.String viewModelQuestionCount = null;
        java.lang.String viewModelPrice = null;
        int viewModelFeaturedVisibility = 0;
        java.lang.String viewModelDiscount = null;

        // Mask 0x3 covers both bits; for example, flags 0x1 after setViewModel alone run this
        // block and the final one but skip the listener block, while 0x2 runs all three.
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
                    viewModelQuestionCount = viewModel.getQuestionCount();
                    // read viewModel.discount
                    viewModelDiscount = viewModel.getDiscount();
                    // read viewModel.featuredVisibility
                    viewModelFeaturedVisibility = viewModel.getFeaturedVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2l) != 0) {

            // Listeners are attached only on a full rebind because they do not depend on the
            // model; replacing the model keeps the ones already set.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.discount, viewModelDiscount);
            this.discount.setVisibility(viewModelDiscountVisibility);
            this.mboundView2.setVisibility(viewModelProductIconVisibility);
            // The icon URL goes through the app's DataBindings.setImageUrl adapter, which decides
            // how the image is loaded.
            com.valratro.aqa.ui.common.DataBindings.setImageUrl(this.mboundView3, viewModelProductIcon);
            this.mboundView4.setVisibility(viewModelFeaturedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelQuestionCount);
            // The price is shown as the text of the purchase button.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPrice);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.valratro.aqa.ui.shop.PurchaseItemViewModel viewModel = mViewModel;



        // Source id 1 is the card and id 2 is the price button; both start the purchase. A click
        // while no view model is set is dropped.
        if (viewModel != null) {
            // Neither sourceId nor the clicked view is passed on, so onPurchaseClicked cannot tell
            // which of the two views was tapped.
            viewModel.onPurchaseClicked();
        }
    }
}
