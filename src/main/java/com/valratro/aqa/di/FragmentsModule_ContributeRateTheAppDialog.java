/*
 * Registers RateTheAppDialog with dagger.android; a lookup by the dialog's class returns this
 * subcomponent's builder, which is then given the dialog instance, built and asked to inject it.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.main.RateTheAppDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent.class)
public abstract class FragmentsModule_ContributeRateTheAppDialog {
    private FragmentsModule_ContributeRateTheAppDialog() {
    }

    @Binds
    @IntoMap
    @FragmentKey(RateTheAppDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(RateTheAppDialogSubcomponent.Builder builder);

    /**
     * FragmentScope on the subcomponent means bindings carrying that scope live as long as this
     * one subcomponent, one per injected dialog.
     */
    @FragmentScope
    @Subcomponent
    public interface RateTheAppDialogSubcomponent extends AndroidInjector<RateTheAppDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RateTheAppDialog> {
        }
    }
}
