package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.main.FortunicaActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject FortunicaActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeFortunicaActivity {
  private ActivitiesModule_ContributeFortunicaActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by FortunicaActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(FortunicaActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FortunicaActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface FortunicaActivitySubcomponent extends AndroidInjector<FortunicaActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FortunicaActivity> {}
  }
}
