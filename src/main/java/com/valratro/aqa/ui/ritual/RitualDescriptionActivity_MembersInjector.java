/*
 * Fills RitualDescriptionActivity's four injected fields from providers. The static create method
 * and the constructor only store the providers. injectMembers calls get on each provider once and
 * passes the values to the static setters in a fixed order: analytics, API, settings, then balance
 * service. The setters write the activity's package-private fields directly, which is possible
 * because both classes share a package. The static setters can also be called with a ready value
 * and no injector instance.
 */
package com.valratro.aqa.ui.ritual;

import com.valratro.aqa.services.CheckBalanceService;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RitualDescriptionActivity_MembersInjector implements MembersInjector<RitualDescriptionActivity> {
  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<IApiService> apiServiceProvider;

  private final Provider<ISettings> appPreferencesProvider;

  private final Provider<CheckBalanceService> checkBalanceServiceProvider;

  /**
   * Stores the providers without calling them; no dependency is created until injectMembers runs.
   */
  public RitualDescriptionActivity_MembersInjector(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<ISettings> appPreferencesProvider,
      Provider<CheckBalanceService> checkBalanceServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.checkBalanceServiceProvider = checkBalanceServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector<RitualDescriptionActivity> create(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<ISettings> appPreferencesProvider,
      Provider<CheckBalanceService> checkBalanceServiceProvider) {
    return new RitualDescriptionActivity_MembersInjector(
        analyticsServiceProvider, apiServiceProvider, appPreferencesProvider, checkBalanceServiceProvider);
  }

  @Override
  public void injectMembers(RitualDescriptionActivity instance) {
    // Each provider is queried exactly once per injection, so each field receives whatever
    // instance its provider returns at this moment.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectCheckBalanceService(instance, checkBalanceServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null argument leaves the field null.
   */
  public static void injectAnalyticsService(RitualDescriptionActivity instance,
      IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectApiService(RitualDescriptionActivity instance, IApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAppPreferences(RitualDescriptionActivity instance,
      ISettings appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectCheckBalanceService(RitualDescriptionActivity instance,
      CheckBalanceService checkBalanceService) {
    instance.checkBalanceService = checkBalanceService;
  }
}
