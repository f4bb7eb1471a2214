package com.valratro.aqa.di;
import android.app.Application;
import com.valratro.aqa.services.CheckBalanceService;
import com.valratro.aqa.services.DeepLinksService;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.INotificationService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.ShareService;
import com.valratro.aqa.services.ZodiacSignService;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity_MembersInjector;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.main.FortunicaActivity_MembersInjector;
import com.valratro.aqa.ui.onboarding.OnboardingFragmentActivity;
import com.valratro.aqa.ui.onboarding.OnboardingFragmentActivity_MembersInjector;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity_MembersInjector;
import com.valratro.aqa.ui.payment.add.AddCardActivity;
import com.valratro.aqa.ui.payment.add.AddCardActivity_MembersInjector;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity_MembersInjector;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.question.QuestionActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity_MembersInjector;
import com.valratro.utils.network.GcmIntentService;
import com.valratro.utils.network.GcmIntentService_MembersInjector;
import com.valratro.utils.network.GcmRegistrationService;
import com.valratro.utils.network.GcmRegistrationService_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph for the app. Each nested pair below joins one Activity or Service type to the
 * shared providers declared here, so every injected field of that type comes from one of these
 * fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers are read lazily with get() inside each inject method. A field is resolved when the
   * framework injects the object, not when this component is built, so whether two injections
   * share an instance depends on how each provider is scoped.
   */
  private Provider<IAnalyticsService> bindsAnalyticsServiceProvider;

  private Provider<IApiService> bindsApiServiceProvider;

  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  private Provider<ISettings> bindsSettingsProvider;

  private Provider<IDatabaseHelper> bindsDatabaseHelperProvider;

  private Provider<DeepLinksService> deepLinksServiceProvider;

  private Provider<INotificationService> bindsNotificationServiceProvider;

  private Provider<ShareService> shareServiceProvider;

  private Provider<ZodiacSignService> zodiacSignServiceProvider;

  private Provider<CheckBalanceService> checkBalanceServiceProvider;

  /**
   * Injects only the view-model factory into the payment screen. The builder is passed in but none
   * of its state is read.
   */
  private final class DummyPaymentActivitySubcomponentImpl implements ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent {
    private DummyPaymentActivitySubcomponentImpl(DummyPaymentActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(DummyPaymentActivity activity) {
      injectDummyPaymentActivity(activity);
    }

    /**
     * Returns the same instance it receives, so callers can chain. inject() discards the result.
     */
    private DummyPaymentActivity injectDummyPaymentActivity(DummyPaymentActivity instance) {
      DummyPaymentActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds the one Activity this subcomponent is built for. It must be seeded before build() is
   * called.
   */
  private final class DummyPaymentActivitySubcomponentBuilder extends ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent.Builder {
    private DummyPaymentActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent build() {
      // Guards against build() being called before seedInstance(). Because seedInstance() rejects
      // null, a null here only means it was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(DummyPaymentActivity.class.getCanonicalName() + " must be set");
      }
      return new DummyPaymentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DummyPaymentActivity instance) {
      // A null Activity fails at once with a NullPointerException instead of surfacing later
      // inside build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AddPaymentMethodActivitySubcomponentImpl implements ActivitiesModule_ContributeAddPaymentMethodActivity.AddPaymentMethodActivitySubcomponent {
    private AddPaymentMethodActivitySubcomponentImpl(AddPaymentMethodActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddPaymentMethodActivity activity) {
      injectAddPaymentMethodActivity(activity);
    }

    private AddPaymentMethodActivity injectAddPaymentMethodActivity(
        AddPaymentMethodActivity instance) {
      AddPaymentMethodActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AddPaymentMethodActivitySubcomponentBuilder extends ActivitiesModule_ContributeAddPaymentMethodActivity.AddPaymentMethodActivitySubcomponent.Builder {
    private AddPaymentMethodActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeAddPaymentMethodActivity.AddPaymentMethodActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddPaymentMethodActivity.class.getCanonicalName() + " must be set");
      }
      return new AddPaymentMethodActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddPaymentMethodActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AddCardActivitySubcomponentImpl implements ActivitiesModule_ContributeAddCardActivity.AddCardActivitySubcomponent {
    private AddCardActivitySubcomponentImpl(AddCardActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddCardActivity activity) {
      injectAddCardActivity(activity);
    }

    private AddCardActivity injectAddCardActivity(AddCardActivity instance) {
      AddCardActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AddCardActivitySubcomponentBuilder extends ActivitiesModule_ContributeAddCardActivity.AddCardActivitySubcomponent.Builder {
    private AddCardActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeAddCardActivity.AddCardActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddCardActivity.class.getCanonicalName() + " must be set");
      }
      return new AddCardActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddCardActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class StoryDetailsActivitySubcomponentImpl implements ActivitiesModule_ContributeStoryDetailsActivity.StoryDetailsActivitySubcomponent {
    private StoryDetailsActivitySubcomponentImpl(StoryDetailsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(StoryDetailsActivity activity) {
      injectStoryDetailsActivity(activity);
    }

    /**
     * Base-class fields (prefs, analytics) are set before the subclass fields. A maintainer should
     * not assume any ordering between the subclass setters beyond the order shown.
     */
    private StoryDetailsActivity injectStoryDetailsActivity(StoryDetailsActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      // BaseActivity and StoryDetailsActivity each declare their own analytics field, so both are
      // filled by separate get() calls. They hold the same object only if the provider returns
      // one.
      StoryDetailsActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      // This screen receives a ready view model and also the factory on the next line. Dropping
      // either setter leaves that field null.
      StoryDetailsActivity_MembersInjector.injectViewModel(instance, getStoryDetailsViewModel());
      StoryDetailsActivity_MembersInjector.injectFactory(instance, daggerViewModelFactoryProvider.get());
      StoryDetailsActivity_MembersInjector.injectShareService(instance, shareServiceProvider.get());
      StoryDetailsActivity_MembersInjector.injectZodiacSignService(instance, zodiacSignServiceProvider.get());
      return instance;
    }
  }

  private final class StoryDetailsActivitySubcomponentBuilder extends ActivitiesModule_ContributeStoryDetailsActivity.StoryDetailsActivitySubcomponent.Builder {
    private StoryDetailsActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeStoryDetailsActivity.StoryDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StoryDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new StoryDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoryDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class QuestionActivitySubcomponentImpl implements ActivitiesModule_ContributeQuestionActivity.QuestionActivitySubcomponent {
    private QuestionActivitySubcomponentImpl(QuestionActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(QuestionActivity activity) {
      injectQuestionActivity(activity);
    }

    /**
     * Only the BaseActivity fields and the factory are set here. Anything else QuestionActivity
     * needs must be obtained through the factory.
     */
    private QuestionActivity injectQuestionActivity(QuestionActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      // The setter name is spelled as the members injector declares it. Renaming it here alone
      // breaks the build.
      QuestionActivity_MembersInjector.injectViewModelFacotry(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class QuestionActivitySubcomponentBuilder extends ActivitiesModule_ContributeQuestionActivity.QuestionActivitySubcomponent.Builder {
    private QuestionActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeQuestionActivity.QuestionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuestionActivity.class.getCanonicalName() + " must be set");
      }
      return new QuestionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuestionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OnboardingFragmentActivitySubcomponentImpl implements ActivitiesModule_ContributeOnboardingFragmentActivity.OnboardingFragmentActivitySubcomponent {
    private OnboardingFragmentActivitySubcomponentImpl(OnboardingFragmentActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingFragmentActivity activity) {
      injectOnboardingFragmentActivity(activity);
    }

    /**
     * The onboarding screen receives analytics and settings through its own setters, not through
     * BaseActivity_MembersInjector.
     */
    private OnboardingFragmentActivity injectOnboardingFragmentActivity(
        OnboardingFragmentActivity instance) {
      OnboardingFragmentActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      OnboardingFragmentActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

  private final class OnboardingFragmentActivitySubcomponentBuilder extends ActivitiesModule_ContributeOnboardingFragmentActivity.OnboardingFragmentActivitySubcomponent.Builder {
    private OnboardingFragmentActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeOnboardingFragmentActivity.OnboardingFragmentActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingFragmentActivity.class.getCanonicalName() + " must be set");
      }
      return new OnboardingFragmentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingFragmentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FortunicaActivitySubcomponentImpl implements ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent {
    private FortunicaActivitySubcomponentImpl(FortunicaActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(FortunicaActivity activity) {
      injectFortunicaActivity(activity);
    }

    /**
     * Sets the widest set of services of any screen here: settings, analytics, database, API,
     * notifications and deep links. Adding a field to FortunicaActivity requires a matching line.
     */
    private FortunicaActivity injectFortunicaActivity(FortunicaActivity instance) {
      FortunicaActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      FortunicaActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      FortunicaActivity_MembersInjector.injectDatabaseHelper(instance, bindsDatabaseHelperProvider.get());
      FortunicaActivity_MembersInjector.injectApiService(instance, bindsApiServiceProvider.get());
      FortunicaActivity_MembersInjector.injectNotificationService(instance, bindsNotificationServiceProvider.get());
      FortunicaActivity_MembersInjector.injectDeepLinksService(instance, deepLinksServiceProvider.get());
      return instance;
    }
  }

  private final class FortunicaActivitySubcomponentBuilder extends ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent.Builder {
    private FortunicaActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FortunicaActivity.class.getCanonicalName() + " must be set");
      }
      return new FortunicaActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FortunicaActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class RitualDescriptionActivitySubcomponentImpl implements ActivitiesModule_ContributeRitualDescriptionActivity.RitualDescriptionActivitySubcomponent {
    private RitualDescriptionActivitySubcomponentImpl(
        RitualDescriptionActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RitualDescriptionActivity activity) {
      injectRitualDescriptionActivity(activity);
    }

    /**
     * The ritual screen gets the balance-check service alongside API access and settings.
     */
    private RitualDescriptionActivity injectRitualDescriptionActivity(
        RitualDescriptionActivity instance) {
      RitualDescriptionActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      RitualDescriptionActivity_MembersInjector.injectApiService(instance, bindsApiServiceProvider.get());
      RitualDescriptionActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      RitualDescriptionActivity_MembersInjector.injectCheckBalanceService(instance, checkBalanceServiceProvider.get());
      return instance;
    }
  }

  private final class RitualDescriptionActivitySubcomponentBuilder extends ActivitiesModule_ContributeRitualDescriptionActivity.RitualDescriptionActivitySubcomponent.Builder {
    private RitualDescriptionActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeRitualDescriptionActivity.RitualDescriptionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RitualDescriptionActivity.class.getCanonicalName() + " must be set");
      }
      return new RitualDescriptionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RitualDescriptionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-and-build pattern as the Activity subcomponents, applied to an Android Service.
   */
  private final class GcmIntentServiceSubcomponentImpl implements AndroidServicesModules_ContributeGcmIntentService.GcmIntentServiceSubcomponent {
    private GcmIntentServiceSubcomponentImpl(GcmIntentServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GcmIntentService service) {
      injectGcmIntentService(service);
    }

    /**
     * Only app preferences are injected, so any other dependency this service uses is not supplied
     * by this component.
     */
    private GcmIntentService injectGcmIntentService(GcmIntentService instance) {
      GcmIntentService_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

  private final class GcmIntentServiceSubcomponentBuilder extends AndroidServicesModules_ContributeGcmIntentService.GcmIntentServiceSubcomponent.Builder {
    private GcmIntentService seedInstance;

    @Override
    public AndroidServicesModules_ContributeGcmIntentService.GcmIntentServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GcmIntentService.class.getCanonicalName() + " must be set");
      }
      return new GcmIntentServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GcmIntentService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the registration service. It needs settings and API access, and nothing else
   * from this graph.
   */
  private final class GcmRegistrationServiceSubcomponentImpl implements AndroidServicesModules_ContributeGcmRegistrationService.GcmRegistrationServiceSubcomponent {
    private GcmRegistrationServiceSubcomponentImpl(
        GcmRegistrationServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GcmRegistrationService service) {
      injectGcmRegistrationService(service);
    }

    /**
     * Prefs are injected before the API service. Both setters must run before the service reads
     * either field.
     */
    private GcmRegistrationService injectGcmRegistrationService(GcmRegistrationService instance) {
      GcmRegistrationService_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      GcmRegistrationService_MembersInjector.injectApiService(instance, bindsApiServiceProvider.get());
      return instance;
    }
  }

  private final class GcmRegistrationServiceSubcomponentBuilder extends AndroidServicesModules_ContributeGcmRegistrationService.GcmRegistrationServiceSubcomponent.Builder {
    private GcmRegistrationService seedInstance;

    @Override
    public AndroidServicesModules_ContributeGcmRegistrationService.GcmRegistrationServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GcmRegistrationService.class.getCanonicalName() + " must be set");
      }
      return new GcmRegistrationServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GcmRegistrationService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Entry point for creating the component. An Application must be supplied before build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // Fails fast when application(...) was never called, so the component is never created
      // without an Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Null is rejected immediately. The builder is returned so that application(...) and build()
      // can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
