/*
 * Builds SignUpEmailViewModel for the dependency graph from three providers, one per constructor
 * parameter. The constructor and the static create only store the providers, and nothing is
 * resolved until get() runs.
 */
package com.valratro.aqa.ui.signup.email;

import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new view model, pulling its dependencies in constructor order.
 */
public final class SignUpEmailViewModel_Factory implements Factory<SignUpEmailViewModel> {
  private final Provider<IApiService> apiServiceProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<ISettings> settingsProvider;

  public SignUpEmailViewModel_Factory(
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> settingsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SignUpEmailViewModel get() {
    // Nothing is cached here. Each call resolves all three providers again and returns a new view
    // model, so two calls give two separate instances.
    return new SignUpEmailViewModel(apiServiceProvider.get(), databaseHelperProvider.get(), settingsProvider.get());
  }

  public static SignUpEmailViewModel_Factory create(
      Provider<IApiService> apiServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> settingsProvider) {
    return new SignUpEmailViewModel_Factory(apiServiceProvider, databaseHelperProvider, settingsProvider);
  }
}
