/*
 * Adds QuestionFragment to the fragment-injector map, pairing its class with the builder of a
 * scoped subcomponent that is created, seeded with the fragment and used to inject it.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.question.QuestionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeQuestionFragment {
    private FragmentsModule_ContributeQuestionFragment() {
    }

    /**
     * A second binding with the same FragmentKey anywhere in the graph makes Dagger reject the
     * build with a duplicate map key.
     */
    @Binds
    @IntoMap
    @FragmentKey(QuestionFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(QuestionFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface QuestionFragmentSubcomponent extends AndroidInjector<QuestionFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<QuestionFragment> {
        }
    }
}
