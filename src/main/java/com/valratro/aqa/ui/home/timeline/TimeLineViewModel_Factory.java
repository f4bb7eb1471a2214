/*
 * Creates TimeLineViewModel instances for dependency injection, taking an IApiService from the
 * provider on each get call; newTimeLineViewModel builds one from a service passed in directly.
 */
package com.valratro.aqa.ui.home.timeline;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeLineViewModel_Factory implements Factory<TimeLineViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  public TimeLineViewModel_Factory(Provider<IApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TimeLineViewModel get() {
    // The provider is asked again on every call, so whether instances share one service depends on
    // how it is scoped.
    return new TimeLineViewModel(apiServiceProvider.get());
  }

  public static TimeLineViewModel_Factory create(Provider<IApiService> apiServiceProvider) {
    return new TimeLineViewModel_Factory(apiServiceProvider);
  }

  public static TimeLineViewModel newTimeLineViewModel(IApiService apiService) {
    return new TimeLineViewModel(apiService);
  }
}
