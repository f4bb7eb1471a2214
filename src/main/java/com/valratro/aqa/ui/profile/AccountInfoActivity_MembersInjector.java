/*
 * Dagger members injector that fills AccountInfoActivity's two @Inject fields, the view-model
 * factory and the settings, from their providers.
 */
package com.valratro.aqa.ui.profile;

import android.arch.lifecycle.ViewModelProvider;

import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoActivity_MembersInjector
    implements MembersInjector<AccountInfoActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ISettings> prefsProvider;

  public AccountInfoActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ISettings> prefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AccountInfoActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ISettings> prefsProvider) {
    return new AccountInfoActivity_MembersInjector(viewModelFactoryProvider, prefsProvider);
  }

  /**
   * Each call fetches fresh values from both providers and assigns them; AccountInfoActivity
   * triggers this through AndroidInjection.inject in onCreate.
   */
  @Override
  public void injectMembers(AccountInfoActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, which is why those fields cannot
   * be private.
   */
  public static void injectViewModelFactory(
      AccountInfoActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefs(AccountInfoActivity instance, ISettings prefs) {
    instance.prefs = prefs;
  }
}
