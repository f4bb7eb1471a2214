/*
 * Sets SignUpEmailActivity's viewModelFactory field from a Provider. injectMembers asks the
 * provider for one factory on each call and passes it to the static setter, which writes the
 * package-visible field directly.
 */
package com.valratro.aqa.ui.signup.email;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SignUpEmailActivity's view model factory.
 */
public final class SignUpEmailActivity_MembersInjector implements MembersInjector<SignUpEmailActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignUpEmailActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignUpEmailActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignUpEmailActivity_MembersInjector(
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpEmailActivity instance) {
    // Each injection calls get() again, so whether activities share one factory depends on how the
    // provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignUpEmailActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
