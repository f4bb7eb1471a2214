/*
 * Sets the analytics service on a BaseFragment: injectMembers takes one value from the provider on
 * each call and passes it to the static setter, which assigns BaseFragment's package-private
 * field.
 */
package com.valratro.aqa.ui.fragments;

import com.valratro.aqa.services.IAnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public BaseFragment_MembersInjector(Provider<IAnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new BaseFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(
      BaseFragment instance, IAnalyticsService analyticsService) {
    // Works for any BaseFragment subclass, since the field is declared on the base class.
    instance.analyticsService = analyticsService;
  }
}
