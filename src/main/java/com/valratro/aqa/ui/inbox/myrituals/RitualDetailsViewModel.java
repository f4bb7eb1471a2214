/*
 * Wraps three remote calls (fetch a ritual, cancel a session, fetch a story) so each runs on the
 * io scheduler and delivers on the Android main thread. All three drive one shared progress flag
 * that a screen can observe. Each call sets the flag to true when subscribed, and back to false
 * when it succeeds, completes or fails; only the ritual fetch also clears it on disposal. The flag
 * is written with setValue, so these streams must be subscribed from the main thread.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.RitualItem;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.services.IApiService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RitualDetailsViewModel extends ViewModel {

    private IApiService apiService;
    /**
     * Set to false in the constructor so observers get a defined value before any request starts.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();

    @Inject
    public RitualDetailsViewModel(IApiService apiService) {
        this.apiService = apiService;
        this.progress.setValue(false);
    }

    Single<RitualItem> getRitual(String ritualId) {
        return apiService.ritualById(ritualId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.setValue(true))
                .doOnSuccess(ritualItem -> progress.setValue(false))
                .doOnError(throwable -> progress.setValue(false))
                .doOnDispose(() -> progress.setValue(false));
    }

    Completable cancelSession(String sessionId) {
        return apiService.cancelSession(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.setValue(true))
                .doOnComplete(() -> progress.setValue(false))
                .doOnError(throwable -> progress.setValue(false));
    }

    Single<Story> getStory(String storyId) {
        return apiService.storyById(storyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.setValue(true))
                .doOnSuccess(story1 -> progress.setValue(false))
                .doOnError(throwable -> progress.setValue(false));
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }
}
