package com.valratro.aqa.di;

import android.app.Activity;
import android.support.v4.app.Fragment;
import com.valratro.aqa.ui.common.ApologizeDialog;
import com.valratro.aqa.ui.experts.SelectAdvisorActivity;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.aqa.ui.experts.details.AdvisorProfileFragment;
import com.valratro.aqa.ui.experts.details.CallServeyActivity;
import com.valratro.aqa.ui.experts.details.ProductListDialog;
import com.valratro.aqa.ui.experts.list.AdvisorListFragment;
import com.valratro.aqa.ui.feed.AppBoyFeedActivity;
import com.valratro.aqa.ui.home.discover.DiscoverActivity;
import com.valratro.aqa.ui.home.rituals.RitualsListFragment;
import com.valratro.aqa.ui.home.timeline.TimeLineFragment;
import com.valratro.aqa.ui.inbox.InboxParentFragment;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsFragment;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsActivity;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsViewModel;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesFragment;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsViewModel;
import com.valratro.aqa.ui.legal.LegalInfoActivity;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.login.AuthenticationSideMenuActivity;
import com.valratro.aqa.ui.login.LoginActivity;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordActivity;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.main.RateTheAppDialog;
import com.valratro.aqa.ui.onboarding.OnboardingFragmentActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.ui.payment.PaymentConfirmationFragment;
import com.valratro.aqa.ui.payment.add.AddCardActivity;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity;
import com.valratro.aqa.ui.payment.list.PaymentMethodActivity;
import com.valratro.aqa.ui.profile.AccountInfoActivity;
import com.valratro.aqa.ui.profile.AccountInfoDetailsActivity;
import com.valratro.aqa.ui.profile.PreviewActivity;
import com.valratro.aqa.ui.profile.background.BackgroundSelectActivity;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.question.QuestionFragment;
import com.valratro.aqa.ui.question.SelectPaymentMethodDialog;
import com.valratro.aqa.ui.readme.ReadmeActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity;
import com.valratro.aqa.ui.ritual.input.RitualInputActivity;
import com.valratro.aqa.ui.ritual.message.RitualMessageActivity;
import com.valratro.aqa.ui.ritual.message.RitualMessageViewModel;
import com.valratro.aqa.ui.shop.ShopActivity;
import com.valratro.aqa.ui.shop.ShopFragment;
import com.valratro.aqa.ui.signup.DetailsResultActivity;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;
import com.valratro.aqa.ui.signup.profile.SignUpActivity;
import com.valratro.aqa.ui.signup.profile.SignUpBirthdayFragment;
import com.valratro.aqa.ui.signup.profile.SignUpGenderFragment;
import com.valratro.aqa.ui.signup.profile.SignUpNameFragment;
import com.valratro.aqa.ui.web.WebActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component that holds one Provider per activity or fragment subcomponent
 * Builder and routes injection requests to them by class. It also builds several view models
 * directly from bound services. The component implements AppComponent, so the methods it exposes
 * must keep matching that interface.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Builder provider below is the value for exactly one class key in the activity table. A
   * field declared here but not put into that table would never be reached by the dispatcher.
   */
  private Provider<ActivitiesModule_ContributeAppBoyFeedActivity.AppBoyFeedActivitySubcomponent.Builder> appBoyFeedActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDetailsResultActivity.DetailsResultActivitySubcomponent.Builder> detailsResultActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeQuestionActivity.QuestionActivitySubcomponent.Builder> questionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeReadmeActivity.ReadmeActivitySubcomponent.Builder> readmeActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeFortunicaActivity.FortunicaActivitySubcomponent.Builder> fortunicaActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent.Builder> discoverActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributePreviewActivity.PreviewActivitySubcomponent.Builder> previewActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeOnboardingFragmentActivity.OnboardingFragmentActivitySubcomponent.Builder> onboardingFragmentActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeDummyPaymentActivity.DummyPaymentActivitySubcomponent.Builder> dummyPaymentActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddCardActivity.AddCardActivitySubcomponent.Builder> addCardActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddPaymentMethodActivity.AddPaymentMethodActivitySubcomponent.Builder> addPaymentMethodActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributePaymentMethodActivity.PaymentMethodActivitySubcomponent.Builder> paymentMethodActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAuthenticationOptionActivity.AuthenticationOptionActivitySubcomponent.Builder> authenticationOptionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAuthenticationSideMenuActivity.AuthenticationSideMenuActivitySubcomponent.Builder> authenticationSideMenuActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRitualInputActivity.RitualInputActivitySubcomponent.Builder> ritualInputActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRitualDescriptionActivity.RitualDescriptionActivitySubcomponent.Builder> ritualDescriptionActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAdvisorProfileActivity.AdvisorProfileActivitySubcomponent.Builder> advisorProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeShopActivity.ShopActivitySubcomponent.Builder> shopActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent.Builder> accountInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRitualDetailsActivity.RitualDetailsActivitySubcomponent.Builder> ritualDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAccountInfoDetailsActivity.AccountInfoDetailsActivitySubcomponent.Builder> accountInfoDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeBackgroundSelectActivity.BackgroundSelectActivitySubcomponent.Builder> backgroundSelectActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent.Builder> ritualMessageActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeLegalInfoActivity.LegalInfoActivitySubcomponent.Builder> legalInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent.Builder> callServeyActivitySubcomponentBuilderProvider;

  /**
   * Activity key-to-injector table for the dispatching injector. The size hint 33 matches the 33
   * puts below, so adding or removing an activity means changing both. The raw (Provider) cast is
   * needed because generics are invariant: a Provider of a subcomponent Builder is not a Provider
   * of AndroidInjector.Factory<? extends Activity>, even though each Builder is used here as that
   * factory. Keys match by exact class, so a subclass of a listed activity gets no entry of its
   * own.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(33).put(RitualDescriptionActivity.class, (Provider) ritualDescriptionActivitySubcomponentBuilderProvider).put(FortunicaActivity.class, (Provider) fortunicaActivitySubcomponentBuilderProvider).put(OnboardingFragmentActivity.class, (Provider) onboardingFragmentActivitySubcomponentBuilderProvider).put(QuestionActivity.class, (Provider) questionActivitySubcomponentBuilderProvider).put(StoryDetailsActivity.class, (Provider) storyDetailsActivitySubcomponentBuilderProvider).put(AddCardActivity.class, (Provider) addCardActivitySubcomponentBuilderProvider).put(AddPaymentMethodActivity.class, (Provider) addPaymentMethodActivitySubcomponentBuilderProvider).put(DummyPaymentActivity.class, (Provider) dummyPaymentActivitySubcomponentBuilderProvider).put(PaymentMethodActivity.class, (Provider) paymentMethodActivitySubcomponentBuilderProvider).put(ShopActivity.class, (Provider) shopActivitySubcomponentBuilderProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentBuilderProvider).put(SignUpEmailActivity.class, (Provider) signUpEmailActivitySubcomponentBuilderProvider).put(AuthenticationOptionActivity.class, (Provider) authenticationOptionActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(AuthenticationSideMenuActivity.class, (Provider) authenticationSideMenuActivitySubcomponentBuilderProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentBuilderProvider).put(RitualInputActivity.class, (Provider) ritualInputActivitySubcomponentBuilderProvider).put(AdvisorProfileActivity.class, (Provider) advisorProfileActivitySubcomponentBuilderProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentBuilderProvider).put(AppBoyFeedActivity.class, (Provider) appBoyFeedActivitySubcomponentBuilderProvider).put(LegalInfoActivity.class, (Provider) legalInfoActivitySubcomponentBuilderProvider).put(ReadmeActivity.class, (Provider) readmeActivitySubcomponentBuilderProvider).put(BackgroundSelectActivity.class, (Provider) backgroundSelectActivitySubcomponentBuilderProvider).put(SelectAdvisorActivity.class, (Provider) selectAdvisorActivitySubcomponentBuilderProvider).put(RitualDetailsActivity.class, (Provider) ritualDetailsActivitySubcomponentBuilderProvider).put(AccountInfoDetailsActivity.class, (Provider) accountInfoDetailsActivitySubcomponentBuilderProvider).put(PreviewActivity.class, (Provider) previewActivitySubcomponentBuilderProvider).put(DetailsResultActivity.class, (Provider) detailsResultActivitySubcomponentBuilderProvider).put(RitualSelectAdvisorActivity.class, (Provider) ritualSelectAdvisorActivitySubcomponentBuilderProvider).put(RitualMessageActivity.class, (Provider) ritualMessageActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(DiscoverActivity.class, (Provider) discoverActivitySubcomponentBuilderProvider).put(CallServeyActivity.class, (Provider) callServeyActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Each call builds a new map and a new dispatcher, but every entry points at the same Provider
   * fields, so the dispatchers share those Providers. When asked to inject an activity whose class
   * has no entry, the dispatcher cannot inject it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Fragment key-to-injector table; the size hint 17 matches the 17 puts below. Keys are
   * support-library Fragment types, so a platform android.app.Fragment cannot be registered here.
   * ApologizeDialog, RateTheAppDialog, SelectPaymentMethodDialog and ProductListDialog are listed
   * in this table, so they are expected to be support Fragment subclasses as well. The same
   * raw-cast and exact-class rules as the activity table apply.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf3() {
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(17).put(RitualsListFragment.class, (Provider) ritualsListFragmentSubcomponentBuilderProvider).put(TimeLineFragment.class, (Provider) timeLineFragmentSubcomponentBuilderProvider).put(QuestionFragment.class, (Provider) questionFragmentSubcomponentBuilderProvider).put(InboxParentFragment.class, (Provider) inboxParentFragmentSubcomponentBuilderProvider).put(MyRitualsFragment.class, (Provider) myRitualsFragmentSubcomponentBuilderProvider).put(MyStoriesFragment.class, (Provider) myStoriesFragmentSubcomponentBuilderProvider).put(ShopFragment.class, (Provider) shopFragmentSubcomponentBuilderProvider).put(AdvisorListFragment.class, (Provider) advisorListFragmentSubcomponentBuilderProvider).put(AdvisorProfileFragment.class, (Provider) advisorProfileFragmentSubcomponentBuilderProvider).put(ApologizeDialog.class, (Provider) apologizeDialogSubcomponentBuilderProvider).put(RateTheAppDialog.class, (Provider) rateTheAppDialogSubcomponentBuilderProvider).put(SignUpBirthdayFragment.class, (Provider) signUpBirthdayFragmentSubcomponentBuilderProvider).put(SignUpGenderFragment.class, (Provider) signUpGenderFragmentSubcomponentBuilderProvider).put(SignUpNameFragment.class, (Provider) signUpNameFragmentSubcomponentBuilderProvider).put(SelectPaymentMethodDialog.class, (Provider) selectPaymentMethodDialogSubcomponentBuilderProvider).put(PaymentConfirmationFragment.class, (Provider) paymentConfirmationFragmentSubcomponentBuilderProvider).put(ProductListDialog.class, (Provider) productListDialogSubcomponentBuilderProvider).build();
  }

  /**
   * Same as the activity dispatcher: a fresh map and dispatcher on every call, backed by the
   * shared Provider fields. A fragment class without an entry in the fragment table cannot be
   * injected.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf3());
  }

  /**
   * Returns a new view model on every call, never a cached one. Each dependency is fetched with
   * get() at that moment, so the instance received depends on how that provider is bound. The
   * argument order must match the constructor: API service, then analytics service, then database
   * helper.
   */
  private StoryDetailsViewModel getStoryDetailsViewModel() {
    return new StoryDetailsViewModel(bindsApiServiceProvider.get(), bindsAnalyticsServiceProvider.get(), bindsDatabaseHelperProvider.get());
  }

  /**
   * Returns a new instance on every call; it needs only the API service.
   */
  private RitualDetailsViewModel getRitualDetailsViewModel() {
    return new RitualDetailsViewModel(bindsApiServiceProvider.get());
  }

  /**
   * Returns a new instance on every call; like the ritual details model, it takes only the API
   * service.
   */
  private RitualMessageViewModel getRitualMessageViewModel() {
    return new RitualMessageViewModel(bindsApiServiceProvider.get());
  }
}
