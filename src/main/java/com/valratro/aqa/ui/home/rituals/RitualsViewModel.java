/*
 * Loads rituals from the API service and publishes loading and error state as LiveData for the
 * list screen. rituals returns a Single that, once subscribed, sets progress to true, runs the
 * call on the IO scheduler and delivers on the main thread. It then clears progress and records
 * the outcome. Failures never reach the subscriber; they become an empty list after the error
 * state has been updated.
 */
package com.valratro.aqa.ui.home.rituals;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.exceptions.FortunicaError;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RitualsViewModel extends ViewModel {

    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<FortunicaError> error = new MutableLiveData<>();
    private IApiService apiService;

    @Inject
    RitualsViewModel(IApiService apiService) {
        this.apiService = apiService;
        // Starts as false so observers see a defined value before the first load.
        progress.setValue(false);
    }

    Single<List<Ritual>> rituals() {
        return apiService.rituals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(rituals -> {
                    progress.setValue(false);
                    error.setValue(null);
                })
                .doOnError(throwable -> {
                    progress.setValue(false);
                    // Only this error type is published. Other failures clear progress but leave
                    // the previous error value in place.
                    if (throwable instanceof FortunicaError) {
                        error.setValue((FortunicaError) throwable);
                    }
                })
                .doOnSubscribe(disposable -> progress.setValue(true))
                .onErrorResumeNext(throwable -> Single.just(Collections.emptyList()));
    }

    LiveData<Boolean> getProgress() {
        return progress;
    }

    LiveData<FortunicaError> getError() {
        return error;
    }
}
