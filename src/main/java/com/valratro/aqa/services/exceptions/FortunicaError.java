/*
 * Checked exception that carries Android resource ids instead of text: a message string, an
 * optional image drawable and an optional header string. Ids a constructor does not set stay 0.
 * Equality and hashing use only these three ids, so two errors with the same ids are equal
 * regardless of stack trace or cause.
 */
package com.valratro.aqa.services.exceptions;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class FortunicaError extends Exception {
    @StringRes
    private int userMessage;
    @DrawableRes
    private int image;
    @StringRes
    private int header;

    /**
     * Only the message is set; image and header remain 0.
     */
    public FortunicaError(@StringRes int userMessage) {
        this.userMessage = userMessage;
    }

    public FortunicaError(@StringRes int userMessage, @DrawableRes int imageResource) {
        this.userMessage = userMessage;
        this.image = imageResource;
    }

    public FortunicaError(@StringRes int header, @StringRes int userMessage, @DrawableRes int imageResource) {
        this.userMessage = userMessage;
        this.image = imageResource;
        this.header = header;
    }

    @StringRes
    public int getUserMessage() {
        return userMessage;
    }

    @DrawableRes
    public int getImage() {
        return image;
    }

    public int getHeader() {
        return header;
    }

    /**
     * Compares the resource ids only; getClass equality means a subclass instance never equals a
     * FortunicaError.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FortunicaError that = (FortunicaError) o;

        if (userMessage != that.userMessage) return false;
        if (header != that.header) return false;
        return image == that.image;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, e.g. userMessage 1, header 2, image 3 gives
        // (1*31+2)*31+3 = 1026.
        int result = userMessage;
        result = 31 * result + header;
        result = 31 * result + image;
        return result;
    }
}
