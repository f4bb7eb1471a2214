package com.valratro.aqa.ui.ritual.message;

import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.RitualItem;
import com.valratro.aqa.services.IApiService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

/**
 * Loads the ritual session that was just bought.
 */
public class RitualMessageViewModel extends ViewModel {

    private IApiService apiService;

    /**
     * Starts as false, so a new subscriber sees "not loading" at once.
     */
    private BehaviorSubject<Boolean> progress = BehaviorSubject.createDefault(false);

    @Inject
    public RitualMessageViewModel(IApiService apiService) {
        this.apiService = apiService;
    }

    Observable<Boolean> progress() {
        return progress;
    }

    /**
     * Progress is true from subscription until success or error.
     */
    Single<RitualItem> ritual(String ritualId) {
        return apiService.ritualById(ritualId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.onNext(true))
                .doOnSuccess(ritualItem -> progress.onNext(false))
                .doOnError(throwable -> progress.onNext(false));
    }
}
