/*
 * Dagger Factory that builds a new PaymentViewModel on each get(), pulling the API service,
 * database helper and analytics service from their providers in constructor order.
 * newPaymentViewModel builds one from ready instances with no providers.
 */
package com.valratro.aqa.ui.payment;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public PaymentViewModel_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PaymentViewModel get() {
    return new PaymentViewModel(
        apiServiceProvider.get(), databaseHelperProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get() is called.
   */
  public static PaymentViewModel_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new PaymentViewModel_Factory(
        apiServiceProvider, databaseHelperProvider, analyticsServiceProvider);
  }

  public static PaymentViewModel newPaymentViewModel(
      IApiService apiService,
      IDatabaseHelper databaseHelper,
      IAnalyticsService analyticsService) {
    return new PaymentViewModel(apiService, databaseHelper, analyticsService);
  }
}
