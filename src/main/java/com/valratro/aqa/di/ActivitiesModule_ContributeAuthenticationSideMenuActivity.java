package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.login.AuthenticationSideMenuActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject AuthenticationSideMenuActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeAuthenticationSideMenuActivity.AuthenticationSideMenuActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAuthenticationSideMenuActivity {
  private ActivitiesModule_ContributeAuthenticationSideMenuActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by AuthenticationSideMenuActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(AuthenticationSideMenuActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AuthenticationSideMenuActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface AuthenticationSideMenuActivitySubcomponent extends AndroidInjector<AuthenticationSideMenuActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthenticationSideMenuActivity> {}
  }
}
