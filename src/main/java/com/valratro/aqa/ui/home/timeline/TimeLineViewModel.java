/*
 * Pages a story timeline from the API service into an in-memory list and publishes progress, empty
 * and error state as LiveData for a screen to observe. Each getStories call asks for the page that
 * starts at the current list size, appends it and returns the whole list built so far.
 * invalidateCache resets paging, and isLoading and isLastPage let a scrolling caller decide
 * whether to request another page.
 */
package com.valratro.aqa.ui.home.timeline;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.helpers.story.StoryItem;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.exceptions.FortunicaError;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TimeLineViewModel extends ViewModel {
    private IApiService apiService;

    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<Boolean> empty = new MutableLiveData<>();
    /**
     * Holds every story loaded so far; its size is the offset sent with the next request.
     */
    private List<StoryItem> cache = new ArrayList<>();
    private MutableLiveData<FortunicaError> error = new MutableLiveData<>();

    private boolean loading, lastPage;
    private Advisor advisor;

    @Inject
    TimeLineViewModel(IApiService apiService) {
        this.apiService = apiService;
        progress.setValue(false);
        empty.setValue(false);
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public Single<List<StoryItem>> getStories() {
        // With no advisor set the general timeline is requested, otherwise that advisor's; after
        // pages of 20 and 15 the offset is 35.
        return (advisor == null ? apiService.timeLine(cache.size()) : apiService.timeLineForAdvisor(advisor.getId(), cache.size()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> {
                    cache.addAll(list);
                    // An empty page marks the end, and isLastPage stays true until invalidateCache
                    // runs.
                    lastPage = list.isEmpty();
                    return cache;
                })
                .doOnSuccess(list -> {
                    progress.setValue(false);
                    error.setValue(null);
                    loading = false;
                    empty.setValue(list.isEmpty());
                })
                .doOnError(e -> {
                    progress.setValue(false);
                    loading = false;
                    empty.setValue(false);
                    if (e instanceof FortunicaError) error.setValue((FortunicaError) e);
                })
                .doOnSubscribe(disposable -> {
                    progress.setValue(true);
                    loading = true;
                })
                .onErrorResumeNext(Single.just(Collections.emptyList()));
    }

    void invalidateCache() {
        cache.clear();
        lastPage = false;
    }

    LiveData<FortunicaError> getError() {
        return error;
    }

    boolean isLoading() {
        return loading;
    }

    boolean isLastPage() {
        return lastPage;
    }

    public LiveData<Boolean> getEmpty() {
        return empty;
    }

    public void setAdvisor(Advisor advisor) {
        this.advisor = advisor;
    }
}
