package com.valratro.aqa.ui.question;

import android.arch.lifecycle.ViewModelProvider;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the view model factory (field name spelled as the
 * component calls it).
 */
public final class QuestionActivity_MembersInjector implements MembersInjector<QuestionActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFacotryProvider;

  public QuestionActivity_MembersInjector(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFacotryProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelFacotryProvider = viewModelFacotryProvider;
  }

  public static MembersInjector<QuestionActivity> create(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFacotryProvider) {
    return new QuestionActivity_MembersInjector(
        prefsProvider, analyticsServiceProvider, viewModelFacotryProvider);
  }

  @Override
  public void injectMembers(QuestionActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectViewModelFacotry(instance, viewModelFacotryProvider.get());
  }

  public static void injectViewModelFacotry(QuestionActivity instance, ViewModelProvider.Factory viewModelFacotry) {
    instance.viewModelFacotry = viewModelFacotry;
  }
}
