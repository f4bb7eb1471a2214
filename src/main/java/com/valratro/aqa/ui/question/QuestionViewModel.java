/*
 * Backs the question-asking screen. It holds the chosen advisor, ritual id, story id and the photo
 * and audio attachments, exposes reactive UI state, and sends the question. setAdvisor and
 * setRitualId each store a plain field and also push into a subject. The subjects feed balance(),
 * draft() and the attach-visibility streams, while ask(), saveDraft() and the SKU helpers read the
 * fields. draft() loads a draft and caches it, saveDraft() updates it, and a successful ask()
 * deletes it. Network and database work runs on the io scheduler, and results arrive on the
 * Android main thread.
 */
package com.valratro.aqa.ui.question;

import android.arch.lifecycle.ViewModel;
import android.content.ContentResolver;
import android.support.v4.util.Pair;

import com.valratro.aqa.domain.Balance;
import com.valratro.aqa.domain.MessageDraft;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;

public class QuestionViewModel extends ViewModel {

    /**
     * Behavior subjects replay their latest value to each new subscriber, so a view that
     * subscribes late still sees the current state. The defaults mean input starts enabled and
     * neither progress indicator is shown.
     */
    private BehaviorSubject<Boolean> inputEnabled = BehaviorSubject.createDefault(true);
    private BehaviorSubject<Boolean> progress = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> purchaseProgress = BehaviorSubject.createDefault(false);
    private BehaviorSubject<String> price = BehaviorSubject.create();
    /**
     * An empty string means no attachment; ask() turns it into null before sending.
     */
    private BehaviorSubject<String> photoSubject = BehaviorSubject.createDefault("");
    private BehaviorSubject<String> audioSubject = BehaviorSubject.createDefault("");
    /**
     * advisorSubject and ritualIdSubject have no default value. Every combineLatest built on them
     * therefore waits until setAdvisor and setRitualId have each been called at least once.
     */
    private BehaviorSubject<Advisor> advisorSubject = BehaviorSubject.create();
    /**
     * A publish subject replays nothing, so only subscribers present when a question completes
     * receive the true event.
     */
    private PublishSubject<Boolean> questionAsked = PublishSubject.create();
    private BehaviorSubject<String> ritualIdSubject = BehaviorSubject.create();

    private IAnalyticsService analyticsService;
    private IApiService apiService;
    private IDatabaseHelper databaseHelper;
    private ISettings preferences;

    /**
     * These plain fields mirror the subjects for synchronous reads. A null advisor means a public
     * question and a null ritualId means a non-ritual question.
     */
    private String storyId;
    private Advisor advisor;
    private String ritualId;
    /**
     * Holds the draft loaded or saved for the current advisor and ritual pair. It stays null until
     * draft() finds one or saveDraft() creates one.
     */
    private MessageDraft draft;

    @Inject
    QuestionViewModel(IAnalyticsService analyticsService, IApiService apiService, IDatabaseHelper databaseHelper, ISettings preferences) {
        this.analyticsService = analyticsService;
        this.apiService = apiService;
        this.databaseHelper = databaseHelper;
        this.preferences = preferences;
    }

    Observable<Boolean> isInputEnabled() {
        return inputEnabled;
    }

    /**
     * Shows the attach-picture control only when a real advisor is set and no photo is attached.
     * For example, with an advisor set and photo "" it emits true, and after setPhoto("x") it
     * emits false.
     */
    Observable<Boolean> attachPictureVisible() {
        return Observable.combineLatest(
                advisorSubject.map(advisor -> !advisor.equals(Advisor.EMPTY_ADVISOR)),
                photoSubject,
                ((hasAdvisor, photo) -> hasAdvisor && photo.isEmpty())
        );
    }

    Observable<Boolean> attachAudioVisible() {
        return Observable.combineLatest(
                advisorSubject.map(advisor -> !advisor.equals(Advisor.EMPTY_ADVISOR)),
                audioSubject,
                ((hasAdvisor, audio) -> hasAdvisor && audio.isEmpty())
        );
    }


    public Observable<Boolean> progress() {
        return progress;
    }

    public Observable<Boolean> purchaseProgress() {
        return purchaseProgress;
    }

    public void setPhoto(String photo) {
        photoSubject.onNext(photo);
    }

    public void clearPhoto() {
        photoSubject.onNext("");
    }

    public void setAudio(String audio) {
        audioSubject.onNext(audio);
    }

    public void clearAudio() {
        this.audioSubject.onNext("");
    }

    Observable<String> price() {
        return price;
    }

    /**
     * Signed-out users get a single 0. Otherwise the balance request is combined with the latest
     * advisor and ritual: no advisor reads the PUBLIC balance, an advisor with no ritual reads
     * PRIVATE, and a ritual gives 0. These are the same cases ask() checks before sending.
     */
    Observable<Integer> balance() {
        if (!preferences.isLoggedIn()) {
            return Observable.just(0);
        }
        return Observable.combineLatest(
                apiService.balance().toObservable(),
                advisorSubject,
                ritualIdSubject,
                (balance, advisor, ritual) -> {
                    if (advisor.equals(Advisor.EMPTY_ADVISOR)) {
                        return balance.balance(Balance.BalanceType.PUBLIC);
                    } else if (ritual.isEmpty()) {
                        return balance.balance(Balance.BalanceType.PRIVATE);
                    } else {
                        return 0;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<MessageDraft> draft() {
        if (!preferences.isLoggedIn()) {
            return Observable.empty();
        }
        // Each advisor or ritual change first clears the cached draft, then looks up the stored
        // draft, with EMPTY_ADVISOR and "" mapped back to null. For a real advisor the lookup
        // passes the advisor field rather than the pair value, so setAdvisor must keep both in
        // step. Whatever the lookup emits becomes the cached draft.
        return Observable.combineLatest(advisorSubject, ritualIdSubject, Pair::new)
                .doOnNext(pair -> this.draft = null)
                .flatMapMaybe(pair -> databaseHelper.draft(pair.first.equals(Advisor.EMPTY_ADVISOR) ? null : advisor,
                        pair.second.isEmpty() ? null : pair.second))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(draft -> this.draft = draft);
    }

    /**
     * Does nothing when the user is signed out or the content is blank. An existing cached draft
     * is updated in place; otherwise a new one is built from the current advisor id and ritual id.
     * The saved result replaces the cached draft on success.
     */
    Completable saveDraft(final String content, int type) {
        if (!preferences.isLoggedIn()) {
            return Completable.complete();
        }
        if (content.trim().isEmpty()) {
            return Completable.complete();
        }
        if (draft != null) {
            draft.setContent(content);
        } else {
            String advisorId = advisor == null ? null : advisor.getId();
            draft = new MessageDraft(advisorId, ritualId, content, type);
        }
        return databaseHelper.saveDraft(draft)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(draft -> this.draft = draft)
                .toCompletable();
    }

    /**
     * Sends the purchase receipt fields and the price and currency from the SKU details for server
     * verification. purchaseProgress is true while the call runs and is reset on completion or
     * error.
     */
    Completable verifyInApp(TransactionDetails transactionDetails, SkuDetails details) {
        return apiService.verifyPurchase(transactionDetails.purchaseInfo.purchaseData.productId,
                transactionDetails.purchaseInfo.responseData, transactionDetails.purchaseInfo.signature,
                details.priceLong, details.currency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> purchaseProgress.onNext(true))
                .doOnComplete(() -> purchaseProgress.onNext(false))
                .doOnError(e -> purchaseProgress.onNext(false));
    }

    /**
     * Fails with AuthRequiredError when the user is signed out. Otherwise it fetches the balance
     * and fails with NeedPaymentError when the balance for this kind of question is 0: PUBLIC when
     * there is no advisor, PRIVATE when there is an advisor and no ritual. Ritual questions skip
     * the check.
     */
    Completable ask(String question, ContentResolver contentResolver) {
        if (!preferences.isLoggedIn()) {
            return Completable.error(AuthRequiredError::new);
        }
        return apiService.balance()
                .flatMapCompletable(balance -> {
                    if (advisor == null) {
                        if (balance.balance(Balance.BalanceType.PUBLIC) == 0) {
                            return Completable.error(NeedPaymentError::new);
                        }
                    } else {
                        if (ritualId == null) {
                            if (balance.balance(Balance.BalanceType.PRIVATE) == 0) {
                                return Completable.error(NeedPaymentError::new);
                            }
                        }
                    }

                    // getValue() is non-null here because both subjects start with an empty-string
                    // default.
                    String audio = audioSubject.getValue().isEmpty() ? null : audioSubject.getValue();
                    String photo = photoSubject.getValue().isEmpty() ? null : photoSubject.getValue();

                    // After a successful send, the cached draft is deleted. onErrorComplete
                    // swallows a failed delete so it cannot fail a question that was already sent,
                    // and the cache is cleared only when the deletion completes.
                    return apiService.sendQuestion(question,
                            advisor != null ? advisor.getId() : null,
                            storyId,
                            ritualId,
                            photo,
                            audio,
                            contentResolver)
                            .andThen(databaseHelper.deleteDraft(draft)
                                    .onErrorComplete()
                                    .doOnComplete(() -> draft = null));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> {
                    // An HTTP 409 is turned into DuplicateQuestionError, and other errors pass
                    // through unchanged. This mapping runs before doOnError, so the error callback
                    // sees the mapped error.
                    if (e instanceof HttpException && ((HttpException) e).code() == 409) {
                        return Completable.error(DuplicateQuestionError::new);
                    }
                    return Completable.error(e);
                })
                .doOnSubscribe(disposable -> {
                    // Input stays locked while the request runs; the error and completion
                    // callbacks both unlock it.
                    progress.onNext(true);
                    inputEnabled.onNext(false);
                })
                .doOnError(e -> {
                    progress.onNext(false);
                    inputEnabled.onNext(true);
                })
                .doOnComplete(() -> {
                    // questionAsked subscribers are notified before the progress and input state
                    // is reset.
                    questionAsked.onNext(true);
                    progress.onNext(false);
                    inputEnabled.onNext(true);
                    // The attachment subjects are read at completion, after the send, so they show
                    // whatever state they hold at that moment.
                    if (!audioSubject.getValue().isEmpty()) {
                        analyticsService.trackAppBoyEvent("Voice Message Sent");
                    }
                    // Question analytics are sent only for non-ritual questions. Each one fires a
                    // public or private event plus a generic "Question Asked" event, both with the
                    // same properties. For example, a 42-character question with a photo sends
                    // attachment=true and length=42.
                    if (ritualId == null) {
                        Map<String, Object> appboyEventProps = new HashMap<>();
                        appboyEventProps.put("attachment", !photoSubject.getValue().isEmpty());
                        appboyEventProps.put("length", question.length());

                        String appboyEventName;
                        if (advisor == null) {
                            appboyEventName = "Public Question Asked";
                            analyticsService.trackQuestionAsked("public");
                        } else {
                            appboyEventName = "Private Question Asked";
                            analyticsService.trackQuestionAsked("private");
                        }
                        analyticsService.trackAppBoyEvent(appboyEventName, appboyEventProps);

                        appboyEventName = "Question Asked";
                        analyticsService.trackAppBoyEvent(appboyEventName, appboyEventProps);
                    }
                });
    }

    public Observable<Boolean> questionAsked() {
        return questionAsked;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    /**
     * A null advisor is pushed as EMPTY_ADVISOR because RxJava subjects reject null, while the
     * field keeps the real null.
     */
    public void setAdvisor(Advisor advisor) {
        this.advisor = advisor;
        if (advisor == null) {
            advisorSubject.onNext(Advisor.EMPTY_ADVISOR);
        } else {
            advisorSubject.onNext(advisor);
        }
    }

    /**
     * A null ritual id is pushed as "" for the same reason, and the stream consumers treat "" as
     * no ritual.
     */
    public void setRitualId(String ritualId) {
        this.ritualId = ritualId;
        ritualIdSubject.onNext(ritualId == null ? "" : ritualId);
    }

    boolean isNotRitual() {
        return ritualId == null;

    }

    /**
     * Picks the product id: no advisor and no ritual gives question_random, an advisor with no
     * ritual gives question_selected, and any ritual gives null. inAppSku() returns the same value
     * in every one of these cases.
     */
    String getSku() {
        if (advisor == null && ritualId == null) {
            return "question_random";
        }
        if (advisor != null && ritualId == null) {
            return "question_selected";
        }
        return null;
    }

    String inAppSku() {
        if (ritualId == null) {
            if (advisor == null) {
                return "question_random";
            } else {
                return "question_selected";
            }
        }
        return null;
    }

    /**
     * In-app purchase is offered only for non-ritual questions, which are exactly the cases where
     * the SKU helpers return non-null.
     */
    boolean inAppsAvailable() {
        return ritualId == null;
    }

}
