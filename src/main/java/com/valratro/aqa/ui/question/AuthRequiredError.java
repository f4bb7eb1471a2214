package com.valratro.aqa.ui.question;

/**
 * Asking needs a signed-in user. QuestionFragment answers it by opening the sign-in screen.
 */
public class AuthRequiredError extends Throwable {
}
