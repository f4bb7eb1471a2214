/*
 * Holds typed references to the views of the rituals-details layout and keeps the rebind cycle
 * that ViewDataBinding expects. The constructor walks the inflated tree once through mapBindings,
 * casts each slot to its widget type, moves the binding onto the root and marks itself dirty. One
 * long of dirty flags, guarded by the instance lock, is the only shared state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.widgets.PageIndicatorView;

/**
 * View references for activity_my_rituals_details: the image pager in the collapsing header, the
 * ritual's messages, the free-question banner and the container of the question form. No
 * expressions are bound.
 */
public class ActivityMyRitualsDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id in mapBindings. Slot 0 is the root, so these run from 1 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the index cast in the constructor; for example,
        // R.id.indicator goes to slot 3, and bindings[3] is cast to PageIndicatorView. Changing
        // one side alone yields the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.ritual_list, 7);
        sViewsWithIds.put(R.id.free_question_view, 8);
        sViewsWithIds.put(R.id.product_icon, 9);
        sViewsWithIds.put(R.id.completed_message, 10);
        sViewsWithIds.put(R.id.free_question_message, 11);
        sViewsWithIds.put(R.id.free_question, 12);
        sViewsWithIds.put(R.id.question_fragment_container, 13);
    }

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView completedMessage;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView freeQuestion;
    @NonNull
    public final TextView freeQuestionMessage;
    @NonNull
    public final LinearLayout freeQuestionView;
    @NonNull
    public final PageIndicatorView indicator;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final ImageView productIcon;
    @NonNull
    public final FrameLayout questionFragmentContainer;
    @NonNull
    public final RecyclerView ritualList;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyRitualsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable local fields; with 0, nothing is watched
        // and onFieldChange has no field to report.
        super(bindingComponent, root, 0);
        // 14 slots hold the 13 ids above plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.completedMessage = (TextView) bindings[10];
        // The root always lands in slot 0 because it is not listed in sViewsWithIds.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The layout tag has served its purpose once the views are mapped; setRootTag below
        // keeps the binding on the root instead.
        this.coordinatorLayout.setTag(null);
        this.freeQuestion = (TextView) bindings[12];
        this.freeQuestionMessage = (TextView) bindings[11];
        this.freeQuestionView = (LinearLayout) bindings[8];
        this.indicator = (PageIndicatorView) bindings[3];
        this.nestedScrollView = (NestedScrollView) bindings[5];
        this.productIcon = (ImageView) bindings[9];
        this.questionFragmentContainer = (FrameLayout) bindings[13];
        this.ritualList = (RecyclerView) bindings[7];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[4];
        this.viewPager = (ViewPager) bindings[2];
        // Runs only after every final field is assigned, and invalidateAll comes last, so a
        // scheduled rebind never sees a half-built binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because the layout has no variables; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it on the calling thread
        // now.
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
        // Accepts any variable id and ignores the value, reporting it as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered in the constructor, so no change is ever reported and no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost,
        // and afterwards hasPendingBindings returns false until the next invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
