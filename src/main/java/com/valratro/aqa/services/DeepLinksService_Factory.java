/*
 * Stateless Dagger factory: create() returns one shared instance whose get() builds a new
 * DeepLinksService on every call, and newDeepLinksService builds one directly.
 */
package com.valratro.aqa.services;

import dagger.internal.Factory;

public final class DeepLinksService_Factory implements Factory<DeepLinksService> {
  private static final DeepLinksService_Factory INSTANCE = new DeepLinksService_Factory();

  @Override
  public DeepLinksService get() {
    return new DeepLinksService();
  }

  public static DeepLinksService_Factory create() {
    return INSTANCE;
  }

  public static DeepLinksService newDeepLinksService() {
    return new DeepLinksService();
  }
}
