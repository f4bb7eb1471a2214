/*
 * Holds the sign-up profile state shared by the sign-up fragments and turns it into a saved user.
 * The name setters recompute numerology values and setBirthDate recomputes the zodiac sign, and
 * each result is published through LiveData that screens can observe. updateUser checks the names,
 * merges the state into the stored user, sends it to the API, persists the reply and reports
 * analytics, with progress switched on and off around the work. clearUser wipes the local account.
 */
package com.valratro.aqa.ui.signup.profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.ZodiacSign;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.NumerologyService;
import com.valratro.aqa.services.ZodiacSignService;
import com.valratro.aqa.services.exceptions.WrongInputException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SignUpViewModel extends ViewModel {
    private IAnalyticsService analyticsService;
    private IApiService apiService;
    private IDatabaseHelper databaseHelper;
    private ISettings preferences;
    private ZodiacSignService zodiacSignService;
    private NumerologyService numerologyService;

    /**
     * Starts false in the constructor. It is true while an updateUser call is subscribed, and goes
     * back to false on success, error or dispose.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();

    private String firstName;
    private String lastName;
    private Gender gender;
    /**
     * Digit strings for the name screen. numerologyCommon holds null when the combined root is 0.
     */
    private MutableLiveData<String> numerologyName = new MutableLiveData<>();
    private MutableLiveData<String> numerologySurname = new MutableLiveData<>();
    private MutableLiveData<String> numerologyCommon = new MutableLiveData<>();
    private MutableLiveData<Integer> zodiacIcon = new MutableLiveData<>();
    private MutableLiveData<Integer> zodiacName = new MutableLiveData<>();
    private MutableLiveData<Date> birthDate = new MutableLiveData<>();

    @Inject
    SignUpViewModel(IApiService apiService,
                    IDatabaseHelper databaseHelper,
                    ISettings preferences,
                    IAnalyticsService analyticsService,
                    ZodiacSignService zodiacSignService,
                    NumerologyService numerologyService) {
        this.apiService = apiService;
        this.databaseHelper = databaseHelper;
        this.preferences = preferences;
        this.analyticsService = analyticsService;
        progress.setValue(false);

        this.zodiacSignService = zodiacSignService;
        this.numerologyService = numerologyService;

        // The default birth date is exactly 18 years before now. The zodiac fields are computed
        // from it here, so they hold values before anything observes them.
        birthDate.setValue(DateTime.now().minusYears(18).toDate());

        ZodiacSign sign = zodiacSignService.getZodiac(birthDate.getValue());
        zodiacIcon.setValue(zodiacSignService.getZodiacIcon(sign));
        zodiacName.setValue(zodiacSignService.getZodiacName(sign));
    }

    LiveData<Boolean> getProgress() {
        return progress;
    }

    /**
     * Fails at once with WrongInputException when either name is null or empty, without touching
     * progress. Otherwise it loads the stored user when this method is called, copies over the
     * fields that are set, sends the user through apiService.updateUser and persists the user the
     * server returns.
     */
    Completable updateUser() {
        if (getFirstName() == null || getLastName() == null ||
            getFirstName().isEmpty() || getLastName().isEmpty()) {
            return Completable.error(new WrongInputException());
        }

        return Single.just(databaseHelper.loadUser())
                .flatMap(user -> {
                    if (getBirthDate() != null) { user.setBirthdate(getBirthDate().getValue()); }
                    if (getFirstName() != null) { user.setFirstName(getFirstName()); }
                    if (getLastName() != null) { user.setLastName(getLastName()); }
                    if (getGender() != null) { user.setGender(getGender()); }

                    return apiService.updateUser(user);
                })
                .flatMap(user -> {
                    // Persists the user returned by the API, not the locally edited copy, and
                    // passes it on unchanged.
                    databaseHelper.persist(user);
                    return Single.just(user);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(user -> {
                    // doOnSuccess comes after observeOn, so these calls run on the main thread,
                    // where LiveData.setValue must be called.
                    analyticsService.setUser(user);
                    analyticsService.trackSignUp("Registration Completed");
                    if (getGender() != null) {
                        analyticsService.trackGender(getGender());
                    }
                    // The doOnSubscribe step below comes after subscribeOn, so it runs on the
                    // subscribing thread; callers must subscribe from the main thread for its
                    // setValue(true).
                    progress.setValue(false);
                })
                .doOnError(error -> progress.setValue(false))
                .doOnSubscribe(subscription -> progress.setValue(true))
                .doOnDispose(() -> progress.setValue(false))
                .toCompletable();
    }

    Completable clearUser() {
        // On the io scheduler, deletes the local database data, clears the account in settings and
        // drops the analytics user, in that order, then completes.
        return Completable.create(it -> {
           databaseHelper.delete();
           preferences.clearAccount();
           analyticsService.setUser(null);
           it.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    String getFirstName() {
        return firstName;
    }
    /**
     * Recomputes both name counts from the current fields so the common value reflects the latest
     * pair, but publishes only the first-name count. setLastName does the same for the surname. A
     * common root of 0 is published as null.
     */
    void setFirstName(String firstName) {
        this.firstName = firstName;

        int firstNumerology = numerologyService.getNumerologyForString(firstName);
        int surnameNumerology = numerologyService.getNumerologyForString(lastName);
        int commonNumerology = numerologyService.getDigitalRoot(firstNumerology + surnameNumerology);
        if (commonNumerology == 0) {
            numerologyCommon.setValue(null);
        } else {
            numerologyCommon.setValue(String.valueOf(commonNumerology));
        }

        numerologyName.setValue(String.valueOf(firstNumerology));
    }
    String getLastName() {
        return lastName;
    }
    void setLastName(String lastName) {
        this.lastName = lastName;

        int firstNumerology = numerologyService.getNumerologyForString(firstName);
        int surnameNumerology = numerologyService.getNumerologyForString(lastName);
        int commonNumerology = numerologyService.getDigitalRoot(firstNumerology + surnameNumerology);
        if (commonNumerology == 0) {
            numerologyCommon.setValue(null);
        } else {
            numerologyCommon.setValue(String.valueOf(commonNumerology));
        }

        numerologySurname.setValue(String.valueOf(surnameNumerology));
    }

    Gender getGender() {
        return gender;
    }
    /**
     * A plain field, not LiveData, so nothing observes it; updateUser reads it when it builds the
     * user.
     */
    void setGender(Gender gender) {
        this.gender = gender;
    }

    LiveData<String> getNumerologyName() {
        return numerologyName;
    }

    LiveData<String> getNumerologyCommon() {
        return numerologyCommon;
    }

    LiveData<String> getNumerologySurname() {
        return numerologySurname;
    }

    LiveData<Integer> getZodiacName() {
        return zodiacName;
    }
    LiveData<Integer> getZodiacIcon() {
        return zodiacIcon;
    }

    LiveData<Date> getBirthDate() {
        return birthDate;
    }
    /**
     * Recomputes the sign from the new date so the icon and name stay in step with birthDate.
     */
    void setBirthDate(Date date) {
        birthDate.setValue(date);
        ZodiacSign sign = zodiacSignService.getZodiac(date);
        zodiacIcon.setValue(zodiacSignService.getZodiacIcon(sign));
        zodiacName.setValue(zodiacSignService.getZodiacName(sign));
    }

}
