/*
 * Builds ShopViewModel instances from providers of the API service, database helper and settings.
 * get() asks each provider for a value and builds a new view model on every call. newShopViewModel
 * does the same from values passed in directly.
 */
package com.valratro.aqa.ui.shop;

import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  /**
   * The providers are only read in get(), so dependencies are resolved when a view model is built,
   * not when the factory is.
   */
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<ISettings> preferencesProvider;

  public ShopViewModel_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ShopViewModel get() {
    return new ShopViewModel(
        apiServiceProvider.get(), databaseHelperProvider.get(), preferencesProvider.get());
  }

  public static ShopViewModel_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> preferencesProvider) {
    return new ShopViewModel_Factory(
        apiServiceProvider, databaseHelperProvider, preferencesProvider);
  }

  public static ShopViewModel newShopViewModel(
      IApiService apiService, IDatabaseHelper databaseHelper, ISettings preferences) {
    return new ShopViewModel(apiService, databaseHelper, preferences);
  }
}
