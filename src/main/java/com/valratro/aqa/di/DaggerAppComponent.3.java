package com.valratro.aqa.di;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import com.valratro.aqa.db.DatabaseHelper_Factory;
import com.valratro.aqa.services.AnalyticsServiceImpl_Factory;
import com.valratro.aqa.services.AppPreferences_Factory;
import com.valratro.aqa.services.CheckBalanceService;
import com.valratro.aqa.services.CheckBalanceService_Factory;
import com.valratro.aqa.services.CpfService;
import com.valratro.aqa.services.CpfService_Factory;
import com.valratro.aqa.services.DeepLinksService;
import com.valratro.aqa.services.DeepLinksService_Factory;
import com.valratro.aqa.services.FortunicaApiService_Factory;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.INotificationService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.NotificationService_Factory;
import com.valratro.aqa.services.NumerologyService_Factory;
import com.valratro.aqa.services.ServiceModule_ProvidesFortunicaApiFactory;
import com.valratro.aqa.services.ServiceModule_ProvidesOkHttpClientFactory;
import com.valratro.aqa.services.ShareService;
import com.valratro.aqa.services.ShareService_Factory;
import com.valratro.aqa.services.ZodiacSignService_Factory;
import com.valratro.aqa.ui.experts.details.AdvisorProfileViewModel;
import com.valratro.aqa.ui.experts.details.AdvisorProfileViewModel_Factory;
import com.valratro.aqa.ui.experts.list.AdvisorListViewModel;
import com.valratro.aqa.ui.experts.list.AdvisorListViewModel_Factory;
import com.valratro.aqa.ui.home.rituals.RitualsViewModel;
import com.valratro.aqa.ui.home.rituals.RitualsViewModel_Factory;
import com.valratro.aqa.ui.home.timeline.TimeLineViewModel;
import com.valratro.aqa.ui.home.timeline.TimeLineViewModel_Factory;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsViewModel;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsViewModel_Factory;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsViewModel;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsViewModel_Factory;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsViewModel;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsViewModel_Factory;
import com.valratro.aqa.ui.login.LoginViewModel;
import com.valratro.aqa.ui.login.LoginViewModel_Factory;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordViewModel;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordViewModel_Factory;
import com.valratro.aqa.ui.payment.PaymentViewModel;
import com.valratro.aqa.ui.payment.PaymentViewModel_Factory;
import com.valratro.aqa.ui.payment.add.AddCardViewModel;
import com.valratro.aqa.ui.payment.add.AddCardViewModel_Factory;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodViewModel;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodViewModel_Factory;
import com.valratro.aqa.ui.payment.list.PaymentMethodsViewModel;
import com.valratro.aqa.ui.payment.list.PaymentMethodsViewModel_Factory;
import com.valratro.aqa.ui.profile.AccountDetailsViewModel;
import com.valratro.aqa.ui.profile.AccountDetailsViewModel_Factory;
import com.valratro.aqa.ui.profile.AccountInfoViewModel;
import com.valratro.aqa.ui.profile.AccountInfoViewModel_Factory;
import com.valratro.aqa.ui.question.QuestionViewModel;
import com.valratro.aqa.ui.question.QuestionViewModel_Factory;
import com.valratro.aqa.ui.question.SelectPaymentMethodViewModel;
import com.valratro.aqa.ui.question.SelectPaymentMethodViewModel_Factory;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorViewModel;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorViewModel_Factory;
import com.valratro.aqa.ui.ritual.message.RitualMessageViewModel;
import com.valratro.aqa.ui.ritual.message.RitualMessageViewModel_Factory;
import com.valratro.aqa.ui.shop.ShopViewModel;
import com.valratro.aqa.ui.shop.ShopViewModel_Factory;
import com.valratro.aqa.ui.signup.email.SignUpEmailViewModel;
import com.valratro.aqa.ui.signup.email.SignUpEmailViewModel_Factory;
import com.valratro.aqa.ui.signup.profile.SignUpViewModel;
import com.valratro.aqa.ui.signup.profile.SignUpViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Application-level component. It holds one provider per binding and the builder providers for
 * activity and fragment subcomponents, all wired once in initialize from the supplied application.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  /**
   * Unscoped factory kept beside its scoped wrapper below. Consumers in this component are given
   * the wrapper.
   */
  private DatabaseHelper_Factory databaseHelperProvider;

  /**
   * Cached view of databaseHelperProvider: one IDatabaseHelper per component.
   */
  private Provider<IDatabaseHelper> bindsDatabaseHelperProvider;

  /**
   * Unscoped. Unlike bindsSettingsProvider, it yields a new AppPreferences on every get().
   */
  private AppPreferences_Factory appPreferencesProvider;

  private Provider<ISettings> bindsSettingsProvider;

  /**
   * Activity subcomponent builder providers. Each get() returns a new builder.
   */
  private Provider<ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent.Builder>
      fortunicaActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddCardActivity.AddCardActivitySubcomponent.Builder>
      addCardActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddPaymentMethodActivity.AddPaymentMethodActivitySubcomponent.Builder>
      addPaymentMethodActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent.Builder>
      dummyPaymentActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAuthenticationOptionActivity.AuthenticationOptionActivitySubcomponent.Builder>
      authenticationOptionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAuthenticationSideMenuActivity.AuthenticationSideMenuActivitySubcomponent.Builder>
      authenticationSideMenuActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder>
      forgotPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAdvisorProfileActivity.AdvisorProfileActivitySubcomponent.Builder>
      advisorProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent.Builder>
      accountInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAppBoyFeedActivity.AppBoyFeedActivitySubcomponent.Builder>
      appBoyFeedActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeBackgroundSelectActivity.BackgroundSelectActivitySubcomponent.Builder>
      backgroundSelectActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAccountInfoDetailsActivity.AccountInfoDetailsActivitySubcomponent.Builder>
      accountInfoDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent.Builder>
      detailsResultActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent.Builder>
      discoverActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent.Builder>
      callServeyActivitySubcomponentBuilderProvider;

  /**
   * Fragment and dialog subcomponent builder providers. Each get() returns a new builder.
   */
  private Provider<FragmentsModule_ContributeAdvisorListFragment.AdvisorListFragmentSubcomponent.Builder>
      advisorListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeAdvisorProfileFragment.AdvisorProfileFragmentSubcomponent.Builder>
      advisorProfileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeApologizeDialog.ApologizeDialogSubcomponent.Builder>
      apologizeDialogSubcomponentBuilderProvider;

  /**
   * Unscoped. The shared IApiService is bindsApiServiceProvider.
   */
  private FortunicaApiService_Factory fortunicaApiServiceProvider;

  private Provider<IApiService> bindsApiServiceProvider;

  private Provider<IAnalyticsService> bindsAnalyticsServiceProvider;

  /**
   * Unscoped. The shared IAnalyticsService is bindsAnalyticsServiceProvider.
   */
  private AnalyticsServiceImpl_Factory analyticsServiceImplProvider;

  private Provider<CheckBalanceService> checkBalanceServiceProvider;

  private Provider<INotificationService> bindsNotificationServiceProvider;

  private Provider<DeepLinksService> deepLinksServiceProvider;

  private AdvisorListViewModel_Factory advisorListViewModelProvider;

  private ForgotPasswordViewModel_Factory forgotPasswordViewModelProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private Provider<CpfService> cpfServiceProvider;

  private AccountDetailsViewModel_Factory accountDetailsViewModelProvider;

  private AccountInfoViewModel_Factory accountInfoViewModelProvider;

  private AddPaymentMethodViewModel_Factory addPaymentMethodViewModelProvider;

  private AddCardViewModel_Factory addCardViewModelProvider;

  private AdvisorProfileViewModel_Factory advisorProfileViewModelProvider;

  /**
   * One cached factory that looks view models up by class in the map built in initialize.
   */
  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  private Provider<ShareService> shareServiceProvider;

  /**
   * Wires every provider from the builder's application. Order matters throughout: each create
   * call reads its dependency fields once, when it runs, so a dependency assigned further down
   * would be passed as null and fail only on the first get(). The raw (Provider) casts let
   * concrete factories stand in for interface-typed providers, and they are why unchecked warnings
   * are suppressed here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wraps the application so it can be passed wherever a Provider is expected. Every get()
    // returns this same instance.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Unscoped: each get() here would create a new DatabaseHelper. Consumers below are only handed
    // the scoped wrapper from the next line.
    this.databaseHelperProvider =
        DatabaseHelper_Factory.create((Provider) applicationProvider);
    // DoubleCheck caches the first DatabaseHelper it builds, so all IDatabaseHelper users share
    // one instance per component. The instance is created lazily on the first get(), not here.
    this.bindsDatabaseHelperProvider =
        DoubleCheck.provider((Provider) databaseHelperProvider);
    // appPreferencesProvider stays unscoped. It is passed straight to the HTTP client,
    // FortunicaApiService, CheckBalanceService and NotificationService, so each of those gets its
    // own AppPreferences rather than the shared ISettings.
    this.appPreferencesProvider = AppPreferences_Factory.create((Provider) applicationProvider);
    // The shared ISettings instance that the view models below receive.
    this.bindsSettingsProvider = DoubleCheck.provider((Provider) appPreferencesProvider);
    // Each get() returns a new builder, so nothing set on one builder carries into the next
    // injection. The same holds for every subcomponent builder provider in this method.
    this.gcmRegistrationServiceSubcomponentBuilderProvider =
        new Provider<AndroidServicesModules_ContributeGcmRegistrationService.GcmRegistrationServiceSubcomponent.Builder>() {
          @Override
          public AndroidServicesModules_ContributeGcmRegistrationService.GcmRegistrationServiceSubcomponent.Builder get() {
            return new GcmRegistrationServiceSubcomponentBuilder();
          }
        };
    this.gcmIntentServiceSubcomponentBuilderProvider =
        new Provider<AndroidServicesModules_ContributeGcmIntentService.GcmIntentServiceSubcomponent.Builder>() {
          @Override
          public AndroidServicesModules_ContributeGcmIntentService.GcmIntentServiceSubcomponent.Builder get() {
            return new GcmIntentServiceSubcomponentBuilder();
          }
        };
    this.ritualDescriptionActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeRitualDescriptionActivity.RitualDescriptionActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeRitualDescriptionActivity.RitualDescriptionActivitySubcomponent.Builder get() {
            return new RitualDescriptionActivitySubcomponentBuilder();
          }
        };
    this.fortunicaActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent.Builder get() {
            return new FortunicaActivitySubcomponentBuilder();
          }
        };
    this.onboardingFragmentActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeOnboardingFragmentActivity.OnboardingFragmentActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeOnboardingFragmentActivity.OnboardingFragmentActivitySubcomponent.Builder get() {
            return new OnboardingFragmentActivitySubcomponentBuilder();
          }
        };
    this.questionActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeQuestionActivity.QuestionActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeQuestionActivity.QuestionActivitySubcomponent.Builder get() {
            return new QuestionActivitySubcomponentBuilder();
          }
        };
    this.storyDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeStoryDetailsActivity.StoryDetailsActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeStoryDetailsActivity.StoryDetailsActivitySubcomponent.Builder get() {
            return new StoryDetailsActivitySubcomponentBuilder();
          }
        };
    this.addCardActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeAddCardActivity.AddCardActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeAddCardActivity.AddCardActivitySubcomponent.Builder get() {
            return new AddCardActivitySubcomponentBuilder();
          }
        };
    this.addPaymentMethodActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeAddPaymentMethodActivity.AddPaymentMethodActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeAddPaymentMethodActivity.AddPaymentMethodActivitySubcomponent.Builder get() {
            return new AddPaymentMethodActivitySubcomponentBuilder();
          }
        };
    this.dummyPaymentActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent.Builder get() {
            return new DummyPaymentActivitySubcomponentBuilder();
          }
        };
    this.paymentMethodActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributePaymentMethodActivity.PaymentMethodActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributePaymentMethodActivity.PaymentMethodActivitySubcomponent.Builder get() {
            return new PaymentMethodActivitySubcomponentBuilder();
          }
        };
    this.shopActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeShopActivity.ShopActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeShopActivity.ShopActivitySubcomponent.Builder get() {
            return new ShopActivitySubcomponentBuilder();
          }
        };
    this.signUpActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeSignUpActivity.SignUpActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeSignUpActivity.SignUpActivitySubcomponent.Builder get() {
            return new SignUpActivitySubcomponentBuilder();
          }
        };
    this.signUpEmailActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeSignUpEmailActivity.SignUpEmailActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeSignUpEmailActivity.SignUpEmailActivitySubcomponent.Builder get() {
            return new SignUpEmailActivitySubcomponentBuilder();
          }
        };
    this.authenticationOptionActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeAuthenticationOptionActivity.AuthenticationOptionActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeAuthenticationOptionActivity.AuthenticationOptionActivitySubcomponent.Builder get() {
            return new AuthenticationOptionActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.authenticationSideMenuActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeAuthenticationSideMenuActivity.AuthenticationSideMenuActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeAuthenticationSideMenuActivity.AuthenticationSideMenuActivitySubcomponent.Builder get() {
            return new AuthenticationSideMenuActivitySubcomponentBuilder();
          }
        };
    this.forgotPasswordActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder get() {
            return new ForgotPasswordActivitySubcomponentBuilder();
          }
        };
    this.ritualInputActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeRitualInputActivity.RitualInputActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeRitualInputActivity.RitualInputActivitySubcomponent.Builder get() {
            return new RitualInputActivitySubcomponentBuilder();
          }
        };
    this.advisorProfileActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeAdvisorProfileActivity.AdvisorProfileActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeAdvisorProfileActivity.AdvisorProfileActivitySubcomponent.Builder get() {
            return new AdvisorProfileActivitySubcomponentBuilder();
          }
        };
    this.accountInfoActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent.Builder get() {
            return new AccountInfoActivitySubcomponentBuilder();
          }
        };
    this.appBoyFeedActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeAppBoyFeedActivity.AppBoyFeedActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeAppBoyFeedActivity.AppBoyFeedActivitySubcomponent.Builder get() {
            return new AppBoyFeedActivitySubcomponentBuilder();
          }
        };
    this.legalInfoActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder get() {
            return new LegalInfoActivitySubcomponentBuilder();
          }
        };
    this.readmeActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeReadmeActivity.ReadmeActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeReadmeActivity.ReadmeActivitySubcomponent.Builder get() {
            return new ReadmeActivitySubcomponentBuilder();
          }
        };
    this.backgroundSelectActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeBackgroundSelectActivity.BackgroundSelectActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeBackgroundSelectActivity.BackgroundSelectActivitySubcomponent.Builder get() {
            return new BackgroundSelectActivitySubcomponentBuilder();
          }
        };
    this.selectAdvisorActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeSelectAdvisorActivity.SelectAdvisorActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeSelectAdvisorActivity.SelectAdvisorActivitySubcomponent.Builder get() {
            return new SelectAdvisorActivitySubcomponentBuilder();
          }
        };
    this.ritualDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeRitualDetailsActivity.RitualDetailsActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeRitualDetailsActivity.RitualDetailsActivitySubcomponent.Builder get() {
            return new RitualDetailsActivitySubcomponentBuilder();
          }
        };
    this.accountInfoDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeAccountInfoDetailsActivity.AccountInfoDetailsActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeAccountInfoDetailsActivity.AccountInfoDetailsActivitySubcomponent.Builder get() {
            return new AccountInfoDetailsActivitySubcomponentBuilder();
          }
        };
    this.previewActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributePreviewActivity.PreviewActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributePreviewActivity.PreviewActivitySubcomponent.Builder get() {
            return new PreviewActivitySubcomponentBuilder();
          }
        };
    this.detailsResultActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent.Builder get() {
            return new DetailsResultActivitySubcomponentBuilder();
          }
        };
    this.ritualSelectAdvisorActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeRitualSelectAdvisorActivity.RitualSelectAdvisorActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeRitualSelectAdvisorActivity.RitualSelectAdvisorActivitySubcomponent.Builder get() {
            return new RitualSelectAdvisorActivitySubcomponentBuilder();
          }
        };
    this.ritualMessageActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent.Builder get() {
            return new RitualMessageActivitySubcomponentBuilder();
          }
        };
    this.webActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent.Builder get() {
            return new WebActivitySubcomponentBuilder();
          }
        };
    this.discoverActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent.Builder get() {
            return new DiscoverActivitySubcomponentBuilder();
          }
        };
    this.callServeyActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent.Builder get() {
            return new CallServeyActivitySubcomponentBuilder();
          }
        };
    this.ritualsListFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeRitualsListFragment.RitualsListFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeRitualsListFragment.RitualsListFragmentSubcomponent.Builder get() {
            return new RitualsListFragmentSubcomponentBuilder();
          }
        };
    this.timeLineFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeTimeLineFragment.TimeLineFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeTimeLineFragment.TimeLineFragmentSubcomponent.Builder get() {
            return new TimeLineFragmentSubcomponentBuilder();
          }
        };
    this.questionFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent.Builder get() {
            return new QuestionFragmentSubcomponentBuilder();
          }
        };
    this.inboxParentFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeInboxParentFragment.InboxParentFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeInboxParentFragment.InboxParentFragmentSubcomponent.Builder get() {
            return new InboxParentFragmentSubcomponentBuilder();
          }
        };
    this.myRitualsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeMyRitualsFragment.MyRitualsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeMyRitualsFragment.MyRitualsFragmentSubcomponent.Builder get() {
            return new MyRitualsFragmentSubcomponentBuilder();
          }
        };
    this.myStoriesFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeMyStoriesFragment.MyStoriesFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeMyStoriesFragment.MyStoriesFragmentSubcomponent.Builder get() {
            return new MyStoriesFragmentSubcomponentBuilder();
          }
        };
    this.shopFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.Builder get() {
            return new ShopFragmentSubcomponentBuilder();
          }
        };
    this.advisorListFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeAdvisorListFragment.AdvisorListFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeAdvisorListFragment.AdvisorListFragmentSubcomponent.Builder get() {
            return new AdvisorListFragmentSubcomponentBuilder();
          }
        };
    this.advisorProfileFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeAdvisorProfileFragment.AdvisorProfileFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeAdvisorProfileFragment.AdvisorProfileFragmentSubcomponent.Builder get() {
            return new AdvisorProfileFragmentSubcomponentBuilder();
          }
        };
    this.apologizeDialogSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeApologizeDialog.ApologizeDialogSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeApologizeDialog.ApologizeDialogSubcomponent.Builder get() {
            return new ApologizeDialogSubcomponentBuilder();
          }
        };
    this.rateTheAppDialogSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent.Builder get() {
            return new RateTheAppDialogSubcomponentBuilder();
          }
        };
    this.signUpBirthdayFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeSignUpBirthdayFragment.SignUpBirthdayFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeSignUpBirthdayFragment.SignUpBirthdayFragmentSubcomponent.Builder get() {
            return new SignUpBirthdayFragmentSubcomponentBuilder();
          }
        };
    this.signUpGenderFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeSignUpGenderFragment.SignUpGenderFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeSignUpGenderFragment.SignUpGenderFragmentSubcomponent.Builder get() {
            return new SignUpGenderFragmentSubcomponentBuilder();
          }
        };
    this.signUpNameFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeSignUpNameFragment.SignUpNameFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeSignUpNameFragment.SignUpNameFragmentSubcomponent.Builder get() {
            return new SignUpNameFragmentSubcomponentBuilder();
          }
        };
    this.selectPaymentMethodDialogSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeSelectPaymentMethodDialog.SelectPaymentMethodDialogSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeSelectPaymentMethodDialog.SelectPaymentMethodDialogSubcomponent.Builder get() {
            return new SelectPaymentMethodDialogSubcomponentBuilder();
          }
        };
    this.paymentConfirmationFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributePaymentConfirmationFragment.PaymentConfirmationFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributePaymentConfirmationFragment.PaymentConfirmationFragmentSubcomponent.Builder get() {
            return new PaymentConfirmationFragmentSubcomponentBuilder();
          }
        };
    this.productListDialogSubcomponentBuilderProvider =
        new Provider<FragmentsModule_ContributeProductListDialog.ProductListDialogSubcomponent.Builder>() {
          @Override
          public FragmentsModule_ContributeProductListDialog.ProductListDialogSubcomponent.Builder get() {
            return new ProductListDialogSubcomponentBuilder();
          }
        };
    // The HTTP client is built from appPreferencesProvider, the unscoped factory, not from
    // bindsSettingsProvider. So the client gets its own AppPreferences instance rather than the
    // shared ISettings one. DoubleCheck then keeps one client per component. This must be assigned
    // before the next line, which captures this field's value when its factory is created.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(ServiceModule_ProvidesOkHttpClientFactory.create((Provider) applicationProvider, appPreferencesProvider));
    // Captures providesOkHttpClientProvider as it stands now. Moved above the client line, it
    // would capture null.
    this.providesFortunicaApiProvider =
        DoubleCheck.provider(ServiceModule_ProvidesFortunicaApiFactory.create(providesOkHttpClientProvider));
    // Unscoped like the other *_Factory fields, so each get() builds a new FortunicaApiService.
    // Callers that want the shared instance go through bindsApiServiceProvider. This also takes
    // appPreferencesProvider directly, so its AppPreferences is a fresh one, not the ISettings
    // singleton.
    this.fortunicaApiServiceProvider = FortunicaApiService_Factory.create((Provider) applicationProvider, providesFortunicaApiProvider, appPreferencesProvider);
    // DoubleCheck caches the first result, so every consumer of IApiService shares one instance
    // for the component's lifetime. Almost every view model factory below captures this field, so
    // it must be set before them.
    this.bindsApiServiceProvider =
        DoubleCheck.provider((Provider) fortunicaApiServiceProvider);
    // Built from the scoped database helper, so analytics shares its DatabaseHelper with every
    // other consumer. This factory field itself is unscoped; only bindsAnalyticsServiceProvider
    // caches.
    this.analyticsServiceImplProvider =
        AnalyticsServiceImpl_Factory.create((Provider) applicationProvider, bindsDatabaseHelperProvider);
    // One IAnalyticsService per component, shared by the view models and by ShareService.
    this.bindsAnalyticsServiceProvider =
        DoubleCheck.provider((Provider) analyticsServiceImplProvider);
    // Scoped: one CheckBalanceService per component. It is built on the shared IApiService but
    // receives a fresh AppPreferences from the unscoped factory.
    this.checkBalanceServiceProvider =
        DoubleCheck.provider(CheckBalanceService_Factory.create(bindsApiServiceProvider, appPreferencesProvider));
    // Same split as the other interface bindings: this factory is unscoped, and the next line
    // holds the shared INotificationService.
    this.notificationServiceProvider = NotificationService_Factory.create(bindsApiServiceProvider, appPreferencesProvider);
    this.bindsNotificationServiceProvider =
        DoubleCheck.provider((Provider) notificationServiceProvider);
    // Takes no dependencies and is created once, on the first get().
    this.deepLinksServiceProvider = DoubleCheck.provider(DeepLinksService_Factory.create());
    // View model factories are not wrapped in DoubleCheck. Each get() builds a new instance, so
    // state does not outlive that instance unless the caller keeps it. These lines must stay below
    // the shared providers they capture.
    this.ritualsViewModelProvider = RitualsViewModel_Factory.create(bindsApiServiceProvider);
    this.timeLineViewModelProvider = TimeLineViewModel_Factory.create(bindsApiServiceProvider);
    this.shopViewModelProvider = ShopViewModel_Factory.create(bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsSettingsProvider);
    this.myRitualsViewModelProvider = MyRitualsViewModel_Factory.create(bindsApiServiceProvider);
    this.advisorListViewModelProvider = AdvisorListViewModel_Factory.create(bindsApiServiceProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(bindsApiServiceProvider, bindsSettingsProvider, bindsAnalyticsServiceProvider, bindsDatabaseHelperProvider);
    this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(bindsApiServiceProvider);
    this.signUpEmailViewModelProvider = SignUpEmailViewModel_Factory.create(bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsSettingsProvider);
    // Scoped and needs the application. It is assigned before the sign-up and account view models
    // that capture it.
    this.zodiacSignServiceProvider = DoubleCheck.provider(ZodiacSignService_Factory.create((Provider) applicationProvider));
    // No dependencies; one instance per component.
    this.numerologyServiceProvider = DoubleCheck.provider(NumerologyService_Factory.create());
    // Captures zodiacSignServiceProvider and numerologyServiceProvider, so both must be assigned
    // above this line.
    this.signUpViewModelProvider = SignUpViewModel_Factory.create(bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsSettingsProvider, bindsAnalyticsServiceProvider, zodiacSignServiceProvider, numerologyServiceProvider);
    this.accountInfoViewModelProvider = AccountInfoViewModel_Factory.create(bindsDatabaseHelperProvider, zodiacSignServiceProvider, bindsAnalyticsServiceProvider, bindsSettingsProvider);
    // Uses the same shared zodiac and numerology instances as SignUpViewModel, not copies of its
    // own.
    this.accountDetailsViewModelProvider = AccountDetailsViewModel_Factory.create(bindsAnalyticsServiceProvider, bindsDatabaseHelperProvider, bindsApiServiceProvider, zodiacSignServiceProvider, numerologyServiceProvider);
    this.paymentMethodsViewModelProvider = PaymentMethodsViewModel_Factory.create(bindsApiServiceProvider, bindsAnalyticsServiceProvider);
    this.addPaymentMethodViewModelProvider = AddPaymentMethodViewModel_Factory.create(bindsApiServiceProvider, bindsAnalyticsServiceProvider);
    this.ritualDetailsViewModelProvider = RitualDetailsViewModel_Factory.create(bindsApiServiceProvider);
    this.storyDetailsViewModelProvider = StoryDetailsViewModel_Factory.create(bindsApiServiceProvider, bindsAnalyticsServiceProvider, bindsDatabaseHelperProvider);
    this.paymentViewModelProvider = PaymentViewModel_Factory.create(bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsAnalyticsServiceProvider);
    // Assigned just before AddCardViewModel, its only consumer here. If it moved below that line,
    // a null would be captured.
    this.cpfServiceProvider = DoubleCheck.provider(CpfService_Factory.create());
    this.addCardViewModelProvider = AddCardViewModel_Factory.create(bindsApiServiceProvider, bindsAnalyticsServiceProvider, cpfServiceProvider);
    this.ritualSelectAdvisorViewModelProvider = RitualSelectAdvisorViewModel_Factory.create(bindsApiServiceProvider);
    this.questionViewModelProvider = QuestionViewModel_Factory.create(bindsAnalyticsServiceProvider, bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsSettingsProvider);
    this.advisorProfileViewModelProvider = AdvisorProfileViewModel_Factory.create(bindsApiServiceProvider);
    this.ritualMessageViewModelProvider = RitualMessageViewModel_Factory.create(bindsApiServiceProvider);
    // The 22 passed to builder is the expected number of entries and matches the 22 put calls
    // below, so keep it in step when a view model is added or removed. Each key is the exact
    // ViewModel class that a lookup will use. Each value is an unscoped provider, so every get()
    // on it builds a new view model. This call has to run after all the view model provider fields
    // are assigned, because put stores whatever each field holds at this moment.
    // SelectPaymentMethodViewModel's factory takes no dependencies, so it is created inline rather
    // than kept in a field.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(22)
        .put(
            RitualsViewModel.class,
            (Provider) ritualsViewModelProvider)
        .put(
            TimeLineViewModel.class,
            (Provider) timeLineViewModelProvider)
        .put(
            ShopViewModel.class,
            (Provider) shopViewModelProvider)
        .put(
            MyRitualsViewModel.class,
            (Provider) myRitualsViewModelProvider)
        .put(
            AdvisorListViewModel.class,
            (Provider) advisorListViewModelProvider)
        .put(
            LoginViewModel.class,
            (Provider) loginViewModelProvider)
        .put(
            ForgotPasswordViewModel.class,
            (Provider) forgotPasswordViewModelProvider)
        .put(
            SignUpEmailViewModel.class,
            (Provider) signUpEmailViewModelProvider)
        .put(
            SignUpViewModel.class,
            (Provider) signUpViewModelProvider)
        .put(
            AccountInfoViewModel.class,
            (Provider) accountInfoViewModelProvider)
        .put(
            AccountDetailsViewModel.class,
            (Provider) accountDetailsViewModelProvider)
        .put(
            PaymentMethodsViewModel.class,
            (Provider) paymentMethodsViewModelProvider)
        .put(
            AddPaymentMethodViewModel.class,
            (Provider) addPaymentMethodViewModelProvider)
        .put(
            RitualDetailsViewModel.class,
            (Provider) ritualDetailsViewModelProvider)
        .put(
            StoryDetailsViewModel.class,
            (Provider) storyDetailsViewModelProvider)
        .put(
            PaymentViewModel.class,
            (Provider) paymentViewModelProvider)
        .put(
            AddCardViewModel.class,
            (Provider) addCardViewModelProvider)
        .put(
            RitualSelectAdvisorViewModel.class,
            (Provider) ritualSelectAdvisorViewModelProvider)
        .put(
            QuestionViewModel.class,
            (Provider) questionViewModelProvider)
        .put(
            SelectPaymentMethodViewModel.class,
            (Provider) SelectPaymentMethodViewModel_Factory.create())
        .put(
            AdvisorProfileViewModel.class,
            (Provider) advisorProfileViewModelProvider)
        .put(
            RitualMessageViewModel.class,
            (Provider) ritualMessageViewModelProvider)
        .build();
    // Built after the map, which it captures. DoubleCheck keeps one DaggerViewModelFactory per
    // component. That single factory still hands out new view models, because the providers in the
    // map are unscoped.
    this.daggerViewModelFactoryProvider =
        DoubleCheck.provider(DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Nothing else in this method captures this field. Its position only has to follow
    // bindsAnalyticsServiceProvider, which it reads.
    this.shareServiceProvider = DoubleCheck.provider(ShareService_Factory.create((Provider) applicationProvider, bindsAnalyticsServiceProvider));
  }

}
