/*
 * Sets the analytics service and settings fields of OnboardingFragmentActivity for Dagger.
 * injectMembers() asks each stored provider for a value and passes it to the matching static
 * inject method, which assigns the field directly, so both fields must be non-private within the
 * package.
 */
package com.valratro.aqa.ui.onboarding;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragmentActivity_MembersInjector implements MembersInjector<OnboardingFragmentActivity> {
  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<ISettings> appPreferencesProvider;

  /**
   * Takes analytics first and settings second, the reverse of the fields' order in the activity;
   * create() keeps the same order, so callers must match it.
   */
  public OnboardingFragmentActivity_MembersInjector(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ISettings> appPreferencesProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<OnboardingFragmentActivity> create(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ISettings> appPreferencesProvider) {
    return new OnboardingFragmentActivity_MembersInjector(analyticsServiceProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(OnboardingFragmentActivity instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAnalyticsService(OnboardingFragmentActivity instance,
      IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectAppPreferences(OnboardingFragmentActivity instance,
      ISettings appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
