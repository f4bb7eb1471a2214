/*
 * Makes AddPaymentMethodActivity injectable. A subcomponent scoped to the activity is declared,
 * and its builder is placed in the injector map under the activity's class.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeAddPaymentMethodActivity.AddPaymentMethodActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAddPaymentMethodActivity {
  private ActivitiesModule_ContributeAddPaymentMethodActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AddPaymentMethodActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddPaymentMethodActivitySubcomponent.Builder builder);

  /**
   * Because the subcomponent carries ActivityScope, objects with that scope live only as long as
   * one AddPaymentMethodActivity instance.
   */
  @Subcomponent
  @ActivityScope
  public interface AddPaymentMethodActivitySubcomponent extends AndroidInjector<AddPaymentMethodActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddPaymentMethodActivity> {}
  }
}
