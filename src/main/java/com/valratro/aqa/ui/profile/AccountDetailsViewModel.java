/*
 * Holds an editable copy of the stored user for the account-details screen and exposes its fields
 * as LiveData. The constructor loads the user from the database and derives the zodiac icon and
 * name from the birth date. The setters change that same User object and refresh the matching
 * LiveData, recomputing the zodiac on a new birth date and a numerology value on a new name.
 * updateUser sends the edited user to the API, persists what the API returns and drives the
 * progress flag.
 */
package com.valratro.aqa.ui.profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.ZodiacSign;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.NumerologyService;
import com.valratro.aqa.services.ZodiacSignService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AccountDetailsViewModel extends ViewModel {
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private MutableLiveData<Integer> zodiacIcon = new MutableLiveData<>();
    private MutableLiveData<Integer> zodiacName = new MutableLiveData<>();
    private MutableLiveData<Gender> gender = new MutableLiveData<>();
    private MutableLiveData<Date> birthDate = new MutableLiveData<>();
    private MutableLiveData<String> numerologyName = new MutableLiveData<>();
    private MutableLiveData<String> numerologySurname = new MutableLiveData<>();
    private IDatabaseHelper databaseHelper;
    private IApiService apiService;
    private IAnalyticsService analyticsService;
    private ZodiacSignService zodiacSignService;
    private NumerologyService numerologyService;
    /**
     * Mutable user shared by all setters and sent by updateUser; loadUser must return non-null,
     * since the constructor reads from it at once.
     */
    private User user;

    @Inject
    AccountDetailsViewModel(IAnalyticsService analyticsService, IDatabaseHelper databaseHelper, IApiService apiService, ZodiacSignService zodiacSignService,
            NumerologyService numerologyService) {
        this.databaseHelper = databaseHelper;
        this.apiService = apiService;
        this.analyticsService = analyticsService;
        progress.setValue(false);
        this.zodiacSignService = zodiacSignService;
        this.numerologyService = numerologyService;
        user = databaseHelper.loadUser();
        ZodiacSign zodiac = zodiacSignService.getZodiac(user.getBirthdate());
        zodiacIcon.setValue(zodiacSignService.getZodiacIcon(zodiac));
        zodiacName.setValue(zodiacSignService.getZodiacName(zodiac));
        gender.setValue(user.getGender());
        birthDate.setValue(user.getBirthdate());
    }

    LiveData<Boolean> getProgress() { return progress; }
    LiveData<Integer> getZodiacIcon() { return zodiacIcon; }
    /**
     * The lambda's user is the API's returned copy, which is saved and passed to analytics; the
     * field is not replaced by it. LiveData.setValue must run on the main thread, so this
     * Completable has to be subscribed from the main thread, where doOnSubscribe fires, while
     * completion and errors arrive there through observeOn. doOnDispose clears the spinner if the
     * caller cancels.
     */
    Completable updateUser() {
        return apiService.updateUser(user)
            .flatMap(user -> {
                databaseHelper.persist(user);
                analyticsService.setUser(user);
                return Single.just(user);
            })
            .toCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(() -> progress.setValue(false))
            .doOnSubscribe(disposable -> progress.setValue(true))
            .doOnError(e -> progress.setValue(false))
            .doOnDispose(() -> progress.setValue(false));
    }

    LiveData<Gender> getGender() { return gender; }
    void setGender(Gender gender) {
        user.setGender(gender);
        this.gender.setValue(gender);
    }

    /**
     * Returns a new mapped LiveData on each call. A null date maps to an empty string; otherwise
     * Joda formats it in the default locale, e.g. 5 March 1990 becomes 05.Mar.1990 in an English
     * locale.
     */
    LiveData<String> getBirthDateStr() { return Transformations.map(birthDate, date -> {
            if (date == null) {
                return "";
            }

            DateTime dateTime = new DateTime(date);
            return dateTime.toString("dd.MMM.yyyy");
        }); }
    LiveData<Date> getBirthDate() { return birthDate; }
    void setBirthDate(Date date) {
        user.setBirthdate(date);
        this.birthDate.setValue(date);
        ZodiacSign zodiac = zodiacSignService.getZodiac(user.getBirthdate());
        zodiacIcon.setValue(zodiacSignService.getZodiacIcon(zodiac));
        zodiacName.setValue(zodiacSignService.getZodiacName(zodiac));
    }

    String getFirstName() { return user.getFirstName(); }
    /**
     * The numerology result is stored in its string form; numerologyName holds no value until this
     * is first called.
     */
    void setFirstName(String firstName) { user.setFirstName(firstName); numerologyName.setValue(String.valueOf(numerologyService.getNumerologyForString(firstName))); }
    String getLastName() { return user.getLastName(); }
    void setLastName(String lastName) { user.setLastName(lastName); numerologySurname.setValue(String.valueOf(numerologyService.getNumerologyForString(lastName))); }

    LiveData<Integer> getZodiacName() { return zodiacName; }
    LiveData<String> getNumerologyName() { return numerologyName; }
    LiveData<String> getNumerologySurname() { return numerologySurname; }
}
