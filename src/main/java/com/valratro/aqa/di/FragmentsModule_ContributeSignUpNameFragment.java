/*
 * Registers SignUpNameFragment with dagger.android: its class maps to this subcomponent's builder,
 * which a dispatching injector seeds with the fragment, builds and uses to inject it.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.signup.profile.SignUpNameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeSignUpNameFragment.SignUpNameFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeSignUpNameFragment {
    private FragmentsModule_ContributeSignUpNameFragment() {
    }

    /**
     * The parameter type decides what the entry holds; the return type decides the map's value
     * type, which every fragment entry shares.
     */
    @Binds
    @IntoMap
    @FragmentKey(SignUpNameFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(SignUpNameFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface SignUpNameFragmentSubcomponent extends AndroidInjector<SignUpNameFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpNameFragment> {
        }
    }
}
