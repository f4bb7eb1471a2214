/*
 * Dagger member injector that fills BaseActivity's two injected fields. Each injectMembers call
 * takes one instance from each provider and assigns prefs, then analyticsService. The static
 * inject methods perform the same assignments with values already in hand.
 */
package com.valratro.aqa.ui.common;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public BaseActivity_MembersInjector(
      Provider<ISettings> prefsProvider, Provider<IAnalyticsService> analyticsServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ISettings> prefsProvider, Provider<IAnalyticsService> analyticsServiceProvider) {
    return new BaseActivity_MembersInjector(prefsProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectPrefs(instance, prefsProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Direct field writes work because this class shares BaseActivity's package and the fields are
   * protected or package-private.
   */
  public static void injectPrefs(BaseActivity instance, ISettings prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalyticsService(
      BaseActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
