/*
 * Registers PaymentConfirmationFragment for injection: its class keys a map entry whose value is
 * the builder of a scoped subcomponent, which a dispatching injector uses to create a subcomponent
 * for each fragment it injects.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.payment.PaymentConfirmationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributePaymentConfirmationFragment.PaymentConfirmationFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributePaymentConfirmationFragment {
    private  FragmentsModule_ContributePaymentConfirmationFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(PaymentConfirmationFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PaymentConfirmationFragmentSubcomponent.Builder builder);

    /**
     * Having no modules, the subcomponent can supply only the seeded fragment and the bindings
     * visible from its parent component.
     */
    @FragmentScope
    @Subcomponent
    public interface PaymentConfirmationFragmentSubcomponent
            extends AndroidInjector<PaymentConfirmationFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PaymentConfirmationFragment> {}
    }
}
