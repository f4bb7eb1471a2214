/*
 * Returns the balance of one named type for the current user, answering 0 at once without a
 * network call when no session token is stored.
 */
package com.valratro.aqa.services;

import com.valratro.aqa.domain.Balance;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CheckBalanceService implements ICheckBalanceService {
  private IApiService apiService;
  private AppPreferences preferences;

  @Inject
  public CheckBalanceService(IApiService apiService, AppPreferences preferences) {
    this.apiService = apiService;
    this.preferences = preferences;
  }

  @Override
  public Single<Integer> checkBalance(String name) {
    if (!preferences.isLoggedIn()) {
      return Single.just(0);
    }

    // The name is upper-cased and must match a Balance.BalanceType constant. Otherwise valueOf
    // throws inside flatMap and the Single ends in error, and a null name fails the same way.
    return apiService
        .balance()
        .flatMap(
            balanceResponse ->
                Single.just(
                    balanceResponse.balance(Balance.BalanceType.valueOf(name.toUpperCase()))));
  }
}
