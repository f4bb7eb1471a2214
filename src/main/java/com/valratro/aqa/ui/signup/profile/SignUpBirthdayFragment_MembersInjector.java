/*
 * Member injector for SignUpBirthdayFragment: injectMembers takes one factory from the provider on
 * each call and hands it to injectViewModelFactory, which writes the fragment's package-visible
 * viewModelFactory field directly.
 */
package com.valratro.aqa.ui.signup.profile;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpBirthdayFragment_MembersInjector implements MembersInjector<SignUpBirthdayFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignUpBirthdayFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignUpBirthdayFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignUpBirthdayFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpBirthdayFragment instance) {
    // Each injection calls get() again, so the provider alone decides whether several fragments
    // end up holding the same factory instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignUpBirthdayFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
