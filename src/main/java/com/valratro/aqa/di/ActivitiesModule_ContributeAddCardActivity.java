/*
 * Makes AddCardActivity injectable. It declares an ActivityScope subcomponent for the activity and
 * maps the activity class to that subcomponent's builder.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.payment.add.AddCardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeAddCardActivity.AddCardActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAddCardActivity {
  private ActivitiesModule_ContributeAddCardActivity() {}

  /**
   * This map entry is what the dispatching injector finds when AddCardActivity asks to be
   * injected; without it, injection fails.
   */
  @Binds
  @IntoMap
  @ActivityKey(AddCardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddCardActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface AddCardActivitySubcomponent extends AndroidInjector<AddCardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddCardActivity> {}
  }
}
