/*
 * Dagger factory for AdvisorProfileViewModel. It draws an IApiService from its provider and passes
 * it to the view model's constructor. newAdvisorProfileViewModel builds one from a service the
 * caller already holds.
 */
package com.valratro.aqa.ui.experts.details;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvisorProfileViewModel_Factory implements Factory<AdvisorProfileViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  public AdvisorProfileViewModel_Factory(Provider<IApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdvisorProfileViewModel get() {
    // Every get call constructs a new view model; this factory keeps no instance.
    return new AdvisorProfileViewModel(apiServiceProvider.get());
  }

  public static AdvisorProfileViewModel_Factory create(Provider<IApiService> apiServiceProvider) {
    return new AdvisorProfileViewModel_Factory(apiServiceProvider);
  }

  /**
   * Skips the provider and uses the given service directly.
   */
  public static AdvisorProfileViewModel newAdvisorProfileViewModel(IApiService apiService) {
    return new AdvisorProfileViewModel(apiService);
  }
}
