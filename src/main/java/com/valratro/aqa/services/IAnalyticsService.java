package com.valratro.aqa.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.IPurchasable;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Interface for Analytics service.
 */

public interface IAnalyticsService {

    void setUser(User user);

    void trackAppBoyEvent(@NonNull String event);

    void trackAppBoyEvent(@NonNull String event, Map<String, Object> properties);

    void trackTutorialBegin();

    void trackTutorialSkipped(int cardIndex);

    void trackTutorialEnd(boolean main, int cardIndex);

    void trackSession(@NonNull String sessionId, @NonNull String sessionType);

    void trackQuestionAsked(String expertId);

    void trackQuestionCanceled(String expertId);

    void trackAddPaymentInfo(String paymentMethod);

    void trackGender(Gender gender);

    void trackSignUp(String method);

    void trackLogin();

    /**
     * In-app purchases pass value as a double, while the checkout and cart methods below take a
     * BigDecimal.
     */
    void trackInAppPurchase(String currency, double value, String productId, String transactionId);

    /**
     * The order differs from trackInAppPurchase: productId comes before value. Callers must match
     * each signature.
     */
    void trackInAppPurchaseFailed(String currency, String productId, double value, String reason);

    /**
     * product must not be null. paymentMethod may be null.
     */
    void trackPurchase(@NonNull IPurchasable product, @Nullable AddedPaymentMethod paymentMethod);

    /**
     * Same nullability as trackPurchase. reason carries no annotation.
     */
    void trackPurchaseFailed(@NonNull IPurchasable purchase, @Nullable AddedPaymentMethod paymentMethod,
                             String reason);

    void trackStartCheckout(String currency, BigDecimal value, String contentId);

    void trackAddToCart(String currency, BigDecimal value, String contentId);

    void trackRemoveFromCart(String currency, BigDecimal value, String contentId);

    void trackPaymentAuthorized(boolean authorized, String transactionId, String reason);

    void trackSetDefaultPaymentType(String authorizedType);

    void trackDeletePaymentType(String deletedType);

    void callingServeyYes();

    void callingServeyNo();

    void callingServeyClicked();

    void updateTimelineLanguages();
}
