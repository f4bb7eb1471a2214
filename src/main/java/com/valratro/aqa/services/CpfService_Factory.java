/*
 * Stateless Dagger factory: create() hands out one shared instance, and its get() builds a new
 * CpfService on each call.
 */
package com.valratro.aqa.services;

import dagger.internal.Factory;

public final class CpfService_Factory implements Factory<CpfService> {
  private static final CpfService_Factory INSTANCE = new CpfService_Factory();

  @Override
  public CpfService get() {
    return new CpfService();
  }

  public static CpfService_Factory create() {
    return INSTANCE;
  }
}
