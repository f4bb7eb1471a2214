package com.valratro.aqa.services.exceptions;

import com.valratro.aqa.domain.PaymentServiceResult;

public class PaymentException extends Exception {

	/**
	 * Only the PaymentServiceResult constructor sets this. Every other constructor leaves it null,
	 * so callers of getResult must handle null.
	 */
	private PaymentServiceResult result = null;

	/**
	 * Constructs an <code>PaymentException</code> with no detail message.
	 */
	public PaymentException() {
		super();
	}

	/**
	 * Constructs an <code>PaymentException</code> with the specified detail message.
	 *
	 * @param message
	 *            the detail message.
	 */
	public PaymentException(final String message) {
		super(message);
	}

	/**
	 * Constructs an <code>PaymentException</code> with the specified operation result.
	 *
	 * @param paymentServiceResult
	 *            operation result
	 */
	public PaymentException(final PaymentServiceResult paymentServiceResult) {
		// This constructor leaves both the detail message and the cause null. Only the result is
		// carried.
		result = paymentServiceResult;
	}

	/**
	 * Constructs an <code>PaymentException</code> with the specified detail message and cause.
	 *
	 * @param message
	 *            the detail message.
	 * @param cause
	 *            the cause(which is saved for later retrieval by the Throwable.getCause() method).(A null value is permitted, and indicates that
	 *            the cause is nonexistent or unknown.)
	 */
	public PaymentException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs an <code>PaymentException</code> with the specified cause.
	 *
	 * @param cause
	 *            the cause(which is saved for later retrieval by the Throwable.getCause() method).(A null value is permitted, and indicates that
	 *            the cause is nonexistent or unknown.)
	 */
	public PaymentException(final Throwable cause) {
		super(cause);
	}

	/**
	 * @return the result
	 */
	public PaymentServiceResult getResult() {
		return result;
	}

}
