/*
 * Dagger factory that builds a QuestionViewModel from four providers. It asks each provider for a
 * value on every get() call. create() wraps the providers for the graph, and
 * newQuestionViewModel() builds the view model directly from services that are already resolved.
 */
package com.valratro.aqa.ui.question;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionViewModel_Factory implements Factory<QuestionViewModel> {
  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<ISettings> preferencesProvider;

  public QuestionViewModel_Factory(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> preferencesProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QuestionViewModel get() {
    // Each provider is queried at construction time, so the scope of each binding decides whether
    // view models share service instances.
    return new QuestionViewModel(analyticsServiceProvider.get(), apiServiceProvider.get(), databaseHelperProvider.get(), preferencesProvider.get());
  }

  public static QuestionViewModel_Factory create(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> preferencesProvider) {
    return new QuestionViewModel_Factory(analyticsServiceProvider, apiServiceProvider, databaseHelperProvider, preferencesProvider);
  }

  /**
   * Builds the view model from concrete services with no provider wrapping; the argument order
   * matches the constructor.
   */
  public static QuestionViewModel newQuestionViewModel(IAnalyticsService analyticsService,
      IApiService apiService, IDatabaseHelper databaseHelper, ISettings preferences) {
    return new QuestionViewModel(analyticsService, apiService, databaseHelper, preferences);
  }
}
