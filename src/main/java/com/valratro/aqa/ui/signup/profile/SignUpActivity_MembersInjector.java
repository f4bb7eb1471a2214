/*
 * Sets SignUpActivity's two injected fields, viewModelFactory and analyticsService, from
 * providers. injectMembers resolves each provider once per call, in that order, and hands each
 * result to a static setter that writes the package-visible field. The static setters can also be
 * called alone with ready-made instances. create wraps the two providers in a new injector.
 */
package com.valratro.aqa.ui.signup.profile;

import android.arch.lifecycle.ViewModelProvider;
import com.valratro.aqa.services.IAnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SignUpActivity's view model factory and analytics service.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public SignUpActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new SignUpActivity_MembersInjector(
        viewModelFactoryProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Both fields are filled before this returns. SignUpActivity.onCreate relies on that, because
    // it calls ViewModelProviders with viewModelFactory right after injecting.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectViewModelFactory(SignUpActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(SignUpActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
