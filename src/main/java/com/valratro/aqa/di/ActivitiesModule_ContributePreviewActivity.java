package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.profile.PreviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject PreviewActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributePreviewActivity.PreviewActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributePreviewActivity {
  private ActivitiesModule_ContributePreviewActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by PreviewActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(PreviewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PreviewActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface PreviewActivitySubcomponent extends AndroidInjector<PreviewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreviewActivity> {}
  }
}
