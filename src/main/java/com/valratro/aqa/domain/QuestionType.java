/*
 * Kind of question asked: public, private or ritual.
 */
package com.valratro.aqa.domain;

public enum QuestionType {
    PUBLIC,
    PRIVATE,
    RITUAL
}
