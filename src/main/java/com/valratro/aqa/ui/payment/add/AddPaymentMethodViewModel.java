/*
 * Wraps the screen's two server calls as Rx streams that run on the io scheduler and deliver on
 * the main thread. Both drive the same progress subject: true on subscribe, false on success or
 * error. Because the BehaviorSubject starts at false, a new subscriber to getProgress sees the
 * current state at once. Nothing reaches the server until the caller subscribes.
 */
package com.valratro.aqa.ui.payment.add;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the payment methods the server offers and adds PayPal, which needs no form. progress is
 * on while either call runs.
 */
public class AddPaymentMethodViewModel extends ViewModel {
	private IApiService apiService;
	private IAnalyticsService analyticsService;
	private BehaviorSubject<Boolean> progress = BehaviorSubject.createDefault(false);

	@Inject
	AddPaymentMethodViewModel(IApiService apiService, IAnalyticsService analyticsService) {
		this.apiService = apiService;
		this.analyticsService = analyticsService;
	}

	/**
	 * Returned as an Observable, so callers can read progress but cannot push values into it.
	 */
	Observable<Boolean> getProgress() {
		return progress;
	}

	Single<List<AvailablePaymentMethod>> availablePaymentMethods() {
		return apiService.availablePaymentMethods()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.onNext(true))
				.doOnSuccess(methods -> progress.onNext(false))
				.doOnError(throwable -> progress.onNext(false));
	}

	/**
	 * Sent like a card: the method's id, then the name it is listed under.
	 */
	Completable addPaypal(@NonNull AvailablePaymentMethod method) {
		return apiService.addPaypal(method.getId(), method.getName())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.onNext(true))
				.doOnComplete(() -> {
					// Analytics are sent only after the server confirms the add, and before
					// progress is cleared, so a failed call records nothing.
					analyticsService.trackAddPaymentInfo(method.getIdentifier());
					analyticsService.trackAppBoyEvent("Payment Method Added");
					progress.onNext(false);
				})
				.doOnError(throwable -> progress.onNext(false));
	}
}
