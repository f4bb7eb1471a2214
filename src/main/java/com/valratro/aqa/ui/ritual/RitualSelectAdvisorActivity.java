/*
 * Final step of buying a ritual: lists advisors for the ritual, then leads through sign-in when
 * there is no session token, then payment, then order creation. The ritual and the entered input
 * fields travel in this screen's intent extras and are read again at each step. The chosen advisor
 * comes from the user, so it is kept in a field and in the saved state across the sign-in and
 * payment screens. A successful order opens the message screen and returns RESULT_OK to the
 * caller. The toolbar's tenant spinner can switch tenant at any time, which resets related
 * settings and posts a sticky refresh event.
 */
package com.valratro.aqa.ui.ritual;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivitySelectAdvisorBinding;
import com.valratro.aqa.domain.ExpertFilter;
import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.experts.list.AdvisorListAdapter;
import com.valratro.aqa.ui.experts.list.AdvisorListFragment;
import com.valratro.aqa.ui.login.AuthenticationOptionActivity;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.valratro.aqa.ui.payment.DummyPaymentActivity;
import com.valratro.aqa.ui.ritual.message.RitualMessageActivity;
import com.valratro.aqa.widgets.ToolbarWidget;
import com.valratro.utils.RefreshEvent;
import com.valratro.utils.network.TenantConfiguration;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RitualSelectAdvisorActivity extends AppCompatActivity implements AdvisorListAdapter.OnAdvisorSelected {

  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * Separate request codes tell the sign-in result from the payment result in onActivityResult.
   */
  private static final int PURCHASE_REQUEST = 4;
  private static final int AUTH_REQUEST = 5;
  private Advisor advisor;

  public static final String EXTRA_RITUAL = "ritual";
  public static final String EXTRA_PARAMS = "params";
  /**
   * Used only as the saved-state key for the chosen advisor.
   */
  private static final String EXTRA_ADVISOR = "advisor";

  private RitualSelectAdvisorViewModel viewModel;
  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject IApiService apiService;
  @Inject ISettings prefs;
  @Inject IAnalyticsService analyticsService;
  private ProgressDialog progressDialog;

  /**
   * The caller's requestCode comes back with RESULT_OK once an order has been created.
   */
  public static void showForResult(@NonNull Activity activity,
                                   @NonNull Ritual ritual,
                                   @NonNull ArrayList<InputField> params,
                                   int requestCode) {
    Intent intent = new Intent(activity, RitualSelectAdvisorActivity.class);
    intent.putExtra(EXTRA_RITUAL, ritual);
    intent.putExtra(EXTRA_PARAMS, params);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidInjection.inject(this);
    final ActivitySelectAdvisorBinding binding = DataBindingUtil
        .setContentView(this, R.layout.activity_select_advisor);
    viewModel = ViewModelProviders
        .of(this, viewModelFactory)
        .get(RitualSelectAdvisorViewModel.class);
    setSupportActionBar(binding.toolbar);
    final ToolbarWidget toolbarWidget = new ToolbarWidget(this);
    toolbarWidget.setVisibility(View.GONE);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    getSupportActionBar().setCustomView(toolbarWidget);
    toolbarWidget.setTenant(TenantConfiguration.getTenantId());
    // On a tenant switch, the global configuration is reconfigured and the new tenant is
    // persisted, the stored registration flag and push check time are reset, and analytics
    // languages are updated. The refresh event is sticky, so subscribers that register later still
    // receive it.
    toolbarWidget.setOnTenantChanged(tenantId -> {
      TenantConfiguration.configure(tenantId);
      prefs.setTenant(tenantId);
      prefs.setRegisteredInAppboy(false);
      prefs.setPushCheckTime(0L);
      analyticsService.updateTimelineLanguages();
      EventBus.getDefault().postSticky(new RefreshEvent());
    });
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbarWidget.showLangugeSpinner();
    // Not cancelable, so the user cannot dismiss it while the order request is running.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.processing_payment_order));
    progressDialog.setCancelable(false);
    // The fragment is added only on first creation; after recreation the fragment manager restores
    // it, and only the advisor has to be read back.
    if (savedInstanceState == null) {
      Ritual ritual = getIntent().getParcelableExtra(EXTRA_RITUAL);
      // The advisor list is filtered by the FASTEST option and the ritual's template, and tagged
      // so it can be found by name.
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container,
              AdvisorListFragment.instance(ExpertFilter.FASTEST, ritual.getRitualTemplate()),
              "AdvisorListFragment")
          .commit();
    } else {
      advisor = savedInstanceState.getParcelable(EXTRA_ADVISOR);
    }
    // The stored background is applied to the root of the inflated layout.
    Background background = prefs.getBackground();
    getLayout().setBackgroundDrawable(getBaseContext().getResources()
        .getDrawable(background.getResourceId()));
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The chosen advisor is needed again when sign-in or payment returns to a rebuilt screen.
    outState.putParcelable(EXTRA_ADVISOR, advisor);
  }

  @Override protected void onDestroy() {
    // Disposing cancels a pending order request, so its callbacks cannot touch the dialog or start
    // screens after this activity is gone.
    compositeDisposable.dispose();
    super.onDestroy();
  }

  public ViewGroup getLayout() {
    // The first child of the content frame is the root view of the layout set in onCreate.
    return (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After a successful sign-in, payment continues with the advisor chosen before the sign-in
    // screen opened.
    if (requestCode == AUTH_REQUEST && resultCode == Activity.RESULT_OK) {
      DummyPaymentActivity.show(this,
          getIntent().getParcelableExtra(EXTRA_RITUAL),
          getIntent().getParcelableArrayListExtra(EXTRA_PARAMS),
          advisor,
          PURCHASE_REQUEST
          );
    } else if (requestCode == PURCHASE_REQUEST) {
      // On failure the main screen is brought back with the activities above it cleared. It shows
      // the payment result's ERROR_MESSAGE when there is one and the generic payment error text
      // otherwise.
      if (resultCode == DummyPaymentActivity.RESULT_FAILED) {
        Bundle bundle = null;
        Intent intentResult = new Intent(this, FortunicaActivity.class);
        intentResult.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        bundle = new Bundle();
        bundle.putString("dialogMessageExtra", getString(R.string.payment_error_message));
        String errorMsg = data != null ? data.getStringExtra("ERROR_MESSAGE") : null;
        if (errorMsg != null) {
          bundle.putString("dialogMessageExtra", errorMsg);
        }
        if (bundle != null) {
          intentResult.putExtras(bundle);
        }
        startActivity(intentResult);
      }
      // A successful payment creates the order. The dialog shows while the request runs, and on
      // success the message screen opens and this screen closes with RESULT_OK, which closes the
      // input and description screens too.
      if (resultCode == Activity.RESULT_OK) {
        Ritual ritual = getIntent().getParcelableExtra(EXTRA_RITUAL);
        ArrayList<InputField> params = getIntent().getParcelableArrayListExtra(EXTRA_PARAMS);

        // doOnSubscribe shows the dialog as soon as the request is subscribed, and both callbacks
        // dismiss it.
        compositeDisposable.add(viewModel.getRitualId(ritual.id(),
            ritual.template(),
            advisor,
            params,
            getContentResolver())
            .doOnSubscribe(disposable -> progressDialog.show())
            .subscribe(response -> {
              progressDialog.dismiss();
              RitualMessageActivity.show(this, response.getId(), advisor);
              setResult(Activity.RESULT_OK);
              finish();
            }, error -> {
              progressDialog.dismiss();
              // On error the screen stays open with its advisor kept, and nothing is returned to
              // the caller.
              Toast.makeText(this, R.string.error_maintanance, Toast.LENGTH_LONG).show();
            }));
      }
    }
  }

  /**
   * Called by the advisor list. The advisor is stored before branching so it is still available
   * when the sign-in result arrives; a null or empty session token sends the user to sign-in
   * first, and otherwise payment opens directly.
   */
  @Override public void onAdvisorSelected(@NonNull Advisor advisor) {
    this.advisor = advisor;
    final Ritual ritual = getIntent().getParcelableExtra(EXTRA_RITUAL);
    ArrayList<InputField> params = getIntent().getParcelableArrayListExtra(EXTRA_PARAMS);
    if (TextUtils.isEmpty(prefs.getSessionToken())) {
      AuthenticationOptionActivity.showForResult(this, AUTH_REQUEST);
    } else {
      DummyPaymentActivity.show(this, ritual, params, advisor, PURCHASE_REQUEST);
    }
  }
}
