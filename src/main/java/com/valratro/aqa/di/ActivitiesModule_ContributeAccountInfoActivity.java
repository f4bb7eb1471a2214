/*
 * Registers AccountInfoActivity with Dagger Android. An ActivityScope subcomponent injects it, and
 * that subcomponent's builder is bound into the activity-injector map under the activity's class.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.profile.AccountInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAccountInfoActivity {
  private ActivitiesModule_ContributeAccountInfoActivity() {}

  /**
   * The builder serves as the factory, so each injected AccountInfoActivity instance gets a new
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(AccountInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AccountInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface AccountInfoActivitySubcomponent extends AndroidInjector<AccountInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountInfoActivity> {}
  }
}
