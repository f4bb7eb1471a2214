/*
 * Creates DiscoverAdapter instances for the injector. get and newDiscoverAdapter each build a new
 * adapter, while create returns one shared factory that holds no state.
 */
package com.valratro.aqa.ui.home.discover;

import dagger.internal.Factory;

public final class DiscoverAdapter_Factory implements Factory<DiscoverAdapter> {
  private static final DiscoverAdapter_Factory INSTANCE = new DiscoverAdapter_Factory();

  @Override
  public DiscoverAdapter get() {
    return new DiscoverAdapter();
  }

  public static DiscoverAdapter_Factory create() {
    return INSTANCE;
  }

  public static DiscoverAdapter newDiscoverAdapter() {
    return new DiscoverAdapter();
  }
}
