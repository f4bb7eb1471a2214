/*
 * Supplies the account summary to a profile screen: email, short user id, full name and a zodiac
 * icon, each derived from a single stored user. The user is held in UserLiveData, which reloads it
 * from the database whenever it gains an active observer. logout wipes the stored account and
 * clears the analytics user.
 */
package com.valratro.aqa.ui.profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.ZodiacSignService;

import io.reactivex.Completable;

import javax.inject.Inject;

public class AccountInfoViewModel extends ViewModel {
    /**
     * Reloads the user from the database on every move to active, for example each time an
     * observing screen starts again, so edits saved elsewhere show up on return.
     */
    static class UserLiveData extends LiveData<User> {
        private IDatabaseHelper databaseHelper;

        UserLiveData(IDatabaseHelper databaseHelper) {
            this.databaseHelper = databaseHelper;
        }

        @Override
        protected void onActive() {
            super.onActive();
            setValue(databaseHelper.loadUser());
        }
    }

    private UserLiveData userLiveData;
    private ZodiacSignService zodiacSignService;
    private IDatabaseHelper databaseHelper;
    private IAnalyticsService analyticsService;
    private ISettings preferences;

    @Inject
    AccountInfoViewModel(IDatabaseHelper databaseHelper, ZodiacSignService zodiacSignService, IAnalyticsService analyticsService, ISettings preferences) {
        userLiveData = new UserLiveData(databaseHelper);
        this.zodiacSignService = zodiacSignService;
        this.analyticsService = analyticsService;
        this.preferences = preferences;
        this.databaseHelper = databaseHelper;
    }

    /**
     * Each getter builds a new mapped LiveData on every call, so a caller should call it once and
     * keep observing that result.
     */
    LiveData<String> getEmail() {
        return Transformations.map(userLiveData, User::getEmail);
    }

    LiveData<Integer> getHoroscope() {
        // The birth date is mapped to a zodiac sign, and then the sign to a drawable resource id.
        return Transformations.map(userLiveData, user -> zodiacSignService.getZodiacIcon(zodiacSignService.getZodiac(user.getBirthdate())));
    }


    LiveData<String> getUserId() {
        return Transformations.map(userLiveData, User::getShortUserID);
    }

    LiveData<String> getName() {
        return Transformations.map(userLiveData, user -> user.getFirstName() + " " + user.getLastName());
    }

    Completable logout() {
        // Nothing runs until the Completable is subscribed. The settings are cleared first, then
        // the database, then the analytics user, and an exception from any step skips the rest and
        // reaches the subscriber as an error.
        return Completable.create(emitter -> {
            preferences.clearAccount();
            databaseHelper.delete();
            analyticsService.setUser(null);

            emitter.onComplete();
        });
    }
}
