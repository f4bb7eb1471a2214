/*
 * Checks a new password against its retyped copy and, if they agree, sends a forgot-password
 * request while keeping a progress flag for the screen. The check happens when changePassword is
 * called, before anything subscribes. The network Completable sets progress true on subscribe and
 * false when it completes, fails or is disposed.
 */
package com.valratro.aqa.ui.login.forgotpassword;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.valratro.aqa.R;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.exceptions.FortunicaError;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ForgotPasswordViewModel extends ViewModel {

    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private IApiService apiService;

    @Inject
    ForgotPasswordViewModel(IApiService apiService) {

        this.apiService = apiService;
        progress.setValue(false);
    }

    LiveData<Boolean> getProgress() {
        return progress;
    }

    Completable changePassword(@NonNull String email, @NonNull String newPassword, @NonNull String reTypedPassword) {
        /* newPassword and reTypedPassword are non-empty AND
        newPassword is equal to reTypedPassword */
        boolean pass = !newPassword.isEmpty() && !reTypedPassword.isEmpty() && newPassword.equals(reTypedPassword);

        // Rejected input returns an already-failed Completable, so progress never changes. For
        // example, "abc" with "abd", or two empty strings, fail here, while "abc" twice goes on.
        // The email is passed through unchecked.
        if (!pass)
            return Completable.error(new FortunicaError(R.string.reset_password_mismatch_error));

        return apiService.forgotPassword(email, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.setValue(true))
                .doOnComplete(() -> progress.setValue(false))
                .doOnError(e -> progress.setValue(false))
                .doOnDispose(() -> progress.setValue(false));
    }
}
