package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.legal.LegalInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject LegalInfoActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeLegalInfoActivity {
  private ActivitiesModule_ContributeLegalInfoActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by LegalInfoActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(LegalInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LegalInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface LegalInfoActivitySubcomponent extends AndroidInjector<LegalInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LegalInfoActivity> {}
  }
}
