/*
 * Factory that builds SignUpViewModel from six providers. get() takes one instance from each
 * provider, in the constructor's parameter order, and creates a new view model on every call.
 * create wraps a set of providers, and newSignUpViewModel builds a view model straight from ready
 * instances. The class sits in the view model's package because that constructor is
 * package-private.
 */
package com.valratro.aqa.ui.signup.profile;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.NumerologyService;
import com.valratro.aqa.services.ZodiacSignService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * One provider for each constructor parameter, kept for the life of the factory and read only
   * inside get().
   */
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<ISettings> preferencesProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<ZodiacSignService> zodiacSignServiceProvider;

  private final Provider<NumerologyService> numerologyServiceProvider;

  public SignUpViewModel_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> preferencesProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ZodiacSignService> zodiacSignServiceProvider,
      Provider<NumerologyService> numerologyServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.zodiacSignServiceProvider = zodiacSignServiceProvider;
    this.numerologyServiceProvider = numerologyServiceProvider;
  }

  @Override
  public SignUpViewModel get() {
    // No caching here: two get() calls return two distinct view models, each running the
    // constructor's birth-date and zodiac setup, so any sharing must come from whoever holds the
    // result.
    return new SignUpViewModel(
        apiServiceProvider.get(),
        databaseHelperProvider.get(),
        preferencesProvider.get(),
        analyticsServiceProvider.get(),
        zodiacSignServiceProvider.get(),
        numerologyServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the providers and asks none of them for an instance
   * until get() runs.
   */
  public static SignUpViewModel_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> preferencesProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ZodiacSignService> zodiacSignServiceProvider,
      Provider<NumerologyService> numerologyServiceProvider) {
    return new SignUpViewModel_Factory(
        apiServiceProvider,
        databaseHelperProvider,
        preferencesProvider,
        analyticsServiceProvider,
        zodiacSignServiceProvider,
        numerologyServiceProvider);
  }

  /**
   * Bypasses the providers: each argument goes straight to the constructor, which still sets
   * progress to false and computes the default birth date and zodiac fields.
   */
  public static SignUpViewModel newSignUpViewModel(
      IApiService apiService,
      IDatabaseHelper databaseHelper,
      ISettings preferences,
      IAnalyticsService analyticsService,
      ZodiacSignService zodiacSignService,
      NumerologyService numerologyService) {
    return new SignUpViewModel(
        apiService,
        databaseHelper,
        preferences,
        analyticsService,
        zodiacSignService,
        numerologyService);
  }
}
