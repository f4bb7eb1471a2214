/*
 * An amount of money in a given currency code, held exactly as a BigDecimal, formatted for display
 * and passed between components as a Parcelable. Amounts can arrive as a decimal string, a
 * BigDecimal or a count of millionths; the parcel holds only the currency and the millionths, and
 * the formatter is rebuilt on reading.
 */
package com.valratro.aqa.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

public class Price implements Parcelable {

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel source) {
            return new Price(source);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    String currency;
    BigDecimal amount;
    /**
     * Currency formatter for the device's default locale, set to this price's currency.
     */
    NumberFormat formatter;

    /**
     * new BigDecimal throws NumberFormatException if the string is not a decimal number, for
     * example "1,99".
     */
    public Price(String amount, String currency) {
        this(new BigDecimal(amount), currency);
    }

    public Price(BigDecimal amount, String currency) {
        this.amount = amount;
        this.currency = currency;
        formatter = NumberFormat.getCurrencyInstance();
        // Currency.getInstance throws for an unknown ISO 4217 code and for null.
        formatter.setCurrency(Currency.getInstance(currency));
    }

    /**
     * Converts millionths to units: 1990000 becomes 1.990000, then 1.99 after trailing zeros are
     * stripped.
     */
    public Price(Long amountMicro, String currency) {
        this(new BigDecimal(amountMicro).movePointLeft(6).stripTrailingZeros(), currency);
    }

    protected Price(Parcel in) {
        this.currency = in.readString();
        // amount is parcelled in micro units to keep the fractional part
        this.amount = new BigDecimal(in.readLong()).movePointLeft(6).stripTrailingZeros();
        formatter = NumberFormat.getCurrencyInstance();
        // A null currency keeps the locale's default currency on the formatter instead of
        // throwing.
        if (currency != null) {
            formatter.setCurrency(Currency.getInstance(currency));
        }
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAmountAsString() {
        return amount.toPlainString();
    }

    public double getAmountAsDouble() {
        return amount.doubleValue();
    }

    public String getCurrency() {
        return currency;
    }

    public String getPriceAsString() {
        // Formats through a double, so amounts needing more precision than a double holds may
        // print rounded.
        return formatter.format(getAmountAsDouble());
    }

    public long getAmountMicro() {
        // Scales to millionths: 1.99 gives 1990000; longValue drops any digits below one
        // millionth.
        return amount.movePointRight(6).longValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        // Only these two values are written, so the formatter's locale comes from the reading
        // side.
        dest.writeLong(getAmountMicro());
    }

}
