package com.valratro.aqa.ui.question;

import android.arch.lifecycle.ViewModelProvider;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills QuestionFragment's four injected fields.
 */
public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QuestionFragment_MembersInjector(
      Provider<ISettings> prefsProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<ISettings> prefsProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QuestionFragment_MembersInjector(
        prefsProvider, apiServiceProvider, analyticsServiceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPrefs(QuestionFragment instance, ISettings prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiService(QuestionFragment instance, IApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAnalyticsService(QuestionFragment instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(QuestionFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
