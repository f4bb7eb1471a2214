/*
 * Loads the user's stories and deletes a selection through the API service, reporting to the
 * screen through three LiveData values: a loading flag, an empty-list flag and the last error.
 * Loads return a Single for the caller to subscribe to, with any failure turned into an empty
 * list. Deletes are subscribed here and report their start and end to the listener.
 */
package com.valratro.aqa.ui.inbox.mystories;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.valratro.aqa.domain.Story;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.exceptions.FortunicaError;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MyStoriesViewModel extends ViewModel {

    private IApiService apiService;
    private OnDeleteStoryListener onDeleteStoryListener;

    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    private MutableLiveData<FortunicaError> error = new MutableLiveData<>();

    @Inject
    public MyStoriesViewModel(IApiService apiService, OnDeleteStoryListener onDeleteStoryListener) {
        this.apiService = apiService;
        this.onDeleteStoryListener = onDeleteStoryListener;

        // Starting at false means the spinner and empty view begin hidden; error is left unset, so
        // its observer is not called until a load or delete sets it.
        progress.setValue(false);
        emptyState.setValue(false);
    }

    public Single<List<Story>> getMyStories() {
        return apiService.myStories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.setValue(true))
                .doOnSuccess(stories -> {
                    progress.setValue(false);
                    error.setValue(null);
                    emptyState.setValue(stories.isEmpty());
                })
                .doOnError(exception -> {
                    progress.setValue(false);
                    // Other exceptions only stop the spinner; error keeps its previous value.
                    if (exception instanceof FortunicaError) {
                        error.setValue((FortunicaError) exception);
                    }
                }).onErrorResumeNext((Throwable throwable) -> Single.just(Collections.emptyList()));
    }

    /**
     * A view model kept across a rotation still holds the destroyed fragment, so the new one
     * takes its place here.
     */
    public void setOnDeleteStoryListener(OnDeleteStoryListener onDeleteStoryListener) {
        this.onDeleteStoryListener = onDeleteStoryListener;
    }

    public void deleteStories(@NonNull List<Story> toDelete) {
        if (onDeleteStoryListener != null)
            onDeleteStoryListener.onStarted();
        apiService.deleteSotries(toDelete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (onDeleteStoryListener != null)
                        onDeleteStoryListener.onFinished();
                }, e -> {
                    // A failed delete still calls onFinished, after posting a typed error.
                    if (e instanceof FortunicaError) {
                        error.setValue((FortunicaError) e);
                    }
                    if (onDeleteStoryListener != null)
                        onDeleteStoryListener.onFinished();
                });
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public LiveData<FortunicaError> getError() {
        return error;
    }

    public interface OnDeleteStoryListener {
        void onStarted();

        void onFinished();
    }
}
