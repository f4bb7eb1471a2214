/*
 * Sets the analytics service on an AppBoyFeedActivity: injectMembers takes one value from the
 * provider on each call and hands it to the static setter, which writes the activity's
 * package-private field directly.
 */
package com.valratro.aqa.ui.feed;

import com.valratro.aqa.services.IAnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBoyFeedActivity_MembersInjector implements MembersInjector<AppBoyFeedActivity> {
  private final Provider<IAnalyticsService> analyticsServiceProvider;

  public AppBoyFeedActivity_MembersInjector(Provider<IAnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AppBoyFeedActivity> create(
      Provider<IAnalyticsService> analyticsServiceProvider) {
    return new AppBoyFeedActivity_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AppBoyFeedActivity instance) {
    // Each injection calls get again, so whether activities share one service instance depends on
    // the provider.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(
      AppBoyFeedActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
