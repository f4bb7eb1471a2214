/*
 * Lets ShopFragment receive its dependencies through dagger.android, which finds this entry by the
 * fragment's class and builds a subcomponent to inject it.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.shop.ShopFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeShopFragment {
    private FragmentsModule_ContributeShopFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(ShopFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ShopFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface ShopFragmentSubcomponent extends AndroidInjector<ShopFragment> {
        /**
         * AndroidInjector.Builder's create method seeds the fragment and then calls build, so the
         * fragment itself is available as a binding inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShopFragment> {
        }
    }
}
