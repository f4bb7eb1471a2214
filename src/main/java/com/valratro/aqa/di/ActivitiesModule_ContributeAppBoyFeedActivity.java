/*
 * Connects AppBoyFeedActivity to Dagger Android through an ActivityScope subcomponent. That
 * subcomponent's builder is the map entry found when the activity requests injection.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.feed.AppBoyFeedActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeAppBoyFeedActivity.AppBoyFeedActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeAppBoyFeedActivity {
  private ActivitiesModule_ContributeAppBoyFeedActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AppBoyFeedActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AppBoyFeedActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface AppBoyFeedActivitySubcomponent extends AndroidInjector<AppBoyFeedActivity> {
    /**
     * Each injection runs through this builder, which seeds the activity instance and builds a new
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppBoyFeedActivity> {}
  }
}
