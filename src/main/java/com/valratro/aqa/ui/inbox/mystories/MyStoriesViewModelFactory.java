/*
 * Builds the stories view model from the injected API service and delete listener for the view
 * model provider, returning that type whatever class is requested.
 */
package com.valratro.aqa.ui.inbox.mystories;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.valratro.aqa.services.IApiService;

import javax.inject.Inject;

public class MyStoriesViewModelFactory implements ViewModelProvider.Factory {

    private IApiService apiService;
    private MyStoriesViewModel.OnDeleteStoryListener onDeleteStoryListener;

    @Inject
    public MyStoriesViewModelFactory(IApiService apiService, MyStoriesViewModel.OnDeleteStoryListener onDeleteStoryListener) {
        this.apiService = apiService;
        this.onDeleteStoryListener = onDeleteStoryListener;
    }

    @NonNull
    @Override
    public MyStoriesViewModel create(@NonNull Class modelClass) {
        return new MyStoriesViewModel(apiService, onDeleteStoryListener);
    }
}
