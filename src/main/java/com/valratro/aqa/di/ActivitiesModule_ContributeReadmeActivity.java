package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.readme.ReadmeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject ReadmeActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeReadmeActivity.ReadmeActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeReadmeActivity {
  private ActivitiesModule_ContributeReadmeActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by ReadmeActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(ReadmeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ReadmeActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface ReadmeActivitySubcomponent extends AndroidInjector<ReadmeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReadmeActivity> {}
  }
}
