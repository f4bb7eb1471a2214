/*
 * Persists app settings and the login session in one private SharedPreferences file and exposes
 * them through the ISettings getters and setters. Every setter goes through one of the typed
 * setValue overloads, each of which opens an editor, writes one key and commits synchronously.
 * Only clearAccount batches several removals and applies them asynchronously. Each getter supplies
 * its own default for a missing key, and that default decides the answer before the first write:
 * several flags start true and are flipped to false once a one-shot action has happened.
 */
package com.valratro.aqa.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.valratro.aqa.domain.contracts.helpers.user.Background;

import javax.inject.Inject;

class AppPreferences implements ISettings {
  private static final String BACKGROUND = "background";
  private static final String IS_REGISTERED_IN_APPBOY = "isRegisteredInAppboy";
  private static final String PUSH_CHECK_TIME = "pushCheckTime";
  private static final String SESSION_TOKEN = "session_token";
  private static final String GCM_REGISTRATION_ID = "registrationId";
  private static final String GCM_REGISTERED_APP_VERSION = "registeredAppVersion";
  private static final String GCM_REGISTERED_ON_SERVER = "registeredOnServer";
  private static final String TENANT = "tenant";
  private static final String LAST_ON_PAUSE = "lastOnPause";
  private static final String SHOULD_UPDATE_PROFILE = "SHOULD_UPDATE_PROFILE";
  private static final String GCM_ITEM_LAST_SYNC = "GCM_ITEM_LAST_SYNC";
  private static final String FIRST_APP_LAUNCH_TRACKED = "FIRST_APP_LAUNCH_TRACKED";
  private static final String MAKING_QUESTION = "MAKING_QUESTION";
  private static final String BUY_A_PACKAGE = "BUY_A_PACKAGE";
  private static final String SHOW_TAB_STORIES_BADGE = "SHOW_TAB_STORIES_BADGE";
  private static final String SHOW_TAB_RITUALS_BADGE = "SHOW_TAB_RITUALS_BADGE";
  private static final String SHOW_CALLING_SERVEY = "SHOW_CALLING_SERVEY";
  private static final String SHOW_VOICE_MESSAGE_TUTORIAL = "SHOW_VOICE_MESSAGE_TUTORIAL";
  /**
   * Single handle opened in the constructor and shared by all reads and writes. Each key must keep
   * one value type, because reading a key with a type other than the one it was written with
   * throws ClassCastException.
   */
  private SharedPreferences preferences;

  @Inject
  AppPreferences(Context context) {
    // The file name is fixed, so changing it would make existing installs start again from all
    // defaults.
    preferences =
        context.getSharedPreferences("com.questico.fortunica.german_preferences", Context.MODE_PRIVATE);
  }

  @Override
  public Background getBackground() {
    // The stored value is the enum constant name written by setBackground, with Violet when unset.
    // A stored string that matches no constant makes valueOf throw IllegalArgumentException.
    return Background.valueOf(preferences.getString(BACKGROUND, Background.Violet.name()));
  }

  @Override
  public void setBackground(Background background) {
    setValue(background.name(), BACKGROUND);
  }

  @Override
  public void setRegisteredInAppboy(boolean conversioned) {
    setValue(conversioned, IS_REGISTERED_IN_APPBOY);
  }

  @Override
  public void setPushCheckTime(long pushCheckTime) {
    setValue(pushCheckTime, PUSH_CHECK_TIME);
  }

  @Override
  public String getSessionToken() {
    return preferences.getString(SESSION_TOKEN, null);
  }

  @Override
  public void setSessionToken(String sessionToken) {
    // putString with a null value removes the key, so setSessionToken(null) makes isLoggedIn
    // return false.
    setValue(sessionToken, SESSION_TOKEN);
  }

  @Override
  public boolean isLoggedIn() {
    // Logged-in state only reflects whether a token is stored; its content is not checked.
    return preferences.getString(SESSION_TOKEN, null) != null;
  }

  @Override
  public String getGcmRegistrationId() {
    return preferences.getString(GCM_REGISTRATION_ID, "");
  }

  @Override
  public void setGcmRegistrationId(String registrationId) {
    setValue(registrationId, GCM_REGISTRATION_ID);
  }

  @Override
  public boolean isGcmRegisteredOnServer() {
    return preferences.getBoolean(GCM_REGISTERED_ON_SERVER, false);
  }

  @Override
  public void setGcmRegistertedOnServer(boolean isRegisteredOnServer) {
    setValue(isRegisteredOnServer, GCM_REGISTERED_ON_SERVER);
  }

  @Override
  public void setGcmRegisteredAppVersion(String registeredAppVersion) {
    setValue(registeredAppVersion, GCM_REGISTERED_APP_VERSION);
  }

  @Override
  public int getTenant() {
    // -1 means no tenant has been stored yet.
    return preferences.getInt(TENANT, -1);
  }

  @Override
  public void setTenant(int tenant) {
    setValue(tenant, TENANT);
  }

  @Override
  public long getLastPauseTime() {
    // 0 when no pause time has been recorded.
    return preferences.getLong(LAST_ON_PAUSE, 0);
  }

  @Override
  public void setLastPauseTime(long lastPauseTime) {
    setValue(lastPauseTime, LAST_ON_PAUSE);
  }

  private void setValue(String value, String key) {
    // commit blocks the calling thread until the write is stored, so a later read in any component
    // sees the new value.
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.commit();
  }

  private void setValue(boolean value, String key) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

  private void setValue(long value, String key) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  private void setValue(int value, String key) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(key, value);
    editor.commit();
  }

  @Override
  public void clearAccount() {
    // Removes only the session token and the profile-update flag, in one edit, so background,
    // tenant, push data and the tutorial flags survive a logout. apply updates memory at once and
    // writes to disk in the background.
    preferences
        .edit()
        .remove(SESSION_TOKEN)
        .remove(SHOULD_UPDATE_PROFILE)
        .apply();
  }

  @Override
  public long getGcmCheckLastSync() {
    return preferences.getLong(GCM_ITEM_LAST_SYNC, 0);
  }

  @Override
  public void setGcmCheckLastSync(long gcmCheckLastSync) {
    setValue(gcmCheckLastSync, GCM_ITEM_LAST_SYNC);
  }

  @Override
  public boolean isFirstAppLaunchTracked() {
    // Reads true on a fresh install and stays true until firstAppLaunchTracked stores false.
    return preferences.getBoolean(FIRST_APP_LAUNCH_TRACKED, true);
  }

  @Override
  public void firstAppLaunchTracked() {
    setValue(false, FIRST_APP_LAUNCH_TRACKED);
  }

  @Override
  public boolean isMakingQuestion() {
    // Defaults to true when nothing is stored; isBuyingPackage below follows the same rule.
    return preferences.getBoolean(MAKING_QUESTION, true);
  }

  @Override
  public void setMakingQuestion(boolean value) {
    setValue(value, MAKING_QUESTION);
  }

  @Override
  public boolean isBuyingPackage() {
    return preferences.getBoolean(BUY_A_PACKAGE, true);
  }

  @Override
  public void setBuyPackage(boolean value) {
    setValue(value, BUY_A_PACKAGE);
  }

  @Override
  public boolean shouldShowTabStoriesBadge() {
    // Badge flags default to false, so each badge stays hidden until its setter stores true.
    return preferences.getBoolean(SHOW_TAB_STORIES_BADGE, false);
  }

  @Override
  public void showTabStoriesBadge(boolean value) {
    setValue(value, SHOW_TAB_STORIES_BADGE);
  }

  @Override
  public boolean shouldShowTabRitualsBadge() {
    return preferences.getBoolean(SHOW_TAB_RITUALS_BADGE, false);
  }

  @Override
  public void showTabRitualsBadge(boolean value) {
    setValue(value, SHOW_TAB_RITUALS_BADGE);
  }

  @Override
  public boolean shouldDisplayCallingServey() {
    // True until callingServeyDisplayed stores false; the voice-message tutorial flag below works
    // the same way.
    return preferences.getBoolean(SHOW_CALLING_SERVEY, true);
  }

  @Override
  public void callingServeyDisplayed() {
    setValue(false, SHOW_CALLING_SERVEY);
  }

  @Override
  public boolean shouldShowVoiceMessageTutorial() {
    return preferences.getBoolean(SHOW_VOICE_MESSAGE_TUTORIAL, true);
  }

  @Override
  public void messageTutorialShown() {
    setValue(false, SHOW_VOICE_MESSAGE_TUTORIAL);
  }
}
