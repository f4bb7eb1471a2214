package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.ritual.input.RitualInputActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject RitualInputActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeRitualInputActivity.RitualInputActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeRitualInputActivity {
  private ActivitiesModule_ContributeRitualInputActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by RitualInputActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(RitualInputActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RitualInputActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface RitualInputActivitySubcomponent extends AndroidInjector<RitualInputActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RitualInputActivity> {}
  }
}
