/*
 * Holds the add-card form state as BehaviorSubjects, each seeded with a default, so the activity
 * can push field values in and read the latest back synchronously. isInputCorrect combines the
 * seven input streams into one validity flag. setCountry also drives CPF visibility, and the CPF
 * check applies only when the country is BR. addCard sends the current values to the API service,
 * toggles progress around the call and records analytics on success or on an ErrorResponse
 * failure.
 */
package com.valratro.aqa.ui.payment.add;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.valratro.aqa.services.CpfService;
import com.valratro.aqa.services.FortunicaApiService;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class AddCardViewModel extends ViewModel {
	public static final String BRAZIL = "BR";
	private BehaviorSubject<String> name = BehaviorSubject.createDefault("");
	private BehaviorSubject<String> cvv = BehaviorSubject.createDefault("");
	private BehaviorSubject<String> number = BehaviorSubject.createDefault("");
	private BehaviorSubject<String> country = BehaviorSubject.createDefault("");
	private BehaviorSubject<String> cpf = BehaviorSubject.createDefault("");
	/**
	 * -1 means no valid month or year yet; the activity's expiry watcher sends -1 for incomplete
	 * or non-numeric input.
	 */
	private BehaviorSubject<Integer> expMonth = BehaviorSubject.createDefault(-1);
	private BehaviorSubject<Integer> expYear = BehaviorSubject.createDefault(-1);
	private BehaviorSubject<Integer> cpfVisibility = BehaviorSubject.createDefault(View.GONE);
	private BehaviorSubject<Boolean> progress = BehaviorSubject.createDefault(false);
	private IApiService apiService;
	private IAnalyticsService analyticsService;
	private CpfService cpfService;

	@Inject
	AddCardViewModel(final IApiService apiService, final IAnalyticsService analyticsService, CpfService cpfService) {
		this.apiService = apiService;
		this.analyticsService = analyticsService;
		this.cpfService = cpfService;
	}

	Observable<Boolean> isInputCorrect() {
		// combineLatest re-evaluates on every field change; digits are counted after removing
		// whitespace, so "4111 1111 1111" counts as 12 and passes the length check.
		return Observable.combineLatest(name, number, expMonth, expYear, cvv, country, cpf, (name, number, expMonth, expYear, cvv, country, cpf) -> {

			boolean correct = !name.isEmpty() &&
					!number.isEmpty() &&
					number.replaceAll("\\s+","").length() >= 12 &&
					number.replaceAll("\\s+","").length() <= 19 &&
					expMonth<=12 &&
					expMonth>=1 &&
					expYear!=-1 &&
					!cvv.isEmpty() &&
					(cvv.length()==3 || cvv.length()==4) &&
					!country.isEmpty();

			// Country is read from the subject's current value; for BR the CPF must also pass
			// cpfService.isValid, and for any other country the CPF is ignored.
			if (BRAZIL.equals(getCountry())) {
				return correct && cpfService.isValid(cpf);
			} else {
				return correct;
			}
		});
	}

	Observable<Integer> getCpfVisibility() {
		return cpfVisibility;
	}

	Observable<Boolean> getProgress() {
		return progress;
	}

	Completable addCard(AvailablePaymentMethod paymentMethod) {
		// Whitespace is removed from the number, and 2000 is added to the stored two-digit year;
		// the request runs on the io scheduler and its callbacks on the main thread, so progress
		// updates can touch views.
		return apiService.addCreditCard(paymentMethod, getNumber().replaceAll("\\s+","").trim(), getName(), getCvv(), getCountry(), expYear.getValue() + 2000, expMonth.getValue(), getCpf())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.onNext(true))
				.doOnComplete(() -> {
					analyticsService.trackAddPaymentInfo(paymentMethod.getIdentifier());
					analyticsService.trackAppBoyEvent("Payment Method Added");
					progress.onNext(false);
				})
				.doOnError(throwable -> {
					progress.onNext(false);
					if (throwable instanceof FortunicaApiService.ErrorResponse) {
						analyticsService.trackPaymentAuthorized(false, paymentMethod.getIdentifier(), throwable.getMessage());
					}
				});
	}

	String getName() {
		return name.getValue();
	}

	void setName(String name) {
		this.name.onNext(name);
	}

	String getCvv() {
		return cvv.getValue();
	}

	void setCvv(String cvv) {
		this.cvv.onNext(cvv);
	}

	String getNumber() {
		return number.getValue();
	}

	void setNumber(String number) {
		this.number.onNext(number);
	}

	String getCountry() {
		return country.getValue();
	}

	/**
	 * BR shows the CPF field and any other code hides it; the activity clears the CPF text on each
	 * such emission.
	 */
	void setCountry(String country) {
		this.country.onNext(country);

		if (BRAZIL.equals(country)) {
			cpfVisibility.onNext(View.VISIBLE);
		} else {
			cpfVisibility.onNext(View.GONE);
		}
	}

	String getCpf() {
		return cpf.getValue();
	}

	void setCpf(String cpf) {
		this.cpf.onNext(cpf);
	}

	/**
	 * Unboxing is safe from null here because the subject starts at -1 and only receives ints.
	 */
	int getExpMonth() {
		return expMonth.getValue();
	}

	void setExpMonth(int month) {
		this.expMonth.onNext(month);
	}

	int getExpYear() {
		return expYear.getValue();
	}

	void setExpYear(int year) {
		this.expYear.onNext(year);
	}
}
