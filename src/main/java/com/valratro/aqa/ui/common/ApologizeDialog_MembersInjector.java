/*
 * Dagger-style member injector that fills the dialog's databaseHelper field, asking its provider
 * for a value on each injectMembers call.
 */
package com.valratro.aqa.ui.common;

import com.valratro.aqa.services.IDatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApologizeDialog_MembersInjector implements MembersInjector<ApologizeDialog> {
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  public ApologizeDialog_MembersInjector(Provider<IDatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<ApologizeDialog> create(
      Provider<IDatabaseHelper> databaseHelperProvider) {
    return new ApologizeDialog_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(ApologizeDialog instance) {
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the dialog's
   * package.
   */
  public static void injectDatabaseHelper(ApologizeDialog instance, IDatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}
