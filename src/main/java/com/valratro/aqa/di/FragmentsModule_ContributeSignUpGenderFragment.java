/*
 * Contributes SignUpGenderFragment's injector factory to the map keyed by fragment class, so
 * injecting that fragment builds this subcomponent and injects through it.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.signup.profile.SignUpGenderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeSignUpGenderFragment.SignUpGenderFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeSignUpGenderFragment {
    private FragmentsModule_ContributeSignUpGenderFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(SignUpGenderFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(SignUpGenderFragmentSubcomponent.Builder builder);

    /**
     * With no modules listed, anything the fragment injects beyond itself must come from the
     * installing component or from classes with Inject constructors.
     */
    @FragmentScope
    @Subcomponent
    public interface SignUpGenderFragmentSubcomponent extends AndroidInjector<SignUpGenderFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpGenderFragment> {
        }
    }
}
