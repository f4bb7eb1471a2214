/*
 * Supplies stories view model factories for the dependency graph. Each get call pulls an API
 * service and a delete listener from their providers and builds a new factory from them, so
 * nothing is cached here. The static create method only wraps the two providers.
 */
package com.valratro.aqa.ui.inbox.mystories;

import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesViewModel.OnDeleteStoryListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStoriesViewModelFactory_Factory implements Factory<MyStoriesViewModelFactory> {
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<OnDeleteStoryListener> onDeleteStoryListenerProvider;

  public MyStoriesViewModelFactory_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<OnDeleteStoryListener> onDeleteStoryListenerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.onDeleteStoryListenerProvider = onDeleteStoryListenerProvider;
  }

  @Override
  public MyStoriesViewModelFactory get() {
    return new MyStoriesViewModelFactory(
        apiServiceProvider.get(), onDeleteStoryListenerProvider.get());
  }

  public static MyStoriesViewModelFactory_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<OnDeleteStoryListener> onDeleteStoryListenerProvider) {
    return new MyStoriesViewModelFactory_Factory(apiServiceProvider, onDeleteStoryListenerProvider);
  }
}
