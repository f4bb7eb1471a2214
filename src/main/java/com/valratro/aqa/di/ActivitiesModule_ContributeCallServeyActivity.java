package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.experts.details.CallServeyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject CallServeyActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeCallServeyActivity {
  private ActivitiesModule_ContributeCallServeyActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by CallServeyActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(CallServeyActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CallServeyActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface CallServeyActivitySubcomponent extends AndroidInjector<CallServeyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CallServeyActivity> {}
  }
}
