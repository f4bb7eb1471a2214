/*
 * Holds the API and analytics providers for AddPaymentMethodViewModel. create is a static
 * shorthand for the constructor, and the factory keeps no view model of its own, so any reuse is
 * up to whoever calls get.
 */
package com.valratro.aqa.ui.payment.add;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new view model, pulling its dependencies in constructor order.
 */
public final class AddPaymentMethodViewModel_Factory implements Factory<AddPaymentMethodViewModel> {
  /**
   * Asked again on each get(), so a provider that returns new instances gives each view model its
   * own service.
   */
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public AddPaymentMethodViewModel_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AddPaymentMethodViewModel get() {
    return new AddPaymentMethodViewModel(apiServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static AddPaymentMethodViewModel_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new AddPaymentMethodViewModel_Factory(apiServiceProvider, analyticsServiceProvider);
  }
}
