/*
 * Dagger MembersInjector that fills the fragment's two @Inject fields from providers, calling each
 * provider's get() on every injectMembers call. The static inject methods write the
 * package-visible fields directly, which is why those fields are not private.
 */
package com.valratro.aqa.ui.payment;

import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ZodiacSignService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentConfirmationFragment_MembersInjector implements MembersInjector<PaymentConfirmationFragment> {
  private final Provider<ZodiacSignService> zodiacSignServiceProvider;

  private final Provider<IApiService> apiServiceProvider;

  public PaymentConfirmationFragment_MembersInjector(
      Provider<ZodiacSignService> zodiacSignServiceProvider,
      Provider<IApiService> apiServiceProvider) {
    this.zodiacSignServiceProvider = zodiacSignServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PaymentConfirmationFragment> create(
      Provider<ZodiacSignService> zodiacSignServiceProvider,
      Provider<IApiService> apiServiceProvider) {
    return new PaymentConfirmationFragment_MembersInjector(
        zodiacSignServiceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(PaymentConfirmationFragment instance) {
    // Each provider's get() decides whether the service is a new or a shared instance.
    injectZodiacSignService(instance, zodiacSignServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectZodiacSignService(
      PaymentConfirmationFragment instance, ZodiacSignService zodiacSignService) {
    instance.zodiacSignService = zodiacSignService;
  }

  public static void injectApiService(
      PaymentConfirmationFragment instance, IApiService apiService) {
    instance.apiService = apiService;
  }
}
