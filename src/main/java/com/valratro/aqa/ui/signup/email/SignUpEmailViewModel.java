package com.valratro.aqa.ui.signup.email;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Creates the account from an e-mail and a password, then stores the session token and the user
 * the server returns for it.
 */
public class SignUpEmailViewModel extends ViewModel {

    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private IApiService apiService;
    private IDatabaseHelper databaseHelper;
    private ISettings appPreferences;

    @Inject
    SignUpEmailViewModel(IApiService apiService, IDatabaseHelper databaseHelper, ISettings appPreferences) {
        this.apiService = apiService;
        this.databaseHelper = databaseHelper;
        this.appPreferences = appPreferences;
        progress.setValue(false);
    }

    LiveData<Boolean> getProgress() {
        return progress;
    }

    /**
     * Runs in order: create the account, store its token, fetch the user with that token, persist
     * it. Subscribe from the main thread. On error the account settings are cleared, so a token
     * stored before a later step failed does not stay behind.
     */
    Completable signUp(@NonNull String email, @NonNull String password) {
        return apiService.signUp(email, password)
                .flatMap(response -> {
                    appPreferences.setSessionToken(response.getAccessToken());
                    return apiService.user().singleOrError();
                })
                .doOnSuccess(user -> databaseHelper.persist(user))
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.setValue(true))
                .doOnComplete(() -> progress.setValue(false))
                .doOnError(e -> {
                    progress.setValue(false);
                    appPreferences.clearAccount();
                })
                .doOnDispose(() -> progress.setValue(false));
    }
}
