/*
 * Dagger factory that builds a new AnalyticsServiceImpl from a Context provider and a
 * database-helper provider. get() asks both providers again on every call and keeps no instance,
 * so any scoping has to come from outside this class.
 */
package com.valratro.aqa.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsServiceImpl_Factory implements Factory<AnalyticsServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<IDatabaseHelper> iDatabaseHelperProvider;

  public AnalyticsServiceImpl_Factory(
      Provider<Context> contextProvider, Provider<IDatabaseHelper> iDatabaseHelperProvider) {
    this.contextProvider = contextProvider;
    this.iDatabaseHelperProvider = iDatabaseHelperProvider;
  }

  @Override
  public AnalyticsServiceImpl get() {
    return new AnalyticsServiceImpl(contextProvider.get(), iDatabaseHelperProvider.get());
  }

  public static AnalyticsServiceImpl_Factory create(
      Provider<Context> contextProvider, Provider<IDatabaseHelper> iDatabaseHelperProvider) {
    return new AnalyticsServiceImpl_Factory(contextProvider, iDatabaseHelperProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it bypasses the providers
   * entirely.
   */
  public static AnalyticsServiceImpl newAnalyticsServiceImpl(
      Context context, IDatabaseHelper iDatabaseHelper) {
    return new AnalyticsServiceImpl(context, iDatabaseHelper);
  }
}
