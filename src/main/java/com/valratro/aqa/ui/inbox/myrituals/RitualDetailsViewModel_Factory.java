/*
 * Provides RitualDetailsViewModel for dependency injection. Every get call takes an IApiService
 * from its provider and constructs a new view model. The static create method is a shortcut for
 * building the provider itself.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RitualDetailsViewModel_Factory implements Factory<RitualDetailsViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  public RitualDetailsViewModel_Factory(Provider<IApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RitualDetailsViewModel get() {
    return new RitualDetailsViewModel(apiServiceProvider.get());
  }

  public static RitualDetailsViewModel_Factory create(
      Provider<IApiService> apiServiceProvider) {
    return new RitualDetailsViewModel_Factory(apiServiceProvider);
  }
}
