/*
 * Dagger factory that builds a new PaymentMethodsViewModel on every get(), pulling both services
 * from their providers at that moment. The static helpers either create the factory or build a
 * view model directly from given services.
 */
package com.valratro.aqa.ui.payment.list;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public PaymentMethodsViewModel_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    return new PaymentMethodsViewModel(apiServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static PaymentMethodsViewModel_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new PaymentMethodsViewModel_Factory(apiServiceProvider, analyticsServiceProvider);
  }

  /**
   * Bypasses the providers, so the caller supplies the two services in constructor order: API
   * first, then analytics.
   */
  public static PaymentMethodsViewModel newPaymentMethodsViewModel(
      IApiService apiService, IAnalyticsService analyticsService) {
    return new PaymentMethodsViewModel(apiService, analyticsService);
  }
}
