/*
 * Dagger factory that builds a new ZodiacSignService on each get() call, passing the Context its
 * provider currently supplies; the static create method just wraps a provider in a factory.
 */
package com.valratro.aqa.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZodiacSignService_Factory implements Factory<ZodiacSignService> {
  private final Provider<Context> contextProvider;

  public ZodiacSignService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ZodiacSignService get() {
    return new ZodiacSignService(contextProvider.get());
  }

  public static ZodiacSignService_Factory create(Provider<Context> contextProvider) {
    return new ZodiacSignService_Factory(contextProvider);
  }
}
