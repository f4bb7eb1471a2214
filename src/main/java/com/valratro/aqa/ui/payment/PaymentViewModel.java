/*
 * Holds checkout state that outlives configuration changes: the item being bought and two progress
 * flags the UI observes. defaultMethod loads the user's default payment method under the general
 * flag. purchaseWithCard and purchaseWithPayPal share doPay, which saves the returned user and
 * reports success or failure to analytics under the payment flag. The PayPal helpers turn the
 * method's options and the item into the SDK's configuration and payment objects. Most methods
 * read purchaseItem, so checkAndSetPurchaseItem must run first.
 */
package com.valratro.aqa.ui.payment;

import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.IPurchasable;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;
import com.valratro.aqa.services.FortunicaApiService;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class PaymentViewModel extends ViewModel {

    /**
     * Each subject starts at false and replays its latest value, so a late observer sees the
     * current state at once.
     */
    private BehaviorSubject<Boolean> progress = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> paymentProgress = BehaviorSubject.createDefault(false);

    private IApiService apiService;
    private IAnalyticsService analyticsService;
    private IDatabaseHelper databaseHelper;

    private IPurchasable purchaseItem;

    @Inject
    PaymentViewModel(IApiService apiService,
                     IDatabaseHelper databaseHelper,
                     IAnalyticsService analyticsService) {
        this.apiService = apiService;
        this.analyticsService = analyticsService;
        this.databaseHelper = databaseHelper;
    }

    Observable<Boolean> getPaymentProgress() {
        return paymentProgress;
    }

    Observable<Boolean> getProgress() {
        return progress;
    }

    IPurchasable getPurchaseItem() {
        return purchaseItem;
    }

    /**
     * Only the first non-null item is stored and logged as checkout start, so a repeated call does
     * not overwrite it or count twice; a null item is not tracked and leaves room for a later
     * call.
     */
    void checkAndSetPurchaseItem(IPurchasable item) {
        if (purchaseItem == null) {
            this.purchaseItem = item;

            if (item != null) {
                analyticsService.trackStartCheckout(item.currency(), new BigDecimal(item.price()), item.productId());
            }
        }
    }

    /**
     * Emits a list with at most one method, the first flagged default, or an empty list when none
     * is.
     */
    Single<List<AddedPaymentMethod>> defaultMethod() {
        return apiService.paymentMethods()
                .map(source -> {
                    List<AddedPaymentMethod> filtered = new ArrayList<>();
                    for (AddedPaymentMethod method : source) {
                        if (method.isDefault()) {
                            filtered.add(method);
                            break;
                        }
                    }
                    return filtered;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.onNext(true))
                .doOnSuccess(paymentMethods -> progress.onNext(false))
                .doOnError(throwable -> progress.onNext(false));
    }

    Completable purchaseWithCard(AddedPaymentMethod method) {
        return doPay(apiService.purchase(purchaseItem.id()), method);
    }

    Completable purchaseWithPayPal(AddedPaymentMethod method, JSONObject data) {
        return doPay(apiService.purchase(purchaseItem.id(), data), method);
    }

    /**
     * Completes once the user returned by the purchase call is persisted on the io thread; the
     * callbacks after observeOn run on the main thread.
     */
    private Completable doPay(Single<User> singleUser, AddedPaymentMethod method) {

        return singleUser.flatMap(user -> {
            databaseHelper.persist(user);
            return Single.just(user);
        })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> paymentProgress.onNext(true))
                .doOnError(error -> {
                    paymentProgress.onNext(false);

                    // Only API error responses are tracked as failed purchases; other errors only
                    // lower the flag.
                    if (error instanceof FortunicaApiService.ErrorResponse) {

                        if (purchaseItem != null) {
                            analyticsService.trackPurchaseFailed(purchaseItem, method, error.getMessage());
                        }

                        analyticsService.trackAppBoyEvent("Payment incomplete");
                    }
                })
                .doOnComplete(() -> {
                    paymentProgress.onNext(false);

                    analyticsService.trackPurchase(purchaseItem, method);
                    analyticsService.trackAppBoyEvent("Payment completed");

                    // Rituals also log a session event for their template.
                    if (purchaseItem.isRitual()) {
                        analyticsService.trackSession(purchaseItem.template(), " Purchased");
                    }
                });
    }

    void onPaymentCanceled() {
        analyticsService.trackRemoveFromCart(purchaseItem.currency(), new BigDecimal(purchaseItem.price()), purchaseItem.productId());
    }

    PayPalConfiguration getPaypalConfiguration(AddedPaymentMethod method) {
        // The method's options must hold "clientID" and "environment" strings; card entry is
        // turned off so only the PayPal account flow is offered.
        String clientId = (String) method.getMethod().getOptions().get("clientID");
        String environment = (String) method.getMethod().getOptions().get("environment");
        return new PayPalConfiguration()
                .environment(environment)
                .acceptCreditCards(false)
                .clientId(clientId);
    }

    PayPalPayment getPayPalPayment() {
        // Uses the authorize intent, and the custom field carries the item id along with the
        // payment.
        PayPalPayment payPalPayment = new PayPalPayment(new BigDecimal(purchaseItem.price()), purchaseItem.currency(), purchaseItem.title(), PayPalPayment.PAYMENT_INTENT_AUTHORIZE);
        payPalPayment.custom(purchaseItem.id());
        return payPalPayment;
    }
}
