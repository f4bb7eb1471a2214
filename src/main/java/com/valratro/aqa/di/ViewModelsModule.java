/*
 * Collects view models into one multibound map keyed by class, so code holding that map can create
 * any of them by class without knowing its constructor. Each method aliases a concrete class to
 * ViewModel, and Dagger builds the instance from that class's own binding. The map is also
 * available with Provider values, giving a new instance per get unless the class itself is scoped.
 */
package com.valratro.aqa.di;

import android.arch.lifecycle.ViewModel;

import com.valratro.aqa.ui.experts.details.AdvisorProfileViewModel;
import com.valratro.aqa.ui.experts.list.AdvisorListViewModel;
import com.valratro.aqa.ui.home.rituals.RitualsViewModel;
import com.valratro.aqa.ui.home.timeline.TimeLineViewModel;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsViewModel;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsViewModel;
import com.valratro.aqa.ui.inbox.mystories.StoryDetailsViewModel;
import com.valratro.aqa.ui.login.LoginViewModel;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordViewModel;
import com.valratro.aqa.ui.payment.PaymentViewModel;
import com.valratro.aqa.ui.payment.add.AddCardViewModel;
import com.valratro.aqa.ui.payment.add.AddPaymentMethodViewModel;
import com.valratro.aqa.ui.payment.list.PaymentMethodsViewModel;
import com.valratro.aqa.ui.profile.AccountDetailsViewModel;
import com.valratro.aqa.ui.profile.AccountInfoViewModel;
import com.valratro.aqa.ui.question.QuestionViewModel;
import com.valratro.aqa.ui.question.SelectPaymentMethodViewModel;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorViewModel;
import com.valratro.aqa.ui.ritual.message.RitualMessageViewModel;
import com.valratro.aqa.ui.shop.ShopViewModel;
import com.valratro.aqa.ui.signup.email.SignUpEmailViewModel;
import com.valratro.aqa.ui.signup.profile.SignUpViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Being package-private, it can only be included by components in this package.
 */
@Module
abstract class ViewModelsModule {
    /**
     * Each entry needs its concrete class to be injectable, through an Inject constructor or
     * another binding; otherwise the graph fails to compile rather than at runtime.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindLoginViewModel(LoginViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel.class)
    abstract ViewModel bindForgotPasswordViewModel(ForgotPasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SignUpEmailViewModel.class)
    abstract ViewModel bindSignUpEmailViewModel(SignUpEmailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel.class)
    abstract ViewModel bindSignUpViewModel(SignUpViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AccountInfoViewModel.class)
    abstract ViewModel bindAccountInfoViewModel(AccountInfoViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(QuestionViewModel.class)
    abstract ViewModel bindQuestionViewModel(QuestionViewModel viewModel);

    /**
     * A repeated key, such as a second SelectPaymentMethodViewModel entry, would be rejected at
     * build time as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectPaymentMethodViewModel.class)
    abstract ViewModel bindSelectPaymentMethodVIewModel(SelectPaymentMethodViewModel viewModel);

    /**
     * PaymentViewModel and PaymentMethodsViewModel are distinct keys; only equal Class objects
     * collide, never merely similar names.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel.class)
    abstract ViewModel bindPaymentViewModel(PaymentViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TimeLineViewModel.class)
    abstract ViewModel bindTimeLineViewModel(TimeLineViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AdvisorListViewModel.class)
    abstract ViewModel bindAdvisorListViewModel(AdvisorListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AdvisorProfileViewModel.class)
    abstract ViewModel bindAdvisorProfileViewModel(AdvisorProfileViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MyRitualsViewModel.class)
    abstract ViewModel bindMyRitualsViewModel(MyRitualsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RitualDetailsViewModel.class)
    abstract ViewModel bindRitualDetailsViewModel(RitualDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RitualMessageViewModel.class)
    abstract ViewModel bindRitualMessageViewModel(RitualMessageViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ShopViewModel.class)
    abstract ViewModel bindShopViewModel(ShopViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StoryDetailsViewModel.class)
    abstract ViewModel bindStoryDetailsViewModel(StoryDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RitualsViewModel.class)
    abstract ViewModel bindRitualsViewModel(RitualsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RitualSelectAdvisorViewModel.class)
    abstract ViewModel RitualSelectAdvisorViewModel(RitualSelectAdvisorViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PaymentMethodsViewModel.class)
    abstract ViewModel bindPaymentMethodsViewModel(PaymentMethodsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AccountDetailsViewModel.class)
    abstract ViewModel bindAccountDetailsViewModel(AccountDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AddCardViewModel.class)
    abstract ViewModel bindAddCardViewModel(AddCardViewModel viewModel);

    /**
     * Adding a view model means adding one more method of this shape; removing one drops its key,
     * and a lookup for it then finds no entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddPaymentMethodViewModel.class)
    abstract ViewModel bindAddPaymentMethodViewModel(AddPaymentMethodViewModel viewModel);
}
