/*
 * Builds AdvisorListViewModel instances, taking an IApiService from the provider on each get call.
 * newAdvisorListViewModel builds one directly from a given service, and create wraps a provider in
 * a new factory.
 */
package com.valratro.aqa.ui.experts.list;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvisorListViewModel_Factory implements Factory<AdvisorListViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  public AdvisorListViewModel_Factory(Provider<IApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdvisorListViewModel get() {
    return new AdvisorListViewModel(apiServiceProvider.get());
  }

  public static AdvisorListViewModel_Factory create(Provider<IApiService> apiServiceProvider) {
    return new AdvisorListViewModel_Factory(apiServiceProvider);
  }

  public static AdvisorListViewModel newAdvisorListViewModel(IApiService apiService) {
    return new AdvisorListViewModel(apiService);
  }
}
