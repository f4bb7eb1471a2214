package com.valratro.aqa.services;

import com.valratro.aqa.domain.contracts.helpers.user.Background;

/**
 * Persisted flags and tokens. ServiceModule binds this to AppPreferences, which other services
 * also inject directly.
 */
public interface ISettings {

    boolean isLoggedIn();
    boolean isMakingQuestion();
    boolean isBuyingPackage();
    void setTenant(int tenant);
    int getTenant();
    void setMakingQuestion(boolean value);
    void setBuyPackage(boolean value);
    void setSessionToken(String token);
    String getSessionToken();
    boolean shouldDisplayCallingServey();
    /**
     * Like firstAppLaunchTracked and messageTutorialShown, this takes no argument, unlike the
     * set...(boolean) pairs.
     */
    void callingServeyDisplayed();

    boolean isFirstAppLaunchTracked();
    void firstAppLaunchTracked();
    void messageTutorialShown();
    boolean shouldShowVoiceMessageTutorial();
    boolean shouldShowTabStoriesBadge();
    boolean shouldShowTabRitualsBadge();
    void showTabStoriesBadge(boolean show);
    void showTabRitualsBadge(boolean show);

    String getGcmRegistrationId();
    void setGcmRegistrationId(String registrationId);
    long getGcmCheckLastSync();
    void setGcmCheckLastSync(long gcmCheckLastSync);
    boolean isGcmRegisteredOnServer();
    void setGcmRegisteredAppVersion(String version);
    void setGcmRegistertedOnServer(boolean value);
    void setRegisteredInAppboy(boolean registered);

    long getLastPauseTime();
    void setLastPauseTime(long time);
    void setPushCheckTime(long time);

    Background getBackground();
    void setBackground(Background background);
    void clearAccount();
}
