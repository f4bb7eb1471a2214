/*
 * Signs a user in by chaining two API calls, and exposes a progress flag that the screen observes.
 * login builds a Completable that stores the session token from the first call, fetches the user,
 * persists that user and passes it to analytics. Progress turns true on subscribe and false on
 * completion, error or disposal. Nothing runs until the caller subscribes.
 */
package com.valratro.aqa.ui.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginViewModel extends ViewModel {

    /**
     * The constructor and the login callbacks set this value, and LiveData.setValue must run on
     * the main thread, so the ViewModel must be created there and login must be subscribed there.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private IApiService apiService;
    private ISettings appPreferences;
    private IAnalyticsService analyticsService;
    private IDatabaseHelper databaseHelper;

    @Inject
    LoginViewModel(IApiService apiService, ISettings appPreferences, IAnalyticsService analyticsService, IDatabaseHelper databaseHelper) {
        this.apiService = apiService;
        this.appPreferences = appPreferences;
        this.analyticsService = analyticsService;
        this.databaseHelper = databaseHelper;
        progress.setValue(false);
    }

    LiveData<Boolean> getProgress() {
        return progress;
    }

    Completable login(@NonNull String email, @NonNull String password) {
        return apiService.login(email, password)
                .flatMap(token -> {
                    appPreferences.setSessionToken(token);
                    // singleOrError fails the chain if the user stream ends with no item or emits
                    // more than one.
                    return apiService.user().singleOrError();
                })
                .flatMap(user -> {
                    databaseHelper.persist(user);
                    analyticsService.setUser(user);
                    return Single.just(user);
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.setValue(true))
                .doOnComplete(() -> {
                    progress.setValue(false);
                    analyticsService.trackLogin();
                })
                .doOnError(e -> {
                    progress.setValue(false);
                    appPreferences.clearAccount();
                })
                .doOnDispose(() -> progress.setValue(false));
    }
}
