/*
 * Declares the fragments and dialogs that receive field injection. Each
 * @ContributesAndroidInjector method makes dagger.android create a @FragmentScope subcomponent for
 * the returned type and add its builder to the fragment-keyed factory map. A fragment then injects
 * itself by its own class, and its subcomponent can use the bindings of the component that
 * installs this module.
 */
package com.valratro.aqa.di;

import com.valratro.aqa.ui.common.ApologizeDialog;
import com.valratro.aqa.ui.experts.details.AdvisorProfileFragment;
import com.valratro.aqa.ui.experts.details.ProductListDialog;
import com.valratro.aqa.ui.experts.list.AdvisorListFragment;
import com.valratro.aqa.ui.home.rituals.RitualsListFragment;
import com.valratro.aqa.ui.home.timeline.TimeLineFragment;
import com.valratro.aqa.ui.inbox.InboxParentFragment;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsFragment;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesFragment;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesModule;
import com.valratro.aqa.ui.main.RateTheAppDialog;
import com.valratro.aqa.ui.payment.PaymentConfirmationFragment;
import com.valratro.aqa.ui.question.QuestionFragment;
import com.valratro.aqa.ui.question.SelectPaymentMethodDialog;
import com.valratro.aqa.ui.shop.ShopFragment;
import com.valratro.aqa.ui.signup.profile.SignUpBirthdayFragment;
import com.valratro.aqa.ui.signup.profile.SignUpGenderFragment;
import com.valratro.aqa.ui.signup.profile.SignUpNameFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Package-private, so it can be listed only by components or modules inside this package, as
 * AppComponent does.
 */
@Module
abstract class FragmentsModule {

	@ContributesAndroidInjector
	@FragmentScope abstract SignUpNameFragment contributeSignUpNameFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract SignUpBirthdayFragment contributeSignUpBirthdayFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract SignUpGenderFragment contributeSignUpGenderFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract InboxParentFragment contributeInboxParentFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract AdvisorListFragment contributeAdvisorListFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract QuestionFragment contributeQuestionFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract AdvisorProfileFragment contributeAdvisorProfileFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract SelectPaymentMethodDialog contributeSelectPaymentMethodDialog();

	@ContributesAndroidInjector
	@FragmentScope abstract PaymentConfirmationFragment contributePaymentConfirmationFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract MyRitualsFragment contributeMyRitualsFragment();

	/**
	 * Only this entry installs an extra module; MyStoriesModule's bindings are visible within the
	 * MyStoriesFragment subcomponent and not to the other fragments.
	 */
	@ContributesAndroidInjector(modules = { MyStoriesModule.class})
	@FragmentScope abstract MyStoriesFragment contributeMyStoriesFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract ShopFragment contributeShopFragment();

	@ContributesAndroidInjector
	@FragmentScope abstract TimeLineFragment contributeTimeLineFragment();

	/**
	 * Each fragment type may appear only once: a second method for the same class would put two
	 * entries under one map key, which Dagger rejects.
	 */
	@ContributesAndroidInjector
	@FragmentScope abstract ApologizeDialog contributeApologizeDialog();

	@ContributesAndroidInjector
	@FragmentScope abstract RateTheAppDialog contributeRateTheAppDialog();

	@ContributesAndroidInjector
	@FragmentScope abstract RitualsListFragment contributeRitualsListFragment();

	/**
	 * A fragment left out of this list cannot be injected; at runtime the lookup by its class
	 * finds no factory and dagger.android throws.
	 */
	@ContributesAndroidInjector
	@FragmentScope abstract ProductListDialog contributeProductListDialog();
}
