/*
 * Wraps the inflated fragment_my_stories layout so its ten id-bearing views are reached through
 * typed final fields. A static inflate or bind call checks the root view's layout tag and then
 * builds the object. The constructor collects every view in one pass with mapBindings, using the
 * slot numbers in sViewsWithIds, and registers the object on the root. The dirty-flag methods only
 * track whether a rebind is pending, because setVariable stores nothing and onFieldChange always
 * returns false.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;

public class FragmentMyStoriesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Index 0 is the root,
     * so ids start at 1, and the size passed to mapBindings (11) is one more than the highest
     * index (10).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.storiesList, 2);
        sViewsWithIds.put(R.id.questionEmptyStateView, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.imageViewInbox, 5);
        sViewsWithIds.put(R.id.textViewDesc, 6);
        sViewsWithIds.put(R.id.error, 7);
        sViewsWithIds.put(R.id.error_img, 8);
        sViewsWithIds.put(R.id.error_header, 9);
        sViewsWithIds.put(R.id.error_msg, 10);
    }

    /**
     * Error panel at index 7; errorImg, errorHeader and errorMsg come from indexes 8, 9 and 10 of
     * the same map.
     */
    @NonNull
    public final FrameLayout error;
    @NonNull
    public final TextView errorHeader;
    @NonNull
    public final ImageView errorImg;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final ImageView imageViewInbox;
    @NonNull
    public final ConstraintLayout questionEmptyStateView;
    @NonNull
    public final RecyclerView storiesList;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView textViewDesc;
    @NonNull
    public final TextView textViewTitle;
    /**
     * Taken from index 0; callers reach the root through the base class's getRoot rather than this
     * field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Starts as -1, with every bit set, so a rebind counts as pending from construction;
     * invalidateAll narrows it to bit 0, the only flag these methods use.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyStoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and fills an 11-slot array: the root goes to index 0, and
        // each view whose id is in sViewsWithIds goes to its mapped index, so R.id.storiesList
        // lands at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.error = (FrameLayout) bindings[7];
        this.errorHeader = (TextView) bindings[9];
        this.errorImg = (ImageView) bindings[8];
        this.errorMsg = (TextView) bindings[10];
        this.imageViewInbox = (ImageView) bindings[5];
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the layout tag that identified this root; setRootTag below then puts this binding
        // object on the same view.
        this.rootView.setTag(null);
        this.questionEmptyStateView = (ConstraintLayout) bindings[3];
        this.storiesList = (RecyclerView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.textViewDesc = (TextView) bindings[6];
        this.textViewTitle = (TextView) bindings[4];
        // Stores this binding on the root so that DataBindingUtil.getBinding can later find it
        // from the view.
        setRootTag(root);
        // Leaves the object dirty with a rebind scheduled, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the reads in hasPendingBindings and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; once executeBindings has zeroed the flags, this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without keeping the value.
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
        // Copies and clears the flags in one locked step, so an invalidateAll that arrives after
        // this block sets them again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMyStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only if attachToRoot is true,
        // and returns the binding for the layout id.
        return (FragmentMyStoriesBinding)DataBindingUtil.<FragmentMyStoriesBinding>inflate(inflater, com.valratro.aqa.R.layout.fragment_my_stories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so that the tag check
        // still runs.
        return bind(inflater.inflate(com.valratro.aqa.R.layout.fragment_my_stories, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyStoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyStoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root carrying any other tag, including null, did not come from fragment_my_stories, so
        // this throws a RuntimeException whose message shows the tag it found.
        if (!"layout/fragment_my_stories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyStoriesBinding(bindingComponent, view);
    }
}
