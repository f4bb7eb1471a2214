/*
 * Builds AccountInfoViewModel for Dagger, taking its four dependencies from providers. get creates
 * a new view model on every call, and create and newAccountInfoViewModel give the same result
 * without a factory instance or without providers.
 */
package com.valratro.aqa.ui.profile;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.ZodiacSignService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoViewModel_Factory implements Factory<AccountInfoViewModel> {
  /**
   * The four providers are held in the same order as the view model constructor's parameters, and
   * get passes them in that order.
   */
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<ZodiacSignService> zodiacSignServiceProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<ISettings> preferencesProvider;

  public AccountInfoViewModel_Factory(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ZodiacSignService> zodiacSignServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ISettings> preferencesProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.zodiacSignServiceProvider = zodiacSignServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountInfoViewModel get() {
    // The four providers are read at the moment of each call, not when the factory is built, so
    // each view model gets whatever the providers return then.
    return new AccountInfoViewModel(
        databaseHelperProvider.get(),
        zodiacSignServiceProvider.get(),
        analyticsServiceProvider.get(),
        preferencesProvider.get());
  }

  /**
   * A static equivalent of the constructor, so callers can build the factory from providers
   * without using new.
   */
  public static AccountInfoViewModel_Factory create(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ZodiacSignService> zodiacSignServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ISettings> preferencesProvider) {
    return new AccountInfoViewModel_Factory(
        databaseHelperProvider,
        zodiacSignServiceProvider,
        analyticsServiceProvider,
        preferencesProvider);
  }

  /** Proxies {@link AccountInfoViewModel#AccountInfoViewModel(IDatabaseHelper, ZodiacSignService, IAnalyticsService, ISettings)}. */
  public static AccountInfoViewModel newAccountInfoViewModel(
      IDatabaseHelper databaseHelper,
      ZodiacSignService zodiacSignService,
      IAnalyticsService analyticsService,
      ISettings preferences) {
    return new AccountInfoViewModel(
        databaseHelper, zodiacSignService, analyticsService, preferences);
  }
}
