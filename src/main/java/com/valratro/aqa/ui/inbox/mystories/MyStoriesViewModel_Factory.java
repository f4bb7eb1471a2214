/*
 * Supplies stories view models for the dependency graph by pulling an API service and a delete
 * listener from their providers on each get call and passing them to the view model's constructor,
 * so each call yields a new instance. The static create method only wraps the two providers.
 */
package com.valratro.aqa.ui.inbox.mystories;

import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesViewModel.OnDeleteStoryListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStoriesViewModel_Factory implements Factory<MyStoriesViewModel> {
  private final Provider<IApiService> iApiServiceProvider;

  private final Provider<OnDeleteStoryListener> onDeleteStoryListenerProvider;

  public MyStoriesViewModel_Factory(
      Provider<IApiService> iApiServiceProvider,
      Provider<OnDeleteStoryListener> onDeleteStoryListenerProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
    this.onDeleteStoryListenerProvider = onDeleteStoryListenerProvider;
  }

  @Override
  public MyStoriesViewModel get() {
    return new MyStoriesViewModel(iApiServiceProvider.get(), onDeleteStoryListenerProvider.get());
  }

  public static MyStoriesViewModel_Factory create(
      Provider<IApiService> iApiServiceProvider,
      Provider<OnDeleteStoryListener> onDeleteStoryListenerProvider) {
    return new MyStoriesViewModel_Factory(iApiServiceProvider, onDeleteStoryListenerProvider);
  }
}
