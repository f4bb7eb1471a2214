/*
 * Fills ReadmeActivity's injected fields from three providers. injectMembers first sets the two
 * fields inherited from BaseActivity through that class's injector, then this class's own
 * repository and preferences fields. The settings provider feeds both the inherited prefs field
 * and the preferences field, and get is called on it once for each.
 */
package com.valratro.aqa.ui.readme;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadmeActivity_MembersInjector implements MembersInjector<ReadmeActivity> {
  private final Provider<ISettings> preferencesAndPrefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<IDatabaseHelper> repositoryProvider;

  /**
   * Holds the providers until injectMembers is called; each get runs only at injection time.
   */
  public ReadmeActivity_MembersInjector(
      Provider<ISettings> preferencesAndPrefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> repositoryProvider) {
    this.preferencesAndPrefsProvider = preferencesAndPrefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ReadmeActivity> create(
      Provider<ISettings> preferencesAndPrefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<IDatabaseHelper> repositoryProvider) {
    return new ReadmeActivity_MembersInjector(
        preferencesAndPrefsProvider, analyticsServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ReadmeActivity instance) {
    // Base-class fields are set before the subclass's own, matching the order of the class
    // hierarchy.
    BaseActivity_MembersInjector.injectPrefs(instance, preferencesAndPrefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesAndPrefsProvider.get());
  }

  /**
   * Writes the field directly; this works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectRepository(ReadmeActivity instance, IDatabaseHelper repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(ReadmeActivity instance, ISettings preferences) {
    instance.preferences = preferences;
  }
}
