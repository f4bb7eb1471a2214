/*
 * Registers AccountInfoDetailsActivity with Dagger Android. A scoped subcomponent performs the
 * injection, and its builder is bound into the injector map keyed by the activity class.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.profile.AccountInfoDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeAccountInfoDetailsActivity.AccountInfoDetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAccountInfoDetailsActivity {
  /**
   * Never instantiated; Dagger uses only the abstract declarations.
   */
  private ActivitiesModule_ContributeAccountInfoDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AccountInfoDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AccountInfoDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface AccountInfoDetailsActivitySubcomponent extends AndroidInjector<AccountInfoDetailsActivity> {
    /**
     * AndroidInjector.Builder binds the activity instance being injected, so bindings in this
     * subcomponent can depend on it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountInfoDetailsActivity> {}
  }
}
