/*
 * Puts the ISettings dependency into an InboxParentFragment's field, asking the provider for a
 * value each time injectMembers runs.
 */
package com.valratro.aqa.ui.inbox;

import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxParentFragment_MembersInjector implements MembersInjector<InboxParentFragment> {
  private final Provider<ISettings> preferencesProvider;

  public InboxParentFragment_MembersInjector(Provider<ISettings> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<InboxParentFragment> create(Provider<ISettings> preferencesProvider) {
    return new InboxParentFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(InboxParentFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(InboxParentFragment instance, ISettings preferences) {
    // The field is assigned directly, so the fragment's preferences field must stay non-private
    // and in this package.
    instance.preferences = preferences;
  }
}
