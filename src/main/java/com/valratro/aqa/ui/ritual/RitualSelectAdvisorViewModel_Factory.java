/*
 * Builds a new RitualSelectAdvisorViewModel on every get(), drawing the IApiService from the
 * provider at that moment. create is the static way to wire it to the provider, and no instance is
 * cached here.
 */
package com.valratro.aqa.ui.ritual;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RitualSelectAdvisorViewModel_Factory implements Factory<RitualSelectAdvisorViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  public RitualSelectAdvisorViewModel_Factory(Provider<IApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RitualSelectAdvisorViewModel get() {  
    return new RitualSelectAdvisorViewModel(apiServiceProvider.get());
  }

  public static RitualSelectAdvisorViewModel_Factory create(Provider<IApiService> apiServiceProvider) {  
      return new RitualSelectAdvisorViewModel_Factory(apiServiceProvider);
  }
}
