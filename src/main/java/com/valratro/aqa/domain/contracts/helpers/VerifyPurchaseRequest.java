package com.valratro.aqa.domain.contracts.helpers;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to verify a store purchase: the amount as a decimal string such as "4.99", its
 * currency code, the store's receipt data and the receipt signature.
 */
public class VerifyPurchaseRequest {
    @SerializedName("amount")
    private String amount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("receiptData")
    private String receiptData;

    @SerializedName("signature")
    private String signature;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setReceiptData(String receiptData) {
        this.receiptData = receiptData;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
