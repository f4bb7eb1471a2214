/*
 * Injects BackgroundSelectActivity in two steps. First, the settings and analytics fields
 * inherited from BaseActivity are written through BaseActivity_MembersInjector's static methods.
 * Then the controller is written through this class's own injectController. Each injectMembers
 * call takes one value from each of the three providers.
 */
package com.valratro.aqa.ui.profile.background;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the controller.
 */
public final class BackgroundSelectActivity_MembersInjector implements MembersInjector<BackgroundSelectActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<BackgroundSelectControler> controllerProvider;

  public BackgroundSelectActivity_MembersInjector(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<BackgroundSelectControler> controllerProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<BackgroundSelectActivity> create(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<BackgroundSelectControler> controllerProvider) {
    return new BackgroundSelectActivity_MembersInjector(
        prefsProvider, analyticsServiceProvider, controllerProvider);
  }

  @Override
  public void injectMembers(BackgroundSelectActivity instance) {
    // Handing the inherited fields to BaseActivity_MembersInjector lets this class set them
    // without reaching into BaseActivity itself.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static, so a caller can set only the controller on an existing activity.
   */
  public static void injectController(BackgroundSelectActivity instance, BackgroundSelectControler controller) {
    instance.controller = controller;
  }
}
