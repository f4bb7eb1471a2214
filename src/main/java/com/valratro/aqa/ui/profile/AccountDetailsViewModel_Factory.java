/*
 * Dagger factory that builds a new AccountDetailsViewModel on every get(), taking each of the five
 * dependencies from its provider at that moment. Because the view model's constructor loads the
 * user from the database, each get() also triggers that load. The static helpers either create the
 * factory or build a view model straight from supplied services.
 */
package com.valratro.aqa.ui.profile;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.NumerologyService;
import com.valratro.aqa.services.ZodiacSignService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsViewModel_Factory implements Factory<AccountDetailsViewModel> {
  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<IApiService> apiServiceProvider;

  private final Provider<ZodiacSignService> zodiacSignServiceProvider;

  private final Provider<NumerologyService> numerologyServiceProvider;

  public AccountDetailsViewModel_Factory(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<ZodiacSignService> zodiacSignServiceProvider,
      Provider<NumerologyService> numerologyServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.zodiacSignServiceProvider = zodiacSignServiceProvider;
    this.numerologyServiceProvider = numerologyServiceProvider;
  }

  /**
   * Arguments follow the view model constructor's parameter order (analytics, database, API,
   * zodiac, numerology), which differs from the order in which that constructor assigns its
   * fields.
   */
  @Override
  public AccountDetailsViewModel get() {
    return new AccountDetailsViewModel(
        analyticsServiceProvider.get(),
        databaseHelperProvider.get(),
        apiServiceProvider.get(),
        zodiacSignServiceProvider.get(),
        numerologyServiceProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is fetched until get() runs.
   */
  public static AccountDetailsViewModel_Factory create(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<ZodiacSignService> zodiacSignServiceProvider,
      Provider<NumerologyService> numerologyServiceProvider) {
    return new AccountDetailsViewModel_Factory(
        analyticsServiceProvider,
        databaseHelperProvider,
        apiServiceProvider,
        zodiacSignServiceProvider,
        numerologyServiceProvider);
  }

  /**
   * Same construction as get() but without providers; the caller supplies the services in the same
   * constructor order.
   */
  public static AccountDetailsViewModel newAccountDetailsViewModel(
      IAnalyticsService analyticsService,
      IDatabaseHelper databaseHelper,
      IApiService apiService,
      ZodiacSignService zodiacSignService,
      NumerologyService numerologyService) {
    return new AccountDetailsViewModel(
        analyticsService,
        databaseHelper,
        apiService,
        zodiacSignService,
        numerologyService);
  }
}
