/*
 * Builds StoryDetailsViewModel instances for Dagger. The three Providers are stored once at
 * construction. Each get() call asks every provider for a value and passes the values to the view
 * model constructor in a fixed order: API, analytics, database.
 */
package com.valratro.aqa.ui.inbox.mystories;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryDetailsViewModel_Factory implements Factory<StoryDetailsViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<IDatabaseHelper> dbHelperProvider;

  public StoryDetailsViewModel_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> dbHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public StoryDetailsViewModel get() {
    // The argument order must match the StoryDetailsViewModel constructor. Nothing is cached here,
    // so every get() call builds a new view model.
    return new StoryDetailsViewModel(
        apiServiceProvider.get(), analyticsServiceProvider.get(), dbHelperProvider.get());
  }

  public static StoryDetailsViewModel_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> dbHelperProvider) {
    return new StoryDetailsViewModel_Factory(
        apiServiceProvider, analyticsServiceProvider, dbHelperProvider);
  }
}
