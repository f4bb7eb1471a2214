/*
 * Wires three dependencies into an AdvisorProfileFragment for Dagger. The constructor keeps one
 * Provider per dependency. injectMembers asks each provider for a value and writes it into the
 * fragment through the matching static helper, in a fixed order: settings, view model factory,
 * analytics service. The static helpers can also be called on their own to set a single field.
 */
package com.valratro.aqa.ui.experts.details;

import android.arch.lifecycle.ViewModelProvider;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvisorProfileFragment_MembersInjector implements MembersInjector<AdvisorProfileFragment> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public AdvisorProfileFragment_MembersInjector(Provider<ISettings> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AdvisorProfileFragment> create(
      Provider<ISettings> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new AdvisorProfileFragment_MembersInjector(
        prefsProvider, viewModelFactoryProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AdvisorProfileFragment instance) {
    // get is called on every provider each time injectMembers runs, so the fragment receives
    // whatever each provider returns at that moment.
    injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * The static helpers assign the fragment's fields directly, so those fields must stay
   * non-private and the fragment must stay in this package.
   */
  public static void injectPrefs(AdvisorProfileFragment instance, ISettings prefs) {
    instance.prefs = prefs;
  }

  public static void injectViewModelFactory(
      AdvisorProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(
      AdvisorProfileFragment instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
