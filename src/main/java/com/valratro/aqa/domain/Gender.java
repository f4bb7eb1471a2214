/*
 * Two gender values; the constants are lower case, so name() gives "male" and "female".
 */
package com.valratro.aqa.domain;

public enum Gender {
    male,
    female
}
