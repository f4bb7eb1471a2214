package com.valratro.aqa.ui.ritual.message;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new view model around the API service.
 */
public final class RitualMessageViewModel_Factory implements Factory<RitualMessageViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  public RitualMessageViewModel_Factory(
      Provider<IApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RitualMessageViewModel get() {
    return new RitualMessageViewModel(apiServiceProvider.get());
  }

  public static RitualMessageViewModel_Factory create(
      Provider<IApiService> apiServiceProvider) {
    return new RitualMessageViewModel_Factory(apiServiceProvider);
  }
}
