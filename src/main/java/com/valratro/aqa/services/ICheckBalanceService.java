package com.valratro.aqa.services;

import io.reactivex.Single;

public interface ICheckBalanceService {
    /**
     * Takes the token as a string and emits a single Integer.
     */
    Single<Integer> checkBalance(String japiToken);
}
