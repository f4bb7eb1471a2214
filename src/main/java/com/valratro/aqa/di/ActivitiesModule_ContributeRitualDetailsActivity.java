package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject RitualDetailsActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeRitualDetailsActivity.RitualDetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeRitualDetailsActivity {
  private ActivitiesModule_ContributeRitualDetailsActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by RitualDetailsActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(RitualDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RitualDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface RitualDetailsActivitySubcomponent extends AndroidInjector<RitualDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RitualDetailsActivity> {}
  }
}
