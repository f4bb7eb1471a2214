/*
 * Fills the two injected fields of ProductListDialog, the view-model factory and the product
 * adapter, from providers given at construction. Because this injector is a separate class that
 * assigns the fields directly, those fields cannot be private.
 */
package com.valratro.aqa.ui.experts.details;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListDialog_MembersInjector implements MembersInjector<ProductListDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProductListAdapter> adapterProvider;

  public ProductListDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductListAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProductListDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductListAdapter> adapterProvider) {
    return new ProductListDialog_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  /**
   * Each call takes a value from both providers. Whether that is a new object or a shared one
   * depends on how each provider is bound.
   */
  @Override
  public void injectMembers(ProductListDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The static setters let a single field be assigned without building an injector.
   */
  public static void injectViewModelFactory(ProductListDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(ProductListDialog instance, ProductListAdapter adapter) {
    instance.adapter = adapter;
  }
}
