/*
 * Screen of legal links. The terms, privacy and contact entries open WebActivity with a title and
 * URL taken from string resources. The licenses entry opens ReadmeActivity with an asset path from
 * TenantConfiguration. All listeners are wired in the findViews override, so the four text views
 * must exist in the layout that getContentView returns.
 */
package com.valratro.aqa.ui.legal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;
import com.valratro.aqa.ui.readme.ReadmeActivity;
import com.valratro.aqa.ui.web.WebActivity;
import com.valratro.utils.network.TenantConfiguration;

import dagger.android.AndroidInjection;

public class LegalInfoActivity extends BaseActivity {

  TextView termsofUseTextView;
  TextView privacyPolicyTextView;
  TextView contactTextView;
  TextView licensesTextView;

  public static void show(@NonNull Context context) {
    context.startActivity(new Intent(context, LegalInfoActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection fills the BaseActivity fields this screen inherits; it declares no injected fields
    // of its own.
    AndroidInjection.inject(this);
    // getSupportActionBar returns null when the theme has no action bar, so the guard avoids a
    // NullPointerException before the up arrow is enabled.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    setTitle(R.string.legalInformation);
  }

  @Override
  protected void findViews() {
    termsofUseTextView = (TextView) findViewById(R.id.termsOfUseTextView);
    privacyPolicyTextView = (TextView) findViewById(R.id.privacyPolicyTextView);
    contactTextView = (TextView) findViewById(R.id.contactTextView);
    licensesTextView = (TextView) findViewById(R.id.licencesTextView);

    termsofUseTextView.setOnClickListener(
        view ->
            WebActivity.show(
                LegalInfoActivity.this,
                getString(R.string.menu_read_terms_of_use),
                getString(R.string.termsAndConditionsUrl)));

    privacyPolicyTextView.setOnClickListener(
        view ->
            WebActivity.show(
                LegalInfoActivity.this,
                getString(R.string.menu_read_privacy_policy),
                getString(R.string.privacyPolicyUrl)));

    contactTextView.setOnClickListener(
        view ->
            WebActivity.show(
                LegalInfoActivity.this,
                getString(R.string.menu_read_impressum),
                getString(R.string.contactInfoUrl)));
    // Unlike the other three entries, the licenses entry goes through showReadMe rather than
    // WebActivity, and its path comes from tenant configuration instead of a string resource.
    licensesTextView.setOnClickListener(
        view -> showReadMe(R.string.menu_read_licenses, TenantConfiguration.getLicensesAsset()));
  }

  /**
   * The bundle stores the resolved title text under the key "title_string_id", not the resource
   * id. The keys "title_string_id" and "url" are what the receiving screen looks up, so renaming
   * either here breaks that lookup.
   */
  private void showReadMe(int titleStringId, String url) {
    Bundle bundle = new Bundle();
    bundle.putString("title_string_id", getString(titleStringId));
    bundle.putString("url", url);
    showNewWindow(ReadmeActivity.class, bundle);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_legal_info;
  }

  /**
   * This screen uses no controller.
   */
  @Override
  protected BaseController getController() {
    return null;
  }
}
