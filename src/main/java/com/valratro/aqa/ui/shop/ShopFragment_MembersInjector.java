/*
 * Sets the analytics service, settings and view model factory on a ShopFragment from three
 * providers given at construction or through create. Each static inject method assigns one
 * package-visible field. injectMembers calls all three in turn.
 */
package com.valratro.aqa.ui.shop;

import android.arch.lifecycle.ViewModelProvider;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call.
   */
  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShopFragment_MembersInjector(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ISettings> settingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.settingsProvider = settingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ISettings> settingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShopFragment_MembersInjector(
        analyticsServiceProvider, settingsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // The order does not matter, since each step writes a different field and none reads another.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * These setters assign fields directly, which requires the fields to be non-private and in the
   * same package.
   */
  public static void injectAnalyticsService(
      ShopFragment instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectSettings(ShopFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectViewModelFactory(
      ShopFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
