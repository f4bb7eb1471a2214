package com.valratro.aqa.ui.question;

/**
 * The server already has this question (HTTP 409).
 */
public class DuplicateQuestionError extends Throwable {
}
