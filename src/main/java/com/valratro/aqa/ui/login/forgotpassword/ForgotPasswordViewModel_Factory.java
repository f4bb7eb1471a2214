/*
 * Creates ForgotPasswordViewModel instances from an API service provider, in the same package as
 * the package-private constructor. get fetches the service from the provider and builds a new
 * ViewModel on each call. newForgotPasswordViewModel does the same from a service already
 * obtained.
 */
package com.valratro.aqa.ui.login.forgotpassword;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  public ForgotPasswordViewModel_Factory(Provider<IApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return new ForgotPasswordViewModel(apiServiceProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<IApiService> apiServiceProvider) {
    return new ForgotPasswordViewModel_Factory(apiServiceProvider);
  }

  public static ForgotPasswordViewModel newForgotPasswordViewModel(IApiService apiService) {
    return new ForgotPasswordViewModel(apiService);
  }
}
