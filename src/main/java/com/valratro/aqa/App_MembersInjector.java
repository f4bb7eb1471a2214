/*
 * Copies values from five javax.inject providers into App's package-private fields. The
 * constructor and create only store the providers, so no provider is queried until injectMembers
 * runs. injectMembers then asks each provider once, in the order the fields are declared, and
 * hands the result to the matching static setter. The setters can also be called one at a time
 * with a value that does not come from a provider.
 */
package com.valratro.aqa;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills App's injected fields: the database helper, the settings and the three dispatching
 * injectors that dagger.android finds through the Application.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Held unresolved: get() is deferred until injectMembers, so building this injector creates no
   * dependencies.
   */
  private final Provider<IDatabaseHelper> databaseHelperProvider;

  private final Provider<ISettings> prefsProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public App_MembersInjector(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> prefsProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.prefsProvider = prefsProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * Builds a new injector each time it is called and caches nothing, so two injectors built from
   * the same providers behave the same.
   */
  public static MembersInjector<App> create(
      Provider<IDatabaseHelper> databaseHelperProvider,
      Provider<ISettings> prefsProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new App_MembersInjector(
        databaseHelperProvider, prefsProvider, serviceInjectorProvider, activityDispatchingAndroidInjectorProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each call asks every provider again, so injecting twice gives fresh instances unless a
    // provider is scoped.
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Writes the field directly because App declares it without an access modifier, which works only
   * while this class stays in the com.valratro.aqa package.
   */
  public static void injectDatabaseHelper(App instance, IDatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectPrefs(App instance, ISettings prefs) {
    instance.prefs = prefs;
  }

  public static void injectServiceInjector(App instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectActivityDispatchingAndroidInjector(App instance, DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectFragmentDispatchingAndroidInjector(App instance, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
