/*
 * Makes RitualsListFragment injectable by contributing its class and subcomponent builder to the
 * map that a dispatching fragment injector searches.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.home.rituals.RitualsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent on the module is what attaches it under the component that installs
 * this module; without it the Builder could not be bound.
 */
@Module(subcomponents = FragmentsModule_ContributeRitualsListFragment.RitualsListFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeRitualsListFragment {
    private  FragmentsModule_ContributeRitualsListFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(RitualsListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(RitualsListFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface RitualsListFragmentSubcomponent
            extends AndroidInjector<RitualsListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RitualsListFragment> {}
    }
}
