/*
 * Builds RitualInputViewModelFactory for Dagger, taking an IApiService from the provider on each
 * get call; the static create wraps a provider the same way the constructor does.
 */
package com.valratro.aqa.ui.ritual.input;

import com.valratro.aqa.services.IApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RitualInputViewModelFactory_Factory
        implements Factory<RitualInputViewModelFactory> {

    private final Provider<IApiService> iApiServiceProvider;

    public RitualInputViewModelFactory_Factory(Provider<IApiService> iApiServiceProvider) {
        this.iApiServiceProvider = iApiServiceProvider;
    }

    @Override
    public RitualInputViewModelFactory get() {
        // Whether each call gets the same IApiService depends on the provider's scope.
        return new RitualInputViewModelFactory(iApiServiceProvider.get());
    }

    public static RitualInputViewModelFactory_Factory create(
            Provider<IApiService> iApiServiceProvider) {
        return new RitualInputViewModelFactory_Factory(iApiServiceProvider);
    }
}
