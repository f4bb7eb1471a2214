package com.valratro.aqa.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new FortunicaApiService and takes each dependency from its
 * provider at that moment.
 */
public final class FortunicaApiService_Factory implements Factory<FortunicaApiService> {
  private final Provider<Context> contextProvider;

  private final Provider<FortunicaApi> fortunicaApiProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public FortunicaApiService_Factory(
      Provider<Context> contextProvider,
      Provider<FortunicaApi> fortunicaApiProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.fortunicaApiProvider = fortunicaApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FortunicaApiService get() {
    return new FortunicaApiService(
        contextProvider.get(), fortunicaApiProvider.get(), preferencesProvider.get());
  }

  public static FortunicaApiService_Factory create(
      Provider<Context> contextProvider,
      Provider<FortunicaApi> fortunicaApiProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new FortunicaApiService_Factory(
        contextProvider, fortunicaApiProvider, preferencesProvider);
  }

  /**
   * preferences is typed Object and cast here, so passing anything but an AppPreferences throws
   * ClassCastException at runtime.
   */
  public static FortunicaApiService newFortunicaApiService(
      Context context, FortunicaApi fortunicaApi, Object preferences) {
    return new FortunicaApiService(context, fortunicaApi, (AppPreferences) preferences);
  }
}
