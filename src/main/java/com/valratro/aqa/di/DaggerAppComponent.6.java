package com.valratro.aqa.di;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;
import com.valratro.aqa.ui.experts.SelectAdvisorActivity;
import com.valratro.aqa.ui.feed.AppBoyFeedActivity;
import com.valratro.aqa.ui.feed.AppBoyFeedActivity_MembersInjector;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsActivity;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsActivity_MembersInjector;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsViewModelFactory;
import com.valratro.aqa.ui.legal.LegalInfoActivity;
import com.valratro.aqa.ui.profile.AccountInfoDetailsActivity;
import com.valratro.aqa.ui.profile.AccountInfoDetailsActivity_MembersInjector;
import com.valratro.aqa.ui.profile.PreviewActivity;
import com.valratro.aqa.ui.profile.PreviewActivity_MembersInjector;
import com.valratro.aqa.ui.profile.background.BackgroundSelectActivity;
import com.valratro.aqa.ui.profile.background.BackgroundSelectActivity_MembersInjector;
import com.valratro.aqa.ui.profile.background.BackgroundSelectControler;
import com.valratro.aqa.ui.profile.background.BackgroundSelectControler_Factory;
import com.valratro.aqa.ui.readme.ReadmeActivity;
import com.valratro.aqa.ui.readme.ReadmeActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity;
import com.valratro.aqa.ui.signup.DetailsResultActivity;
import com.valratro.aqa.ui.signup.DetailsResultActivity_MembersInjector;
import com.valratro.aqa.ui.signup.DetailsResultController;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds activity injectors that share one set of application-wide providers. Every subcomponent
 * reads these provider fields on each injection, so all five must be set before any activity is
 * injected, or the first get() throws a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Bindings are held as Provider, not as instances, so each injection asks the provider again.
   * Whether that yields a shared or a fresh object depends on how each binding is scoped.
   */
  private Provider<IApiService> bindsApiServiceProvider;
  private Provider<IDatabaseHelper> bindsDatabaseHelperProvider;
  private Provider<IAnalyticsService> bindsAnalyticsServiceProvider;
  private Provider<ISettings> bindsSettingsProvider;
  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * Each activity type has a Builder/Impl pair that follows one contract. seedInstance must be
   * called with a non-null activity before build(), and inject() then fills that activity's
   * fields.
   */
  private final class RitualSelectAdvisorActivitySubcomponentBuilder extends ActivitiesModule_ContributeRitualSelectAdvisorActivity.RitualSelectAdvisorActivitySubcomponent.Builder {
    private RitualSelectAdvisorActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeRitualSelectAdvisorActivity.RitualSelectAdvisorActivitySubcomponent build() {
      // build() without a prior seedInstance call fails here with an IllegalStateException naming
      // the activity class. It does not hand back a half-configured subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(RitualSelectAdvisorActivity.class.getCanonicalName() + " must be set");
      }
      return new RitualSelectAdvisorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RitualSelectAdvisorActivity instance) {
      // A null activity is rejected here with a NullPointerException, so the check in build() only
      // catches a missing call. A second call replaces the first instance.
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DetailsResultActivitySubcomponentBuilder extends ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent.Builder {
    private DetailsResultActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DetailsResultActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailsResultActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DetailsResultActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects DetailsResultActivity. It gets the BaseActivity fields plus a controller built over
   * the database helper.
   */
  private final class DetailsResultActivitySubcomponentImpl implements ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent {
    /**
     * The builder is accepted but nothing is read from it. The subcomponent only uses the
     * enclosing component's providers.
     */
    private DetailsResultActivitySubcomponentImpl(DetailsResultActivitySubcomponentBuilder builder) {

    }

    /**
     * A new controller is constructed on every call. Each injected activity therefore gets its own
     * controller and never shares one with an earlier instance.
     */
    private DetailsResultController getDetailsResultController() {
      return new DetailsResultController(bindsDatabaseHelperProvider.get());
    }

    /**
     * BaseActivity fields (prefs, analytics) are set first and the activity's own fields after.
     * The same order is kept in every subclass injector below.
     */
    private DetailsResultActivity injectDetailsResultActivity(DetailsResultActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      DetailsResultActivity_MembersInjector.injectController(instance, getDetailsResultController());
      return instance;
    }

    @Override
    public void inject(DetailsResultActivity instance) {
      injectDetailsResultActivity(instance);
    }
  }

  private final class PreviewActivitySubcomponentBuilder extends ActivitiesModule_ContributePreviewActivity.PreviewActivitySubcomponent.Builder {
    private PreviewActivity seedInstance;

    @Override
    public ActivitiesModule_ContributePreviewActivity.PreviewActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new PreviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreviewActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PreviewActivitySubcomponentImpl implements ActivitiesModule_ContributePreviewActivity.PreviewActivitySubcomponent {
    private PreviewActivitySubcomponentImpl(PreviewActivitySubcomponentBuilder builder) {

    }

    /**
     * PreviewActivity gets the database helper directly rather than through a controller.
     */
    private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      PreviewActivity_MembersInjector.injectDbHelper(instance, bindsDatabaseHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(PreviewActivity instance) {
      injectPreviewActivity(instance);
    }
  }

  private final class AccountInfoDetailsActivitySubcomponentBuilder extends ActivitiesModule_ContributeAccountInfoDetailsActivity.AccountInfoDetailsActivitySubcomponent.Builder {
    private AccountInfoDetailsActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeAccountInfoDetailsActivity.AccountInfoDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountInfoDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountInfoDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountInfoDetailsActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AccountInfoDetailsActivitySubcomponentImpl implements ActivitiesModule_ContributeAccountInfoDetailsActivity.AccountInfoDetailsActivitySubcomponent {
    private AccountInfoDetailsActivitySubcomponentImpl(AccountInfoDetailsActivitySubcomponentBuilder builder) {

    }

    /**
     * Only AccountInfoDetailsActivity's own injector is called here, with no
     * BaseActivity_MembersInjector step. Its prefs, analytics service and view-model factory come
     * solely from these three calls.
     */
    private AccountInfoDetailsActivity injectAccountInfoDetailsActivity(AccountInfoDetailsActivity instance) {
      AccountInfoDetailsActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      AccountInfoDetailsActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      AccountInfoDetailsActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(AccountInfoDetailsActivity instance) {
      injectAccountInfoDetailsActivity(instance);
    }
  }

  private final class RitualDetailsActivitySubcomponentBuilder extends ActivitiesModule_ContributeRitualDetailsActivity.RitualDetailsActivitySubcomponent.Builder {
    private RitualDetailsActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeRitualDetailsActivity.RitualDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RitualDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new RitualDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RitualDetailsActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class RitualDetailsActivitySubcomponentImpl implements ActivitiesModule_ContributeRitualDetailsActivity.RitualDetailsActivitySubcomponent {
    private RitualDetailsActivitySubcomponentImpl(RitualDetailsActivitySubcomponentBuilder builder) {

    }

    /**
     * A new factory over the API service is built per call. It is injected alongside the
     * application-wide DaggerViewModelFactory, which is a separate object.
     */
    private RitualDetailsViewModelFactory getRitualDetailsViewModelFactory() {
      return new RitualDetailsViewModelFactory(bindsApiServiceProvider.get());
    }

    /**
     * Settings and the analytics service are passed twice, once through the BaseActivity injector
     * and once through this activity's own injector. Each call does its own get() on the provider.
     */
    private RitualDetailsActivity injectRitualDetailsActivity(RitualDetailsActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      RitualDetailsActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      RitualDetailsActivity_MembersInjector.injectViewModel(instance, getRitualDetailsViewModel());
      RitualDetailsActivity_MembersInjector.injectFactory(instance, getRitualDetailsViewModelFactory());
      RitualDetailsActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      RitualDetailsActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RitualDetailsActivity instance) {
      injectRitualDetailsActivity(instance);
    }
  }

  private final class SelectAdvisorActivitySubcomponentBuilder extends ActivitiesModule_ContributeSelectAdvisorActivity.SelectAdvisorActivitySubcomponent.Builder {
    private SelectAdvisorActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeSelectAdvisorActivity.SelectAdvisorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectAdvisorActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectAdvisorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectAdvisorActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SelectAdvisorActivitySubcomponentImpl implements ActivitiesModule_ContributeSelectAdvisorActivity.SelectAdvisorActivitySubcomponent {
    private SelectAdvisorActivitySubcomponentImpl(SelectAdvisorActivitySubcomponentBuilder builder) {

    }

    /**
     * SelectAdvisorActivity needs only the BaseActivity fields.
     */
    private SelectAdvisorActivity injectSelectAdvisorActivity(SelectAdvisorActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectAdvisorActivity instance) {
      injectSelectAdvisorActivity(instance);
    }
  }

  private final class BackgroundSelectActivitySubcomponentBuilder extends ActivitiesModule_ContributeBackgroundSelectActivity.BackgroundSelectActivitySubcomponent.Builder {
    private BackgroundSelectActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeBackgroundSelectActivity.BackgroundSelectActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BackgroundSelectActivity.class.getCanonicalName() + " must be set");
      }
      return new BackgroundSelectActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BackgroundSelectActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BackgroundSelectActivitySubcomponentImpl implements ActivitiesModule_ContributeBackgroundSelectActivity.BackgroundSelectActivitySubcomponent {
    private BackgroundSelectActivitySubcomponentImpl(BackgroundSelectActivitySubcomponentBuilder builder) {

    }

    /**
     * The controller is created through its factory's static method with settings and analytics.
     * It is rebuilt on every injection.
     */
    private BackgroundSelectControler getBackgroundSelectControler() {
      return BackgroundSelectControler_Factory.newBackgroundSelectControler(bindsSettingsProvider.get(), bindsAnalyticsServiceProvider.get());
    }

    private BackgroundSelectActivity injectBackgroundSelectActivity(BackgroundSelectActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      BackgroundSelectActivity_MembersInjector.injectController(instance, getBackgroundSelectControler());
      return instance;
    }

    @Override
    public void inject(BackgroundSelectActivity instance) {
      injectBackgroundSelectActivity(instance);
    }
  }

  private final class ReadmeActivitySubcomponentBuilder extends ActivitiesModule_ContributeReadmeActivity.ReadmeActivitySubcomponent.Builder {
    private ReadmeActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeReadmeActivity.ReadmeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReadmeActivity.class.getCanonicalName() + " must be set");
      }
      return new ReadmeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReadmeActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ReadmeActivitySubcomponentImpl implements ActivitiesModule_ContributeReadmeActivity.ReadmeActivitySubcomponent {
    private ReadmeActivitySubcomponentImpl(ReadmeActivitySubcomponentBuilder builder) {

    }

    /**
     * The database helper is injected as the repository, and settings are injected a second time
     * as preferences on top of the BaseActivity prefs.
     */
    private ReadmeActivity injectReadmeActivity(ReadmeActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      ReadmeActivity_MembersInjector.injectRepository(instance, bindsDatabaseHelperProvider.get());
      ReadmeActivity_MembersInjector.injectPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(ReadmeActivity instance) {
      injectReadmeActivity(instance);
    }
  }

  private final class LegalInfoActivitySubcomponentBuilder extends ActivitiesModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder {
    private LegalInfoActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LegalInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new LegalInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LegalInfoActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LegalInfoActivitySubcomponentImpl implements ActivitiesModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent {
    private LegalInfoActivitySubcomponentImpl(LegalInfoActivitySubcomponentBuilder builder) {

    }

    /**
     * LegalInfoActivity needs only the BaseActivity fields.
     */
    private LegalInfoActivity injectLegalInfoActivity(LegalInfoActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(LegalInfoActivity instance) {
      injectLegalInfoActivity(instance);
    }
  }

  private final class AppBoyFeedActivitySubcomponentBuilder extends ActivitiesModule_ContributeAppBoyFeedActivity.AppBoyFeedActivitySubcomponent.Builder {
    private AppBoyFeedActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeAppBoyFeedActivity.AppBoyFeedActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AppBoyFeedActivity.class.getCanonicalName() + " must be set");
      }
      return new AppBoyFeedActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppBoyFeedActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AppBoyFeedActivitySubcomponentImpl implements ActivitiesModule_ContributeAppBoyFeedActivity.AppBoyFeedActivitySubcomponent {
    private AppBoyFeedActivitySubcomponentImpl(AppBoyFeedActivitySubcomponentBuilder builder) {

    }

    /**
     * AppBoyFeedActivity receives only the analytics service, through its own injector. No prefs
     * are set for it.
     */
    private AppBoyFeedActivity injectAppBoyFeedActivity(AppBoyFeedActivity instance) {
      AppBoyFeedActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(AppBoyFeedActivity instance) {
      injectAppBoyFeedActivity(instance);
    }
  }
}
