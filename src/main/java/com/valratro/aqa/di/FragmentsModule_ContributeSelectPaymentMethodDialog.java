/*
 * Registers SelectPaymentMethodDialog for member injection: the dialog class is the key, the
 * subcomponent builder is the value, and each injection builds a fresh subcomponent seeded with
 * the dialog.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.question.SelectPaymentMethodDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeSelectPaymentMethodDialog.SelectPaymentMethodDialogSubcomponent.class)
public abstract class FragmentsModule_ContributeSelectPaymentMethodDialog {
    /**
     * The private constructor keeps the class from being instantiated; all its bindings are
     * abstract, so Dagger needs no instance either.
     */
    private FragmentsModule_ContributeSelectPaymentMethodDialog() {
    }

    @Binds
    @IntoMap
    @FragmentKey(SelectPaymentMethodDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(SelectPaymentMethodDialogSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface SelectPaymentMethodDialogSubcomponent extends AndroidInjector<SelectPaymentMethodDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SelectPaymentMethodDialog> {
        }
    }
}
