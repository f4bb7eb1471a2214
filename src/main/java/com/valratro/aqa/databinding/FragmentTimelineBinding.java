/*
 * Holds typed references to the eight id-bearing views of the fragment_timeline layout: a
 * SwipeRefreshLayout with the timeline list, an empty-state group with two texts, and an error
 * panel with an image and a message. Callers get an instance from inflate or bind. bind checks the
 * root's layout tag before the constructor maps every view in one pass and attaches the binding to
 * the root. Since no variables or observables are involved, the methods only maintain a single
 * pending-rebind flag.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;

public class FragmentTimelineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index table for mapBindings; the root takes 0 and the eight ids take 1 to 8, so the array
     * has 9 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshing, 1);
        sViewsWithIds.put(R.id.timeline_list, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.empty_msg, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.error, 6);
        sViewsWithIds.put(R.id.error_img, 7);
        sViewsWithIds.put(R.id.error_msg, 8);
    }

    /**
     * ConstraintLayout at index 3, holding emptyMsg (4) and textView2 (5).
     */
    @NonNull
    public final ConstraintLayout empty;
    @NonNull
    public final TextView emptyMsg;
    /**
     * Error group at index 6; unlike the other layouts it has no header text, only errorImg (7)
     * and errorMsg (8).
     */
    @NonNull
    public final LinearLayout error;
    @NonNull
    public final ImageView errorImg;
    @NonNull
    public final TextView errorMsg;
    /**
     * SwipeRefreshLayout at index 1 that wraps timelineList (2).
     */
    @NonNull
    public final SwipeRefreshLayout refreshing;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final RecyclerView timelineList;
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Begins with every bit set, so the object counts as dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentTimelineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single traversal fills 9 slots, placing the CoordinatorLayout root at 0 and each
        // mapped view at its index, so R.id.empty lands at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.empty = (ConstraintLayout) bindings[3];
        this.emptyMsg = (TextView) bindings[4];
        this.error = (LinearLayout) bindings[6];
        this.errorImg = (ImageView) bindings[7];
        this.errorMsg = (TextView) bindings[8];
        this.rootView = (CoordinatorLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then puts this binding object in its place.
        this.rootView.setTag(null);
        this.refreshing = (SwipeRefreshLayout) bindings[1];
        this.textView2 = (TextView) bindings[5];
        this.timelineList = (RecyclerView) bindings[2];
        setRootTag(root);
        // Sets bit 0 and schedules a pass, so a fresh binding reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit remains, which lasts from invalidateAll until
     * executeBindings zeroes the flags.
     */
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
        // Any id and value are reported as accepted, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (0 was passed to super), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a later invalidateAll marks the
        // object dirty again for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_timeline and returns the binding registered for that
        // layout id, attaching it to root only if asked.
        return (FragmentTimelineBinding)DataBindingUtil.<FragmentTimelineBinding>inflate(inflater, com.valratro.aqa.R.layout.fragment_timeline, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, and bind performs the tag check.
        return bind(inflater.inflate(com.valratro.aqa.R.layout.fragment_timeline, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTimelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTimelineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than the fragment_timeline marker, including null, throws a
        // RuntimeException that includes the tag found.
        if (!"layout/fragment_timeline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTimelineBinding(bindingComponent, view);
    }
}
