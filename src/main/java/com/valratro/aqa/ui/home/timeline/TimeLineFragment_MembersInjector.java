/*
 * Dagger members injector for TimeLineFragment. It holds one Provider for each of the fragment's
 * four @Inject fields. injectMembers pulls a value from each provider and writes it straight into
 * the field. Because the fields are assigned directly from this class, they have to stay
 * non-private and in the same package.
 */
package com.valratro.aqa.ui.home.timeline;

import android.arch.lifecycle.ViewModelProvider;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ShareService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeLineFragment_MembersInjector
    implements MembersInjector<TimeLineFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again. Whether
   * that gives a new object depends on how the binding is scoped.
   */
  private final Provider<IApiService> iApiServiceProvider;

  private final Provider<IAnalyticsService> analyticsServiceProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TimeLineFragment_MembersInjector(
      Provider<IApiService> iApiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<TimeLineFragment> create(
      Provider<IApiService> iApiServiceProvider,
      Provider<IAnalyticsService> analyticsServiceProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TimeLineFragment_MembersInjector(
        iApiServiceProvider,
        analyticsServiceProvider,
        shareServiceProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TimeLineFragment instance) {
    // The four assignments are independent and none of the fields is read here, so their order
    // does not matter.
    injectIApiService(instance, iApiServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectIApiService(TimeLineFragment instance, IApiService iApiService) {
    // Writes the field named IApiService, which has the same name as its type.
    instance.IApiService = iApiService;
  }

  public static void injectAnalyticsService(
      TimeLineFragment instance, IAnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectShareService(TimeLineFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  public static void injectViewModelFactory(
      TimeLineFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
