/*
 * Sets PaymentMethodActivity's two injected fields. On each call, injectMembers asks each provider
 * for a value, analytics service first and then view model factory, and writes them through the
 * static inject methods. Those methods can also be called alone to set a single field.
 */
package com.valratro.aqa.ui.payment.list;

import android.arch.lifecycle.ViewModelProvider;
import com.valratro.aqa.services.IAnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PaymentMethodActivity's analytics service and view model factory.
 */
public final class PaymentMethodActivity_MembersInjector implements MembersInjector<PaymentMethodActivity> {
  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentMethodActivity_MembersInjector(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentMethodActivity> create(
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentMethodActivity_MembersInjector(
        analyticsServiceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentMethodActivity instance) {
    // The two fields are independent, so the order only decides which provider is asked first; if
    // a provider throws, the later field stays unset.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * activity's package.
   */
  public static void injectAnalyticsService(PaymentMethodActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(PaymentMethodActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
