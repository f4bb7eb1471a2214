/*
 * Builds the app's object graph from one Application and hands its members to the App, to Android
 * services, to activities and to support-library fragments. Builder.build() checks that an
 * Application was given, then runs initialize. initialize assigns every provider field in
 * dependency order and wraps the shared services in DoubleCheck, so each of them is created once
 * per component. inject(App) gives the App three dispatching injectors, each backed by a map from
 * a concrete class to a provider of a per-class subcomponent builder. When a dispatcher injects an
 * object, it seeds a fresh builder with it, builds the subcomponent and lets that subcomponent set
 * the object's fields from the enclosing component's providers.
 */
package com.valratro.aqa.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;
import com.valratro.aqa.App;
import com.valratro.aqa.App_MembersInjector;
import com.valratro.aqa.db.DatabaseHelper_Factory;
import com.valratro.aqa.services.AnalyticsServiceImpl_Factory;
import com.valratro.aqa.services.AppPreferences_Factory;
import com.valratro.aqa.services.CheckBalanceService;
import com.valratro.aqa.services.CheckBalanceService_Factory;
import com.valratro.aqa.services.CpfService;
import com.valratro.aqa.services.CpfService_Factory;
import com.valratro.aqa.services.DeepLinksService;
import com.valratro.aqa.services.DeepLinksService_Factory;
import com.valratro.aqa.services.FortunicaApi;
import com.valratro.aqa.services.FortunicaApiService_Factory;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.INotificationService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.NotificationService_Factory;
import com.valratro.aqa.services.NumerologyService;
import com.valratro.aqa.services.NumerologyService_Factory;
import com.valratro.aqa.services.ServiceModule_ProvidesFortunicaApiFactory;
import com.valratro.aqa.services.ServiceModule_ProvidesOkHttpClientFactory;
import com.valratro.aqa.services.ShareService;
import com.valratro.aqa.services.ShareService_Factory;
import com.valratro.aqa.services.ZodiacSignService;
import com.valratro.aqa.services.ZodiacSignService_Factory;
import com.valratro.aqa.ui.common.ApologizeDialog;
import com.valratro.aqa.ui.common.ApologizeDialog_MembersInjector;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;
import com.valratro.aqa.ui.experts.SelectAdvisorActivity;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.aqa.ui.experts.details.AdvisorProfileFragment;
import com.valratro.aqa.ui.experts.details.AdvisorProfileFragment_MembersInjector;
import com.valratro.aqa.ui.experts.details.AdvisorProfileViewModel;
import com.valratro.aqa.ui.experts.details.AdvisorProfileViewModel_Factory;
import com.valratro.aqa.ui.experts.details.CallServeyActivity;
import com.valratro.aqa.ui.experts.details.CallServeyActivity_MembersInjector;
import com.valratro.aqa.ui.experts.details.ProductListAdapter;
import com.valratro.aqa.ui.experts.details.ProductListDialog;
import com.valratro.aqa.ui.experts.details.ProductListDialog_MembersInjector;
import com.valratro.aqa.ui.experts.list.AdvisorListFragment;
import com.valratro.aqa.ui.experts.list.AdvisorListFragment_MembersInjector;
import com.valratro.aqa.ui.experts.list.AdvisorListViewModel;
import com.valratro.aqa.ui.experts.list.AdvisorListViewModel_Factory;
import com.valratro.aqa.ui.feed.AppBoyFeedActivity;
import com.valratro.aqa.ui.feed.AppBoyFeedActivity_MembersInjector;
import com.valratro.aqa.ui.home.discover.DiscoverActivity;
import com.valratro.aqa.ui.home.discover.DiscoverActivity_MembersInjector;
import com.valratro.aqa.ui.home.discover.DiscoverAdapter_Factory;
import com.valratro.aqa.ui.home.rituals.RitualsListFragment;
import com.valratro.aqa.ui.home.rituals.RitualsListFragment_MembersInjector;
import com.valratro.aqa.ui.home.rituals.RitualsViewModel;
import com.valratro.aqa.ui.home.rituals.RitualsViewModel_Factory;
import com.valratro.aqa.ui.home.timeline.TimeLineFragment;
import com.valratro.aqa.ui.home.timeline.TimeLineFragment_MembersInjector;
import com.valratro.aqa.ui.home.timeline.TimeLineViewModel;
import com.valratro.aqa.ui.home.timeline.TimeLineViewModel_Factory;
import com.valratro.aqa.ui.inbox.InboxParentFragment;
import com.valratro.aqa.ui.inbox.InboxParentFragment_MembersInjector;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsFragment;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsFragment_MembersInjector;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsViewModel;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsViewModel_Factory;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsActivity;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsActivity_MembersInjector;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsViewModel;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsViewModelFactory;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsViewModel_Factory;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesFragment;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesFragment_MembersInjector;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesViewModelFactory;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity_MembersInjector;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsViewModel;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsViewModel_Factory;
import com.valratro.aqa.ui.legal.LegalInfoActivity;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity_MembersInjector;
import com.valratro.aqa.ui.login.AuthenticationSideMenuActivity;
import com.valratro.aqa.ui.login.AuthenticationSideMenuActivity_MembersInjector;
import com.valratro.aqa.ui.login.LoginActivity;
import com.valratro.aqa.ui.login.LoginActivity_MembersInjector;
import com.valratro.aqa.ui.login.LoginViewModel;
import com.valratro.aqa.ui.login.LoginViewModel_Factory;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordActivity;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordViewModel;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordViewModel_Factory;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.main.FortunicaActivity_MembersInjector;
import com.valratro.aqa.ui.main.RateTheAppDialog;
import com.valratro.aqa.ui.main.RateTheAppDialog_MembersInjector;
import com.valratro.aqa.ui.onboarding.OnboardingFragmentActivity;
import com.valratro.aqa.ui.onboarding.OnboardingFragmentActivity_MembersInjector;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity_MembersInjector;
import com.valratro.aqa.ui.payment.PaymentConfirmationFragment;
import com.valratro.aqa.ui.payment.PaymentConfirmationFragment_MembersInjector;
import com.valratro.aqa.ui.payment.PaymentViewModel;
import com.valratro.aqa.ui.payment.PaymentViewModel_Factory;
import com.valratro.aqa.ui.payment.add.AddCardActivity;
import com.valratro.aqa.ui.payment.add.AddCardActivity_MembersInjector;
import com.valratro.aqa.ui.payment.add.AddCardViewModel;
import com.valratro.aqa.ui.payment.add.AddCardViewModel_Factory;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity_MembersInjector;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodViewModel;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodViewModel_Factory;
import com.valratro.aqa.ui.payment.list.PaymentMethodActivity;
import com.valratro.aqa.ui.payment.list.PaymentMethodActivity_MembersInjector;
import com.valratro.aqa.ui.payment.list.PaymentMethodsViewModel;
import com.valratro.aqa.ui.payment.list.PaymentMethodsViewModel_Factory;
import com.valratro.aqa.ui.profile.AccountDetailsViewModel;
import com.valratro.aqa.ui.profile.AccountDetailsViewModel_Factory;
import com.valratro.aqa.ui.profile.AccountInfoActivity;
import com.valratro.aqa.ui.profile.AccountInfoActivity_MembersInjector;
import com.valratro.aqa.ui.profile.AccountInfoDetailsActivity;
import com.valratro.aqa.ui.profile.AccountInfoDetailsActivity_MembersInjector;
import com.valratro.aqa.ui.profile.AccountInfoViewModel;
import com.valratro.aqa.ui.profile.AccountInfoViewModel_Factory;
import com.valratro.aqa.ui.profile.PreviewActivity;
import com.valratro.aqa.ui.profile.PreviewActivity_MembersInjector;
import com.valratro.aqa.ui.profile.background.BackgroundSelectActivity;
import com.valratro.aqa.ui.profile.background.BackgroundSelectActivity_MembersInjector;
import com.valratro.aqa.ui.profile.background.BackgroundSelectControler;
import com.valratro.aqa.ui.profile.background.BackgroundSelectControler_Factory;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.question.QuestionActivity_MembersInjector;
import com.valratro.aqa.ui.question.QuestionFragment;
import com.valratro.aqa.ui.question.QuestionFragment_MembersInjector;
import com.valratro.aqa.ui.question.QuestionViewModel;
import com.valratro.aqa.ui.question.QuestionViewModel_Factory;
import com.valratro.aqa.ui.question.SelectPaymentMethodDialog;
import com.valratro.aqa.ui.question.SelectPaymentMethodDialog_MembersInjector;
import com.valratro.aqa.ui.question.SelectPaymentMethodViewModel;
import com.valratro.aqa.ui.question.SelectPaymentMethodViewModel_Factory;
import com.valratro.aqa.ui.readme.ReadmeActivity;
import com.valratro.aqa.ui.readme.ReadmeActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorViewModel;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorViewModel_Factory;
import com.valratro.aqa.ui.ritual.input.RitualInputActivity;
import com.valratro.aqa.ui.ritual.input.RitualInputActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.input.RitualInputViewModelFactory;
import com.valratro.aqa.ui.ritual.message.RitualMessageActivity;
import com.valratro.aqa.ui.ritual.message.RitualMessageActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.message.RitualMessageViewModel;
import com.valratro.aqa.ui.ritual.message.RitualMessageViewModel_Factory;
import com.valratro.aqa.ui.shop.ShopActivity;
import com.valratro.aqa.ui.shop.ShopActivity_MembersInjector;
import com.valratro.aqa.ui.shop.ShopFragment;
import com.valratro.aqa.ui.shop.ShopFragment_MembersInjector;
import com.valratro.aqa.ui.shop.ShopViewModel;
import com.valratro.aqa.ui.shop.ShopViewModel_Factory;
import com.valratro.aqa.ui.signup.DetailsResultActivity;
import com.valratro.aqa.ui.signup.DetailsResultActivity_MembersInjector;
import com.valratro.aqa.ui.signup.DetailsResultController;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity_MembersInjector;
import com.valratro.aqa.ui.signup.email.SignUpEmailViewModel;
import com.valratro.aqa.ui.signup.email.SignUpEmailViewModel_Factory;
import com.valratro.aqa.ui.signup.profile.SignUpActivity;
import com.valratro.aqa.ui.signup.profile.SignUpActivity_MembersInjector;
import com.valratro.aqa.ui.signup.profile.SignUpBirthdayFragment;
import com.valratro.aqa.ui.signup.profile.SignUpBirthdayFragment_MembersInjector;
import com.valratro.aqa.ui.signup.profile.SignUpGenderFragment;
import com.valratro.aqa.ui.signup.profile.SignUpGenderFragment_MembersInjector;
import com.valratro.aqa.ui.signup.profile.SignUpNameFragment;
import com.valratro.aqa.ui.signup.profile.SignUpNameFragment_MembersInjector;
import com.valratro.aqa.ui.signup.profile.SignUpViewModel;
import com.valratro.aqa.ui.signup.profile.SignUpViewModel_Factory;
import com.valratro.aqa.ui.web.WebActivity;
import com.valratro.utils.network.GcmIntentService;
import com.valratro.utils.network.GcmIntentService_MembersInjector;
import com.valratro.utils.network.GcmRegistrationService;
import com.valratro.utils.network.GcmRegistrationService_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root injector for the app; it implements AppComponent and holds one provider field per
 * injectable type or binding. Instances come only from builder(), so an Application is always
 * present before any field is read. The per-screen subcomponents are inner (non-static) classes,
 * so they read the provider fields of the enclosing instance rather than holding their own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Activity subcomponent builder providers. Each get() returns a new builder.
   * Each Builder provider below is the value for exactly one class key in the activity table. A
   * field declared here but not put into that table would never be reached by the dispatcher.
   */
  private Provider<ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  /**
   * Like the login entry above, this field is assigned in initialize and then read by the activity
   * map method, which files it under SignUpActivity.class. Nothing in this class calls get() on it
   * directly. The dispatcher does that when a SignUpActivity is injected, so a builder is created
   * only at that moment.
   */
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

  private Provider<ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent.Builder>
      callServeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent.Builder>
      discoverActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent.Builder>
      detailsResultActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent.Builder>
          webActivitySubcomponentBuilderProvider;

  /**
   * The two service builder providers below make up the whole two-entry service map. Each one is
   * paired there with one android.app.Service subclass, so these are the only service classes this
   * component can inject through its service dispatcher.
   */
  private Provider<AndroidServicesModules_ContributeGcmRegistrationService
          .GcmRegistrationServiceSubcomponent.Builder>
      gcmRegistrationServiceSubcomponentBuilderProvider;

  private Provider<AndroidServicesModules_ContributeGcmIntentService
          .GcmIntentServiceSubcomponent.Builder>
      gcmIntentServiceSubcomponentBuilderProvider;

  /**
   * The builder providers from here on serve fragments. The fragment map keys them by
   * android.support.v4.app.Fragment subclasses, so the fragment dispatcher built from them handles
   * support-library fragments and no platform fragments.
   */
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

  /**
   * This dialog and the three other dialogs below are keyed in the fragment map, whose key type is
   * Class<? extends android.support.v4.app.Fragment>. Each dialog class must therefore extend that
   * Fragment type for its put call to compile.
   */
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

  /**
   * Providers are read lazily with get() inside each inject method. A field is resolved when the
   * framework injects the object, not when this component is built, so whether two injections
   * share an instance depends on how each provider is scoped.
   * Each must be assigned before any inject call, or that call fails with a NullPointerException.
   */
  private Provider<Application> applicationProvider;

  /**
   * Maps each of 22 ViewModel classes to the provider that constructs it. It is filled once in
   * initialize and passed only to the DaggerViewModelFactory factory. A ViewModel class that is
   * absent from this map has no provider anywhere in this component, so adding a ViewModel means
   * adding both a factory field and a put call.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Wrapped in DoubleCheck, so every screen that is handed a ViewModel factory gets the same
   * DaggerViewModelFactory object, backed by the single map above.
   */
  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * Unscoped factory for the database helper. It is read only once, when
   * bindsDatabaseHelperProvider wraps it, so every consumer below reaches the helper through that
   * cached wrapper rather than through this field.
   */
  private DatabaseHelper_Factory databaseHelperProvider;

  /**
   * Cached IDatabaseHelper. DoubleCheck runs the inner factory on the first get() and returns that
   * same result on every later call, from any subcomponent.
   */
  private Provider<IDatabaseHelper> bindsDatabaseHelperProvider;

  /**
   * Cached IApiService. Twenty of the 22 ViewModel factories take it, and several screens and
   * services read it directly, so all of them share one API service object.
   */
  private Provider<IApiService> bindsApiServiceProvider;

  /**
   * Unscoped AppPreferences factory. Besides feeding bindsSettingsProvider, it is passed directly
   * to the OkHttpClient, API service, check-balance and notification factories. Those four
   * therefore receive preferences from this field, not from the DoubleCheck wrapper in
   * bindsSettingsProvider.
   */
  private AppPreferences_Factory appPreferencesProvider;

  /**
   * Cached ISettings built from appPreferencesProvider. Each get() returns the object made on the
   * first call, so every injector that sets prefs, settings or appPreferences from this field
   * hands out the same instance.
   */
  private Provider<ISettings> bindsSettingsProvider;

  /**
   * This field and the other ViewModel *_Factory fields are not wrapped in DoubleCheck, so each
   * get() on them constructs a new ViewModel. They are read only when the ViewModel map is built,
   * so screens reach them through DaggerViewModelFactory alone.
   */
  private LoginViewModel_Factory loginViewModelProvider;

  private ForgotPasswordViewModel_Factory forgotPasswordViewModelProvider;

  private SignUpViewModel_Factory signUpViewModelProvider;

  private SignUpEmailViewModel_Factory signUpEmailViewModelProvider;

  private QuestionViewModel_Factory questionViewModelProvider;

  private ShopViewModel_Factory shopViewModelProvider;

  /**
   * Cached API interface, built from the cached OkHttpClient. Its only reader is the API service
   * factory, which receives it in initialize.
   */
  private Provider<FortunicaApi> providesFortunicaApiProvider;

  /**
   * One OkHttpClient per component. DoubleCheck keeps the first client it builds, and the API
   * interface above is created from that client.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Unscoped API service factory that takes the application, the cached API interface and the
   * unscoped preferences factory. Only bindsApiServiceProvider reads it, so callers always get the
   * cached API service.
   */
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

  /**
   * Unscoped analytics factory. Every reader goes through bindsAnalyticsServiceProvider, which
   * caches one instance for the component.
   */
  private AnalyticsServiceImpl_Factory analyticsServiceImplProvider;

  private Provider<IAnalyticsService> bindsAnalyticsServiceProvider;

  private AdvisorProfileViewModel_Factory advisorProfileViewModelProvider;

  private AccountInfoViewModel_Factory accountInfoViewModelProvider;

  /**
   * Unscoped notification factory, taking the cached API service and the unscoped preferences
   * factory. It is read only through bindsNotificationServiceProvider.
   */
  private NotificationService_Factory notificationServiceProvider;

  private Provider<INotificationService> bindsNotificationServiceProvider;

  /**
   * Cached share service. Only the timeline fragment injector and the story details activity
   * injector read it.
   */
  private Provider<ShareService> shareServiceProvider;

  /**
   * Cached zodiac service built from the application. It is shared by the sign-up, account-info
   * and account-details ViewModel factories, the payment confirmation fragment and the story
   * details activity.
   */
  private Provider<ZodiacSignService> zodiacSignServiceProvider;

  /**
   * Cached deep-links service with no dependencies. Only one activity injector reads it: the one
   * that also takes the notification service.
   */
  private Provider<DeepLinksService> deepLinksServiceProvider;

  /**
   * Cached numerology service with no dependencies. Only the sign-up and account-details ViewModel
   * factories read it.
   */
  private Provider<NumerologyService> numerologyServiceProvider;

  /**
   * Cached check-balance service. Only the ritual description activity injector reads it.
   */
  private Provider<CheckBalanceService> checkBalanceServiceProvider;

  /**
   * Cached service with no dependencies. Its only reader is the add-card ViewModel factory.
   */
  private Provider<CpfService> cpfServiceProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * Application. All provider wiring happens in initialize before the constructor returns, so no
   * inject method can observe a half-wired component.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder. Calling build() on it before application(...) throws
   * IllegalStateException with the message "android.app.Application must be set".
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilds the two-entry service map on every call. The raw (Provider) casts are needed because,
   * in Java generics, a provider of a subcomponent Builder is not a provider of
   * AndroidInjector.Factory<? extends Service>, even though each Builder is such a factory. The
   * entries hold the builder providers themselves, so no builder exists until a lookup calls
   * get().
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            newMapBuilder(2)
        .put(GcmRegistrationService.class, (Provider) gcmRegistrationServiceSubcomponentBuilderProvider)
        .put(GcmIntentService.class, (Provider) gcmIntentServiceSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Because the map captures the provider objects at the moment it is built, this must run after
   * initialize, which the constructor guarantees. Asking the resulting dispatcher to inject a
   * service whose exact class is not a key throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Same pattern with 33 activity keys; the number of put calls equals the presize argument. The
   * dispatcher looks up the object's exact runtime class. A subclass of, say, LoginActivity
   * therefore finds no entry unless it gets its own key and builder here.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(33).put(RitualDescriptionActivity.class, (Provider) ritualDescriptionActivitySubcomponentBuilderProvider).put(FortunicaActivity.class, (Provider) fortunicaActivitySubcomponentBuilderProvider).put(OnboardingFragmentActivity.class, (Provider) onboardingFragmentActivitySubcomponentBuilderProvider).put(QuestionActivity.class, (Provider) questionActivitySubcomponentBuilderProvider).put(StoryDetailsActivity.class, (Provider) storyDetailsActivitySubcomponentBuilderProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentBuilderProvider).put(AddPaymentMethodActivity.class, (Provider) addPaymentMethodActivitySubcomponentBuilderProvider).put(DummyPaymentActivity.class, (Provider) dummyPaymentActivitySubcomponentBuilderProvider).put(PaymentMethodActivity.class, (Provider) paymentMethodActivitySubcomponentBuilderProvider).put(ShopActivity.class, (Provider) shopActivitySubcomponentBuilderProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentBuilderProvider).put(SignUpEmailActivity.class, (Provider) signUpEmailActivitySubcomponentBuilderProvider).put(AuthenticationOptionActivity.class, (Provider) authenticationOptionActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(AuthenticationSideMenuActivity.class, (Provider) authenticationSideMenuActivitySubcomponentBuilderProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentBuilderProvider).put(RitualInputActivity.class, (Provider) ritualInputActivitySubcomponentBuilderProvider).put(AdvisorProfileActivity.class, (Provider) advisorProfileActivitySubcomponentBuilderProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentBuilderProvider).put(AppBoyFeedActivity.class, (Provider) appBoyFeedActivitySubcomponentBuilderProvider).put(LegalInfoActivity.class, (Provider) legalInfoActivitySubcomponentBuilderProvider).put(ReadmeActivity.class, (Provider) readmeActivitySubcomponentBuilderProvider).put(BackgroundSelectActivity.class, (Provider) backgroundSelectActivitySubcomponentBuilderProvider).put(SelectAdvisorActivity.class, (Provider) selectAdvisorActivitySubcomponentBuilderProvider).put(RitualDetailsActivity.class, (Provider) ritualDetailsActivitySubcomponentBuilderProvider).put(AccountInfoDetailsActivity.class, (Provider) accountInfoDetailsActivitySubcomponentBuilderProvider).put(PreviewActivity.class, (Provider) previewActivitySubcomponentBuilderProvider).put(DetailsResultActivity.class, (Provider) detailsResultActivitySubcomponentBuilderProvider).put(RitualSelectAdvisorActivity.class, (Provider) ritualSelectAdvisorActivitySubcomponentBuilderProvider).put(RitualMessageActivity.class, (Provider) ritualMessageActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(DiscoverActivity.class, (Provider) discoverActivitySubcomponentBuilderProvider).put(CallServeyActivity.class, (Provider) callServeyActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Wraps the activity map in a new dispatcher. A fresh map and a fresh dispatcher are made on
   * each call, and injectApp makes that call once.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Seventeen fragment keys, four of them dialogs. Each value yields a new builder per lookup, so
   * every fragment or dialog instance gets its own short-lived subcomponent.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf3() {
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(17).put(RitualsListFragment.class, (Provider) ritualsListFragmentSubcomponentBuilderProvider).put(TimeLineFragment.class, (Provider) timeLineFragmentSubcomponentBuilderProvider).put(QuestionFragment.class, (Provider) questionFragmentSubcomponentBuilderProvider).put(InboxParentFragment.class, (Provider) inboxParentFragmentSubcomponentBuilderProvider).put(MyRitualsFragment.class, (Provider) myRitualsFragmentSubcomponentBuilderProvider).put(MyStoriesFragment.class, (Provider) myStoriesFragmentSubcomponentBuilderProvider).put(ShopFragment.class, (Provider) shopFragmentSubcomponentBuilderProvider).put(AdvisorListFragment.class, (Provider) advisorListFragmentSubcomponentBuilderProvider).put(AdvisorProfileFragment.class, (Provider) advisorProfileFragmentSubcomponentBuilderProvider).put(ApologizeDialog.class, (Provider) apologizeDialogSubcomponentBuilderProvider).put(RateTheAppDialog.class, (Provider) rateTheAppDialogSubcomponentBuilderProvider).put(SignUpBirthdayFragment.class, (Provider) signUpBirthdayFragmentSubcomponentBuilderProvider).put(SignUpGenderFragment.class, (Provider) signUpGenderFragmentSubcomponentBuilderProvider).put(SignUpNameFragment.class, (Provider) signUpNameFragmentSubcomponentBuilderProvider).put(SelectPaymentMethodDialog.class, (Provider) selectPaymentMethodDialogSubcomponentBuilderProvider).put(PaymentConfirmationFragment.class, (Provider) paymentConfirmationFragmentSubcomponentBuilderProvider).put(ProductListDialog.class, (Provider) productListDialogSubcomponentBuilderProvider).build();
  }

  /**
   * Fragment counterpart of the activity dispatcher. Its keys are support-library Fragment classes
   * only.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf3());
  }

  /**
   * Builds a StoryDetailsViewModel with new on each call, passing the cached API, analytics and
   * database services. This object is separate from any instance that the StoryDetailsViewModel
   * map entry would produce through DaggerViewModelFactory.
   */
  private StoryDetailsViewModel getStoryDetailsViewModel() {
    return new StoryDetailsViewModel(bindsApiServiceProvider.get(), bindsAnalyticsServiceProvider.get(), bindsDatabaseHelperProvider.get());
  }

  /**
   * Same direct construction for the ritual details screen, with the cached API service as the
   * only argument. Each call returns a new object.
   */
  private RitualDetailsViewModel getRitualDetailsViewModel() {
    return new RitualDetailsViewModel(bindsApiServiceProvider.get());
  }

  /**
   * Direct construction for the ritual message screen. It receives the same single cached API
   * service and returns a new object on each call.
   */
  private RitualMessageViewModel getRitualMessageViewModel() {
    return new RitualMessageViewModel(bindsApiServiceProvider.get());
  }

  /**
   * Assigns every provider field. Order matters because each create(...) receives the current
   * value of the fields passed to it, so a dependency must be assigned before the line that passes
   * it. Moving bindsApiServiceProvider below the ViewModel factories, for example, would hand them
   * null. The raw (Provider) casts widen providers whose generic types differ from what a
   * factory's parameter declares.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // InstanceFactory returns this same Application on every get(). The Builder has already
    // rejected null, so the factories below never see a missing application.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.databaseHelperProvider =
        DatabaseHelper_Factory.create((Provider) applicationProvider);
    // The first get() creates the helper and later calls return it. DoubleCheck locks during that
    // first creation, so concurrent first calls still yield one instance.
    this.bindsDatabaseHelperProvider =
        DoubleCheck.provider((Provider) databaseHelperProvider);
    this.appPreferencesProvider = AppPreferences_Factory.create((Provider) applicationProvider);
    // Settings are cached the same way. Every injector and factory below that takes
    // bindsSettingsProvider shares this one object.
    this.bindsSettingsProvider = DoubleCheck.provider((Provider) appPreferencesProvider);
    // Builder providers are anonymous classes that capture no fields, so their order among
    // themselves does not matter. Each get() allocates a new inner builder, which reads the
    // component's provider fields later through the enclosing instance.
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
    // The activity builder providers start here. Each one is listed in the 33-entry activity map
    // under the class its builder injects.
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
    // The fragment and dialog builder providers start here and feed the 17-entry fragment map in
    // the same way.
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
    // The client factory takes the application and the unscoped preferences factory, not
    // bindsSettingsProvider. DoubleCheck then keeps a single client for the component.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(ServiceModule_ProvidesOkHttpClientFactory.create((Provider) applicationProvider, appPreferencesProvider));
    // Must follow the client line. create receives providesOkHttpClientProvider's value as it
    // stands now, so running this line first would hand the factory null instead of the client
    // provider.
    this.providesFortunicaApiProvider =
        DoubleCheck.provider(ServiceModule_ProvidesFortunicaApiFactory.create(providesOkHttpClientProvider));
    // API service factory, given the application, the cached API interface and the unscoped
    // preferences factory, in that order.
    this.fortunicaApiServiceProvider = FortunicaApiService_Factory.create((Provider) applicationProvider, providesFortunicaApiProvider, appPreferencesProvider);
    // Cached IApiService. Every factory from here on receives this wrapper, so they share one API
    // service.
    this.bindsApiServiceProvider =
        DoubleCheck.provider((Provider) fortunicaApiServiceProvider);
    // Analytics depends on the cached database helper, so the helper has to be wired before this
    // line.
    this.analyticsServiceImplProvider =
        AnalyticsServiceImpl_Factory.create((Provider) applicationProvider, bindsDatabaseHelperProvider);
    this.bindsAnalyticsServiceProvider =
        DoubleCheck.provider((Provider) analyticsServiceImplProvider);
    // The check-balance service is cached. It takes the cached API service and the unscoped
    // preferences factory, so it cannot move above the API service lines.
    this.checkBalanceServiceProvider =
        DoubleCheck.provider(CheckBalanceService_Factory.create(bindsApiServiceProvider, appPreferencesProvider));
    // Unscoped notification factory, taking the same pair of dependencies as the check-balance
    // service.
    this.notificationServiceProvider = NotificationService_Factory.create(bindsApiServiceProvider, appPreferencesProvider);
    // Wraps the notification factory so the single activity that injects it always gets the same
    // object.
    this.bindsNotificationServiceProvider =
        DoubleCheck.provider((Provider) notificationServiceProvider);
    // No dependencies, so this line could sit anywhere in initialize; it is cached like the other
    // services.
    this.deepLinksServiceProvider = DoubleCheck.provider(DeepLinksService_Factory.create());
    // ViewModel factories start here. Each captures providers already assigned above and is not
    // cached, so every lookup through the ViewModel map yields a fresh ViewModel.
    this.ritualsViewModelProvider = RitualsViewModel_Factory.create(bindsApiServiceProvider);
    this.timeLineViewModelProvider = TimeLineViewModel_Factory.create(bindsApiServiceProvider);
    this.shopViewModelProvider = ShopViewModel_Factory.create(bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsSettingsProvider);
    this.myRitualsViewModelProvider = MyRitualsViewModel_Factory.create(bindsApiServiceProvider);
    this.advisorListViewModelProvider = AdvisorListViewModel_Factory.create(bindsApiServiceProvider);
    // Login needs four shared services: API, settings, analytics and the database helper, all
    // taken as the cached wrappers.
    this.loginViewModelProvider = LoginViewModel_Factory.create(bindsApiServiceProvider, bindsSettingsProvider, bindsAnalyticsServiceProvider, bindsDatabaseHelperProvider);
    this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(bindsApiServiceProvider);
    this.signUpEmailViewModelProvider = SignUpEmailViewModel_Factory.create(bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsSettingsProvider);
    // Zodiac and numerology services are assigned before the sign-up factory on the following
    // lines, which takes both of them.
    this.zodiacSignServiceProvider = DoubleCheck.provider(ZodiacSignService_Factory.create((Provider) applicationProvider));
    this.numerologyServiceProvider = DoubleCheck.provider(NumerologyService_Factory.create());
    // Six providers, the most of any ViewModel factory here: API, database helper, settings,
    // analytics, zodiac and numerology.
    this.signUpViewModelProvider = SignUpViewModel_Factory.create(bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsSettingsProvider, bindsAnalyticsServiceProvider, zodiacSignServiceProvider, numerologyServiceProvider);
    // Account info is the only one of these factories built without the API service. It takes the
    // database helper, zodiac, analytics and settings.
    this.accountInfoViewModelProvider = AccountInfoViewModel_Factory.create(bindsDatabaseHelperProvider, zodiacSignServiceProvider, bindsAnalyticsServiceProvider, bindsSettingsProvider);
    this.accountDetailsViewModelProvider = AccountDetailsViewModel_Factory.create(bindsAnalyticsServiceProvider, bindsDatabaseHelperProvider, bindsApiServiceProvider, zodiacSignServiceProvider, numerologyServiceProvider);
    this.paymentMethodsViewModelProvider = PaymentMethodsViewModel_Factory.create(bindsApiServiceProvider, bindsAnalyticsServiceProvider);
    this.addPaymentMethodViewModelProvider = AddPaymentMethodViewModel_Factory.create(bindsApiServiceProvider, bindsAnalyticsServiceProvider);
    this.ritualDetailsViewModelProvider = RitualDetailsViewModel_Factory.create(bindsApiServiceProvider);
    this.storyDetailsViewModelProvider = StoryDetailsViewModel_Factory.create(bindsApiServiceProvider, bindsAnalyticsServiceProvider, bindsDatabaseHelperProvider);
    this.paymentViewModelProvider = PaymentViewModel_Factory.create(bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsAnalyticsServiceProvider);
    // Cached, with no dependencies. It is assigned just before the add-card factory, its only
    // reader.
    this.cpfServiceProvider = DoubleCheck.provider(CpfService_Factory.create());
    this.addCardViewModelProvider = AddCardViewModel_Factory.create(bindsApiServiceProvider, bindsAnalyticsServiceProvider, cpfServiceProvider);
    this.ritualSelectAdvisorViewModelProvider = RitualSelectAdvisorViewModel_Factory.create(bindsApiServiceProvider);
    this.questionViewModelProvider = QuestionViewModel_Factory.create(bindsAnalyticsServiceProvider, bindsApiServiceProvider, bindsDatabaseHelperProvider, bindsSettingsProvider);
    this.advisorProfileViewModelProvider = AdvisorProfileViewModel_Factory.create(bindsApiServiceProvider);
    this.ritualMessageViewModelProvider = RitualMessageViewModel_Factory.create(bindsApiServiceProvider);
    // Collects the 22 ViewModel factories into a map of providers; the put calls number 22,
    // matching the size passed to builder. get() on this field returns that map of providers, not
    // ViewModels, so nothing is constructed until a key's provider is called. It must come after
    // all the factories above, whose current values it stores; the SelectPaymentMethodViewModel
    // entry is created inline because it has no dependencies.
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
    // Cached ViewModel factory over the map. Every injectViewModelFactory and injectFactory call
    // that reads daggerViewModelFactoryProvider receives this one object.
    this.daggerViewModelFactoryProvider =
        DoubleCheck.provider(DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The share service comes last; it needs the application and the cached analytics service.
    // Only the two injectors that set a share service read this field.
    this.shareServiceProvider = DoubleCheck.provider(ShareService_Factory.create((Provider) applicationProvider, bindsAnalyticsServiceProvider));
  }

  /**
   * Entry point for the App itself. It must be called on a component returned by build(), and it
   * sets the App's services and its three dispatchers.
   */
  @Override
  public void inject(App application) {
    injectApp(application);
  }

  /**
   * Sets the database helper and settings from the cached providers, then builds one dispatcher
   * per kind: service, activity and fragment. The dispatchers are made here rather than in
   * initialize, so each call to inject(App) hands over new dispatcher objects over freshly built
   * maps.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectDatabaseHelper(instance, bindsDatabaseHelperProvider.get());
    App_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
    App_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    App_MembersInjector.injectActivityDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Subcomponent for ProductListDialog. Its constructor ignores the builder; the dialog's members
   * come from the enclosing component's providers, not from the seeded instance.
   */
  private final class ProductListDialogSubcomponentImpl
      implements FragmentsModule_ContributeProductListDialog.ProductListDialogSubcomponent {
    private ProductListDialogSubcomponentImpl(
        ProductListDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(ProductListDialog instance) {
      injectProductListDialog(instance);
    }

    /**
     * Sets the shared ViewModel factory and a ProductListAdapter made with new on each injection,
     * so two dialogs never share one adapter.
     */
    private ProductListDialog injectProductListDialog(ProductListDialog instance) {
      ProductListDialog_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      ProductListDialog_MembersInjector.injectAdapter(instance, new ProductListAdapter());
      return instance;
    }
  }

  /**
   * Holds the dialog between seedInstance and build. The dispatcher calls seedInstance first and
   * build second, then injects the same dialog.
   */
  private final class ProductListDialogSubcomponentBuilder
      extends FragmentsModule_ContributeProductListDialog.ProductListDialogSubcomponent.Builder {
    private ProductListDialog seedInstance;

    @Override
    public FragmentsModule_ContributeProductListDialog.ProductListDialogSubcomponent build() {
      // This catches a builder that was never seeded. The message carries the canonical class
      // name, e.g. "com.valratro.aqa.ui.experts.details.ProductListDialog must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(ProductListDialog.class.getCanonicalName() + " must be set");
      }
      return new ProductListDialogSubcomponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so the field is never set to null by this
     * method. build's IllegalStateException therefore fires only when build runs with no
     * seedInstance call before it.
     */
    @Override
    public void seedInstance(ProductListDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PaymentConfirmationFragment. It sets the cached zodiac service and the cached
   * API service, and no ViewModel factory.
   */
  private final class PaymentConfirmationFragmentSubcomponentImpl
      implements FragmentsModule_ContributePaymentConfirmationFragment.PaymentConfirmationFragmentSubcomponent {

    private PaymentConfirmationFragmentSubcomponentImpl(
        PaymentConfirmationFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PaymentConfirmationFragment instance) {
      injectPaymentConfirmationFragment(instance);
    }

    private PaymentConfirmationFragment injectPaymentConfirmationFragment(
        PaymentConfirmationFragment instance) {
      PaymentConfirmationFragment_MembersInjector.injectZodiacSignService(instance, zodiacSignServiceProvider.get());
      PaymentConfirmationFragment_MembersInjector.injectApiService(instance, bindsApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract. A build() without seeding fails with
   * "com.valratro.aqa.ui.payment.PaymentConfirmationFragment must be set".
   */
  private final class PaymentConfirmationFragmentSubcomponentBuilder
      extends FragmentsModule_ContributePaymentConfirmationFragment.PaymentConfirmationFragmentSubcomponent.Builder {
    private PaymentConfirmationFragment seedInstance;

    @Override
    public FragmentsModule_ContributePaymentConfirmationFragment.PaymentConfirmationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PaymentConfirmationFragment.class.getCanonicalName() + " must be set");
      }
      return new PaymentConfirmationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PaymentConfirmationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SelectPaymentMethodDialog. It sets only the shared ViewModel factory; the
   * dialog's own ViewModel entry in that factory's map has no dependencies.
   */
  private final class SelectPaymentMethodDialogSubcomponentImpl
      implements FragmentsModule_ContributeSelectPaymentMethodDialog.SelectPaymentMethodDialogSubcomponent {

    private SelectPaymentMethodDialogSubcomponentImpl(
        SelectPaymentMethodDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(SelectPaymentMethodDialog instance) {
      injectSelectPaymentMethodDialog(instance);
    }

    private SelectPaymentMethodDialog injectSelectPaymentMethodDialog(
        SelectPaymentMethodDialog instance) {
      SelectPaymentMethodDialog_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the dialog above. It keeps the seeded dialog only to check, in build, that seeding
   * happened.
   */
  private final class SelectPaymentMethodDialogSubcomponentBuilder
      extends FragmentsModule_ContributeSelectPaymentMethodDialog.SelectPaymentMethodDialogSubcomponent.Builder {
    private SelectPaymentMethodDialog seedInstance;

    @Override
    public FragmentsModule_ContributeSelectPaymentMethodDialog.SelectPaymentMethodDialogSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectPaymentMethodDialog.class.getCanonicalName() + " must be set");
      }
      return new SelectPaymentMethodDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectPaymentMethodDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SignUpNameFragment. It sets only the ViewModel factory, the same cached
   * object the gender and birthday fragments receive.
   */
  private final class SignUpNameFragmentSubcomponentImpl
      implements FragmentsModule_ContributeSignUpNameFragment.SignUpNameFragmentSubcomponent {

    private SignUpNameFragmentSubcomponentImpl(
        SignUpNameFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SignUpNameFragment instance) {
      injectSignUpNameFragment(instance);
    }

    private SignUpNameFragment injectSignUpNameFragment(SignUpNameFragment instance) {
      SignUpNameFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the name fragment. The dispatcher creates a new one for each fragment instance it
   * injects.
   */
  private final class SignUpNameFragmentSubcomponentBuilder
      extends FragmentsModule_ContributeSignUpNameFragment.SignUpNameFragmentSubcomponent.Builder {
    private SignUpNameFragment seedInstance;

    @Override
    public FragmentsModule_ContributeSignUpNameFragment.SignUpNameFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpNameFragment.class.getCanonicalName() + " must be set");
      }
      return new SignUpNameFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpNameFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SignUpGenderFragment. Its one member, the ViewModel factory, is read from the
   * cached provider on every injection.
   */
  private final class SignUpGenderFragmentSubcomponentImpl
      implements FragmentsModule_ContributeSignUpGenderFragment.SignUpGenderFragmentSubcomponent {

    private SignUpGenderFragmentSubcomponentImpl(
        SignUpGenderFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SignUpGenderFragment instance) {
      injectSignUpGenderFragment(instance);
    }

    private SignUpGenderFragment injectSignUpGenderFragment(SignUpGenderFragment instance) {
      SignUpGenderFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the gender fragment. build() without a seeded fragment throws
   * IllegalStateException naming com.valratro.aqa.ui.signup.profile.SignUpGenderFragment.
   */
  private final class SignUpGenderFragmentSubcomponentBuilder
      extends FragmentsModule_ContributeSignUpGenderFragment.SignUpGenderFragmentSubcomponent.Builder {
    private SignUpGenderFragment seedInstance;

    @Override
    public FragmentsModule_ContributeSignUpGenderFragment.SignUpGenderFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpGenderFragment.class.getCanonicalName() + " must be set");
      }
      return new SignUpGenderFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpGenderFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SignUpBirthdayFragment. It sets the shared ViewModel factory, like its two
   * sibling sign-up fragments.
   */
  private final class SignUpBirthdayFragmentSubcomponentImpl
      implements FragmentsModule_ContributeSignUpBirthdayFragment.SignUpBirthdayFragmentSubcomponent {

    private SignUpBirthdayFragmentSubcomponentImpl(
        SignUpBirthdayFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SignUpBirthdayFragment instance) {
      injectSignUpBirthdayFragment(instance);
    }

    private SignUpBirthdayFragment injectSignUpBirthdayFragment(
        SignUpBirthdayFragment instance) {
      SignUpBirthdayFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the birthday fragment, with the same seed-then-build contract as the other
   * builders.
   */
  private final class SignUpBirthdayFragmentSubcomponentBuilder
      extends FragmentsModule_ContributeSignUpBirthdayFragment.SignUpBirthdayFragmentSubcomponent.Builder {
    private SignUpBirthdayFragment seedInstance;

    @Override
    public FragmentsModule_ContributeSignUpBirthdayFragment.SignUpBirthdayFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpBirthdayFragment.class.getCanonicalName() + " must be set");
      }
      return new SignUpBirthdayFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpBirthdayFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for RateTheAppDialog. It sets only the cached database helper; no ViewModel
   * factory or settings reach this dialog.
   */
  private final class RateTheAppDialogSubcomponentImpl
      implements FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent {

    private RateTheAppDialogSubcomponentImpl(
        RateTheAppDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(RateTheAppDialog instance) {
      injectRateTheAppDialog(instance);
    }

    private RateTheAppDialog injectRateTheAppDialog(RateTheAppDialog instance) {
      RateTheAppDialog_MembersInjector.injectDatabaseHelper(instance, bindsDatabaseHelperProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the rating dialog. A null seed is rejected by checkNotNull before build can see
   * it.
   */
  private final class RateTheAppDialogSubcomponentBuilder
      extends FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent.Builder {
    private RateTheAppDialog seedInstance;

    @Override
    public FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RateTheAppDialog.class.getCanonicalName() + " must be set");
      }
      return new RateTheAppDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RateTheAppDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ApologizeDialog. Like the rating dialog, it receives only the cached database
   * helper.
   */
  private final class ApologizeDialogSubcomponentImpl
      implements FragmentsModule_ContributeApologizeDialog.ApologizeDialogSubcomponent {

    private ApologizeDialogSubcomponentImpl(
        ApologizeDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(ApologizeDialog instance) {
      injectApologizeDialog(instance);
    }

    private ApologizeDialog injectApologizeDialog(ApologizeDialog instance) {
      ApologizeDialog_MembersInjector.injectDatabaseHelper(instance, bindsDatabaseHelperProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the apology dialog. The dispatcher makes a new builder per dialog instance, so
   * seeded values never leak between dialogs.
   */
  private final class ApologizeDialogSubcomponentBuilder
      extends FragmentsModule_ContributeApologizeDialog.ApologizeDialogSubcomponent.Builder {
    private ApologizeDialog seedInstance;

    @Override
    public FragmentsModule_ContributeApologizeDialog.ApologizeDialogSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ApologizeDialog.class.getCanonicalName() + " must be set");
      }
      return new ApologizeDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ApologizeDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AdvisorProfileFragment. It sets settings, the ViewModel factory and
   * analytics, in that order, all from cached providers.
   */
  private final class AdvisorProfileFragmentSubcomponentImpl
      implements FragmentsModule_ContributeAdvisorProfileFragment.AdvisorProfileFragmentSubcomponent {

    private AdvisorProfileFragmentSubcomponentImpl(
        AdvisorProfileFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(AdvisorProfileFragment instance) {
      injectAdvisorProfileFragment(instance);
    }

    private AdvisorProfileFragment injectAdvisorProfileFragment(
        AdvisorProfileFragment instance) {
      AdvisorProfileFragment_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      AdvisorProfileFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      AdvisorProfileFragment_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the advisor profile fragment, keyed in the fragment map under
   * AdvisorProfileFragment.class.
   */
  private final class AdvisorProfileFragmentSubcomponentBuilder
      extends FragmentsModule_ContributeAdvisorProfileFragment.AdvisorProfileFragmentSubcomponent.Builder {
    private AdvisorProfileFragment seedInstance;

    @Override
    public FragmentsModule_ContributeAdvisorProfileFragment.AdvisorProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AdvisorProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new AdvisorProfileFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdvisorProfileFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AdvisorListFragment. It sets only the ViewModel factory, whose
   * AdvisorListViewModel entry depends on the API service alone.
   */
  private final class AdvisorListFragmentSubcomponentImpl
      implements FragmentsModule_ContributeAdvisorListFragment.AdvisorListFragmentSubcomponent {

    private AdvisorListFragmentSubcomponentImpl(
        AdvisorListFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(AdvisorListFragment advisorListFragment) {
      injectAdvisorListFragment(advisorListFragment);
    }

    private AdvisorListFragment injectAdvisorListFragment(AdvisorListFragment instance) {
      AdvisorListFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the advisor list fragment. build() throws IllegalStateException if seedInstance
   * was never called.
   */
  private final class AdvisorListFragmentSubcomponentBuilder
      extends FragmentsModule_ContributeAdvisorListFragment.AdvisorListFragmentSubcomponent.Builder {
    private AdvisorListFragment seedInstance;

    @Override
    public FragmentsModule_ContributeAdvisorListFragment.AdvisorListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AdvisorListFragment.class.getCanonicalName() + " must be set");
      }
      return new AdvisorListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdvisorListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ShopFragment. It sets analytics, settings and the ViewModel factory; the
   * ShopViewModel that factory can produce takes the API service, the database helper and
   * settings.
   */
  private final class ShopFragmentSubcomponentImpl
      implements FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent {

    private ShopFragmentSubcomponentImpl(
        ShopFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ShopFragment instance) {
      injectShopFragment(instance);
    }

    private ShopFragment injectShopFragment(ShopFragment instance) {
      ShopFragment_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      ShopFragment_MembersInjector.injectSettings(instance, bindsSettingsProvider.get());
      ShopFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the shop fragment. It is separate from the shop activity's builder, which lives in
   * the activity map.
   */
  private final class ShopFragmentSubcomponentBuilder
      extends FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.Builder {
    private ShopFragment seedInstance;

    @Override
    public FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopFragment.class.getCanonicalName() + " must be set");
      }
      return new ShopFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

    /**
     * Subcomponent for TimeLineFragment. It sets four members: the API service, analytics, the
     * share service and the ViewModel factory, each read from a cached provider.
     */
    private final class TimeLineFragmentSubcomponentImpl
            implements FragmentsModule_ContributeTimeLineFragment.TimeLineFragmentSubcomponent {
        private TimeLineFragmentSubcomponentImpl(TimeLineFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final TimeLineFragment timeLineFragment) {
            injectTimeLineFragment(timeLineFragment);
        }

        private TimeLineFragment injectTimeLineFragment(TimeLineFragment instance) {
            TimeLineFragment_MembersInjector
                    .injectIApiService(instance, bindsApiServiceProvider.get());
            TimeLineFragment_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            TimeLineFragment_MembersInjector
                    .injectShareService(instance, shareServiceProvider.get());
            TimeLineFragment_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the timeline fragment. The error message for a missing seed names
     * com.valratro.aqa.ui.home.timeline.TimeLineFragment.
     */
    private final class TimeLineFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeTimeLineFragment.TimeLineFragmentSubcomponent.Builder {
        private TimeLineFragment seedInstance;

        @Override
        public FragmentsModule_ContributeTimeLineFragment.TimeLineFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(TimeLineFragment.class.getCanonicalName() + " must be set");
            }
            return new TimeLineFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final TimeLineFragment timeLineFragment) {
            seedInstance = Preconditions.checkNotNull(timeLineFragment);
        }
    }

    /**
     * Subcomponent for RitualsListFragment. The ViewModel factory is its only member, and
     * RitualsViewModel's map entry depends only on the API service.
     */
    private final class RitualsListFragmentSubcomponentImpl
            implements FragmentsModule_ContributeRitualsListFragment.RitualsListFragmentSubcomponent {
        private RitualsListFragmentSubcomponentImpl(RitualsListFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final RitualsListFragment ritualsListFragment) {
            injectRitualsListFragment(ritualsListFragment);
        }

        private RitualsListFragment injectRitualsListFragment(RitualsListFragment instance) {
            RitualsListFragment_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the rituals list fragment, following the same seed-then-build contract.
     */
    private final class RitualsListFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeRitualsListFragment.RitualsListFragmentSubcomponent.Builder {
        private RitualsListFragment seedInstance;

        @Override
        public FragmentsModule_ContributeRitualsListFragment.RitualsListFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RitualsListFragment.class.getCanonicalName() + " must be set");
            }
            return new RitualsListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final RitualsListFragment ritualsListFragment) {
            seedInstance = Preconditions.checkNotNull(ritualsListFragment);
        }
    }

    /**
     * Subcomponent for CallServeyActivity. It sets settings and analytics through the activity's
     * own members injector rather than through BaseActivity_MembersInjector.
     */
    private final class CallServeyActivitySubcomponentImpl
            implements ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent {
        private CallServeyActivitySubcomponentImpl(CallServeyActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final CallServeyActivity callServeyActivity) {
            injectCallServeyActivity(callServeyActivity);
        }

        private CallServeyActivity injectCallServeyActivity(CallServeyActivity instance) {
            CallServeyActivity_MembersInjector.injectSettings(instance, bindsSettingsProvider.get());
            CallServeyActivity_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the call survey activity. A builder is created on each dispatch for that
     * activity class.
     */
    private final class CallServeyActivitySubcomponentBuilder
            extends ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent.Builder {
        private CallServeyActivity seedInstance;

        @Override
        public ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CallServeyActivity.class.getCanonicalName() + " must be set");
            }
            return new CallServeyActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final CallServeyActivity callServeyActivity) {
            seedInstance = Preconditions.checkNotNull(callServeyActivity);
        }
    }

    /**
     * Subcomponent for DiscoverActivity. It sets a new adapter and the cached settings.
     */
    private final class DiscoverActivitySubcomponentImpl
            implements ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent {
        private DiscoverActivitySubcomponentImpl(DiscoverActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final DiscoverActivity activity) {
            injectDiscoverActivity(activity);
        }

        private DiscoverActivity injectDiscoverActivity(DiscoverActivity instance) {
            // newDiscoverAdapter creates a fresh adapter per injection, so each activity instance
            // gets its own adapter.
            DiscoverActivity_MembersInjector
                    .injectAdapter(instance, DiscoverAdapter_Factory.newDiscoverAdapter());
            DiscoverActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the discover activity. Seeding with null throws NullPointerException before
     * build runs.
     */
    private final class DiscoverActivitySubcomponentBuilder
            extends ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent.Builder {
        private DiscoverActivity seedInstance;

        @Override
        public ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DiscoverActivity.class.getCanonicalName() + " must be set");
            }
            return new DiscoverActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final DiscoverActivity discoverActivity) {
            seedInstance = Preconditions.checkNotNull(discoverActivity);
        }
    }

    /**
     * Subcomponent for WebActivity. It sets only the two BaseActivity members, prefs and
     * analytics.
     */
    private final class WebActivitySubcomponentImpl
            implements ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent {
        private WebActivitySubcomponentImpl(WebActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final WebActivity webActivity) {
            injectWebActivity(webActivity);
        }

        private WebActivity injectWebActivity(WebActivity instance) {
            BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
            BaseActivity_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the web activity, keyed under WebActivity.class in the activity map.
     */
    private final class WebActivitySubcomponentBuilder
            extends ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent.Builder {
        private WebActivity seedInstance;

        @Override
        public ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
            }
            return new WebActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final WebActivity webActivity) {
            seedInstance = Preconditions.checkNotNull(webActivity);
        }
    }

    /**
     * Subcomponent for RitualMessageActivity. It sets settings, a directly built ViewModel and the
     * shared ViewModel factory.
     */
    private final class RitualMessageActivitySubcomponentImpl
            implements ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent {
        private RitualMessageActivitySubcomponentImpl(RitualMessageActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final RitualMessageActivity ritualMessageActivity) {
            injectRitualMessageActivity(ritualMessageActivity);
        }

        private RitualMessageActivity injectRitualMessageActivity(RitualMessageActivity instance) {
            RitualMessageActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
            // getRitualMessageViewModel builds a new instance here. The factory set on the next
            // line could build another one from the map, and the two would be separate objects.
            RitualMessageActivity_MembersInjector.injectViewModel(instance, getRitualMessageViewModel());
            RitualMessageActivity_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the ritual message activity. build() rejects a builder that was never seeded.
     */
    private final class RitualMessageActivitySubcomponentBuilder
            extends ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent.Builder {
        private RitualMessageActivity seedInstance;

        @Override
        public ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RitualMessageActivity.class.getCanonicalName() + " must be set");
            }
            return new RitualMessageActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final RitualMessageActivity ritualMessageActivity) {
            seedInstance = Preconditions.checkNotNull(ritualMessageActivity);
        }
    }

    /**
     * Subcomponent for RitualSelectAdvisorActivity. It sets settings, analytics, the API service
     * and the ViewModel factory; its builder appears further down but follows the same contract.
     */
    private final class RitualSelectAdvisorActivitySubcomponentImpl
            implements ActivitiesModule_ContributeRitualSelectAdvisorActivity.RitualSelectAdvisorActivitySubcomponent {
        private RitualSelectAdvisorActivitySubcomponentImpl(RitualSelectAdvisorActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final RitualSelectAdvisorActivity ritualSelectAdvisorActivity) {
            injectRitualSelectAdvisorActivity(ritualSelectAdvisorActivity);
        }

        private RitualSelectAdvisorActivity injectRitualSelectAdvisorActivity(RitualSelectAdvisorActivity instance) {
            RitualSelectAdvisorActivity_MembersInjector
                    .injectPrefs(instance, bindsSettingsProvider.get());
            RitualSelectAdvisorActivity_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            RitualSelectAdvisorActivity_MembersInjector
                    .injectApiService(instance, bindsApiServiceProvider.get());
            RitualSelectAdvisorActivity_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for QuestionFragment. It sets settings, the API service, analytics and the
     * ViewModel factory, all cached.
     */
    private final class QuestionFragmentSubcomponentImpl
            implements FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent {
        private QuestionFragmentSubcomponentImpl(QuestionFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final QuestionFragment questionFragment) {
            injectQuestionFragment(questionFragment);
        }

        private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
            QuestionFragment_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
            QuestionFragment_MembersInjector.injectApiService(instance, bindsApiServiceProvider.get());
            QuestionFragment_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            QuestionFragment_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the question fragment. It is distinct from the question activity's builder in
     * the activity map.
     */
    private final class QuestionFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent.Builder {
        private QuestionFragment seedInstance;

        @Override
        public FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(QuestionFragment.class.getCanonicalName() + " must be set");
            }
            return new QuestionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final QuestionFragment questionFragment) {
            seedInstance = Preconditions.checkNotNull(questionFragment);
        }
    }

    /**
     * Subcomponent for InboxParentFragment. It sets only the cached settings, through
     * injectPreferences.
     */
    private final class InboxParentFragmentSubcomponentImpl
            implements FragmentsModule_ContributeInboxParentFragment.InboxParentFragmentSubcomponent {
        private InboxParentFragmentSubcomponentImpl(InboxParentFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final InboxParentFragment inboxParentFragment) {
            injectInboxParentFragment(inboxParentFragment);
        }

        private InboxParentFragment injectInboxParentFragment(InboxParentFragment instance) {
            InboxParentFragment_MembersInjector.injectPreferences(instance, bindsSettingsProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the inbox parent fragment. The dispatcher creates a new one for each fragment it
     * injects.
     */
    private final class InboxParentFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeInboxParentFragment.InboxParentFragmentSubcomponent.Builder {
        private InboxParentFragment seedInstance;

        @Override
        public FragmentsModule_ContributeInboxParentFragment.InboxParentFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(InboxParentFragment.class.getCanonicalName() + " must be set");
            }
            return new InboxParentFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final InboxParentFragment inboxParentFragment) {
            seedInstance = Preconditions.checkNotNull(inboxParentFragment);
        }
    }

    /**
     * Builder for MyStoriesFragment. Java allows it to appear before its impl. Unlike the other
     * builders, its seedInstance is read after build, by the impl's initialize.
     */
    private final class MyStoriesFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeMyStoriesFragment.MyStoriesFragmentSubcomponent.Builder {
        private MyStoriesFragment seedInstance;

        @Override
        public FragmentsModule_ContributeMyStoriesFragment.MyStoriesFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MyStoriesFragment.class.getCanonicalName() + " must be set");
            }
            return new MyStoriesFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final MyStoriesFragment myStoriesFragment) {
            seedInstance = Preconditions.checkNotNull(myStoriesFragment);
        }
    }

    /**
     * Builder for MyRitualsFragment. The error message for a missing seed names
     * com.valratro.aqa.ui.inbox.myrituals.MyRitualsFragment.
     */
    private final class MyRitualsFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeMyRitualsFragment.MyRitualsFragmentSubcomponent.Builder {
        private MyRitualsFragment seedInstance;

        @Override
        public FragmentsModule_ContributeMyRitualsFragment.MyRitualsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MyRitualsFragment.class.getCanonicalName() + " must be set");
            }
            return new MyRitualsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final MyRitualsFragment myRitualsFragment) {
            seedInstance = Preconditions.checkNotNull(myRitualsFragment);
        }
    }

    /**
     * Subcomponent for MyStoriesFragment. It is the only impl here that copies the seeded instance
     * out of its builder, because its ViewModel factory takes the fragment as a constructor
     * argument.
     */
    private final class MyStoriesFragmentSubcomponentImpl
            implements FragmentsModule_ContributeMyStoriesFragment.MyStoriesFragmentSubcomponent {
        /**
         * Set once in initialize from the builder's seed. It is non-null, since the builder's
         * build refused to run without one.
         */
        private MyStoriesFragment seedInstance;

        private MyStoriesFragmentSubcomponentImpl(MyStoriesFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        @Override
        public void inject(final MyStoriesFragment myStoriesFragment) {
            injectMyStoriesFragment(myStoriesFragment);
        }

        /**
         * Makes a new MyStoriesViewModelFactory on each call, from the cached API service and the
         * seeded fragment. The dispatcher seeds and injects the same fragment, so the factory
         * refers to the fragment it is set on.
         */
        private MyStoriesViewModelFactory getMyStoriesViewModelFactory() {
            return new MyStoriesViewModelFactory(bindsApiServiceProvider.get(), seedInstance);
        }

        /**
         * Runs from the constructor, so seedInstance is set before inject can reach the factory
         * method.
         */
        private void initialize(MyStoriesFragmentSubcomponentBuilder builder) {
            seedInstance = builder.seedInstance;
        }

        private MyStoriesFragment injectMyStoriesFragment(MyStoriesFragment instance) {
            MyStoriesFragment_MembersInjector.injectFactory(instance, getMyStoriesViewModelFactory());
            return instance;
        }
    }

    /**
     * Subcomponent for MyRitualsFragment. It sets the API service and, through injectFactory, the
     * shared DaggerViewModelFactory, not a fragment-specific factory.
     */
    private final class MyRitualsFragmentSubcomponentImpl
            implements FragmentsModule_ContributeMyRitualsFragment.MyRitualsFragmentSubcomponent {
        private MyRitualsFragmentSubcomponentImpl(MyRitualsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final MyRitualsFragment myRitualsFragment) {
            injectMyRitualsFragment(myRitualsFragment);
        }

        private MyRitualsFragment injectMyRitualsFragment(MyRitualsFragment instance) {
            MyRitualsFragment_MembersInjector.injectIApiService(instance, bindsApiServiceProvider.get());
            MyRitualsFragment_MembersInjector
                    .injectFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

  /**
   * Builder for RitualSelectAdvisorActivity. It pairs with the impl defined earlier in the file.
   */
  private final class RitualSelectAdvisorActivitySubcomponentBuilder extends ActivitiesModule_ContributeRitualSelectAdvisorActivity.RitualSelectAdvisorActivitySubcomponent.Builder {
    private RitualSelectAdvisorActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeRitualSelectAdvisorActivity.RitualSelectAdvisorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RitualSelectAdvisorActivity.class.getCanonicalName() + " must be set");
      }
      return new RitualSelectAdvisorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RitualSelectAdvisorActivity instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for DetailsResultActivity. build() without a seed throws IllegalStateException naming
   * com.valratro.aqa.ui.signup.DetailsResultActivity.
   */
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
   * Subcomponent for DetailsResultActivity. It sets the two BaseActivity members, then a
   * controller.
   */
  private final class DetailsResultActivitySubcomponentImpl implements ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent {
    private DetailsResultActivitySubcomponentImpl(DetailsResultActivitySubcomponentBuilder builder) {

    }

    /**
     * Creates a new DetailsResultController on each call, given the cached database helper, so
     * each activity instance gets its own controller.
     */
    private DetailsResultController getDetailsResultController() {
      return new DetailsResultController(bindsDatabaseHelperProvider.get());
    }

    /**
     * BaseActivity members are set first, then the subclass's controller, matching the order the
     * other BaseActivity screens here use.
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

  /**
   * Builder for PreviewActivity, under the same seed-then-build contract.
   */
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

  /**
   * Subcomponent for PreviewActivity. It sets the BaseActivity members and the cached database
   * helper through injectDbHelper.
   */
  private final class PreviewActivitySubcomponentImpl implements ActivitiesModule_ContributePreviewActivity.PreviewActivitySubcomponent {
    private PreviewActivitySubcomponentImpl(PreviewActivitySubcomponentBuilder builder) {

    }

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

  /**
   * Builder for AccountInfoDetailsActivity. The dispatcher makes one builder per activity
   * instance.
   */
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

  /**
   * Subcomponent for AccountInfoDetailsActivity. It sets analytics, the ViewModel factory and
   * settings through the activity's own injector, without BaseActivity_MembersInjector.
   */
  private final class AccountInfoDetailsActivitySubcomponentImpl implements ActivitiesModule_ContributeAccountInfoDetailsActivity.AccountInfoDetailsActivitySubcomponent {
    private AccountInfoDetailsActivitySubcomponentImpl(AccountInfoDetailsActivitySubcomponentBuilder builder) {

    }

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

  /**
   * Builder for RitualDetailsActivity. A null seed is rejected with NullPointerException.
   */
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

  /**
   * Subcomponent for RitualDetailsActivity, with seven setter calls.
   */
  private final class RitualDetailsActivitySubcomponentImpl implements ActivitiesModule_ContributeRitualDetailsActivity.RitualDetailsActivitySubcomponent {
    private RitualDetailsActivitySubcomponentImpl(RitualDetailsActivitySubcomponentBuilder builder) {

    }

    /**
     * Creates a new RitualDetailsViewModelFactory per call from the cached API service. It is a
     * different object from the shared DaggerViewModelFactory set later.
     */
    private RitualDetailsViewModelFactory getRitualDetailsViewModelFactory() {
      return new RitualDetailsViewModelFactory(bindsApiServiceProvider.get());
    }

    /**
     * Settings and analytics are each set twice, first through BaseActivity_MembersInjector and
     * then through the activity's own injector. Both calls read a cached provider, so each pair
     * receives the same object. The directly built ViewModel and both factories are then set.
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

  /**
   * Builder for SelectAdvisorActivity, keyed under SelectAdvisorActivity.class.
   */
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

  /**
   * Subcomponent for SelectAdvisorActivity. It sets only the two BaseActivity members.
   */
  private final class SelectAdvisorActivitySubcomponentImpl implements ActivitiesModule_ContributeSelectAdvisorActivity.SelectAdvisorActivitySubcomponent {
    private SelectAdvisorActivitySubcomponentImpl(SelectAdvisorActivitySubcomponentBuilder builder) {

    }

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

  /**
   * Builder for BackgroundSelectActivity. build() refuses to run without a seed.
   */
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

  /**
   * Subcomponent for BackgroundSelectActivity. It sets the BaseActivity members and a controller.
   */
  private final class BackgroundSelectActivitySubcomponentImpl implements ActivitiesModule_ContributeBackgroundSelectActivity.BackgroundSelectActivitySubcomponent {
    private BackgroundSelectActivitySubcomponentImpl(BackgroundSelectActivitySubcomponentBuilder builder) {

    }

    /**
     * The controller factory's newBackgroundSelectControler is called on each injection with the
     * cached settings and analytics, so every activity gets a new controller over shared services.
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

  /**
   * Builder for ReadmeActivity, following the same contract as the other activity builders.
   */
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

  /**
   * Subcomponent for ReadmeActivity. It sets the BaseActivity members, then the cached database
   * helper as the repository.
   */
  private final class ReadmeActivitySubcomponentImpl implements ActivitiesModule_ContributeReadmeActivity.ReadmeActivitySubcomponent {
    private ReadmeActivitySubcomponentImpl(ReadmeActivitySubcomponentBuilder builder) {

    }

    private ReadmeActivity injectReadmeActivity(ReadmeActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      ReadmeActivity_MembersInjector.injectRepository(instance, bindsDatabaseHelperProvider.get());
      // Settings are passed a second time, through the activity's own injectPreferences. The
      // cached provider returns the same object that injectPrefs received above.
      ReadmeActivity_MembersInjector.injectPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(ReadmeActivity instance) {
      injectReadmeActivity(instance);
    }
  }

  /**
   * Builder for LegalInfoActivity, with an error message naming
   * com.valratro.aqa.ui.legal.LegalInfoActivity.
   */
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

  /**
   * Subcomponent for LegalInfoActivity. It sets only the two BaseActivity members.
   */
  private final class LegalInfoActivitySubcomponentImpl implements ActivitiesModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent {
    private LegalInfoActivitySubcomponentImpl(LegalInfoActivitySubcomponentBuilder builder) {

    }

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

  /**
   * Builder for the feed activity. The dispatcher creates one per instance of that class.
   */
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

  /**
   * Subcomponent for the feed activity. It sets the cached analytics service and nothing else.
   */
  private final class AppBoyFeedActivitySubcomponentImpl implements ActivitiesModule_ContributeAppBoyFeedActivity.AppBoyFeedActivitySubcomponent {
    private AppBoyFeedActivitySubcomponentImpl(AppBoyFeedActivitySubcomponentBuilder builder) {

    }

    private AppBoyFeedActivity injectAppBoyFeedActivity(AppBoyFeedActivity instance) {
      AppBoyFeedActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(AppBoyFeedActivity instance) {
      injectAppBoyFeedActivity(instance);
    }
  }

  /**
   * Subcomponent for AccountInfoActivity. It sets the shared ViewModel factory, then settings.
   */
  private final class AccountInfoActivitySubcomponentImpl
      implements ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent {
    private AccountInfoActivitySubcomponentImpl(AccountInfoActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AccountInfoActivity instance) {
      injectAccountInfoActivity(instance);
    }

    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      AccountInfoActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      AccountInfoActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the account info activity. A missing seed makes build throw IllegalStateException.
   */
  private final class AccountInfoActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent.Builder {
    private AccountInfoActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountInfoActivity.class.getCanonicalName() + " must be set");
      }

      return new AccountInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AdvisorProfileActivity. It sets only BaseActivity members; the advisor
   * profile fragment has its own subcomponent with more members.
   */
  private final class AdvisorProfileActivitySubcomponentImpl
      implements ActivitiesModule_ContributeAdvisorProfileActivity.AdvisorProfileActivitySubcomponent {
    private AdvisorProfileActivitySubcomponentImpl(AdvisorProfileActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AdvisorProfileActivity instance) {
      injectAdvisorProfileActivity(instance);
    }

    private AdvisorProfileActivity injectAdvisorProfileActivity(AdvisorProfileActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the advisor profile activity, separate from the fragment's builder of the same
   * name pattern.
   */
  private final class AdvisorProfileActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeAdvisorProfileActivity.AdvisorProfileActivitySubcomponent.Builder {
    private AdvisorProfileActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeAdvisorProfileActivity.AdvisorProfileActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AdvisorProfileActivity.class.getCanonicalName() + " must be set");
      }

      return new AdvisorProfileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdvisorProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for RitualInputActivity. It sets a screen-specific ViewModel factory and
   * settings.
   */
  private final class RitualInputActivitySubcomponentImpl
      implements ActivitiesModule_ContributeRitualInputActivity.RitualInputActivitySubcomponent {
    private RitualInputActivitySubcomponentImpl(RitualInputActivitySubcomponentBuilder builder) {
    }

    /**
     * Makes a new RitualInputViewModelFactory on each call from the cached API service. This is
     * not the shared DaggerViewModelFactory.
     */
    private RitualInputViewModelFactory getRitualInputViewModelFactory() {
      return new RitualInputViewModelFactory(bindsApiServiceProvider.get());
    }

    @Override
    public void inject(RitualInputActivity instance) {
      injectRitualInputActivity(instance);
    }

    private RitualInputActivity injectRitualInputActivity(RitualInputActivity instance) {
      RitualInputActivity_MembersInjector.injectFactory(instance, getRitualInputViewModelFactory());
      RitualInputActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the ritual input activity, keyed under RitualInputActivity.class.
   */
  private final class RitualInputActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeRitualInputActivity.RitualInputActivitySubcomponent.Builder {
    private RitualInputActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeRitualInputActivity.RitualInputActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RitualInputActivity.class.getCanonicalName() + " must be set");
      }

      return new RitualInputActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RitualInputActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ForgotPasswordActivity. It sets only the ViewModel factory, whose
   * ForgotPasswordViewModel entry takes the API service alone.
   */
  private final class ForgotPasswordActivitySubcomponentImpl
      implements ActivitiesModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ForgotPasswordActivity instance) {
      injectForgotPasswordActivity(instance);
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the forgot-password activity. build() without a seed names
   * com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordActivity in its message.
   */
  private final class ForgotPasswordActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder {
    private ForgotPasswordActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ForgotPasswordActivity.class.getCanonicalName() + " must be set");
      }

      return new ForgotPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgotPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AuthenticationSideMenuActivity. Analytics is set through
   * BaseActivity_MembersInjector and again through the activity's own injector, both times to the
   * same cached object.
   */
  private final class AuthenticationSideMenuActivitySubcomponentImpl
      implements ActivitiesModule_ContributeAuthenticationSideMenuActivity.AuthenticationSideMenuActivitySubcomponent {
    private AuthenticationSideMenuActivitySubcomponentImpl(AuthenticationSideMenuActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AuthenticationSideMenuActivity instance) {
      injectAuthenticationSideMenuActivity(instance);
    }

    private AuthenticationSideMenuActivity injectAuthenticationSideMenuActivity(AuthenticationSideMenuActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      AuthenticationSideMenuActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the side-menu authentication activity, with the usual seed-then-build contract.
   */
  private final class AuthenticationSideMenuActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeAuthenticationSideMenuActivity.AuthenticationSideMenuActivitySubcomponent.Builder {
    private AuthenticationSideMenuActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeAuthenticationSideMenuActivity.AuthenticationSideMenuActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthenticationSideMenuActivity.class.getCanonicalName() + " must be set");
      }

      return new AuthenticationSideMenuActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthenticationSideMenuActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for LoginActivity. It sets only the ViewModel factory; LoginViewModel's map entry
   * pulls in the API, settings, analytics and database services.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the login activity. The message for a missing seed is
   * "com.valratro.aqa.ui.login.LoginActivity must be set".
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }

      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AuthenticationOptionActivity. It sets the BaseActivity members, then settings
   * again through injectAppPreferences, from the same cached provider.
   */
  private final class AuthenticationOptionActivitySubcomponentImpl
      implements ActivitiesModule_ContributeAuthenticationOptionActivity.AuthenticationOptionActivitySubcomponent {
    private AuthenticationOptionActivitySubcomponentImpl(AuthenticationOptionActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AuthenticationOptionActivity instance) {
      injectAuthenticationOptionActivity(instance);
    }

    private AuthenticationOptionActivity injectAuthenticationOptionActivity(AuthenticationOptionActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      AuthenticationOptionActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the authentication option activity. A null seed is rejected before build.
   */
  private final class AuthenticationOptionActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeAuthenticationOptionActivity.AuthenticationOptionActivitySubcomponent.Builder {
    private AuthenticationOptionActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeAuthenticationOptionActivity.AuthenticationOptionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthenticationOptionActivity.class.getCanonicalName() + " must be set");
      }

      return new AuthenticationOptionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthenticationOptionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SignUpEmailActivity. It sets only the shared ViewModel factory.
   */
  private final class SignUpEmailActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSignUpEmailActivity.SignUpEmailActivitySubcomponent {
    private SignUpEmailActivitySubcomponentImpl(SignUpEmailActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SignUpEmailActivity instance) {
      injectSignUpEmailActivity(instance);
    }

    private SignUpEmailActivity injectSignUpEmailActivity(SignUpEmailActivity instance) {
      SignUpEmailActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the sign-up email activity, keyed under SignUpEmailActivity.class.
   */
  private final class SignUpEmailActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeSignUpEmailActivity.SignUpEmailActivitySubcomponent.Builder {
    private SignUpEmailActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeSignUpEmailActivity.SignUpEmailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpEmailActivity.class.getCanonicalName() + " must be set");
      }

      return new SignUpEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SignUpActivity. It sets the ViewModel factory and analytics; the sign-up
   * fragments it hosts are injected by their own subcomponents.
   */
  private final class SignUpActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSignUpActivity.SignUpActivitySubcomponent {
    private SignUpActivitySubcomponentImpl(SignUpActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SignUpActivity instance) {
      injectSignUpActivity(instance);
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      SignUpActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the sign-up activity. build() throws IllegalStateException if seedInstance was
   * skipped.
   */
  private final class SignUpActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeSignUpActivity.SignUpActivitySubcomponent.Builder {
    private SignUpActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeSignUpActivity.SignUpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpActivity.class.getCanonicalName() + " must be set");
      }

      return new SignUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ShopActivity. Settings and analytics are each set through
   * BaseActivity_MembersInjector and again through ShopActivity_MembersInjector, from cached
   * providers, so each pair gets one object.
   */
  private final class ShopActivitySubcomponentImpl
      implements ActivitiesModule_ContributeShopActivity.ShopActivitySubcomponent {
    private ShopActivitySubcomponentImpl(ShopActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ShopActivity instance) {
      injectShopActivity(instance);
    }

    private ShopActivity injectShopActivity(ShopActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      ShopActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      ShopActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the shop activity, distinct from the shop fragment's builder.
   */
  private final class ShopActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeShopActivity.ShopActivitySubcomponent.Builder {
    private ShopActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeShopActivity.ShopActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShopActivity.class.getCanonicalName() + " must be set");
      }

      return new ShopActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PaymentMethodActivity. It sets analytics and the ViewModel factory;
   * PaymentMethodsViewModel's entry takes the API and analytics services.
   */
  private final class PaymentMethodActivitySubcomponentImpl
      implements ActivitiesModule_ContributePaymentMethodActivity.PaymentMethodActivitySubcomponent {
    private PaymentMethodActivitySubcomponentImpl(PaymentMethodActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(PaymentMethodActivity instance) {
      injectPaymentMethodActivity(instance);
    }

    private PaymentMethodActivity injectPaymentMethodActivity(PaymentMethodActivity instance) {
      PaymentMethodActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      PaymentMethodActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the payment method activity, with the usual seed check in build.
   */
  private final class PaymentMethodActivitySubcomponentBuilder
      extends ActivitiesModule_ContributePaymentMethodActivity.PaymentMethodActivitySubcomponent.Builder {
    private PaymentMethodActivity seedInstance;

    @Override
    public ActivitiesModule_ContributePaymentMethodActivity.PaymentMethodActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PaymentMethodActivity.class.getCanonicalName() + " must be set");
      }

      return new PaymentMethodActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PaymentMethodActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for DummyPaymentActivity. It sets only the shared ViewModel factory.
   */
  private final class DummyPaymentActivitySubcomponentImpl implements ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent {
    private DummyPaymentActivitySubcomponentImpl(DummyPaymentActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(DummyPaymentActivity activity) {
      injectDummyPaymentActivity(activity);
    }

    private DummyPaymentActivity injectDummyPaymentActivity(DummyPaymentActivity instance) {
      DummyPaymentActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for DummyPaymentActivity. The dispatcher seeds and builds it once per activity
   * instance.
   */
  private final class DummyPaymentActivitySubcomponentBuilder extends ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent.Builder {
    private DummyPaymentActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DummyPaymentActivity.class.getCanonicalName() + " must be set");
      }
      return new DummyPaymentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DummyPaymentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AddPaymentMethodActivity. It sets the ViewModel factory, whose
   * AddPaymentMethodViewModel entry takes the API and analytics services.
   */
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

  /**
   * Builder for the add-payment-method activity; a missing seed makes build fail.
   */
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

  /**
   * Subcomponent for AddCardActivity. Only the ViewModel factory is set here; the cpf service
   * reaches this screen through AddCardViewModel's factory.
   */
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

  /**
   * Builder for the add-card activity, keyed under AddCardActivity.class.
   */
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

  /**
   * Subcomponent for StoryDetailsActivity, with seven setter calls.
   */
  private final class StoryDetailsActivitySubcomponentImpl implements ActivitiesModule_ContributeStoryDetailsActivity.StoryDetailsActivitySubcomponent {
    private StoryDetailsActivitySubcomponentImpl(StoryDetailsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(StoryDetailsActivity activity) {
      injectStoryDetailsActivity(activity);
    }

    /**
     * Analytics is set twice, through the base and the subclass injectors, with the same cached
     * object. A directly built StoryDetailsViewModel, the shared factory, the share service and
     * the zodiac service follow.
     */
    private StoryDetailsActivity injectStoryDetailsActivity(StoryDetailsActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      StoryDetailsActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      StoryDetailsActivity_MembersInjector.injectViewModel(instance, getStoryDetailsViewModel());
      StoryDetailsActivity_MembersInjector.injectFactory(instance, daggerViewModelFactoryProvider.get());
      StoryDetailsActivity_MembersInjector.injectShareService(instance, shareServiceProvider.get());
      StoryDetailsActivity_MembersInjector.injectZodiacSignService(instance, zodiacSignServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the story details activity. Its error message names
   * com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity.
   */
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

  /**
   * Subcomponent for QuestionActivity. It sets the BaseActivity members and the shared ViewModel
   * factory through injectViewModelFacotry.
   */
  private final class QuestionActivitySubcomponentImpl implements ActivitiesModule_ContributeQuestionActivity.QuestionActivitySubcomponent {
    private QuestionActivitySubcomponentImpl(QuestionActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(QuestionActivity activity) {
      injectQuestionActivity(activity);
    }

    private QuestionActivity injectQuestionActivity(QuestionActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      QuestionActivity_MembersInjector.injectViewModelFacotry(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the question activity, separate from the question fragment's builder.
   */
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

  /**
   * Subcomponent for OnboardingFragmentActivity. It sets analytics and settings through its own
   * injector.
   */
  private final class OnboardingFragmentActivitySubcomponentImpl implements ActivitiesModule_ContributeOnboardingFragmentActivity.OnboardingFragmentActivitySubcomponent {
    private OnboardingFragmentActivitySubcomponentImpl(OnboardingFragmentActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingFragmentActivity activity) {
      injectOnboardingFragmentActivity(activity);
    }

    private OnboardingFragmentActivity injectOnboardingFragmentActivity(
        OnboardingFragmentActivity instance) {
      OnboardingFragmentActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      OnboardingFragmentActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the onboarding activity. build() requires a prior seedInstance call.
   */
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

  /**
   * Subcomponent that sets six members: settings, analytics, the database helper, the API service,
   * the notification service and the deep-links service. The last two are read by no other
   * injector here.
   */
  private final class FortunicaActivitySubcomponentImpl implements ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent {
    private FortunicaActivitySubcomponentImpl(FortunicaActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(FortunicaActivity activity) {
      injectFortunicaActivity(activity);
    }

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

  /**
   * Builder for the activity above, filed in the activity map under its class.
   */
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

  /**
   * Subcomponent for RitualDescriptionActivity. It sets analytics, the API service, settings and
   * the check-balance service; it is the only reader of the check-balance provider.
   */
  private final class RitualDescriptionActivitySubcomponentImpl implements ActivitiesModule_ContributeRitualDescriptionActivity.RitualDescriptionActivitySubcomponent {
    private RitualDescriptionActivitySubcomponentImpl(
        RitualDescriptionActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RitualDescriptionActivity activity) {
      injectRitualDescriptionActivity(activity);
    }

    private RitualDescriptionActivity injectRitualDescriptionActivity(
        RitualDescriptionActivity instance) {
      RitualDescriptionActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      RitualDescriptionActivity_MembersInjector.injectApiService(instance, bindsApiServiceProvider.get());
      RitualDescriptionActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      RitualDescriptionActivity_MembersInjector.injectCheckBalanceService(instance, checkBalanceServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the ritual description activity. A missing seed makes build throw
   * IllegalStateException.
   */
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
   * Subcomponent for GcmIntentService. It sets only the cached settings.
   */
  private final class GcmIntentServiceSubcomponentImpl implements AndroidServicesModules_ContributeGcmIntentService.GcmIntentServiceSubcomponent {
    private GcmIntentServiceSubcomponentImpl(GcmIntentServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GcmIntentService service) {
      injectGcmIntentService(service);
    }

    private GcmIntentService injectGcmIntentService(GcmIntentService instance) {
      GcmIntentService_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the intent service. It is one of the two entries in the service map.
   */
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
   * Subcomponent for GcmRegistrationService. It sets settings and the cached API service.
   */
  private final class GcmRegistrationServiceSubcomponentImpl implements AndroidServicesModules_ContributeGcmRegistrationService.GcmRegistrationServiceSubcomponent {
    private GcmRegistrationServiceSubcomponentImpl(
        GcmRegistrationServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GcmRegistrationService service) {
      injectGcmRegistrationService(service);
    }

    private GcmRegistrationService injectGcmRegistrationService(GcmRegistrationService instance) {
      GcmRegistrationService_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      GcmRegistrationService_MembersInjector.injectApiService(instance, bindsApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the registration service, the other entry in the service map.
   */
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
   * Static, unlike the subcomponent builders, because it runs before any component exists. It only
   * collects the Application that build() hands to the constructor.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // Rejects a build with no Application, so applicationProvider in initialize never wraps
      // null.
      if (application == null) {
        throw new IllegalStateException(
          Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on null. The method returns this, so
      // application(app).build() can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
