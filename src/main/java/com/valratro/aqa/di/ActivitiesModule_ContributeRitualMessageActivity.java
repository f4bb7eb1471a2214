package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.ritual.message.RitualMessageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject RitualMessageActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeRitualMessageActivity {
  private ActivitiesModule_ContributeRitualMessageActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by RitualMessageActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(RitualMessageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RitualMessageActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface RitualMessageActivitySubcomponent extends AndroidInjector<RitualMessageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RitualMessageActivity> {}
  }
}
