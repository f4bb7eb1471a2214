/*
 * Builds LoginViewModel instances from four providers, one for each constructor dependency. It
 * sits in the same package because that constructor is package-private. get asks every provider
 * for a value on each call and returns a new ViewModel; create wraps the providers, and
 * newLoginViewModel builds one from values already obtained.
 */
package com.valratro.aqa.ui.login;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<ISettings> appPreferencesProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  public LoginViewModel_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<ISettings> appPreferencesProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call yields a separate LoginViewModel. Whether the services are shared between
    // ViewModels depends on the providers' own scope.
    return new LoginViewModel(
        apiServiceProvider.get(),
        appPreferencesProvider.get(),
        analyticsServiceProvider.get(),
        databaseHelperProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<ISettings> appPreferencesProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider) {
    return new LoginViewModel_Factory(
        apiServiceProvider, appPreferencesProvider, analyticsServiceProvider, databaseHelperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four services.
   */
  public static LoginViewModel newLoginViewModel(IApiService apiService, ISettings appPreferences, IAnalyticsService analyticsService, IDatabaseHelper databaseHelper) {
    return new LoginViewModel(apiService, appPreferences, analyticsService, databaseHelper);
  }
}
