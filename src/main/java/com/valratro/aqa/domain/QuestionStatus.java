/*
 * Stages a question can be in, from created through assignment to answered, rejected, cancelled or
 * deleted.
 */
package com.valratro.aqa.domain;

public enum QuestionStatus {
    CREATED,
    ASSIGNED,
    ANSWERED,
    REJECTED,
    CANCELLED,
    DELETED
}
