/*
 * Fills the injectable fields of a DetailsResultActivity from three providers. The two inherited
 * base-activity fields are set through BaseActivity_MembersInjector, then the activity's own
 * controller is set. Each injectMembers call asks every provider for a value, so whether instances
 * are shared depends on how the providers are bound.
 */
package com.valratro.aqa.ui.signup;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsResultActivity_MembersInjector implements MembersInjector<DetailsResultActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<DetailsResultController> controllerProvider;

  public DetailsResultActivity_MembersInjector(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<DetailsResultController> controllerProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<DetailsResultActivity> create(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<DetailsResultController> controllerProvider) {
    return new DetailsResultActivity_MembersInjector(
        prefsProvider, analyticsServiceProvider, controllerProvider);
  }

  @Override
  public void injectMembers(DetailsResultActivity instance) {
    // Base-class fields are set before the subclass's controller, working from the top of the
    // inheritance chain down.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectController(instance, controllerProvider.get());
  }

  /**
   * Writes the field directly, which works because controller is package-private and in the same
   * package.
   */
  public static void injectController(
      DetailsResultActivity instance, DetailsResultController controller) {
    instance.controller = controller;
  }
}
