/*
 * Sets the activity's injected fields from five providers. injectMembers first fills the base
 * activity's prefs and analytics fields, then the activity's own five fields, so get() is called
 * twice on the settings and analytics providers; whether both calls return the same object depends
 * on those providers. The static setters write package-visible fields directly.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import android.arch.lifecycle.ViewModelProvider;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RitualDetailsActivity_MembersInjector implements MembersInjector<RitualDetailsActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<RitualDetailsViewModel> viewModelProvider;

  private final Provider<RitualDetailsViewModelFactory> factoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RitualDetailsActivity_MembersInjector(Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<RitualDetailsViewModel> viewModelProvider,
      Provider<RitualDetailsViewModelFactory> factoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelProvider = viewModelProvider;
    this.factoryProvider = factoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor; each provider is stored and not queried until injectMembers
   * runs.
   */
  public static MembersInjector<RitualDetailsActivity> create(Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<RitualDetailsViewModel> viewModelProvider,
      Provider<RitualDetailsViewModelFactory> factoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RitualDetailsActivity_MembersInjector(prefsProvider, analyticsServiceProvider, viewModelProvider, factoryProvider, viewModelFactoryProvider);
  }

  /**
   * The base activity's fields are set before the subclass's own fields.
   */
  @Override
  public void injectMembers(RitualDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPrefs(RitualDetailsActivity instance, ISettings prefs) {
    instance.prefs = prefs;
  }

  public static void injectViewModel(RitualDetailsActivity instance, RitualDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFactory(RitualDetailsActivity instance, RitualDetailsViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectAnalyticsService(RitualDetailsActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(RitualDetailsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
