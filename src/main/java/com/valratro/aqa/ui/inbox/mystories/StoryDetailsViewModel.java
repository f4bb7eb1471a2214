/*
 * Loads a story and cancels questions away from the main thread, exposing each operation's busy
 * state as LiveData. Work runs on the io scheduler and results arrive on the main thread. Each
 * busy flag turns true on subscribe and false on success or error; the subscribe callback runs on
 * the subscribing thread, so both streams must be subscribed from the main thread, where
 * LiveData.setValue is allowed.
 */
package com.valratro.aqa.ui.inbox.mystories;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.Story;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class StoryDetailsViewModel extends ViewModel {

    private IApiService apiService;
    private IAnalyticsService analyticsService;
    private IDatabaseHelper dbHelper;
    /**
     * Busy flag for getStory; cancelProgress plays the same role for cancelQuestion.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<Boolean> cancelProgress = new MutableLiveData<>();

    @Inject
    public StoryDetailsViewModel(IApiService apiService,
                                 IAnalyticsService analyticsService,
                                 IDatabaseHelper dbHelper) {
        this.apiService = apiService;
        this.analyticsService = analyticsService;
        this.dbHelper = dbHelper;
        // Both flags start at false so observers get a value as soon as they attach.
        progress.setValue(false);
        cancelProgress.setValue(false);
    }

    public Single<Story> getStory(String storyId) {
        return apiService.storyById(storyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> progress.setValue(true))
                .doOnSuccess((s) -> progress.setValue(false))
                .doOnError((t) -> progress.setValue(false));
    }

    /**
     * After the cancel succeeds the user is fetched again and persisted on the io thread; the user
     * value is then dropped, so only completion or an error reaches the caller.
     */
    public Completable cancelQuestion(Question question) {
        return apiService.cancelQuestion(question)
                .andThen(apiService.user().map(user -> {
                        dbHelper.persist(user);
                        return user;
                    })).ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> cancelProgress.setValue(true))
                .doOnComplete(() -> {
                    cancelProgress.setValue(false);
                    analyticsService.trackQuestionCanceled(question.getType() == Question.Type.PRIVATE ? "private" : "public");
                    analyticsService.trackAppBoyEvent("Question Cancelled");
                })
                .doOnError((t) -> cancelProgress.setValue(false));
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Boolean> getCancelProgress() {
        return cancelProgress;
    }
}
