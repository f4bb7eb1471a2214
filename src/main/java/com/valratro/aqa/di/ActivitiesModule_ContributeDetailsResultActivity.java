package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.signup.DetailsResultActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject DetailsResultActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeDetailsResultActivity {
  private ActivitiesModule_ContributeDetailsResultActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by DetailsResultActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(DetailsResultActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DetailsResultActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface DetailsResultActivitySubcomponent extends AndroidInjector<DetailsResultActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DetailsResultActivity> {}
  }
}
