/*
 * Fills the four injected fields of RitualSelectAdvisorActivity for Dagger. injectMembers pulls
 * one value from each provider and hands it to a static setter, which assigns the field directly.
 * The providers are fixed at construction and shared by every activity injected through this
 * object. get() is called anew on each injection, so whether instances are shared depends on each
 * provider's scope. The activity's fields must be visible from this package, since the setters
 * assign them directly.
 */
package com.valratro.aqa.ui.ritual;

import android.arch.lifecycle.ViewModelProvider;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RitualSelectAdvisorActivity_MembersInjector
    implements MembersInjector<RitualSelectAdvisorActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<IApiService> apiServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RitualSelectAdvisorActivity_MembersInjector(Provider<ISettings> prefsProvider, Provider<IAnalyticsService> analyticsServiceProvider, Provider<IApiService> apiServiceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {  
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Entry point for the injection graph; it only wraps the four providers and does no work until
   * injectMembers runs.
   */
  public static MembersInjector<RitualSelectAdvisorActivity> create(Provider<ISettings> prefsProvider, Provider<IAnalyticsService> analyticsServiceProvider, Provider<IApiService> apiServiceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {  
      return new RitualSelectAdvisorActivity_MembersInjector(prefsProvider, analyticsServiceProvider, apiServiceProvider, viewModelFactoryProvider);
  }


  @Override
  public void injectMembers(RitualSelectAdvisorActivity instance) {  
    // Fields are set in declaration order: prefs, analytics, API, then view-model factory. A
    // provider that throws stops the sequence and leaves the later fields unset.
    injectPrefs(instance, prefsProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPrefs(RitualSelectAdvisorActivity instance, ISettings prefs) {  
    instance.prefs = prefs;
  }

  public static void injectAnalyticsService(RitualSelectAdvisorActivity instance, IAnalyticsService analyticsService) {  
    instance.analyticsService = analyticsService;
  }

  public static void injectApiService(RitualSelectAdvisorActivity instance, IApiService apiService) {  
    instance.apiService = apiService;
  }

  public static void injectViewModelFactory(RitualSelectAdvisorActivity instance, ViewModelProvider.Factory viewModelFactory) {  
    instance.viewModelFactory = viewModelFactory;
  }
}
