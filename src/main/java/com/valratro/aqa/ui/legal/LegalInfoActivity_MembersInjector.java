/*
 * Fills the fields LegalInfoActivity inherits from BaseActivity. injectMembers asks each of its
 * two stored providers once and hands the settings and analytics values to
 * BaseActivity_MembersInjector, which sets them on the instance. Nothing else is set, because the
 * activity has no injected fields of its own.
 */
package com.valratro.aqa.ui.legal;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalInfoActivity_MembersInjector implements MembersInjector<LegalInfoActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public LegalInfoActivity_MembersInjector(
      Provider<ISettings> prefsProvider, Provider<IAnalyticsService> analyticsServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LegalInfoActivity> create(
      Provider<ISettings> prefsProvider, Provider<IAnalyticsService> analyticsServiceProvider) {
    return new LegalInfoActivity_MembersInjector(prefsProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LegalInfoActivity instance) {
    // Prefs are set before analytics. Each provider's get() is called exactly once per injection.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
