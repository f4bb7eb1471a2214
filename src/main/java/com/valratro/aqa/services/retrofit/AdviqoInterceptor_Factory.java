/*
 * Dagger factory that creates a new AdviqoInterceptor on every get() call from the Context its
 * provider supplies; create only wraps a provider in a factory instance.
 */
package com.valratro.aqa.services.retrofit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviqoInterceptor_Factory implements Factory<AdviqoInterceptor> {
  private final Provider<Context> contextProvider;

  public AdviqoInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdviqoInterceptor get() {
    return new AdviqoInterceptor(contextProvider.get());
  }

  public static AdviqoInterceptor_Factory create(Provider<Context> contextProvider) {
    return new AdviqoInterceptor_Factory(contextProvider);
  }
}
