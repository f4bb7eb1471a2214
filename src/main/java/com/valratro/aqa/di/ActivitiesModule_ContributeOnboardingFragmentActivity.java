package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.onboarding.OnboardingFragmentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject OnboardingFragmentActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeOnboardingFragmentActivity.OnboardingFragmentActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeOnboardingFragmentActivity {
  private ActivitiesModule_ContributeOnboardingFragmentActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by OnboardingFragmentActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(OnboardingFragmentActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(OnboardingFragmentActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface OnboardingFragmentActivitySubcomponent extends AndroidInjector<OnboardingFragmentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnboardingFragmentActivity> {}
  }
}
