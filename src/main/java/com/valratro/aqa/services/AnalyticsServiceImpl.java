/*
 * setUser stores the short user id that every later track call reads, and it is the only method
 * that writes shared state, so each line's prefix depends on the last setUser before it. Each
 * public method maps to one track call with a fixed event name. Purchase events first reduce the
 * optional payment method to its identifier through methodName.
 */
package com.valratro.aqa.services;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.IPurchasable;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.contracts.AddedPaymentMethod;

import java.math.BigDecimal;
import java.util.Map;

import javax.inject.Inject;

/**
 * Records every analytics event as one line in the log under the tag "Analytics": the event name,
 * then its values, prefixed with the short id of the user set last (or "-" when none is set).
 */
public class AnalyticsServiceImpl implements IAnalyticsService {

    private static final String TAG = "Analytics";

    private Context context;
    private IDatabaseHelper databaseHelper;
    private String userId;

    @Inject
    public AnalyticsServiceImpl(Context context, IDatabaseHelper databaseHelper) {
        this.context = context;
        this.databaseHelper = databaseHelper;
    }

    /**
     * Values are appended with StringBuilder.append(Object), so null prints as "null" and a map
     * prints through its toString; with no values the line is just the prefix and the event name.
     * Example: userId "ab12", event "TutorialEnd" and values true and 3 give "ab12 TutorialEnd
     * true 3".
     */
    private void track(String event, Object... values) {
        StringBuilder line = new StringBuilder();
        line.append(userId == null ? "-" : userId).append(' ').append(event);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Log.i(TAG, line.toString());
    }

    /**
     * A null user, as on log-out, clears the user.
     */
    @Override
    public void setUser(User user) {
        // The id is set before the event is logged, so the "User" line carries the new id twice,
        // or reads "- User null" after a clear.
        userId = user == null ? null : user.getShortUserID();
        track("User", userId);
    }

    @Override
    public void trackAppBoyEvent(@NonNull String event) {
        track(event);
    }

    @Override
    public void trackAppBoyEvent(@NonNull String event, Map<String, Object> properties) {
        // The whole map goes in as one value and is logged in its toString form after the event
        // name.
        track(event, properties);
    }

    @Override
    public void trackTutorialBegin() {
        track("TutorialBegin");
    }

    @Override
    public void trackTutorialSkipped(int cardIndex) {
        track("TutorialSkipped", cardIndex);
    }

    @Override
    public void trackTutorialEnd(boolean main, int cardIndex) {
        track("TutorialEnd", main, cardIndex);
    }

    @Override
    public void trackSession(@NonNull String sessionId, @NonNull String sessionType) {
        track("Session", sessionId, sessionType);
    }

    @Override
    public void trackQuestionAsked(String expertId) {
        track("QuestionAsked", expertId);
    }

    @Override
    public void trackQuestionCanceled(String expertId) {
        track("QuestionCanceled", expertId);
    }

    @Override
    public void trackAddPaymentInfo(String paymentMethod) {
        track("AddPaymentInfo", paymentMethod);
    }

    @Override
    public void trackGender(Gender gender) {
        track("Gender", gender);
    }

    @Override
    public void trackSignUp(String method) {
        track("SignUp", method);
    }

    @Override
    public void trackLogin() {
        track("Login");
    }

    @Override
    public void trackInAppPurchase(String currency, double value, String productId, String transactionId) {
        track("InAppPurchase", currency, value, productId, transactionId);
    }

    @Override
    public void trackInAppPurchaseFailed(String currency, String productId, double value, String reason) {
        // Each method logs its values in its own parameter order, so here the value follows the
        // product id, while InAppPurchase logs currency, value, product id and transaction id.
        track("InAppPurchaseFailed", currency, productId, value, reason);
    }

    @Override
    public void trackPurchase(@NonNull IPurchasable product, @Nullable AddedPaymentMethod paymentMethod) {
        // Logs the product id, price and currency as the IPurchasable returns them, then the
        // payment method's identifier or null.
        track("Purchase", product.id(), product.price(), product.currency(), methodName(paymentMethod));
    }

    @Override
    public void trackPurchaseFailed(@NonNull IPurchasable purchase, @Nullable AddedPaymentMethod paymentMethod,
                                    String reason) {
        track("PurchaseFailed", purchase.id(), purchase.price(), purchase.currency(), methodName(paymentMethod), reason);
    }

    private String methodName(@Nullable AddedPaymentMethod paymentMethod) {
        // Null when no payment method is given or it has no method set; otherwise the
        // AvailablePaymentMethod identifier, so the log line shows "null" in that slot.
        return paymentMethod == null || paymentMethod.getMethod() == null ? null : paymentMethod.getMethod().getIdentifier();
    }

    @Override
    public void trackStartCheckout(String currency, BigDecimal value, String contentId) {
        track("StartCheckout", currency, value, contentId);
    }

    @Override
    public void trackAddToCart(String currency, BigDecimal value, String contentId) {
        track("AddToCart", currency, value, contentId);
    }

    @Override
    public void trackRemoveFromCart(String currency, BigDecimal value, String contentId) {
        track("RemoveFromCart", currency, value, contentId);
    }

    @Override
    public void trackPaymentAuthorized(boolean authorized, String transactionId, String reason) {
        // authorized logs as true or false; transactionId and reason print as "null" when absent.
        track("PaymentAuthorized", authorized, transactionId, reason);
    }

    @Override
    public void trackSetDefaultPaymentType(String authorizedType) {
        track("SetDefaultPaymentType", authorizedType);
    }

    @Override
    public void trackDeletePaymentType(String deletedType) {
        track("DeletePaymentType", deletedType);
    }

    @Override
    public void callingServeyYes() {
        track("CallingServeyYes");
    }

    @Override
    public void callingServeyNo() {
        track("CallingServeyNo");
    }

    @Override
    public void callingServeyClicked() {
        track("CallingServeyClicked");
    }

    @Override
    public void updateTimelineLanguages() {
        track("UpdateTimelineLanguages");
    }
}
