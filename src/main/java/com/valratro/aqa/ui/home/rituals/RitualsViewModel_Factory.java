/*
 * Builds RitualsViewModel for the injector, fetching the API service from its provider on each get
 * call. newRitualsViewModel builds one directly from a service the caller passes in.
 */
package com.valratro.aqa.ui.home.rituals;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RitualsViewModel_Factory implements Factory<RitualsViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  public RitualsViewModel_Factory(Provider<IApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RitualsViewModel get() {
    return new RitualsViewModel(apiServiceProvider.get());
  }

  public static RitualsViewModel_Factory create(Provider<IApiService> apiServiceProvider) {
    return new RitualsViewModel_Factory(apiServiceProvider);
  }

  public static RitualsViewModel newRitualsViewModel(IApiService apiService) {
    return new RitualsViewModel(apiService);
  }
}
