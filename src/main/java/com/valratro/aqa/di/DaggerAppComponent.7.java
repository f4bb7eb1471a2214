package com.valratro.aqa.di;

import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity_MembersInjector;
import com.valratro.aqa.ui.login.AuthenticationSideMenuActivity;
import com.valratro.aqa.ui.login.AuthenticationSideMenuActivity_MembersInjector;
import com.valratro.aqa.ui.login.LoginActivity;
import com.valratro.aqa.ui.login.LoginActivity_MembersInjector;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordActivity;
import com.valratro.aqa.ui.login.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.valratro.aqa.ui.payment.list.PaymentMethodActivity;
import com.valratro.aqa.ui.payment.list.PaymentMethodActivity_MembersInjector;
import com.valratro.aqa.ui.profile.AccountInfoActivity;
import com.valratro.aqa.ui.profile.AccountInfoActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.input.RitualInputActivity;
import com.valratro.aqa.ui.ritual.input.RitualInputActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.input.RitualInputViewModelFactory;
import com.valratro.aqa.ui.shop.ShopActivity;
import com.valratro.aqa.ui.shop.ShopActivity_MembersInjector;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity_MembersInjector;
import com.valratro.aqa.ui.signup.profile.SignUpActivity;
import com.valratro.aqa.ui.signup.profile.SignUpActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that injects each listed activity through its own subcomponent. The subcomponents hold
 * no bindings of their own: every dependency comes from the four provider fields below, so all
 * four must be set before the first inject call.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each injection calls get() again instead of caching the result, so two activities, or two
   * fields of one activity, share an object only if this provider hands back the same one.
   */
  private Provider<IAnalyticsService> bindsAnalyticsServiceProvider;

  private Provider<IApiService> bindsApiServiceProvider;

  private Provider<ISettings> bindsSettingsProvider;

  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * Injects AccountInfoActivity with the shared view-model factory and the settings.
   */
  private final class AccountInfoActivitySubcomponentImpl
      implements ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent {
    /**
     * The builder is accepted but not read, so the seed instance is not kept after build(). The
     * activity reaches this class only as the argument to inject().
     */
    private AccountInfoActivitySubcomponentImpl(AccountInfoActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AccountInfoActivity instance) {
      injectAccountInfoActivity(instance);
    }

    /**
     * Returns the same instance it was given. inject() ignores that return value.
     */
    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      AccountInfoActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      AccountInfoActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Callers must pass the activity to seedInstance() before calling build().
   */
  private final class AccountInfoActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent.Builder {
    private AccountInfoActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeAccountInfoActivity.AccountInfoActivitySubcomponent build() {
      // Fails with IllegalStateException when seedInstance() was never called, rather than
      // building a subcomponent with no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountInfoActivity.class.getCanonicalName() + " must be set");
      }

      return new AccountInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountInfoActivity instance) {
      // A null activity is rejected here with NullPointerException, so seedInstance is never left
      // holding null once this call returns.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AdvisorProfileActivitySubcomponentImpl
      implements ActivitiesModule_ContributeAdvisorProfileActivity.AdvisorProfileActivitySubcomponent {
    private AdvisorProfileActivitySubcomponentImpl(AdvisorProfileActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AdvisorProfileActivity instance) {
      injectAdvisorProfileActivity(instance);
    }

    /**
     * Sets only the fields declared on BaseActivity. This activity gets no members of its own.
     */
    private AdvisorProfileActivity injectAdvisorProfileActivity(AdvisorProfileActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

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

  private final class RitualInputActivitySubcomponentImpl
      implements ActivitiesModule_ContributeRitualInputActivity.RitualInputActivitySubcomponent {
    private RitualInputActivitySubcomponentImpl(RitualInputActivitySubcomponentBuilder builder) {
    }

    /**
     * Builds a new RitualInputViewModelFactory on every call instead of using the shared
     * DaggerViewModelFactory provider. Each injected RitualInputActivity therefore gets its own
     * factory, bound to whatever the API service provider returns at that moment.
     */
    private RitualInputViewModelFactory getRitualInputViewModelFactory() {
      return new RitualInputViewModelFactory(bindsApiServiceProvider.get());
    }

    @Override
    public void inject(RitualInputActivity instance) {
      injectRitualInputActivity(instance);
    }

    private RitualInputActivity injectRitualInputActivity(RitualInputActivity instance) {
      // The factory is built only when it is injected, so the API service provider must already be
      // usable at inject time.
      RitualInputActivity_MembersInjector.injectFactory(instance, getRitualInputViewModelFactory());
      RitualInputActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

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

  private final class AuthenticationSideMenuActivitySubcomponentImpl
      implements ActivitiesModule_ContributeAuthenticationSideMenuActivity.AuthenticationSideMenuActivitySubcomponent {
    private AuthenticationSideMenuActivitySubcomponentImpl(AuthenticationSideMenuActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AuthenticationSideMenuActivity instance) {
      injectAuthenticationSideMenuActivity(instance);
    }

    /**
     * BaseActivity fields are set before this activity's own fields, so the superclass part is
     * complete before the subclass part. The analytics service is fetched twice, once for the
     * BaseActivity field and once for the subclass field. Both fields point at one object only if
     * the provider returns the same one on both calls.
     */
    private AuthenticationSideMenuActivity injectAuthenticationSideMenuActivity(AuthenticationSideMenuActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      AuthenticationSideMenuActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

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

  private final class LoginActivitySubcomponentImpl
      implements ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Only the view-model factory is set. No BaseActivity injector runs for this activity.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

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

  private final class AuthenticationOptionActivitySubcomponentImpl
      implements ActivitiesModule_ContributeAuthenticationOptionActivity.AuthenticationOptionActivitySubcomponent {
    private AuthenticationOptionActivitySubcomponentImpl(AuthenticationOptionActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AuthenticationOptionActivity instance) {
      injectAuthenticationOptionActivity(instance);
    }

    /**
     * The settings provider is called twice, once for the BaseActivity prefs field and once for
     * the subclass appPreferences field. Superclass fields are still set first.
     */
    private AuthenticationOptionActivity injectAuthenticationOptionActivity(AuthenticationOptionActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      AuthenticationOptionActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      return instance;
    }
  }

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

  private final class SignUpEmailActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSignUpEmailActivity.SignUpEmailActivitySubcomponent {
    private SignUpEmailActivitySubcomponentImpl(SignUpEmailActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SignUpEmailActivity instance) {
      injectSignUpEmailActivity(instance);
    }

    /**
     * Sets only the view-model factory. Prefs and analytics are left to whatever the activity does
     * on its own.
     */
    private SignUpEmailActivity injectSignUpEmailActivity(SignUpEmailActivity instance) {
      SignUpEmailActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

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

  private final class SignUpActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSignUpActivity.SignUpActivitySubcomponent {
    private SignUpActivitySubcomponentImpl(SignUpActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SignUpActivity instance) {
      injectSignUpActivity(instance);
    }

    /**
     * The factory is set before the analytics service. Neither call reads the other field.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      SignUpActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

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

  private final class ShopActivitySubcomponentImpl
      implements ActivitiesModule_ContributeShopActivity.ShopActivitySubcomponent {
    private ShopActivitySubcomponentImpl(ShopActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ShopActivity instance) {
      injectShopActivity(instance);
    }

    /**
     * Four fields are filled from two providers. BaseActivity prefs and analytics come first, then
     * ShopActivity's own appPreferences and analytics. Each comes from a separate get() call, so
     * removing the subclass lines would leave those subclass fields unset even though the
     * base-class fields are filled.
     */
    private ShopActivity injectShopActivity(ShopActivity instance) {
      BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      ShopActivity_MembersInjector.injectAppPreferences(instance, bindsSettingsProvider.get());
      ShopActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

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

  private final class PaymentMethodActivitySubcomponentImpl
      implements ActivitiesModule_ContributePaymentMethodActivity.PaymentMethodActivitySubcomponent {
    private PaymentMethodActivitySubcomponentImpl(PaymentMethodActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(PaymentMethodActivity instance) {
      injectPaymentMethodActivity(instance);
    }

    /**
     * Analytics is set before the view-model factory here, the reverse of SignUpActivity. Each
     * call fetches from a different provider, so swapping them does not change which objects end
     * up in the fields.
     */
    private PaymentMethodActivity injectPaymentMethodActivity(PaymentMethodActivity instance) {
      PaymentMethodActivity_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      PaymentMethodActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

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
}
