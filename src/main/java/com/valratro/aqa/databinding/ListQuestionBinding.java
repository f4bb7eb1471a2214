package com.valratro.aqa.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.ui.home.timeline.TimeLineQuestionViewModel;

/**
 * Binds list_question to a TimeLineQuestionViewModel. Dirty bits: 0x1 hasAttachment changed, 0x2
 * likesCount changed, 0x4 view model replaced, 0x8 full rebind.
 */
public class ListQuestionBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no bound values, so they are mapped by id into slots 8 and
        // 9. All other views are found by their binding_N tags.
        sViewsWithIds.put(R.id.sent, 8);
        sViewsWithIds.put(R.id.text_sent, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final ImageView sent;
    @NonNull
    public final TextView textSent;
    // variables
    @Nullable
    private TimeLineQuestionViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListQuestionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed fields: local field ids 0 (hasAttachment) and 1
        // (likesCount), used by updateRegistration.
        super(bindingComponent, root, 2);
        // The array has 10 slots, 0 to 9, and each cast below relies on that slot order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.sent = (ImageView) bindings[8];
        this.textSent = (TextView) bindings[9];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every bind mask (0xc, 0xd, 0xe) includes 0x8, so this single bit rebinds every
                // view and attaches the listener.
                mDirtyFlags = 0x8l;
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
        if (1 == variableId) {
            setViewModel((TimeLineQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TimeLineQuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in masks 0xc, 0xd and 0xe: replacing the view model re-reads the getters
            // and re-registers both observables.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public TimeLineQuestionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls: 0 is hasAttachment and 1 is
        // likesCount.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasAttachment((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLikesCount((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasAttachment(ObservableBoolean ViewModelHasAttachment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikesCount(ObservableField<java.lang.String> ViewModelLikesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthor = null;
        int viewModelHasAttachmentViewVISIBLEViewGONE = 0;
        boolean viewModelHasAttachmentGet = false;
        java.lang.String viewModelLikesCountGet = null;
        com.valratro.aqa.ui.home.timeline.TimeLineQuestionViewModel viewModel = mViewModel;
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelAttachment = null;
        ObservableField<java.lang.String> viewModelLikesCount = null;
        int viewModelGenderImage = 0;
        int viewModelZodiakImage = 0;
        ObservableBoolean viewModelHasAttachment = null;
        java.lang.String viewModelDate = null;

        if ((dirtyFlags & 0xfl) != 0) {


            // The plain getters are re-read only when the view model is replaced or everything is
            // invalidated, never when an observable fires.
            if ((dirtyFlags & 0xcl) != 0) {
                if (viewModel != null) {
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.attachment
                    viewModelAttachment = viewModel.getAttachment();
                    // read viewModel.genderImage
                    viewModelGenderImage = viewModel.getGenderImage();
                    // read viewModel.zodiakImage
                    viewModelZodiakImage = viewModel.getZodiakImage();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
            }
        if ((dirtyFlags & 0xdl) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAttachment
                    viewModelHasAttachment = viewModel.hasAttachment;
                }
                // Only the current view model's hasAttachment dirties this binding.
                updateRegistration(0, viewModelHasAttachment);


                if (viewModelHasAttachment != null) {
                    // read viewModel.hasAttachment.get()
                    viewModelHasAttachmentGet = viewModelHasAttachment.get();
                }


                // read viewModel.hasAttachment.get() ? View.VISIBLE : View.GONE
                viewModelHasAttachmentViewVISIBLEViewGONE = viewModelHasAttachmentGet?(android.view.View.VISIBLE):(android.view.View.GONE);
        }
        if ((dirtyFlags & 0xel) != 0) {


                if (viewModel != null) {
                    // read viewModel.likesCount
                    viewModelLikesCount = viewModel.likesCount;
                }
                updateRegistration(1, viewModelLikesCount);


                if (viewModelLikesCount != null) {
                    // read viewModel.likesCount.get()
                    viewModelLikesCountGet = viewModelLikesCount.get();
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0xcl) != 0) {

            com.valratro.aqa.ui.common.DataBindings.setImageResource(this.mboundView1, viewModelZodiakImage);
            com.valratro.aqa.ui.common.DataBindings.setImageResource(this.mboundView2, viewModelGenderImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMessage);
            com.valratro.aqa.ui.common.DataBindings.setAttachment(this.mboundView6, viewModelAttachment);
        }
        if ((dirtyFlags & 0x8l) != 0) {

            this.mboundView6.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdl) != 0) {

            this.mboundView6.setVisibility(viewModelHasAttachmentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xel) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelLikesCountGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.valratro.aqa.ui.home.timeline.TimeLineQuestionViewModel viewModel = mViewModel;



        // The attachment view is shown only when the question has one, so showAttachment always
        // finds an attachment to open.
        if (viewModel != null) {
            viewModel.showAttachment();
        }
    }
}
