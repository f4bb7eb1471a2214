/*
 * Wires settings and the analytics service into a CallServeyActivity for Dagger. injectMembers
 * takes one value from each stored provider, settings first, and hands it to the matching static
 * helper, which writes the activity field.
 */
package com.valratro.aqa.ui.experts.details;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallServeyActivity_MembersInjector implements MembersInjector<CallServeyActivity> {
  private final Provider<ISettings> settingsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public CallServeyActivity_MembersInjector(Provider<ISettings> settingsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<CallServeyActivity> create(Provider<ISettings> settingsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new CallServeyActivity_MembersInjector(settingsProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(CallServeyActivity instance) {
    // Each injectMembers call asks both providers again rather than reusing an earlier value.
    injectSettings(instance, settingsProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private and in this package.
   */
  public static void injectSettings(CallServeyActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectAnalyticsService(
      CallServeyActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
