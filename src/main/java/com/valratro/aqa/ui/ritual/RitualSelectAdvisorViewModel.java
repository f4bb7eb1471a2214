/*
 * Holds the purchase call for the advisor step and a progress flag the screen can observe.
 * getRitualId wraps apiService.purchase so the network work runs on the IO scheduler and results
 * arrive on the main thread. Progress turns true on subscription and back to false on error.
 */
package com.valratro.aqa.ui.ritual;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.ContentResolver;
import android.support.annotation.Nullable;

import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IApiService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class RitualSelectAdvisorViewModel extends ViewModel {

    private IApiService apiService;
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();

    @Inject
    public RitualSelectAdvisorViewModel(IApiService apiService) {
        this.apiService = apiService;
        // Starts as false so an observer attached later sees a defined value. Because setValue is
        // used here, the view model has to be built on the main thread.
        progress.setValue(false);
    }

    Single<Ritual> getRitualId(String ritual, String ritualTemplate, @Nullable Advisor advisor, @Nullable ArrayList<InputField> params, ContentResolver contentResolver) {
        return apiService.purchase(ritual, ritualTemplate, params, advisor.getId(), contentResolver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(ritualResponse -> { })
                .doOnError(throwable -> {
                    // Runs after observeOn, so it is on the main thread, which setValue requires.
                    progress.setValue(false);
                })
                .doOnSubscribe(disposable -> progress.setValue(true));
    }

    LiveData<Boolean> getProgress() {
        return progress;
    }
}
