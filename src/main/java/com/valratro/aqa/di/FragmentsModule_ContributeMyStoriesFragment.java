/*
 * Tells dagger.android how to inject MyStoriesFragment: a map entry keyed by the fragment class
 * points to the builder of a subcomponent, which is seeded with the fragment and draws on
 * MyStoriesModule plus the bindings of whichever component installs this module.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.inbox.mystories.MyStoriesFragment;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeMyStoriesFragment.MyStoriesFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeMyStoriesFragment {
    private FragmentsModule_ContributeMyStoriesFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(MyStoriesFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(MyStoriesFragmentSubcomponent.Builder builder);

    /**
     * MyStoriesModule's bindings exist only inside this subcomponent, so they reach this fragment
     * and not other screens.
     */
    @FragmentScope
    @Subcomponent(modules = MyStoriesModule.class)
    public interface MyStoriesFragmentSubcomponent extends AndroidInjector<MyStoriesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyStoriesFragment> {
        }
    }
}
