/*
 * Fills the three injected fields of AccountInfoDetailsActivity from Dagger providers. The
 * activity's AndroidInjection.inject call in onCreate leads to injectMembers, and the static
 * inject methods let each field be set on its own.
 */
package com.valratro.aqa.ui.profile;

import android.arch.lifecycle.ViewModelProvider;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoDetailsActivity_MembersInjector implements MembersInjector<AccountInfoDetailsActivity> {
  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ISettings> prefsProvider;

  public AccountInfoDetailsActivity_MembersInjector(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ISettings> prefsProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AccountInfoDetailsActivity> create(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ISettings> prefsProvider) {
    return new AccountInfoDetailsActivity_MembersInjector(
        analyticsServiceProvider, viewModelFactoryProvider, prefsProvider);
  }

  /**
   * Each call asks every provider for a value, so whether a new object or a shared one is set
   * depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(AccountInfoDetailsActivity instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Writes straight to the package-private field, which is why the activity's injected fields
   * cannot be private.
   */
  public static void injectAnalyticsService(
      AccountInfoDetailsActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(
      AccountInfoDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefs(
      AccountInfoDetailsActivity instance, ISettings prefs) {
    instance.prefs = prefs;
  }
}
