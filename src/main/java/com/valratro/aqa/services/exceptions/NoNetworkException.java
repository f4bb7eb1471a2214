/*
 * Checked exception with no fields, signalling that no network connection is available.
 */
package com.valratro.aqa.services.exceptions;

public class NoNetworkException extends Exception {
}
