/*
 * Dagger factory producing a new CheckBalanceService from the API-service and preferences
 * providers on each get(). It keeps no instance itself, so the @Singleton scope must be applied by
 * whatever holds this factory.
 */
package com.valratro.aqa.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBalanceService_Factory implements Factory<CheckBalanceService> {
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public CheckBalanceService_Factory(
      Provider<IApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CheckBalanceService get() {
    return new CheckBalanceService(apiServiceProvider.get(), preferencesProvider.get());
  }

  public static CheckBalanceService_Factory create(
      Provider<IApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {
    return new CheckBalanceService_Factory(apiServiceProvider, preferencesProvider);
  }

  /**
   * Takes preferences as Object and casts it, so passing anything other than an AppPreferences
   * throws ClassCastException at call time rather than failing to compile.
   */
  public static CheckBalanceService newCheckBalanceService(
      IApiService apiService, Object preferences) {
    return new CheckBalanceService(apiService, (AppPreferences) preferences);
  }
}
