/*
 * Fills the six injected fields of FortunicaActivity for Dagger. The constructor or create()
 * stores one Provider per dependency, and injectMembers() calls get() on each provider and passes
 * the result to the matching static inject method, which assigns the activity field directly.
 * Because the field is written from this class, each target field must be non-private within the
 * com.valratro.aqa.ui.main package. Whether a call yields a shared object or a fresh one depends
 * on each provider's binding, not on this class.
 */
package com.valratro.aqa.ui.main;

import com.valratro.aqa.services.DeepLinksService;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.INotificationService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FortunicaActivity_MembersInjector implements MembersInjector<FortunicaActivity> {
  private final Provider<ISettings> appPreferencesProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<IApiService> apiServiceProvider;

  private final Provider<INotificationService> notificationServiceProvider;

  private final Provider<DeepLinksService> deepLinksServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers() runs.
   */
  public FortunicaActivity_MembersInjector(
      Provider<ISettings> appPreferencesProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<DeepLinksService> deepLinksServiceProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.deepLinksServiceProvider = deepLinksServiceProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor, and only
   * wrapping the constructor call.
   */
  public static MembersInjector<FortunicaActivity> create(
      Provider<ISettings> appPreferencesProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<IApiService> apiServiceProvider,
      Provider<INotificationService> notificationServiceProvider,
      Provider<DeepLinksService> deepLinksServiceProvider) {
    return new FortunicaActivity_MembersInjector(appPreferencesProvider, analyticsServiceProvider, databaseHelperProvider, apiServiceProvider, notificationServiceProvider, deepLinksServiceProvider);
  }

  /**
   * Every call asks every provider again, so injecting the same activity twice may assign new
   * objects if a binding is unscoped. The fields are written in declaration order, and none of
   * these steps reads another field.
   */
  @Override
  public void injectMembers(FortunicaActivity instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectDeepLinksService(instance, deepLinksServiceProvider.get());
  }

  /**
   * Static so that other injection code can set this one field from a value it already holds,
   * without building an injector.
   */
  public static void injectAppPreferences(FortunicaActivity instance, ISettings appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAnalyticsService(FortunicaActivity instance,
      IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectDatabaseHelper(FortunicaActivity instance,
      IDatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectApiService(FortunicaActivity instance, IApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectNotificationService(FortunicaActivity instance,
      INotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectDeepLinksService(FortunicaActivity instance,
      DeepLinksService deepLinksService) {
    instance.deepLinksService = deepLinksService;
  }
}
