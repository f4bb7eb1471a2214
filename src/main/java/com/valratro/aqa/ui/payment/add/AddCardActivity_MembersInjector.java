/*
 * Dagger members injector for AddCardActivity: injectMembers takes a factory from the provider and
 * writes it straight into the activity's package-visible viewModelFactory field. The static
 * injectViewModelFactory sets that field from a ready instance without a provider.
 */
package com.valratro.aqa.ui.payment.add;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardActivity_MembersInjector
    implements MembersInjector<AddCardActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddCardActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddCardActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddCardActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddCardActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddCardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
