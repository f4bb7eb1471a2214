package com.valratro.aqa.di;

import android.app.Application;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import com.valratro.aqa.db.DatabaseHelper_Factory;
import com.valratro.aqa.services.AnalyticsServiceImpl_Factory;
import com.valratro.aqa.services.AppPreferences_Factory;
import com.valratro.aqa.services.CheckBalanceService;
import com.valratro.aqa.services.CpfService;
import com.valratro.aqa.services.DeepLinksService;
import com.valratro.aqa.services.FortunicaApi;
import com.valratro.aqa.services.FortunicaApiService_Factory;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.INotificationService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.NotificationService_Factory;
import com.valratro.aqa.services.NumerologyService;
import com.valratro.aqa.services.ShareService;
import com.valratro.aqa.services.ZodiacSignService;
import com.valratro.aqa.ui.experts.details.AdvisorProfileViewModel_Factory;
import com.valratro.aqa.ui.experts.list.AdvisorListViewModel_Factory;
import com.valratro.aqa.ui.home.rituals.RitualsViewModel_Factory;
import com.valratro.aqa.ui.home.timeline.TimeLineViewModel_Factory;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsViewModel_Factory;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsViewModel_Factory;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsViewModel_Factory;
import com.valratro.aqa.ui.login.LoginViewModel_Factory;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordViewModel_Factory;
import com.valratro.aqa.ui.payment.PaymentViewModel_Factory;
import com.valratro.aqa.ui.payment.add.AddCardViewModel_Factory;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodViewModel_Factory;
import com.valratro.aqa.ui.payment.list.PaymentMethodsViewModel_Factory;
import com.valratro.aqa.ui.profile.AccountDetailsViewModel_Factory;
import com.valratro.aqa.ui.profile.AccountInfoViewModel_Factory;
import com.valratro.aqa.ui.question.QuestionViewModel_Factory;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorViewModel_Factory;
import com.valratro.aqa.ui.ritual.message.RitualMessageViewModel_Factory;
import com.valratro.aqa.ui.shop.ShopViewModel_Factory;
import com.valratro.aqa.ui.signup.email.SignUpEmailViewModel_Factory;
import com.valratro.aqa.ui.signup.profile.SignUpViewModel_Factory;
import com.valratro.utils.network.GcmIntentService;
import com.valratro.utils.network.GcmRegistrationService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root injector for the app; it implements AppComponent and holds one provider field per
 * injectable type or binding. Instances come only from builder(), so an Application is always
 * present before any field is read.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeSignUpActivity.SignUpActivitySubcomponent.Builder>
      signUpActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeSignUpEmailActivity
          .SignUpEmailActivitySubcomponent.Builder>
      signUpEmailActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeOnboardingFragmentActivity
          .OnboardingFragmentActivitySubcomponent.Builder>
      onboardingFragmentActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAuthenticationOptionActivity
          .AuthenticationOptionActivitySubcomponent.Builder>
      authenticationOptionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAuthenticationSideMenuActivity
          .AuthenticationSideMenuActivitySubcomponent.Builder>
      authenticationSideMenuActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent.Builder>
      fortunicaActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributePreviewActivity.PreviewActivitySubcomponent.Builder>
      previewActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributePaymentMethodActivity
          .PaymentMethodActivitySubcomponent.Builder>
      paymentMethodActivitySubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributePaymentConfirmationFragment
          .PaymentConfirmationFragmentSubcomponent.Builder>
      paymentConfirmationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent.Builder>
      questionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.Builder>
      shopFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeMyStoriesFragment
          .MyStoriesFragmentSubcomponent.Builder>
      myStoriesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeMyRitualsFragment
          .MyRitualsFragmentSubcomponent.Builder>
      myRitualsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeInboxParentFragment
          .InboxParentFragmentSubcomponent.Builder>
      inboxParentFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeTimeLineFragment
          .TimeLineFragmentSubcomponent.Builder>
      timeLineFragmentSubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeBackgroundSelectActivity
          .BackgroundSelectActivitySubcomponent.Builder>
      backgroundSelectActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeForgotPasswordActivity
          .ForgotPasswordActivitySubcomponent.Builder>
      forgotPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeQuestionActivity.QuestionActivitySubcomponent.Builder>
      questionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRitualSelectAdvisorActivity
          .RitualSelectAdvisorActivitySubcomponent.Builder>
      ritualSelectAdvisorActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRitualDescriptionActivity
          .RitualDescriptionActivitySubcomponent.Builder>
      ritualDescriptionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRitualDetailsActivity
          .RitualDetailsActivitySubcomponent.Builder>
      ritualDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeStoryDetailsActivity
          .StoryDetailsActivitySubcomponent.Builder>
      storyDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeSelectAdvisorActivity
          .SelectAdvisorActivitySubcomponent.Builder>
      selectAdvisorActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeReadmeActivity.ReadmeActivitySubcomponent.Builder>
      readmeActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRitualInputActivity
          .RitualInputActivitySubcomponent.Builder>
      ritualInputActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRitualMessageActivity
          .RitualMessageActivitySubcomponent.Builder>
      ritualMessageActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeShopActivity.ShopActivitySubcomponent.Builder>
      shopActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddPaymentMethodActivity
          .AddPaymentMethodActivitySubcomponent.Builder>
      addPaymentMethodActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddCardActivity.AddCardActivitySubcomponent.Builder>
      addCardActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDummyPaymentActivity
          .DummyPaymentActivitySubcomponent.Builder>
      dummyPaymentActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeLegalInfoActivity
          .LegalInfoActivitySubcomponent.Builder>
      legalInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAccountInfoActivity
          .AccountInfoActivitySubcomponent.Builder>
      accountInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAccountInfoDetailsActivity
          .AccountInfoDetailsActivitySubcomponent.Builder>
      accountInfoDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAdvisorProfileActivity
          .AdvisorProfileActivitySubcomponent.Builder>
      advisorProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAppBoyFeedActivity
          .AppBoyFeedActivitySubcomponent.Builder>
      appBoyFeedActivitySubcomponentBuilderProvider;

  /**
   * Together with the next field, this is one of the only two entries of the Service injector map.
   * A new injectable Service needs its own field here and a matching put in
   * getMapOfClassOfAndProviderOfFactoryOf, or injecting it fails at runtime.
   */
  private Provider<AndroidServicesModules_ContributeGcmRegistrationService
          .GcmRegistrationServiceSubcomponent.Builder>
      gcmRegistrationServiceSubcomponentBuilderProvider;

  private Provider<AndroidServicesModules_ContributeGcmIntentService
          .GcmIntentServiceSubcomponent.Builder>
      gcmIntentServiceSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeRitualsListFragment
          .RitualsListFragmentSubcomponent.Builder>
      ritualsListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeSignUpGenderFragment
          .SignUpGenderFragmentSubcomponent.Builder>
      signUpGenderFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeSignUpNameFragment
          .SignUpNameFragmentSubcomponent.Builder>
      signUpNameFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeSignUpBirthdayFragment
          .SignUpBirthdayFragmentSubcomponent.Builder>
      signUpBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeAdvisorProfileFragment
          .AdvisorProfileFragmentSubcomponent.Builder>
      advisorProfileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeProductListDialog
          .ProductListDialogSubcomponent.Builder>
      productListDialogSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeSelectPaymentMethodDialog
          .SelectPaymentMethodDialogSubcomponent.Builder>
      selectPaymentMethodDialogSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeAdvisorListFragment
          .AdvisorListFragmentSubcomponent.Builder>
      advisorListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeApologizeDialog.ApologizeDialogSubcomponent.Builder>
      apologizeDialogSubcomponentBuilderProvider;

  private Provider<FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent.Builder>
      rateTheAppDialogSubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent.Builder>
      callServeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent.Builder>
      discoverActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent.Builder>
      detailsResultActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent.Builder>
          webActivitySubcomponentBuilderProvider;

  /**
   * Keyed by the concrete ViewModel class, so a lookup must use that exact class, not a supertype.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  private Provider<Application> applicationProvider;

  private DatabaseHelper_Factory databaseHelperProvider;

  private Provider<IDatabaseHelper> bindsDatabaseHelperProvider;

  private Provider<IApiService> bindsApiServiceProvider;

  private AppPreferences_Factory appPreferencesProvider;

  private Provider<ISettings> bindsSettingsProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private ForgotPasswordViewModel_Factory forgotPasswordViewModelProvider;

  private SignUpViewModel_Factory signUpViewModelProvider;

  private SignUpEmailViewModel_Factory signUpEmailViewModelProvider;

  private QuestionViewModel_Factory questionViewModelProvider;

  private ShopViewModel_Factory shopViewModelProvider;

  private Provider<FortunicaApi> providesFortunicaApiProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private FortunicaApiService_Factory fortunicaApiServiceProvider;

  private TimeLineViewModel_Factory timeLineViewModelProvider;

  private RitualsViewModel_Factory ritualsViewModelProvider;

  private RitualDetailsViewModel_Factory ritualDetailsViewModelProvider;

  private RitualMessageViewModel_Factory ritualMessageViewModelProvider;

  private RitualSelectAdvisorViewModel_Factory ritualSelectAdvisorViewModelProvider;

  private StoryDetailsViewModel_Factory storyDetailsViewModelProvider;

  private MyRitualsViewModel_Factory myRitualsViewModelProvider;

  private PaymentViewModel_Factory paymentViewModelProvider;

  private PaymentMethodsViewModel_Factory paymentMethodsViewModelProvider;

  private AccountDetailsViewModel_Factory accountDetailsViewModelProvider;

  private AddCardViewModel_Factory addCardViewModelProvider;

  private AddPaymentMethodViewModel_Factory addPaymentMethodViewModelProvider;

  private AdvisorListViewModel_Factory advisorListViewModelProvider;

  private AnalyticsServiceImpl_Factory analyticsServiceImplProvider;

  private Provider<IAnalyticsService> bindsAnalyticsServiceProvider;

  private AdvisorProfileViewModel_Factory advisorProfileViewModelProvider;

  private AccountInfoViewModel_Factory accountInfoViewModelProvider;

  private NotificationService_Factory notificationServiceProvider;

  private Provider<INotificationService> bindsNotificationServiceProvider;

  private Provider<ShareService> shareServiceProvider;

  private Provider<ZodiacSignService> zodiacSignServiceProvider;

  private Provider<DeepLinksService> deepLinksServiceProvider;

  private Provider<NumerologyService> numerologyServiceProvider;

  private Provider<CheckBalanceService> checkBalanceServiceProvider;

  private Provider<CpfService> cpfServiceProvider;

  /**
   * Private so that Builder.build is the only way in; build has already rejected a missing
   * Application before initialize runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; call application(...) and then build() on the returned
   * builder.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each Service class to the provider of its subcomponent builder, for the Service
   * dispatcher. A service missing from this map cannot be injected.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The raw (Provider) casts are needed because Java generics are invariant. A Provider of a
    // specific subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends Service>>,
    // even though the Builder can act as that factory. The size 2 passed to newMapBuilder matches
    // the two puts below and should be kept in step when services are added or removed.
    return MapBuilder
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            newMapBuilder(2)
        .put(GcmRegistrationService.class, (Provider) gcmRegistrationServiceSubcomponentBuilderProvider)
        .put(GcmIntentService.class, (Provider) gcmIntentServiceSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new map and a new dispatcher on every call rather than caching one.
   * DispatchingAndroidInjector finds the factory by the service's exact runtime class, so a
   * subclass of GcmIntentService or GcmRegistrationService is not matched by the entries for its
   * parent.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Collects the one required input, the Application, before the component is built. The builder
   * stays mutable, and each build() call creates a separate component.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // Fails here, not later inside initialize. For example, builder().build() with no
      // application call throws IllegalStateException naming android.app.Application.
      if (application == null) {
        throw new IllegalStateException(
          Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException at this call, so a null Application is caught
      // where it is passed rather than at build(). Returns this so the call can be chained with
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
