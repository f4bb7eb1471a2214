/*
 * Dagger members injector for GcmRegistrationService. It keeps one provider per injected field. On
 * injectMembers it pulls a settings object and an API service and assigns them to the service's
 * package-private fields. The static injectPrefs and injectApiService also let each field be set
 * on its own.
 */
package com.valratro.utils.network;

import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmRegistrationService_MembersInjector
        implements MembersInjector<GcmRegistrationService> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IApiService> apiServiceProvider;

  public GcmRegistrationService_MembersInjector(
      Provider<ISettings> prefsProvider, Provider<IApiService> apiServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<GcmRegistrationService> create(
      Provider<ISettings> prefsProvider, Provider<IApiService> apiServiceProvider) {
    return new GcmRegistrationService_MembersInjector(prefsProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(GcmRegistrationService instance) {
    // Settings are assigned before the API service. Each get() may return a fresh or a shared
    // instance, depending on the provider's scope.
    injectPrefs(instance, prefsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectPrefs(
      GcmRegistrationService instance, ISettings prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiService(
      GcmRegistrationService instance, IApiService apiService) {
    instance.apiService = apiService;
  }
}
