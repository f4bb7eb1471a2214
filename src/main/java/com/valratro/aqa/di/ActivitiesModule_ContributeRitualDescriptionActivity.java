package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject RitualDescriptionActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeRitualDescriptionActivity.RitualDescriptionActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeRitualDescriptionActivity {
  private ActivitiesModule_ContributeRitualDescriptionActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by RitualDescriptionActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(RitualDescriptionActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RitualDescriptionActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface RitualDescriptionActivitySubcomponent extends AndroidInjector<RitualDescriptionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RitualDescriptionActivity> {}
  }
}
