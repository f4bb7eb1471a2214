/*
 * Builds a DetailsResultController on request, taking its database helper from the supplied
 * provider each time.
 */
package com.valratro.aqa.ui.signup;

import com.valratro.aqa.services.IDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsResultController_Factory implements Factory<DetailsResultController> {
  private final Provider<IDatabaseHelper> dbHelperProvider;

  public DetailsResultController_Factory(Provider<IDatabaseHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DetailsResultController get() {
    // Each call constructs a new controller; nothing is cached here.
    return new DetailsResultController(dbHelperProvider.get());
  }

  public static DetailsResultController_Factory create(
      Provider<IDatabaseHelper> dbHelperProvider) {
    return new DetailsResultController_Factory(dbHelperProvider);
  }
}
