/*
 * Loads shop data for ShopFragment and tracks screen state. items() fetches purchase groups, plus
 * the user when logged in, and updates the progress, header and error LiveData along the way. It
 * never signals an error and returns an empty list instead. verifyInApp sends a store receipt to
 * the server and toggles the purchaseProgress subject around the request.
 */
package com.valratro.aqa.ui.shop;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.v4.util.Pair;

import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.contracts.PurchaseItemsGroup;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ShopViewModel extends ViewModel {
    private IApiService apiService;
    private IDatabaseHelper databaseHelper;
    private ISettings preferences;
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<Boolean> headerVisible = new MutableLiveData<>();
    private MutableLiveData<FortunicaError> error = new MutableLiveData<>();
    /**
     * Starts at false, and any new subscriber receives the current purchasing state at once.
     */
    private BehaviorSubject<Boolean> purchaseProgress = BehaviorSubject.createDefault(false);

    @Inject
    ShopViewModel(IApiService apiService, IDatabaseHelper databaseHelper, ISettings preferences) {
        this.apiService = apiService;
        this.databaseHelper = databaseHelper;
        this.preferences = preferences;
        // Starting values, so observers see no loading, no header and no error before any fetch.
        headerVisible.setValue(false);
        error.setValue(null);
        progress.setValue(false);
    }

    Single<Pair<List<PurchaseItemsGroup>, User>> items() {
        // Login state is read once per call, and that same value later decides headerVisible.
        boolean loggedIn = preferences.isLoggedIn();
        Single<Pair<List<PurchaseItemsGroup>, User>> source;
        if (loggedIn) {
            // Fall back to the locally stored user when the request fails
            Single<User> userSingle = apiService.user()
                    .singleOrError()
                    .onErrorResumeNext(e -> Single.just(databaseHelper.loadUser()));
            // zip emits only after both the item list and the user have arrived; a failed item
            // request fails the whole call.
            source = Single.zip(apiService.purchaseItems(), userSingle,
                    Pair::new);
        } else {
            // Logged out: no user request is made and the user half of the pair is null.
            source = apiService.purchaseItems().map(list -> new Pair<>(list, null));
        }
        // Work runs on the io scheduler and results arrive on the main thread, where setValue must
        // be called. doOnSubscribe runs on the subscribing thread, which is the main thread when
        // ShopFragment subscribes.
        return source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.setValue(true))
                .doOnSuccess(pair -> {
                    progress.setValue(false);
                    headerVisible.setValue(loggedIn);
                    error.setValue(null);
                })
                .doOnError(e -> {
                    // After this step onErrorResumeNext turns every failure into an empty list
                    // with no user, so subscribers always see success and their error handlers are
                    // not reached for load failures.
                    progress.setValue(false);
                    headerVisible.setValue(false);
                    // Only a FortunicaError reaches the error panel; other failures just stop the
                    // progress and hide the header.
                    if (e instanceof FortunicaError) {
                        error.setValue((FortunicaError) e);
                    }
                })
                .onErrorResumeNext(e -> Single.just(new Pair<>(Collections.emptyList(), null)));
    }

    LiveData<Boolean> getProgress() {
        return progress;
    }

    LiveData<Boolean> getHeaderVisible() {
        return headerVisible;
    }

    public LiveData<FortunicaError> getError() {
        return error;
    }

    public Observable<Boolean> purchaseProgress()
    {
        return purchaseProgress;
    }

    Completable verifyInApp(TransactionDetails details, SkuDetails skuDetails) {
        // Product id, receipt data and signature come from the transaction, and price and currency
        // come from the listing, so both arguments must be non-null. purchaseProgress turns true
        // on subscription and false on completion or error, which drives ShopFragment's dialog.
        return apiService.verifyPurchase(details.purchaseInfo.purchaseData.productId,
                details.purchaseInfo.responseData,
                details.purchaseInfo.signature,
                skuDetails.priceLong,
                skuDetails.currency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> purchaseProgress.onNext(true))
                .doOnComplete(() -> purchaseProgress.onNext(false))
                .doOnError(e -> purchaseProgress.onNext(false));
    }
}
