/*
 * Binds one advisor row's views to an AdvisorItemViewModel and passes clicks on the row back to
 * it. The constructor finds the row's views by slot in the inflated tree and then calls
 * invalidateAll, which sets the full-rebind bit 0x2. setViewModel sets bit 0x1, and each call
 * schedules a rebind. executeBindings takes and clears these flags under a lock, copies the view
 * model's text, colour and picture into the views, and attaches the root click listener only on a
 * full pass. That listener arrives in _internalCallbackOnClick, which calls onAdvisorSelected. The
 * static inflate and bind methods build instances, and bind checks the root's layout tag first.
 */
package com.valratro.aqa.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.ui.experts.list.AdvisorItemViewModel;

public class ListAdvisorBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expression are listed with their slot in the array that
        // mapBindings returns. The divider takes slot 6 and time_stats takes slot 7, after the
        // bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.time_stats, 7);
    }
    // views
    @NonNull
    public final TextView availability;
    @NonNull
    public final TextView desc;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView image;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView responseTime;
    @NonNull
    public final LinearLayout timeStats;
    // variables
    @Nullable
    private AdvisorItemViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Expects the root of the list_advisor layout, because every view field is filled from that
     * tree; bind checks the root's tag before calling this.
     */
    public ListAdvisorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots, numbered 0 to 7. Each cast below needs the view in that slot to
        // have the matching type, or it throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.availability = (TextView) bindings[4];
        // Once a bound view has been found, its tag is cleared.
        this.availability.setTag(null);
        this.desc = (TextView) bindings[3];
        this.desc.setTag(null);
        this.divider = (View) bindings[6];
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.responseTime = (TextView) bindings[5];
        this.responseTime.setTag(null);
        this.timeStats = (LinearLayout) bindings[7];
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass also attaches the root click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the full-rebind bit 0x2 already covers the
                // view-model bit 0x1.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setViewModel or invalidateAll call until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false. An object of another
        // type passed with id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((AdvisorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AdvisorItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the view model but leaves the click listener as
            // it is.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AdvisorItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setViewModel that runs during
            // binding sets fresh bits for another pass, and those bits are not wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResponseTime = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelStatusText = null;
        java.lang.String viewModelProfilePic = null;
        int viewModelStatusTextColor = 0;
        java.lang.String viewModelDescription = null;
        com.valratro.aqa.ui.experts.list.AdvisorItemViewModel viewModel = mViewModel;

        // 0x3 matches either bit. After setViewModel alone the flags are 0x1: 0x1 & 0x3 is
        // non-zero, so the data is reread, but 0x1 & 0x2 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x3l) != 0) {



                // With a null view model, the locals keep null and 0, so the text views are
                // cleared and the availability colour is set to 0.
                if (viewModel != null) {
                    // read viewModel.responseTime
                    viewModelResponseTime = viewModel.getResponseTime();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                    // read viewModel.profilePic
                    viewModelProfilePic = viewModel.getProfilePic();
                    // read viewModel.statusTextColor
                    viewModelStatusTextColor = viewModel.getStatusTextColor();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.availability, viewModelStatusText);
            com.valratro.aqa.ui.common.DataBindings.setTextColor(this.availability, viewModelStatusTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModelDescription);
            com.valratro.aqa.ui.common.DataBindings.setprofilePic(this.image, viewModelProfilePic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.responseTime, viewModelResponseTime);
        }
        // The listener only needs attaching on a full pass, and the constructor's invalidateAll
        // guarantees one.
        if ((dirtyFlags & 0x2l) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valratro.aqa.ui.experts.list.AdvisorItemViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so a concurrent setViewModel(null) cannot clear it
        // between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onAdvisorSelected();
        }
    }
    @NonNull
    public static ListAdvisorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAdvisorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates list_advisor into the given parent and returns its binding, cast to this type.
        return (ListAdvisorBinding)android.databinding.DataBindingUtil.<ListAdvisorBinding>inflate(inflater, com.valratro.aqa.R.layout.list_advisor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListAdvisorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAdvisorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.valratro.aqa.R.layout.list_advisor, null, false), bindingComponent);
    }
    @NonNull
    public static ListAdvisorBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAdvisorBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the list_advisor layout tag; any other view, including one whose tag
        // is null, throws.
        if (!"layout/list_advisor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListAdvisorBinding(bindingComponent, view);
    }
}
