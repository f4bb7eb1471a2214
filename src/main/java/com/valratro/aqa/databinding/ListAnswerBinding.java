/*
 * Binds one timeline answer row to a TimeLineAnswerViewModel and routes three click targets back
 * to it. Unlike plain rows, it also watches two observables on the view model, hasAttachment and
 * likesCount, so each can update its own view alone. Four dirty bits drive executeBindings: 0x1
 * hasAttachment changed, 0x2 likesCount changed, 0x4 view model set, 0x8 full rebind. Each group
 * of views refreshes under the mask of the bits it depends on. Clicks on the avatar, the
 * attachment and the share button reach _internalCallbackOnClick by source id. The static inflate
 * and bind methods build instances once the root's layout tag checks out.
 */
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

import com.valratro.aqa.ui.home.timeline.TimeLineAnswerViewModel;
import com.valratro.aqa.widgets.PanoramicImageView;

public class ListAnswerBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView image;
    @NonNull
    public final com.valratro.aqa.widgets.PanoramicImageView imgAttachment;
    @NonNull
    public final TextView likesCounter;
    // variables
    @Nullable
    private TimeLineAnswerViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView shareQAButton;

    /**
     * Requires the root of list_answer. The 2 passed to super reserves two observable slots: slot
     * 0 for hasAttachment and slot 1 for likesCount, matching the cases in onFieldChange.
     */
    public ListAnswerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The array has 8 slots, numbered 0 to 7, all of them bound views. Each cast requires the
        // view in that slot to have the matching type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.author = (TextView) bindings[2];
        this.author.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.date = (TextView) bindings[3];
        this.date.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.imgAttachment = (PanoramicImageView) bindings[5];
        this.imgAttachment.setTag(null);
        this.likesCounter = (TextView) bindings[6];
        this.likesCounter.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareQAButton = (ImageView) bindings[7];
        this.shareQAButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Sets bit 0x8, so the first pass installs all three listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of ORing, because every mask in executeBindings includes bit
                // 0x8. A full rebind therefore refreshes all views.
                mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setViewModel, an invalidateAll or a reported observable change
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and other ids return false. A non-matching type under id
        // 1 fails the cast.
        if (1 == variableId) {
            setViewModel((TimeLineAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TimeLineAnswerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc, 0xd and 0xe masks. A new view model therefore rereads
            // the plain getters and re-registers both observables, but the click listeners are not
            // attached again.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public TimeLineAnswerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 means hasAttachment and 1
        // means likesCount. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasAttachment((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLikesCount((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasAttachment(ObservableBoolean ViewModelHasAttachment, int fieldId) {
        // Only fieldId 0 counts as a change and marks bit 0x1; any other id returns false and
        // leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikesCount(ObservableField<java.lang.String> ViewModelLikesCount, int fieldId) {
        // Marks bit 0x2 for fieldId 0 only. On the next pass that bit refreshes likesCounter
        // alone.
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
            // The flags are captured and reset under the lock, so an observable change during the
            // pass sets new bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthor = null;
        int imgAttachmentVISIBLEImgAttachmentGONE = 0;
        boolean viewModelHasAttachmentGet = false;
        java.lang.String viewModelLikesCountGet = null;
        com.valratro.aqa.ui.home.timeline.TimeLineAnswerViewModel viewModel = mViewModel;
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelAttachment = null;
        ObservableField<java.lang.String> viewModelLikesCount = null;
        java.lang.String viewModelProfilePic = null;
        ObservableBoolean viewModelHasAttachment = null;
        java.lang.String viewModelDate = null;

        // 0xf covers all four bits, so any change enters this block, and the inner masks then
        // choose what to recompute.
        if ((dirtyFlags & 0xfl) != 0) {


            // Bit 0x4 or 0x8 selects the plain getters. A likes-only change (0x2) gives 0x2 & 0xc
            // = 0, so these values are not read again.
            if ((dirtyFlags & 0xcl) != 0) {
                if (viewModel != null) {
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.profilePic
                    viewModelProfilePic = viewModel.getProfilePic();
                    // read viewModel.attachment
                    viewModelAttachment = viewModel.getAttachment();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
            }
        // Bits 0x1, 0x4 or 0x8 recompute the attachment visibility. A likes-only change (0x2)
        // gives 0x2 & 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdl) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAttachment
                    viewModelHasAttachment = viewModel.hasAttachment;
                }
                // Registers the current hasAttachment observable in slot 0, so that a later set()
                // on it reaches onChangeViewModelHasAttachment. With a null view model the value
                // registered is null.
                updateRegistration(0, viewModelHasAttachment);


                // When the observable or the view model is null, the value stays false and the
                // attachment is hidden with GONE.
                if (viewModelHasAttachment != null) {
                    // read viewModel.hasAttachment.get()
                    viewModelHasAttachmentGet = viewModelHasAttachment.get();
                }
            // mark which branch of the visibility expression was taken
            if((dirtyFlags & 0xdl) != 0) {
                if(viewModelHasAttachmentGet) {
                        dirtyFlags |= 0x20l;
                }
                else {
                        dirtyFlags |= 0x10l;
                }
            }


                // read viewModel.hasAttachment.get() ? View.VISIBLE : View.GONE
                imgAttachmentVISIBLEImgAttachmentGONE = viewModelHasAttachmentGet?(android.view.View.VISIBLE):(android.view.View.GONE);
        }
        // Bits 0x2, 0x4 or 0x8 reread likesCount. A hasAttachment-only change (0x1) gives 0x1 &
        // 0xe = 0 and skips this block.
        if ((dirtyFlags & 0xel) != 0) {


                if (viewModel != null) {
                    // read viewModel.likesCount
                    viewModelLikesCount = viewModel.likesCount;
                }
                // Registers the likesCount observable in slot 1, the slot that onFieldChange sends
                // to onChangeViewModelLikesCount.
                updateRegistration(1, viewModelLikesCount);


                // When the observable or the view model is null, the counter text stays null.
                if (viewModelLikesCount != null) {
                    // read viewModel.likesCount.get()
                    viewModelLikesCountGet = viewModelLikesCount.get();
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0xcl) != 0) {

            // This runs only on a new view model or a full pass, and it shows null text when the
            // view model is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.author, viewModelAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, viewModelMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            com.valratro.aqa.ui.common.DataBindings.setprofilePic(this.image, viewModelProfilePic);
            // The attachment image source is set here, but its visibility is set separately under
            // mask 0xd.
            com.valratro.aqa.ui.common.DataBindings.setAttachment(this.imgAttachment, viewModelAttachment);
        }
        // Listeners are attached only on the full pass, which the constructor's invalidateAll
        // guarantees.
        if ((dirtyFlags & 0x8l) != 0) {

            this.image.setOnClickListener(mCallback1);
            this.imgAttachment.setOnClickListener(mCallback2);
            this.shareQAButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdl) != 0) {

            // Visibility comes only from hasAttachment. For example, set(true) gives flags 0x1,
            // and 0x1 & 0xd is non-zero, so the attachment becomes VISIBLE.
            this.imgAttachment.setVisibility(imgAttachmentVISIBLEImgAttachmentGONE);
        }
        if ((dirtyFlags & 0xel) != 0) {

            // The likes text comes from the observable's current value. For example, a set() on
            // likesCount gives flags 0x2, which updates only this view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likesCounter, viewModelLikesCountGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valratro.aqa.ui.home.timeline.TimeLineAnswerViewModel viewModel = mViewModel;



        // Source id 1 is the avatar and opens the advisor profile, id 2 is the attachment and id 3
        // is the share button. Each click is ignored when the view model is null.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showAdvisorProfile();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showAttachment();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.share();
                }
                break;
            }
        }
    }
    @NonNull
    public static ListAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates list_answer into the given parent and casts the returned binding to this type.
        return (ListAnswerBinding)android.databinding.DataBindingUtil.<ListAnswerBinding>inflate(inflater, com.valratro.aqa.R.layout.list_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the root through bind, so the layout tag is
        // checked.
        return bind(inflater.inflate(com.valratro.aqa.R.layout.list_answer, null, false), bindingComponent);
    }
    @NonNull
    public static ListAnswerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListAnswerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the list_answer layout tag; a view from another layout,
        // or one with no tag, fails.
        if (!"layout/list_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListAnswerBinding(bindingComponent, view);
    }
}
