/*
 * Sets the fragment's injected view model factory field from a provider: each injectMembers call
 * takes one factory from the provider and assigns it straight to the package-private field, which
 * needs this class in the fragment's package.
 */
package com.valratro.aqa.ui.inbox.mystories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyStoriesFragment_MembersInjector implements MembersInjector<MyStoriesFragment> {
  private final Provider<MyStoriesViewModelFactory> factoryProvider;

  public MyStoriesFragment_MembersInjector(Provider<MyStoriesViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MyStoriesFragment> create(
      Provider<MyStoriesViewModelFactory> factoryProvider) {
    return new MyStoriesFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MyStoriesFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(MyStoriesFragment instance, MyStoriesViewModelFactory factory) {
    instance.factory = factory;
  }
}
