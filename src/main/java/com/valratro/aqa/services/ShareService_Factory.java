package com.valratro.aqa.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareService_Factory implements Factory<ShareService> {
  private final Provider<Context> contextProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public ShareService_Factory(
      Provider<Context> contextProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ShareService get() {
    return new ShareService(contextProvider.get(), analyticsServiceProvider.get());
  }

  public static ShareService_Factory create(
      Provider<Context> contextProvider,
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new ShareService_Factory(contextProvider, analyticsServiceProvider);
  }

  /**
   * Constructs a ShareService directly from the given arguments, without going through providers.
   */
  public static ShareService newShareService(
      Context context, IAnalyticsService analyticsService) {
    return new ShareService(context, analyticsService);
  }
}
