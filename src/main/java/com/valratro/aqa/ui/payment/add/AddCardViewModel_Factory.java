/*
 * Dagger factory for AddCardViewModel: get() asks each of the three providers for a value and
 * passes them to the package-private constructor, so every call builds a new view model. create
 * wraps providers without resolving them, and newAddCardViewModel builds one directly from ready
 * instances.
 */
package com.valratro.aqa.ui.payment.add;

import com.valratro.aqa.services.CpfService;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<CpfService> cpfServiceProvider;

  public AddCardViewModel_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<CpfService> cpfServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.cpfServiceProvider = cpfServiceProvider;
  }

  /**
   * Providers are resolved at each call, not when the factory is built, so any scoping of the
   * services is decided by the providers.
   */
  @Override
  public AddCardViewModel get() {
    return new AddCardViewModel(
        apiServiceProvider.get(), analyticsServiceProvider.get(), cpfServiceProvider.get());
  }

  public static AddCardViewModel_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<CpfService> cpfServiceProvider) {
    return new AddCardViewModel_Factory(
        apiServiceProvider, analyticsServiceProvider, cpfServiceProvider);
  }

  /**
   * Proxies {@link AddCardViewModel#AddCardViewModel(IApiService, IAnalyticsService, CpfService)}.
   */
  public static AddCardViewModel newAddCardViewModel(
      IApiService apiService,
      IAnalyticsService analyticsService,
      CpfService cpfService) {
    return new AddCardViewModel(apiService, analyticsService, cpfService);
  }
}
