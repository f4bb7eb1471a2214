package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.home.discover.DiscoverActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject DiscoverActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeDiscoverActivity {
  private ActivitiesModule_ContributeDiscoverActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by DiscoverActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(DiscoverActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DiscoverActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface DiscoverActivitySubcomponent extends AndroidInjector<DiscoverActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DiscoverActivity> {}
  }
}
