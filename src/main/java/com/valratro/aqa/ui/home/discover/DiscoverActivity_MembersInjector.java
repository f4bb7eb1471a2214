/*
 * Fills the two injected fields of DiscoverActivity from providers, and each injectMembers call
 * asks both providers for a value. The static inject methods write the package-visible fields
 * directly, which is why the activity cannot keep them private.
 */
package com.valratro.aqa.ui.home.discover;

import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverActivity_MembersInjector implements MembersInjector<DiscoverActivity> {
  private final Provider<DiscoverAdapter> adapterProvider;

  private final Provider<ISettings> prefsProvider;

  public DiscoverActivity_MembersInjector(
      Provider<DiscoverAdapter> adapterProvider, Provider<ISettings> prefsProvider) {
    this.adapterProvider = adapterProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DiscoverActivity> create(
      Provider<DiscoverAdapter> adapterProvider, Provider<ISettings> prefsProvider) {
    return new DiscoverActivity_MembersInjector(adapterProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DiscoverActivity instance) {
    injectAdapter(instance, adapterProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The adapter arrives typed as Object and is cast to DiscoverAdapter before it is assigned.
   */
  public static void injectAdapter(DiscoverActivity instance, Object adapter) {
    instance.adapter = (DiscoverAdapter) adapter;
  }

  public static void injectPrefs(DiscoverActivity instance, ISettings prefs) {
    instance.prefs = prefs;
  }
}
