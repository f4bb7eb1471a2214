/*
 * Declares which activities Dagger Android can inject. Each method asks Dagger to create a
 * subcomponent for the returned activity type, scoped with ActivityScope, and to register that
 * subcomponent's builder in the injector map under the activity's class. When an activity is
 * injected, the dispatching injector looks up its runtime class in that map and builds a fresh
 * subcomponent for that instance. An activity that is not listed here has no entry, and injecting
 * it fails at runtime.
 */
package com.valratro.aqa.di;

import com.valratro.aqa.ui.experts.SelectAdvisorActivity;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.aqa.ui.experts.details.CallServeyActivity;
import com.valratro.aqa.ui.feed.AppBoyFeedActivity;
import com.valratro.aqa.ui.home.discover.DiscoverActivity;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsActivity;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity;
import com.valratro.aqa.ui.legal.LegalInfoActivity;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.login.AuthenticationSideMenuActivity;
import com.valratro.aqa.ui.login.LoginActivity;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordActivity;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.onboarding.OnboardingFragmentActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.ui.payment.add.AddCardActivity;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodActivity;
import com.valratro.aqa.ui.payment.list.PaymentMethodActivity;
import com.valratro.aqa.ui.profile.AccountInfoActivity;
import com.valratro.aqa.ui.profile.AccountInfoDetailsActivity;
import com.valratro.aqa.ui.profile.PreviewActivity;
import com.valratro.aqa.ui.profile.background.BackgroundSelectActivity;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.readme.ReadmeActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity;
import com.valratro.aqa.ui.ritual.input.RitualInputActivity;
import com.valratro.aqa.ui.ritual.message.RitualMessageActivity;
import com.valratro.aqa.ui.shop.ShopActivity;
import com.valratro.aqa.ui.signup.DetailsResultActivity;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;
import com.valratro.aqa.ui.signup.profile.SignUpActivity;
import com.valratro.aqa.ui.web.WebActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * The class is abstract and package-private because Dagger only reads its method declarations; no
 * code calls or instantiates it.
 */
@dagger.Module
abstract class ActivitiesModule {
    
    /**
     * ActivityScope applies to this activity's own subcomponent, so objects bound with that scope
     * live once per activity instance. They are not shared with other activities.
     */
    @ActivityScope
    @ContributesAndroidInjector()
    abstract SignUpEmailActivity contributeSignUpEmailActivity();

    /**
     * The empty annotation installs no extra modules. The activity sees only the parent
     * component's bindings plus the instance itself.
     */
    @ActivityScope
    @ContributesAndroidInjector()
    abstract SignUpActivity contributeSignUpActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract DiscoverActivity contributeDiscoverActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AccountInfoActivity contributeAccountInfoActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AccountInfoDetailsActivity contributeAccountInfoDetailsActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract ReadmeActivity contributeReadmeActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AuthenticationOptionActivity contributeAuthenticationOptionActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AuthenticationSideMenuActivity contributeAuthenticationSideMenuActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract BackgroundSelectActivity contributeBackgroundSelectActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract ShopActivity contributeShopActivity();

    /**
     * Only the return type matters; the method name is never used for lookup, and the method is
     * never called.
     */
    @ActivityScope
    @ContributesAndroidInjector()
    abstract QuestionActivity contributeQuestionActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract PreviewActivity contributePreviewActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract DetailsResultActivity contributeDetailsResultActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract StoryDetailsActivity contributeStoryDetailsActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract RitualDetailsActivity contributeRitualDetailsActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AppBoyFeedActivity contributeAppBoyFeedActivity();

    /**
     * Lookup uses the exact runtime class, so a subclass of any activity listed here has no
     * injector of its own.
     */
    @ActivityScope
    @ContributesAndroidInjector()
    abstract RitualSelectAdvisorActivity contributeRitualSelectAdvisorActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract RitualDescriptionActivity contributeRitualDescriptionActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract RitualMessageActivity contributeRitualMessageActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract RitualInputActivity contributeRitualInputActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract PaymentMethodActivity contributePaymentMethodActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AddPaymentMethodActivity contributeAddPaymentMethodActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract LegalInfoActivity contributeLegalInfoActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract WebActivity contributeWebActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract LoginActivity contributeLoginActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract SelectAdvisorActivity contributeSelectAdvisorActivity();

    /**
     * Listing the same activity type twice would give two map entries with the same key, which
     * Dagger rejects when building the graph.
     */
    @ActivityScope
    @ContributesAndroidInjector()
    abstract FortunicaActivity contributeFortunicaActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract DummyPaymentActivity contributeDummyPaymentActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract AddCardActivity contributeAddCardActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract CallServeyActivity contributeCallServeyActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract ForgotPasswordActivity contributeForgotPasswordActivity();

    @ActivityScope
    @ContributesAndroidInjector()
    abstract OnboardingFragmentActivity contributeOnboardingFragmentActivity();

    /**
     * A new activity needs a method like these before it can be injected.
     */
    @ActivityScope
    @ContributesAndroidInjector()
    abstract AdvisorProfileActivity contributeAdvisorProfileActivity();
}
