package com.valratro.aqa.ui.ritual.message;

import android.arch.lifecycle.ViewModelProvider;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RitualMessageActivity's settings, view model and view model factory.
 */
public final class RitualMessageActivity_MembersInjector implements MembersInjector<RitualMessageActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<RitualMessageViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RitualMessageActivity_MembersInjector(
      Provider<ISettings> prefsProvider,
      Provider<RitualMessageViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RitualMessageActivity> create(
      Provider<ISettings> prefsProvider,
      Provider<RitualMessageViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RitualMessageActivity_MembersInjector(
        prefsProvider, viewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RitualMessageActivity instance) {
    injectPrefs(instance, prefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPrefs(RitualMessageActivity instance, ISettings prefs) {
    instance.prefs = prefs;
  }

  public static void injectViewModel(RitualMessageActivity instance, RitualMessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectViewModelFactory(RitualMessageActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
