/*
 * Lets ProductListDialog be injected like the other fragments: its class is the map key under
 * which a subcomponent builder is stored, and the built subcomponent injects the dialog's members.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.experts.details.ProductListDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeProductListDialog.ProductListDialogSubcomponent.class)
public abstract class FragmentsModule_ContributeProductListDialog {
    private  FragmentsModule_ContributeProductListDialog() {}

    @Binds
    @IntoMap
    @FragmentKey(ProductListDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ProductListDialogSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface ProductListDialogSubcomponent
            extends AndroidInjector<ProductListDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProductListDialog> {}
    }
}
