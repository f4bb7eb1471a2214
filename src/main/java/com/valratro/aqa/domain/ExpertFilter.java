/*
 * Choice of which experts to show: all of them or only the fastest.
 */
package com.valratro.aqa.domain;

public enum ExpertFilter {
    ALL,
    FASTEST
}
