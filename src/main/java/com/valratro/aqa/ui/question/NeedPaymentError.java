package com.valratro.aqa.ui.question;

/**
 * The balance for this kind of question is zero. QuestionFragment answers it by offering the
 * payment methods.
 */
public class NeedPaymentError extends Throwable {
}
