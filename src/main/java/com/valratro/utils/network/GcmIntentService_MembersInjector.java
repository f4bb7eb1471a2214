/*
 * Dagger members injector for GcmIntentService. It holds a provider for the settings object. On
 * each injectMembers call it fetches one instance and writes it directly into the service's
 * package-private appPreferences field, which it can reach because it sits in the same package.
 */
package com.valratro.utils.network;

import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmIntentService_MembersInjector
        implements MembersInjector<GcmIntentService> {
  private final Provider<ISettings> appPreferencesProvider;

  public GcmIntentService_MembersInjector(Provider<ISettings> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<GcmIntentService> create(
      Provider<ISettings> appPreferencesProvider) {
    return new GcmIntentService_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(GcmIntentService instance) {
    // get() is called on every injection, so whether services share one settings instance depends
    // on how the provider is scoped.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(
      GcmIntentService instance, ISettings appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
