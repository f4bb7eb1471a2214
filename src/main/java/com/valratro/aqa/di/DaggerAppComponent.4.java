package com.valratro.aqa.di;

import com.valratro.aqa.App;
import com.valratro.aqa.App_MembersInjector;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.ZodiacSignService;
import com.valratro.aqa.ui.common.ApologizeDialog;
import com.valratro.aqa.ui.common.ApologizeDialog_MembersInjector;
import com.valratro.aqa.ui.experts.details.AdvisorProfileFragment;
import com.valratro.aqa.ui.experts.details.AdvisorProfileFragment_MembersInjector;
import com.valratro.aqa.ui.experts.details.ProductListAdapter;
import com.valratro.aqa.ui.experts.details.ProductListDialog;
import com.valratro.aqa.ui.experts.details.ProductListDialog_MembersInjector;
import com.valratro.aqa.ui.experts.list.AdvisorListFragment;
import com.valratro.aqa.ui.experts.list.AdvisorListFragment_MembersInjector;
import com.valratro.aqa.ui.main.RateTheAppDialog;
import com.valratro.aqa.ui.main.RateTheAppDialog_MembersInjector;
import com.valratro.aqa.ui.payment.PaymentConfirmationFragment;
import com.valratro.aqa.ui.payment.PaymentConfirmationFragment_MembersInjector;
import com.valratro.aqa.ui.question.SelectPaymentMethodDialog;
import com.valratro.aqa.ui.question.SelectPaymentMethodDialog_MembersInjector;
import com.valratro.aqa.ui.shop.ShopFragment;
import com.valratro.aqa.ui.shop.ShopFragment_MembersInjector;
import com.valratro.aqa.ui.signup.profile.SignUpBirthdayFragment;
import com.valratro.aqa.ui.signup.profile.SignUpBirthdayFragment_MembersInjector;
import com.valratro.aqa.ui.signup.profile.SignUpGenderFragment;
import com.valratro.aqa.ui.signup.profile.SignUpGenderFragment_MembersInjector;
import com.valratro.aqa.ui.signup.profile.SignUpNameFragment;
import com.valratro.aqa.ui.signup.profile.SignUpNameFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app. The per-screen subcomponents below are inner (non-static) classes,
 * so they read the provider fields of the enclosing instance rather than holding their own copies.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each of these providers is asked with get() once per injected member at injection time.
   * Whether repeated calls return the same object depends on the provider, not on this class.
   */
  private Provider<ISettings> bindsSettingsProvider;

  private Provider<ZodiacSignService> zodiacSignServiceProvider;

  private Provider<IApiService> bindsApiServiceProvider;

  private Provider<IDatabaseHelper> bindsDatabaseHelperProvider;

  private Provider<IAnalyticsService> bindsAnalyticsServiceProvider;

  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  @Override
  public void inject(App application) {
    injectApp(application);
  }

  /**
   * Members are assigned one after another. If a later get() throws, the earlier members stay
   * assigned and the rest stay unset. The same App instance is returned.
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

  private final class ProductListDialogSubcomponentImpl
      implements FragmentsModule_ContributeProductListDialog.ProductListDialogSubcomponent {

    /**
     * The builder is taken but nothing is kept from it. The seeded dialog only gates build(), and
     * inject() receives the instance to fill separately.
     */
    private ProductListDialogSubcomponentImpl(
        ProductListDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(ProductListDialog instance) {
      injectProductListDialog(instance);
    }

    private ProductListDialog injectProductListDialog(ProductListDialog instance) {
      ProductListDialog_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      // A new adapter is created on every injection, so two dialogs never share one adapter or its
      // contents.
      ProductListDialog_MembersInjector.injectAdapter(instance, new ProductListAdapter());
      return instance;
    }
  }

  private final class ProductListDialogSubcomponentBuilder
      extends FragmentsModule_ContributeProductListDialog.ProductListDialogSubcomponent.Builder {
    /**
     * Stays null until seedInstance() is called. It is not cleared by build(), so building again
     * from the same builder succeeds with the earlier seed.
     */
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

    @Override
    public void seedInstance(ProductListDialog instance) {
      // A null argument fails here with a NullPointerException, so a null never reaches the
      // build() check above.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PaymentConfirmationFragmentSubcomponentImpl
      implements FragmentsModule_ContributePaymentConfirmationFragment.PaymentConfirmationFragmentSubcomponent {

    /**
     * Nothing is read from the builder; see the note on the product list dialog subcomponent.
     */
    private PaymentConfirmationFragmentSubcomponentImpl(
        PaymentConfirmationFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PaymentConfirmationFragment instance) {
      injectPaymentConfirmationFragment(instance);
    }

    private PaymentConfirmationFragment injectPaymentConfirmationFragment(
        PaymentConfirmationFragment instance) {
      // This screen gets the zodiac sign service and the API service, and no view model factory.
      PaymentConfirmationFragment_MembersInjector.injectZodiacSignService(instance, zodiacSignServiceProvider.get());
      PaymentConfirmationFragment_MembersInjector.injectApiService(instance, bindsApiServiceProvider.get());
      return instance;
    }
  }

  private final class PaymentConfirmationFragmentSubcomponentBuilder
      extends FragmentsModule_ContributePaymentConfirmationFragment.PaymentConfirmationFragmentSubcomponent.Builder {
    private PaymentConfirmationFragment seedInstance;

    @Override
    public FragmentsModule_ContributePaymentConfirmationFragment.PaymentConfirmationFragmentSubcomponent build() {
      // Fails when no fragment was seeded; same rule as the other builders.
      if (seedInstance == null) {
        throw new IllegalStateException(PaymentConfirmationFragment.class.getCanonicalName() + " must be set");
      }
      return new PaymentConfirmationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PaymentConfirmationFragment instance) {
      // Rejects null immediately instead of deferring to build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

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
      // Only the view model factory is injected; any other member of this dialog stays as the
      // dialog sets it.
      SelectPaymentMethodDialog_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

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

  private final class SignUpNameFragmentSubcomponentImpl
      implements FragmentsModule_ContributeSignUpNameFragment.SignUpNameFragmentSubcomponent {

    private SignUpNameFragmentSubcomponentImpl(
        SignUpNameFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SignUpNameFragment instance) {
      injectSignUpNameFragment(instance);
    }

    private SignUpNameFragment injectSignUpNameFragment(SignUpNameFragment instance) {
      // The three sign-up steps receive only the view model factory from the shared provider.
      SignUpNameFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SignUpNameFragmentSubcomponentBuilder
      extends FragmentsModule_ContributeSignUpNameFragment.SignUpNameFragmentSubcomponent.Builder {
    private SignUpNameFragment seedInstance;

    @Override
    public FragmentsModule_ContributeSignUpNameFragment.SignUpNameFragmentSubcomponent build() {
      // Build is refused until a fragment has been seeded.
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

  private final class RateTheAppDialogSubcomponentImpl
      implements FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent {

    private RateTheAppDialogSubcomponentImpl(
        RateTheAppDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(RateTheAppDialog instance) {
      injectRateTheAppDialog(instance);
    }

    private RateTheAppDialog injectRateTheAppDialog(RateTheAppDialog instance) {
      // Only the database helper is set; the same helper provider also feeds App and the apologize
      // dialog.
      RateTheAppDialog_MembersInjector.injectDatabaseHelper(instance, bindsDatabaseHelperProvider.get());
      return instance;
    }
  }

  private final class RateTheAppDialogSubcomponentBuilder
      extends FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent.Builder {
    private RateTheAppDialog seedInstance;

    @Override
    public FragmentsModule_ContributeRateTheAppDialog.RateTheAppDialogSubcomponent build() {
      // Unseeded builders fail here with IllegalStateException rather than producing a
      // subcomponent.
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

  private final class ApologizeDialogSubcomponentImpl
      implements FragmentsModule_ContributeApologizeDialog.ApologizeDialogSubcomponent {

    private ApologizeDialogSubcomponentImpl(
        ApologizeDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(ApologizeDialog instance) {
      injectApologizeDialog(instance);
    }

    private ApologizeDialog injectApologizeDialog(ApologizeDialog instance) {
      // Shares the database helper provider with App and the rate dialog.
      ApologizeDialog_MembersInjector.injectDatabaseHelper(instance, bindsDatabaseHelperProvider.get());
      return instance;
    }
  }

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
      // Three independent members. An exception from the analytics provider leaves prefs and the
      // view model factory already assigned.
      AdvisorProfileFragment_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
      AdvisorProfileFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      AdvisorProfileFragment_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      return instance;
    }
  }

  private final class AdvisorProfileFragmentSubcomponentBuilder
      extends FragmentsModule_ContributeAdvisorProfileFragment.AdvisorProfileFragmentSubcomponent.Builder {
    private AdvisorProfileFragment seedInstance;

    @Override
    public FragmentsModule_ContributeAdvisorProfileFragment.AdvisorProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Same seed rule as the other builders: seedInstance() must have been called with a
        // non-null fragment.
        throw new IllegalStateException(AdvisorProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new AdvisorProfileFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdvisorProfileFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AdvisorListFragmentSubcomponentImpl
      implements FragmentsModule_ContributeAdvisorListFragment.AdvisorListFragmentSubcomponent {

    private AdvisorListFragmentSubcomponentImpl(
        AdvisorListFragmentSubcomponentBuilder builder) {}

    /**
     * The parameter name differs from the other subcomponents, but the behaviour is the same: the
     * passed fragment is filled in place.
     */
    @Override
    public void inject(AdvisorListFragment advisorListFragment) {
      injectAdvisorListFragment(advisorListFragment);
    }

    private AdvisorListFragment injectAdvisorListFragment(AdvisorListFragment instance) {
      // The list screen takes only the view model factory.
      AdvisorListFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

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

  private final class ShopFragmentSubcomponentImpl
      implements FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent {

    private ShopFragmentSubcomponentImpl(
        ShopFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(ShopFragment instance) {
      injectShopFragment(instance);
    }

    /**
     * Analytics, settings and view model factory are set in that order. A failing get() stops the
     * remaining assignments.
     */
    private ShopFragment injectShopFragment(ShopFragment instance) {
      ShopFragment_MembersInjector.injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
      ShopFragment_MembersInjector.injectSettings(instance, bindsSettingsProvider.get());
      ShopFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ShopFragmentSubcomponentBuilder
      extends FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.Builder {
    private ShopFragment seedInstance;

    @Override
    public FragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Thrown when build() runs before any fragment was seeded.
        throw new IllegalStateException(ShopFragment.class.getCanonicalName() + " must be set");
      }
      return new ShopFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopFragment instance) {
      // Null is rejected here, so a seeded builder always holds a non-null fragment.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
