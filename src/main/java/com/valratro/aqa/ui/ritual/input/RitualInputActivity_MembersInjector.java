/*
 * Assigns the view-model factory and settings to a RitualInputActivity for Dagger, taking a fresh
 * value from each provider on every injectMembers call. The static setters write the fields
 * directly, so both fields must stay visible within the package. Injection has to finish before
 * onCreate asks the view-model provider for a model.
 */
package com.valratro.aqa.ui.ritual.input;

import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RitualInputActivity_MembersInjector implements MembersInjector<RitualInputActivity> {
  private final Provider<RitualInputViewModelFactory> factoryProvider;

  private final Provider<ISettings> appPreferencesProvider;

  public RitualInputActivity_MembersInjector(Provider<RitualInputViewModelFactory> factoryProvider, Provider<ISettings> appPreferencesProvider) {  
    this.factoryProvider = factoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<RitualInputActivity> create(Provider<RitualInputViewModelFactory> factoryProvider, Provider<ISettings> appPreferencesProvider) {  
      return new RitualInputActivity_MembersInjector(factoryProvider, appPreferencesProvider);
  }


  @Override
  public void injectMembers(RitualInputActivity instance) {  
    // The factory is set first, then settings; if the factory provider fails, settings are never
    // set.
    injectFactory(instance, factoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectFactory(RitualInputActivity instance, RitualInputViewModelFactory factory) {  
    instance.factory = factory;
  }

  public static void injectAppPreferences(RitualInputActivity instance, ISettings appPreferences) {  
    instance.appPreferences = appPreferences;
  }
}
