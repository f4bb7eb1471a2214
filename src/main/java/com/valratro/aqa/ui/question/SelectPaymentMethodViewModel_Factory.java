/*
 * Dagger factory for the argument-free SelectPaymentMethodViewModel. create() returns one lazily
 * built shared factory, while get() returns a new view model each time.
 */
package com.valratro.aqa.ui.question;

import dagger.internal.Factory;

public final class SelectPaymentMethodViewModel_Factory implements Factory<SelectPaymentMethodViewModel> {
  @Override
  public SelectPaymentMethodViewModel get() {
    return new SelectPaymentMethodViewModel();
  }

  public static SelectPaymentMethodViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final SelectPaymentMethodViewModel_Factory INSTANCE = new SelectPaymentMethodViewModel_Factory();
  }
}
