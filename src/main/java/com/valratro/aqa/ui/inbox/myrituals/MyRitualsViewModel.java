/*
 * Loads the user's rituals through the API service and exposes the load state as three LiveData
 * values. Progress is true while a request is running. The empty state reflects the last
 * successful result. Error holds the last service error, or null after a success.
 */
package com.valratro.aqa.ui.inbox.myrituals;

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

public class MyRitualsViewModel extends ViewModel {
    private IApiService apiService;

    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    private MutableLiveData<FortunicaError> error = new MutableLiveData<>();

    @Inject
    public MyRitualsViewModel(IApiService apiService) {
        this.apiService = apiService;
        // Both flags start false, so the fragment's Boolean observers never unbox null.
        progress.setValue(false);
        emptyState.setValue(false);
    }

    /**
     * Each call starts a new request. Success and error callbacks run on the main thread because
     * of observeOn, and they must, since they call setValue.
     */
    public Single<List<Ritual>> getMyRituals() {
        return this.apiService
                .myRituals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.setValue(true))
                .doOnSuccess(r -> {
                    progress.setValue(false);
                    error.setValue(null);
                    // For example, a result of zero rituals sets the empty state to true, and the
                    // list then shows nothing.
                    emptyState.setValue(r.isEmpty());
                })
                .doOnError(throwable -> {
                    // Only errors of type FortunicaError reach the error LiveData. Any other
                    // failure just clears the progress flag and leaves the old error and empty
                    // state in place.
                    progress.setValue(false);
                    if (throwable instanceof FortunicaError) {
                        error.setValue((FortunicaError) throwable);
                    }
                })
                .onErrorResumeNext(throwable -> Single.just(Collections.emptyList()));
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Boolean> getEmptyState() { return emptyState; }

    public LiveData<FortunicaError> getError() {
        return error;
    }
}
