package com.valratro.aqa.domain.contracts.helpers.story;

/**
 * Payment part of a QuestionRequestData. Nothing reads any of its values.
 */
public class PaymentData {
}
