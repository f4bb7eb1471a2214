/*
 * Registers SignUpBirthdayFragment in the fragment-injector map; the key is the fragment class and
 * the value is the builder of a subcomponent that injects each instance.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.signup.profile.SignUpBirthdayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeSignUpBirthdayFragment.SignUpBirthdayFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeSignUpBirthdayFragment {
    private FragmentsModule_ContributeSignUpBirthdayFragment() {
    }

    /**
     * If the key class and the builder's type parameter disagreed, the lookup would return an
     * injector for the wrong class; here both name SignUpBirthdayFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(SignUpBirthdayFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(SignUpBirthdayFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface SignUpBirthdayFragmentSubcomponent extends AndroidInjector<SignUpBirthdayFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpBirthdayFragment> {
        }
    }
}
