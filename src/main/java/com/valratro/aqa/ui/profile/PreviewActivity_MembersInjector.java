/*
 * Fills PreviewActivity's injected fields from Dagger providers. The prefs and analytics fields,
 * which it inherits from BaseActivity, are set through BaseActivity_MembersInjector's static
 * methods. The activity's own database helper field is set here.
 */
package com.valratro.aqa.ui.profile;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<IDatabaseHelper> dbHelperProvider;

  public PreviewActivity_MembersInjector(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> dbHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> dbHelperProvider) {
    return new PreviewActivity_MembersInjector(
        prefsProvider, analyticsServiceProvider, dbHelperProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // The inherited fields are set first through the parent's injector, so the parent's inject
    // logic is not repeated here.
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package as
   * PreviewActivity.
   */
  public static void injectDbHelper(
      PreviewActivity instance, IDatabaseHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}
