/*
 * Presents one ritual: a description page loaded into a WebView from the ritual API with a
 * language header, plus its image, icon, title and either its price or the user's remaining
 * credits. It is opened with a full Ritual parcel, or with a template name and an advisor, in
 * which case the Ritual is fetched before anything else is shown. showRitual runs a balance check
 * whose result picks hidePrice or showPrice and enables the button that opens RitualInputActivity
 * for a result; RESULT_OK from there closes this screen. The balance subscription lives in
 * compositeDisposable, which is cleared in onPause, and onResume restarts the check if it never
 * finished.
 */
package com.valratro.aqa.ui.ritual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityRitualsDescriptionBinding;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.CheckBalanceService;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.ritual.input.RitualInputActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class RitualDescriptionActivity extends AppCompatActivity {

  private Ritual ritual;
  /**
   * Matches the result coming back from the input screen in onActivityResult.
   */
  private static final int REQUEST_CODE = 3;
  @Inject IApiService apiService;
  @Inject CheckBalanceService checkBalanceService;
  @Inject ISettings appPreferences;
  @Inject IAnalyticsService analyticsService;

  private ActivityRitualsDescriptionBinding binding;
  /**
   * Holds only balance-check subscriptions; onPause clears it and onResume checks its size to tell
   * whether a check is still running.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * The full ritual travels as a parcel, so onCreate can start the balance check at once.
   */
  public static void show(@NonNull Context context, @NonNull Ritual ritual) {
    Intent intent = new Intent(context, RitualDescriptionActivity.class);
    intent.putExtra("inputFields", ritual);
    context.startActivity(intent);
  }
  /**
   * Only the template name is sent; onCreate fetches the ritual, and the advisor is passed on to
   * the input screen.
   */
  public static void show(@NonNull Context context,
                          @NonNull String ritualTemplate,
                          @NonNull Advisor advisor) {
    Intent intent = new Intent(context, RitualDescriptionActivity.class);
    intent.putExtra("ritualTemplate", ritualTemplate);
    intent.putExtra("advisor", advisor);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidInjection.inject(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_rituals_description);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Returning false lets the WebView load followed links itself instead of handing them to
    // another app.
    binding.webview.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
      }
    });
    binding.btnGetNow.setEnabled(false);//disable the button until we request the ritual and balance

    // JavaScript is enabled for the remote description page.
    binding.webview.getSettings().setJavaScriptEnabled(true);
    if (getIntent().hasExtra("inputFields")) {
      ritual = getIntent().getParcelableExtra("inputFields");
      String ritualTitle = ritual.template();
      analyticsService.trackSession(ritualTitle, " Viewed");

      String url = "https://api.service.example/api/v1/rituals/" + ritual.getRitualTemplate();
      Map<String, String> headers = new HashMap<>();
      // The header carries the lowercased language of the first configured locale, e.g. a German
      // device sends "de". From Android N the locale list is used, and before that the single
      // locale field.
      headers.put("X-Adviqo-App-Language", Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
          getApplicationContext().getResources().getConfiguration().getLocales().get(0)
              .getLanguage().toLowerCase() :
          getApplicationContext().getResources().getConfiguration().locale.getLanguage()
              .toLowerCase()
      );
      binding.webview.loadUrl(url, headers);
      // The ritual is already known here, so no fetch is needed before the balance check.
      showRitual();
    } else {
      String ritualTemplate = getIntent().getStringExtra("ritualTemplate");
      analyticsService.trackSession(ritualTemplate, " Viewed");

      String url = "https://api.service.example/api/v1/rituals/" + ritualTemplate;
      Map<String, String> headers = new HashMap<>();
      headers.put("X-Adviqo-App-Language", Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
          getApplicationContext().getResources().getConfiguration().getLocales().get(0)
              .getLanguage().toLowerCase() :
          getApplicationContext().getResources().getConfiguration().locale.getLanguage()
              .toLowerCase()
      );
      binding.webview.loadUrl(url, headers);

      // Fetched on the io scheduler and delivered on the main thread; showRitual runs only once
      // the ritual has been stored in the field.
      apiService.ritual(ritualTemplate)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(ritual -> {
            this.ritual = ritual;
            showRitual();
          }, error -> {
          });
    }
  }

  /**
   * Requires ritual to be set. It runs again after a failed balance check is retried and from
   * onResume, and each run adds a new subscription to compositeDisposable.
   */
  private void showRitual(){
    compositeDisposable.add(checkBalanceService.checkBalance(ritual.getRitualTemplate())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(balance -> {
          // A positive balance means the user already holds credits, so the credit count replaces
          // the price; zero or a negative value shows the price.
          if (balance > 0) {
            hidePrice(balance);
          } else {
            showPrice();
          }
          binding.btnGetNow.setEnabled(true);
          // The advisor extra exists only when the screen was opened with a template and an
          // advisor; otherwise null is passed on.
          Advisor advisor = null;
          if (getIntent().hasExtra("advisor")) {
            advisor = getIntent().getParcelableExtra("advisor");
          }

          // Lambdas can capture only effectively final locals, so the possibly reassigned advisor
          // is copied first.
          Advisor finalAdvisor = advisor;
          binding.btnGetNow.setOnClickListener(view -> {
            RitualInputActivity.showForResult(RitualDescriptionActivity.this,
                REQUEST_CODE, ritual, finalAdvisor, balance);
          });
          // Tapping the icon opens the same input screen, with the same arguments as the button.
          binding.productIcon.setOnClickListener(view -> {
            RitualInputActivity.showForResult(RitualDescriptionActivity.this,
                REQUEST_CODE, ritual, finalAdvisor, balance);
          });

        }, error -> {
          // Enable the button so a tap starts the balance check again.
          binding.btnGetNow.setEnabled(true);
          // The first tap disables the button again and starts a new check, so repeated taps
          // cannot start parallel checks.
          binding.btnGetNow.setOnClickListener(view -> {
            binding.btnGetNow.setEnabled(false);
            showRitual();
          });
        })
    );

    // The placeholder shows while the image loads and stays if loading fails.
    RequestOptions requestOptions = new RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.ic_rituals_placeholder)
        .error(R.drawable.ic_rituals_placeholder);

    Glide.with(this)
        .load(ritual.getPreviewImage())
        .apply(requestOptions)
        .into(binding.previewImage);
    setTitle(ritual.getTitle());
    // A transparent expanded title leaves the title visible only once the toolbar has collapsed.
    binding.collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    Glide.with(this)
        .load(ritual.getIcon())
        .into(binding.productIconSrc);
    binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
      // verticalOffset runs from 0 when expanded to minus the total scroll range when collapsed,
      // so scale runs from 1 to 0; e.g. an offset of -150 with a range of 300 gives 0.5.
      float scale =(float) verticalOffset / appBarLayout.getTotalScrollRange() + 1.0f;
      binding.productIcon.setScaleX(scale);
      binding.productIcon.setScaleY(scale);
      binding.price.setScaleX(scale);
      binding.price.setScaleY(scale);
      binding.discount.setScaleX(scale);
      binding.discount.setScaleY(scale);
    });
  }

  private void showPrice() {
    // Formats with the device locale's conventions but the ritual's own currency code; e.g. price
    // "9.99" in "EUR" on a US device gives "€9.99". Currency.getInstance throws
    // IllegalArgumentException for a code it does not know.
    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
    format.setCurrency(Currency.getInstance(ritual.currency()));
    String priceFormatted = format.format(Double.valueOf(ritual.price()));
    binding.price.setText(priceFormatted);
    binding.discount.setPaintFlags(binding.discount.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
    binding.stepPrice.setText(priceFormatted);
    binding.stepDiscount.setPaintFlags(binding.discount.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
    // With no discount, the header's discount view becomes INVISIBLE and keeps its space, while
    // the step line's view becomes GONE and collapses; a discount is shown struck through next to
    // the price.
    if (TextUtils.isEmpty(ritual.getDiscount())) {
      binding.discount.setVisibility(View.INVISIBLE);
      binding.stepDiscount.setVisibility(View.GONE);
    } else {
      String discountFormatted = format.format(Double.valueOf(ritual.getDiscount()));
      binding.discount.setText(discountFormatted);
      binding.discount.setVisibility(View.VISIBLE);
      binding.stepDiscount.setText(discountFormatted);
      binding.stepDiscount.setVisibility(View.VISIBLE);
    }
  }

  private void hidePrice(int balance) {
    binding.price.setVisibility(View.INVISIBLE);
    // Exactly one credit picks the singular string and any other count the plural; Locale.US keeps
    // the number in ASCII digits, e.g. 3 becomes "3 " followed by the plural text.
    String credit = balance == 1 ?
        getString(R.string.ritual_steps_credit_left_one) :
        getString(R.string.ritual_steps_credit_left_many);
    String valueFormatted = String.format(Locale.US, "%d %s", balance, credit);
    binding.stepPrice.setText(valueFormatted);
    binding.stepDiscount.setVisibility(View.GONE);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // RESULT_OK from the input flow means the ritual was ordered, so this screen closes as well.
    if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      finish();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // clear, unlike dispose, leaves the container usable, so onResume can add a new check.
    compositeDisposable.clear();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Restart a balance check that onPause cleared before its result arrived.
    if (ritual != null && !binding.btnGetNow.isEnabled() && compositeDisposable.size() == 0) {
      // The button is enabled once any balance result or error arrives, so a disabled button with
      // no pending subscription means the check never finished; the null test covers a ritual
      // still being fetched by template.
      showRitual();
    }
  }

}
