/*
 * Injects AuthenticationSideMenuActivity. Settings go only to the inherited BaseActivity prefs
 * field. The analytics provider feeds both the inherited analytics field and the activity's own
 * analyticsService, and it is asked once for each of the two.
 */
package com.valratro.aqa.ui.login;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationSideMenuActivity_MembersInjector
    implements MembersInjector<AuthenticationSideMenuActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public AuthenticationSideMenuActivity_MembersInjector(
      Provider<ISettings> prefsProvider, Provider<IAnalyticsService> analyticsServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AuthenticationSideMenuActivity> create(
      Provider<ISettings> prefsProvider, Provider<IAnalyticsService> analyticsServiceProvider) {
    return new AuthenticationSideMenuActivity_MembersInjector(
        prefsProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticationSideMenuActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    // This second analytics lookup fills the subclass field that the login click handler uses for
    // trackLogin.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * This helper writes the field directly, so analyticsService must not be made private.
   */
  public static void injectAnalyticsService(
      AuthenticationSideMenuActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
