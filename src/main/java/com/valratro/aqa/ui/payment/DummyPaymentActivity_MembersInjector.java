/*
 * Dagger members injector for DummyPaymentActivity. It keeps a provider of
 * ViewModelProvider.Factory and assigns a freshly obtained factory to the activity's
 * viewModelFactory field.
 */
package com.valratro.aqa.ui.payment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DummyPaymentActivity_MembersInjector
		implements MembersInjector<DummyPaymentActivity> {
	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	public DummyPaymentActivity_MembersInjector(
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	public static MembersInjector<DummyPaymentActivity> create(
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		return new DummyPaymentActivity_MembersInjector(viewModelFactoryProvider);
	}

	@Override
	public void injectMembers(DummyPaymentActivity instance) {
		// get() is called on every injection, so the provider's binding decides whether activities
		// share one factory.
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	public static void injectViewModelFactory(
			DummyPaymentActivity instance, ViewModelProvider.Factory viewModelFactory) {
		// The field is assigned directly, which requires it to stay non-private in
		// DummyPaymentActivity.
		instance.viewModelFactory = viewModelFactory;
	}
}
