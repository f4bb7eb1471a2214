/*
 * Wraps the API's payment-method calls in Singles that run on an IO thread, deliver on the Android
 * main thread, and drive two shared BehaviorSubjects the screen observes: progress and empty.
 * Every call pushes progress true when subscribed and false when it succeeds or fails. On success,
 * empty becomes true only for a returned list with no items, and an error resets it to false. The
 * remove and make-default calls also record an analytics event on success, keyed by the method's
 * identifier.
 */
package com.valratro.aqa.ui.payment.list;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

public class PaymentMethodsViewModel extends ViewModel {
    private IApiService apiService;
    private IAnalyticsService analyticsService;
    /**
     * Created with a default of false, so an observer that subscribes before any request sees no
     * spinner at once; later subscribers receive the latest value.
     */
    private BehaviorSubject<Boolean> progress = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> empty = BehaviorSubject.createDefault(false);

    @Inject
    PaymentMethodsViewModel(IApiService apiService, IAnalyticsService analyticsService) {
        this.apiService = apiService;
        this.analyticsService = analyticsService;
    }

    Observable<Boolean> getProgress() { return progress; }
    Observable<Boolean> getEmpty() { return empty; }
    /**
     * Nothing is requested until the Single is subscribed, and each subscription repeats the
     * request and the progress updates.
     */
    Single<List<AddedPaymentMethod>> addedPaymentMethods() {
        return apiService.paymentMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.onNext(true))
                .doOnError(e -> { progress.onNext(false); empty.onNext(false); })
                .doOnSuccess(list -> { progress.onNext(false); empty.onNext(list.isEmpty()); });
    }

    Single<List<AddedPaymentMethod>> removePaymentMethod(@NonNull AddedPaymentMethod method) {
        return apiService.removePaymentMethod(method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.onNext(true))
                .doOnError(e -> { progress.onNext(false); empty.onNext(false); })
                .doOnSuccess(list -> { progress.onNext(false); empty.onNext(list.isEmpty()); analyticsService.trackDeletePaymentType(method.getMethod().getIdentifier()); });
    }

    /**
     * Only the method's id goes to the API; the whole object is kept so its identifier can be sent
     * to analytics on success.
     */
    Single<List<AddedPaymentMethod>> makePaymentMethodDefault(@NonNull AddedPaymentMethod method) {
        return apiService.makePaymentMethodDefault(method.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.onNext(true))
                .doOnError(e -> { progress.onNext(false); empty.onNext(false); })
                .doOnSuccess(list -> { progress.onNext(false); empty.onNext(list.isEmpty()); analyticsService.trackSetDefaultPaymentType(method.getMethod().getIdentifier()); });
    }
}
