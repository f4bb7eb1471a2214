/*
 * Supplies RitualInputViewModel instances to ViewModelProvider, giving each the IApiService
 * injected into this factory; create ignores the requested class and always builds a
 * RitualInputViewModel.
 */
package com.valratro.aqa.ui.ritual.input;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.valratro.aqa.services.IApiService;

import javax.inject.Inject;

public class RitualInputViewModelFactory implements ViewModelProvider.Factory {

    private IApiService IApiService;

    @Inject
    public RitualInputViewModelFactory(IApiService IApiService) {
        this.IApiService = IApiService;
    }

    @Override
    public @NonNull
    RitualInputViewModel create(@NonNull Class modelClass) {
        return new RitualInputViewModel(IApiService);
    }
}
