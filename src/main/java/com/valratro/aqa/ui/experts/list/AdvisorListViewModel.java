/*
 * Holds the filter, ritual id and search text for an advisor list and turns them into a stream of
 * advisor lists, exposing loading and error state as LiveData. Each new search string cancels the
 * previous API call and starts a new one with the current filter and ritual id. Failures become an
 * empty list, so the stream keeps running.
 */
package com.valratro.aqa.ui.experts.list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.ExpertFilter;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.exceptions.FortunicaError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AdvisorListViewModel extends ViewModel {

	private MutableLiveData<Boolean> progress = new MutableLiveData<>();
	private MutableLiveData<FortunicaError> error = new MutableLiveData<>();
	/**
	 * Starts with the empty string, so subscribing to advisors triggers a first request at once.
	 */
	private BehaviorSubject<String> search = BehaviorSubject.createDefault("");
	private ExpertFilter filter = ExpertFilter.ALL;
	private String ritualId;
	private IApiService apiService;

	@Inject
	AdvisorListViewModel(IApiService apiService) {
		this.apiService = apiService;
		this.progress.setValue(false);
		// Initial values of false and null give observers a defined idle state before any request.
		this.error.setValue(null);
	}

	/**
	 * Progress is set to true on subscription and back to false when a result or an error arrives.
	 */
	Observable<List<Advisor>> advisors() {
		// switchMap discards an older query's result once a newer search string arrives. filter
		// and ritualId are read when each query starts, so changing them affects only later
		// queries.
		return search.switchMap(s -> apiService.advisorsFilteredBy(filter, s, ritualId).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(advisors -> {
					progress.setValue(false);
					error.setValue(null);
				})
				.doOnError(e -> {
					// Only a FortunicaError is published to error; any other failure just clears
					// progress and yields an empty list.
					if (e instanceof FortunicaError) {
						error.setValue((FortunicaError) e);
					}
					progress.setValue(false);
				}).onErrorResumeNext((Throwable e) -> Observable.just(Collections.<Advisor>emptyList())))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.setValue(true));
	}

	LiveData<Boolean> getProgress() {
		return progress;
	}


	void setFilter(ExpertFilter filter) {
		this.filter = filter;
	}

	void setQuery(String s) {
		// An unchanged query is dropped so that it does not restart the request. s must be
		// non-null.
		if (!s.equals(search.getValue())) {
			search.onNext(s);
		}
	}

	LiveData<FortunicaError> getError() {
		return error;
	}

	void setRitualId(String ritualId) {
		this.ritualId = ritualId;
	}
}
