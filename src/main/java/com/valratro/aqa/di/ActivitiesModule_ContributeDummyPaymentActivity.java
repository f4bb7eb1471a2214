package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.payment.DummyPaymentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject DummyPaymentActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeDummyPaymentActivity {
  private ActivitiesModule_ContributeDummyPaymentActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by DummyPaymentActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(DummyPaymentActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DummyPaymentActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface DummyPaymentActivitySubcomponent extends AndroidInjector<DummyPaymentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DummyPaymentActivity> {}
  }
}
