/*
 * Connects AdvisorProfileActivity to Dagger Android. It declares the subcomponent that injects the
 * activity and maps the activity class to that subcomponent's builder.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeAdvisorProfileActivity.AdvisorProfileActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAdvisorProfileActivity {
  private ActivitiesModule_ContributeAdvisorProfileActivity() {}

  /**
   * Binds maps the builder to the factory type without extra code; the map key comes from
   * ActivityKey.
   */
  @Binds
  @IntoMap
  @ActivityKey(AdvisorProfileActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AdvisorProfileActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface AdvisorProfileActivitySubcomponent extends AndroidInjector<AdvisorProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdvisorProfileActivity> {}
  }
}
