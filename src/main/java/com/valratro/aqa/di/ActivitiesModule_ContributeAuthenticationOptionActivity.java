package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.login.AuthenticationOptionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject AuthenticationOptionActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeAuthenticationOptionActivity.AuthenticationOptionActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAuthenticationOptionActivity {
  private ActivitiesModule_ContributeAuthenticationOptionActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by AuthenticationOptionActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(AuthenticationOptionActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AuthenticationOptionActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface AuthenticationOptionActivitySubcomponent extends AndroidInjector<AuthenticationOptionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthenticationOptionActivity> {}
  }
}
