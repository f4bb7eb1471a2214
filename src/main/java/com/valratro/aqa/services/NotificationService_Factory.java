package com.valratro.aqa.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public NotificationService_Factory(
      Provider<IApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationService get() {
    return new NotificationService(apiServiceProvider.get(), preferencesProvider.get());
  }

  public static NotificationService_Factory create(
      Provider<IApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {
    return new NotificationService_Factory(apiServiceProvider, preferencesProvider);
  }

  /**
   * preferences is typed Object and cast, so any type other than AppPreferences throws
   * ClassCastException.
   */
  public static NotificationService newNotificationService(
      IApiService apiService, Object preferences) {
    return new NotificationService(apiService, (AppPreferences) preferences);
  }
}
