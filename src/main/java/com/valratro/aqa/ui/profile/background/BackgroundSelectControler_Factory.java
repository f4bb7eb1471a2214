/*
 * Supplies BackgroundSelectControler in two ways. get() pulls values from the stored providers,
 * while the static newBackgroundSelectControler takes ready values and never touches the
 * providers. Neither path keeps the controller it returns.
 */
package com.valratro.aqa.ui.profile.background;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new controller from the settings and analytics providers.
 */
public final class BackgroundSelectControler_Factory implements Factory<BackgroundSelectControler> {
  private final Provider<ISettings> settingsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public BackgroundSelectControler_Factory(
      Provider<ISettings> settingsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public BackgroundSelectControler get() {
    // Settings are pulled before analytics, in the constructor's parameter order, and both
    // providers are asked again on every call.
    return new BackgroundSelectControler(settingsProvider.get(), analyticsServiceProvider.get());
  }

  public static BackgroundSelectControler_Factory create(
      Provider<ISettings> settingsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new BackgroundSelectControler_Factory(settingsProvider, analyticsServiceProvider);
  }

  public static BackgroundSelectControler newBackgroundSelectControler(
      ISettings settings, IAnalyticsService analyticsService) {
    return new BackgroundSelectControler(settings, analyticsService);
  }
}
