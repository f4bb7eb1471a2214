package com.valratro.aqa.services;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Checks Brazilian CPF tax numbers, which card payments from Brazil must carry.
 */
@Singleton
public class CpfService {

    @Inject
    public CpfService() {
    }

    /**
     * True for 11 digits, optionally written as 000.000.000-00, whose last two digits are the
     * mod-11 check digits of the digits before them. Numbers of one repeated digit pass the check
     * digits but are not issued, so they are refused.
     */
    public boolean isValid(String cpf) {
        if (cpf == null) {
            return false;
        }
        String digits = cpf.replaceAll("[.\\-\\s]", "");
        if (!digits.matches("\\d{11}") || digits.matches("(\\d)\\1{10}")) {
            return false;
        }
        return checkDigit(digits, 9) == digits.charAt(9) - '0'
                && checkDigit(digits, 10) == digits.charAt(10) - '0';
    }

    /**
     * The check digit over the first length digits, weighted length + 1 down to 2.
     */
    private int checkDigit(String digits, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (digits.charAt(i) - '0') * (length + 1 - i);
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }
}
