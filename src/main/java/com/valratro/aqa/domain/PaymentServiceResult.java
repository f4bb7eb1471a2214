package com.valratro.aqa.domain;

/**
 * Result carried by a PaymentException. Nothing reads any of its values.
 */
public class PaymentServiceResult {
}
