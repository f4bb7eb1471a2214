/*
 * Makes TimeLineFragment injectable: its class keys the map entry holding this subcomponent's
 * builder, and each injection creates a new subcomponent seeded with that fragment.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.home.timeline.TimeLineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeTimeLineFragment.TimeLineFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeTimeLineFragment {
    private FragmentsModule_ContributeTimeLineFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(TimeLineFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
            bindAndroidInjectorFactory(TimeLineFragmentSubcomponent.Builder builder);

    /**
     * Scoped bindings resolved here are shared only within one subcomponent, so separate
     * injections of TimeLineFragment get separate copies.
     */
    @FragmentScope
    @Subcomponent
    public interface TimeLineFragmentSubcomponent extends AndroidInjector<TimeLineFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TimeLineFragment> {
        }
    }
}
