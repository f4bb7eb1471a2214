package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.payment.list.PaymentMethodActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject PaymentMethodActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributePaymentMethodActivity.PaymentMethodActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributePaymentMethodActivity {
  private ActivitiesModule_ContributePaymentMethodActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by PaymentMethodActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(PaymentMethodActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PaymentMethodActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface PaymentMethodActivitySubcomponent extends AndroidInjector<PaymentMethodActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PaymentMethodActivity> {}
  }
}
