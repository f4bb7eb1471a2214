/*
 * Supplies RitualDetailsViewModel to ViewModelProvider, passing in the injected API service;
 * create ignores the requested class and always builds a new RitualDetailsViewModel.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.valratro.aqa.services.IApiService;

import javax.inject.Inject;

public class RitualDetailsViewModelFactory implements ViewModelProvider.Factory {

    private IApiService apiService;

    @Inject
    public RitualDetailsViewModelFactory(IApiService apiService) {
        this.apiService = apiService;
    }

    @NonNull
    @Override
    public RitualDetailsViewModel create(@NonNull Class modelClass) {
        return new RitualDetailsViewModel(apiService);
    }
}
