/*
 * Injects AuthenticationOptionActivity. One ISettings provider feeds both the inherited
 * BaseActivity prefs field and the activity's own appPreferences field. The analytics provider
 * fills the inherited analytics field. injectMembers sets the inherited fields first, then the
 * subclass field.
 */
package com.valratro.aqa.ui.login;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationOptionActivity_MembersInjector
    implements MembersInjector<AuthenticationOptionActivity> {
  private final Provider<ISettings> appPreferencesAndPrefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public AuthenticationOptionActivity_MembersInjector(
      Provider<ISettings> appPreferencesAndPrefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.appPreferencesAndPrefsProvider = appPreferencesAndPrefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AuthenticationOptionActivity> create(
      Provider<ISettings> appPreferencesAndPrefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new AuthenticationOptionActivity_MembersInjector(
        appPreferencesAndPrefsProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticationOptionActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, appPreferencesAndPrefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    // The settings provider is asked a second time here. Whether appPreferences and the inherited
    // prefs end up as the same object depends on how ISettings is bound.
    injectAppPreferences(instance, appPreferencesAndPrefsProvider.get());
  }

  /**
   * This helper writes the field directly, so appPreferences must not be made private.
   */
  public static void injectAppPreferences(
      AuthenticationOptionActivity instance, ISettings appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
