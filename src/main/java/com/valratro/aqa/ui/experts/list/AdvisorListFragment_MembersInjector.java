/*
 * Sets the view-model factory field of AdvisorListFragment from a provider, taking a new value
 * from the provider on each injectMembers call. The adapter in that fragment is built by the
 * fragment itself, and the factory is its only injected field.
 */
package com.valratro.aqa.ui.experts.list;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvisorListFragment_MembersInjector implements MembersInjector<AdvisorListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AdvisorListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AdvisorListFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AdvisorListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AdvisorListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AdvisorListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
