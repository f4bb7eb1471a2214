/*
 * Sets the fragment's viewModelFactory field from a provider, and injectMembers asks the provider
 * for a value on each call. The static injectViewModelFactory writes the package-visible field
 * directly.
 */
package com.valratro.aqa.ui.home.rituals;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RitualsListFragment_MembersInjector
    implements MembersInjector<RitualsListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RitualsListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RitualsListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RitualsListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RitualsListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      RitualsListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
