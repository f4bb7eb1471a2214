package com.valratro.aqa.ui.inbox.mystories;

import android.arch.lifecycle.ViewModelProvider;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.ShareService;
import com.valratro.aqa.services.ZodiacSignService;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the activity's own five. One analytics provider feeds both
 * the base-class field and the activity's own.
 */
public final class StoryDetailsActivity_MembersInjector implements MembersInjector<StoryDetailsActivity> {
  private final Provider<ISettings> prefsProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<StoryDetailsViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<ZodiacSignService> zodiacSignServiceProvider;

  public StoryDetailsActivity_MembersInjector(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<StoryDetailsViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<ZodiacSignService> zodiacSignServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelProvider = viewModelProvider;
    this.factoryProvider = factoryProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.zodiacSignServiceProvider = zodiacSignServiceProvider;
  }

  public static MembersInjector<StoryDetailsActivity> create(
      Provider<ISettings> prefsProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<StoryDetailsViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<ZodiacSignService> zodiacSignServiceProvider) {
    return new StoryDetailsActivity_MembersInjector(
        prefsProvider, analyticsServiceProvider, viewModelProvider, factoryProvider, shareServiceProvider, zodiacSignServiceProvider);
  }

  @Override
  public void injectMembers(StoryDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectZodiacSignService(instance, zodiacSignServiceProvider.get());
  }

  public static void injectAnalyticsService(StoryDetailsActivity instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModel(StoryDetailsActivity instance, StoryDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFactory(StoryDetailsActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectShareService(StoryDetailsActivity instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  public static void injectZodiacSignService(StoryDetailsActivity instance, ZodiacSignService zodiacSignService) {
    instance.zodiacSignService = zodiacSignService;
  }
}
