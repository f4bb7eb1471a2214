/*
 * Sets the settings and analytics dependencies on a ShopActivity. injectMembers first fills the
 * BaseActivity fields through BaseActivity_MembersInjector, then fills the activity's own fields.
 * Each value is drawn from the two providers passed in at construction or through create.
 */
package com.valratro.aqa.ui.shop;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  /**
   * One settings provider feeds both the base-class prefs field and the activity's appPreferences
   * field.
   */
  private final Provider<ISettings> appPreferencesAndPrefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public ShopActivity_MembersInjector(
      Provider<ISettings> appPreferencesAndPrefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.appPreferencesAndPrefsProvider = appPreferencesAndPrefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ShopActivity> create(
      Provider<ISettings> appPreferencesAndPrefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new ShopActivity_MembersInjector(
        appPreferencesAndPrefsProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    // Each field calls get() separately, so whether the base and subclass fields hold the same
    // object depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectPrefs(instance, appPreferencesAndPrefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    injectAppPreferences(instance, appPreferencesAndPrefsProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * These static setters assign fields directly, so the fields must be non-private and in this
   * package.
   */
  public static void injectAppPreferences(ShopActivity instance, ISettings appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAnalyticsService(
      ShopActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
