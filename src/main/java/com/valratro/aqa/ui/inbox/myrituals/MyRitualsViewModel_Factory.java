/*
 * Dagger factory that builds a new view model from the provided API service each time get is
 * called.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRitualsViewModel_Factory implements Factory<MyRitualsViewModel> {
  private final Provider<IApiService> iApiServiceProvider;

  public MyRitualsViewModel_Factory(Provider<IApiService> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public MyRitualsViewModel get() {
    // Nothing is cached here, so every call returns a new instance.
    return new MyRitualsViewModel(iApiServiceProvider.get());
  }

  public static MyRitualsViewModel_Factory create(Provider<IApiService> iApiServiceProvider) {
    return new MyRitualsViewModel_Factory(iApiServiceProvider);
  }
}
