/*
 * Wraps the list_product_section_sections layout, a card holding a section title and a
 * RecyclerView for the section's items, in typed fields. The constructor maps the root and two
 * id'd views into three slots and casts them. It clears the root's layout tag and marks the
 * binding dirty, which requests a rebind. That rebind only zeros the flag, because the layout
 * declares no variables and observes no fields.
 */
package com.valratro.aqa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valratro.aqa.R;

public class ListProductSectionSectionsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the title and slot 2 the item list. Slot 0 stays for the card root.
        sViewsWithIds.put(R.id.section_title, 1);
        sViewsWithIds.put(R.id.section_items, 2);
    }

    @NonNull
    public final RecyclerView sectionItems;
    @NonNull
    public final TextView sectionTitle;
    @NonNull
    private final CardView mboundView0;
    /**
     * Begins at -1, meaning every bit dirty, and becomes 0x1 once the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListProductSectionSectionsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // A count of 3 is the root plus the two mapped ids. If the view at an id is not a
        // RecyclerView or TextView, the casts below fail.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout marker from the card. The binding itself is attached to the root by
        // setRootTag afterwards.
        this.mboundView0.setTag(null);
        this.sectionItems = (RecyclerView) bindings[2];
        this.sectionTitle = (TextView) bindings[1];
        this.setRootTag(root);
        // Ensures hasPendingBindings is true until the first executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True when any bit is still set from invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and reports success, with no variable stored.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Takes and zeros the flags under the lock. The RecyclerView's adapter and the title
            // text are not set here.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ListProductSectionSectionsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListProductSectionSectionsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to the library. The parent gives layout params, and the
        // view is added to it only if attachToRoot is true.
        return DataBindingUtil.<ListProductSectionSectionsBinding>inflate(inflater, R.layout.list_product_section_sections, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListProductSectionSectionsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListProductSectionSectionsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflation with a null parent leaves the card's XML layout params unapplied, and the
        // result must pass the tag check.
        return bind(inflater.inflate(R.layout.list_product_section_sections, null, false), bindingComponent);
    }

    @NonNull
    public static ListProductSectionSectionsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListProductSectionSectionsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared by an earlier binding,
        // is rejected here.
        if (!"layout/list_product_section_sections_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListProductSectionSectionsBinding(bindingComponent, view);
    }
}
