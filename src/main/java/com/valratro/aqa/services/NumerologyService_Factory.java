package com.valratro.aqa.services;

import dagger.internal.Factory;

public final class NumerologyService_Factory implements Factory<NumerologyService> {
  /**
   * The factory holds no state, so one instance is shared. Each get() still creates a new
   * NumerologyService.
   */
  private static final NumerologyService_Factory INSTANCE = new NumerologyService_Factory();

  @Override
  public NumerologyService get() {
    return new NumerologyService();
  }

  public static NumerologyService_Factory create() {
    return INSTANCE;
  }
}
