/*
 * Binds the view model into the map keyed by its class, and makes the fragment itself the delete
 * listener that the view model and its factory receive.
 */
package com.valratro.aqa.ui.inbox.mystories;

import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public interface MyStoriesModule {

    @ViewModelKey(MyStoriesViewModel.class)
    @Binds
    @IntoMap
    ViewModel bindMyStoriesViewModel(MyStoriesViewModel viewModel);

    @Binds
    MyStoriesViewModel.OnDeleteStoryListener bindsStories(MyStoriesFragment fragment);

}
