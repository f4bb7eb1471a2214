/*
 * Sets the view model factory on an AddPaymentMethodActivity: injectMembers takes a value from the
 * provider on each call and hands it to the static injectViewModelFactory, which writes the
 * package-visible field directly.
 */
package com.valratro.aqa.ui.payment.add;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddPaymentMethodActivity's view model factory.
 */
public final class AddPaymentMethodActivity_MembersInjector implements MembersInjector<AddPaymentMethodActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddPaymentMethodActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddPaymentMethodActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddPaymentMethodActivity_MembersInjector(
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddPaymentMethodActivity instance) {
    // The provider is asked on every injection, not once in the constructor, so each activity gets
    // whatever the provider hands out at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddPaymentMethodActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
