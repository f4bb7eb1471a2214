package com.valratro.aqa.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvidesFortunicaApiFactory implements Factory<FortunicaApi> {
  private final Provider<OkHttpClient> clientProvider;

  public ServiceModule_ProvidesFortunicaApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public FortunicaApi get() {
    // If the module method returns null, this throws NullPointerException with this message
    // instead of passing the null on.
    return Preconditions.checkNotNull(
        ServiceModule.providesFortunicaApi(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvidesFortunicaApiFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new ServiceModule_ProvidesFortunicaApiFactory(clientProvider);
  }

  public static FortunicaApi proxyProvidesFortunicaApi(OkHttpClient client) {
    return Preconditions.checkNotNull(
        ServiceModule.providesFortunicaApi(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
