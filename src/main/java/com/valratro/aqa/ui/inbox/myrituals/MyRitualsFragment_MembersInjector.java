/*
 * Dagger member injector that copies an API service and a view model factory from their providers
 * into a fragment's package-visible fields.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import android.arch.lifecycle.ViewModelProvider;

import com.valratro.aqa.services.IApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRitualsFragment_MembersInjector implements MembersInjector<MyRitualsFragment> {
  private final Provider<IApiService> iApiServiceProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MyRitualsFragment_MembersInjector(
      Provider<IApiService> iApiServiceProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MyRitualsFragment> create(
      Provider<IApiService> iApiServiceProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MyRitualsFragment_MembersInjector(iApiServiceProvider, factoryProvider);
  }

  /**
   * A provider is asked for one value on each call, so every injected fragment gets whatever its
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(MyRitualsFragment instance) {
    injectIApiService(instance, iApiServiceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static setters let other injection code set a single field without building an injector.
   */
  public static void injectIApiService(MyRitualsFragment instance, IApiService IApiService) {
    instance.IApiService = IApiService;
  }

  public static void injectFactory(MyRitualsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
