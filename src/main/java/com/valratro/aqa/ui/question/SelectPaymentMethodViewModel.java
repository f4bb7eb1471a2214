/*
 * Relays the payment dialog's choices to observers as three event streams. An in-app purchase
 * emits the chosen SKU, while a package choice or a cancel emits a bare signal object.
 */
package com.valratro.aqa.ui.question;

import android.arch.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class SelectPaymentMethodViewModel extends ViewModel {

    /**
     * Publish subjects do not replay, so an observer that subscribes after a choice is made never
     * receives it.
     */
    private PublishSubject<String> inAppSelected = PublishSubject.create();
    private PublishSubject<Object> packageSelected = PublishSubject.create();
    private PublishSubject<Object> canceled = PublishSubject.create();

    @Inject
    public SelectPaymentMethodViewModel() {
    }

    public Observable<String> inAppSelected() {
        return inAppSelected;
    }

    public Observable<Object> packageSelected() {
        return packageSelected;
    }

    public Observable<Object> canceled() {
        return canceled;
    }

    public void cancel() {
        canceled.onNext(new Object());
    }

    public void choosePackage() {
        packageSelected.onNext(new Object());
    }

    public void chooseInApp(String sku) {
        inAppSelected.onNext(sku);
    }
}
