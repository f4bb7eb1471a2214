package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.profile.background.BackgroundSelectActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject BackgroundSelectActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeBackgroundSelectActivity.BackgroundSelectActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeBackgroundSelectActivity {
  private ActivitiesModule_ContributeBackgroundSelectActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by BackgroundSelectActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(BackgroundSelectActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BackgroundSelectActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface BackgroundSelectActivitySubcomponent extends AndroidInjector<BackgroundSelectActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BackgroundSelectActivity> {}
  }
}
