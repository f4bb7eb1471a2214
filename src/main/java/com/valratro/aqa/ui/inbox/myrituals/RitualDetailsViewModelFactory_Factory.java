/*
 * Provides RitualDetailsViewModelFactory for dependency injection. Each get call takes an
 * IApiService from the provider and wraps it in a new factory, so nothing is cached here. The
 * static create method only constructs this provider.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RitualDetailsViewModelFactory_Factory implements Factory<RitualDetailsViewModelFactory> {
  private final Provider<IApiService> apiServiceProvider;

  public RitualDetailsViewModelFactory_Factory(Provider<IApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RitualDetailsViewModelFactory get() {
    return new RitualDetailsViewModelFactory(apiServiceProvider.get());
  }

  public static RitualDetailsViewModelFactory_Factory create(
      Provider<IApiService> apiServiceProvider) {
    return new RitualDetailsViewModelFactory_Factory(apiServiceProvider);
  }
}
