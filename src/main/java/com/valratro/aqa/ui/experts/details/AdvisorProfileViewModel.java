/*
 * Holds the screen state for an advisor profile and wraps two IApiService calls. Each call is
 * subscribed on the io scheduler and delivers its result on the Android main thread. The product
 * call also drives a progress flag while it runs. A selected-product stream lets the UI push a
 * choice in through selectProduct and observe it elsewhere.
 */
package com.valratro.aqa.ui.experts.details;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.valratro.aqa.domain.ProductListItem;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.ProductListResponse;
import com.valratro.aqa.services.IApiService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

public class AdvisorProfileViewModel extends ViewModel {
    private IApiService apiService;

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a view that subscribes
     * late still sees false or the current loading state.
     */
    private BehaviorSubject<Boolean> progress = BehaviorSubject.createDefault(false);
    /**
     * A PublishSubject delivers only items emitted after subscription, so a selection made before
     * anyone subscribes is not seen.
     */
    private PublishSubject<ProductListItem> selectedProduct = PublishSubject.create();

    @Inject
    AdvisorProfileViewModel(IApiService api) {
        this.apiService = api;
    }

    public Observable<Boolean> progress() {
        return progress;
    }

    public Observable<ProductListItem> selectedProduct() {
        return selectedProduct;
    }

    public void selectProduct(ProductListItem pli) {
        selectedProduct.onNext(pli);
    }

    /**
     * The advisor call does not touch the progress flag; only products does.
     */
    public Single<Advisor> advisor(String id) {
        return apiService
                .advisor(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Progress goes true when the Single is subscribed, on the subscribing thread, and goes false
     * on success or error, on the main thread because those callbacks sit after observeOn.
     */
    public Single<List<ProductListResponse.ProductSection>> products(@NonNull String expertId) {
        return apiService
                .productList(expertId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> progress.onNext(true))
                .doOnSuccess(s -> progress.onNext(false))
                .doOnError(__ -> progress.onNext(false));
    }
}
