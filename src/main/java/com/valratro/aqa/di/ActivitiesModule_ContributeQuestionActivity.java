package com.valratro.aqa.di;

import android.app.Activity;

import com.valratro.aqa.ui.question.QuestionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent used to inject QuestionActivity. The private constructor prevents
 * instantiation.
 */
@dagger.Module(subcomponents = ActivitiesModule_ContributeQuestionActivity.QuestionActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeQuestionActivity {
  private ActivitiesModule_ContributeQuestionActivity() {}

  /**
   * Adds this builder to the multibinding map keyed by QuestionActivity, which is where the
   * injector is found at inject time.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuestionActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuestionActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface QuestionActivitySubcomponent extends AndroidInjector<QuestionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuestionActivity> {}
  }
}
