/*
 * Sets RateTheAppDialog's databaseHelper for Dagger. injectMembers() takes one object from the
 * stored provider per call and assigns it through the static injectDatabaseHelper(), which other
 * injection code can also call directly with a value it already holds.
 */
package com.valratro.aqa.ui.main;

import com.valratro.aqa.services.IDatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateTheAppDialog_MembersInjector implements MembersInjector<RateTheAppDialog> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  public RateTheAppDialog_MembersInjector(Provider<IDatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<RateTheAppDialog> create(
      Provider<IDatabaseHelper> databaseHelperProvider) {
    return new RateTheAppDialog_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(RateTheAppDialog instance) {
    // get() runs on each injection, so a new helper may result if its binding is unscoped.
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  public static void injectDatabaseHelper(RateTheAppDialog instance,
      IDatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
