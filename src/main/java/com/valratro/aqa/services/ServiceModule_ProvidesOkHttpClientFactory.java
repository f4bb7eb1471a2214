package com.valratro.aqa.services;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ServiceModule_ProvidesOkHttpClientFactory(
      Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // If the module method returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        ServiceModule.providesOkHttpClient(contextProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvidesOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider) {
    return new ServiceModule_ProvidesOkHttpClientFactory(contextProvider, preferencesProvider);
  }

  /**
   * preferences is typed Object and cast, so any type other than AppPreferences throws
   * ClassCastException.
   */
  public static OkHttpClient proxyProvidesOkHttpClient(
      Context context, Object preferences) {
    return Preconditions.checkNotNull(
        ServiceModule.providesOkHttpClient(context, (AppPreferences) preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
