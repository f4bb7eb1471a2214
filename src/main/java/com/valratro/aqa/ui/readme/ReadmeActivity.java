/*
 * Shows one piece of help or about text in a WebView. The text's source is chosen by extras from
 * the launching intent or, after recreation, from the saved state. A URL extra loads a bundled
 * asset page directly. Otherwise a string resource or an asset file is read as HTML, each
 * ":USERID" placeholder is replaced by the stored user's short ID, and the result is handed to the
 * view. onSaveInstanceState writes back the same four keys that onCreate reads, so a rebuilt
 * screen picks the same source.
 */
package com.valratro.aqa.ui.readme;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;
import com.valratro.utils.IOUtils;

import dagger.android.AndroidInjection;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.inject.Inject;

public class ReadmeActivity extends BaseActivity {

  /**
   * Keys shared by the launching intent and the saved state; onCreate reads both through the same
   * names.
   */
  public static final String EXTRA_TITLE = "title_string_id";
  public static final String EXTRA_CONTENT = "string_id";
  public static final String EXTRA_URL = "url";
  public static final String EXTRA_ASSET = "asset_file";

  /**
   * Returned by getInt when the content key is absent, which sends onCreate to the asset branch
   * instead of a string resource.
   */
  private static final int NO_CONTENT = -1;
  private static final String ASSET_PREFIX = "file:///android_asset/";

  @Inject
  ISettings preferences;
  @Inject
  IDatabaseHelper repository;

  WebView contentView;
  String title;
  String url;
  String asset;
  int contentId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidInjection.inject(this);
    screenName = "About";
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Saved state takes precedence; the intent extras are used only on first creation, when there
    // is no saved state.
    Bundle extras = savedInstanceState;
    if (savedInstanceState == null) {
      extras = getIntent().getExtras();
    }

    if (extras != null) {
      title = extras.getString(EXTRA_TITLE);
      setTitle(title);

      // Stays empty when there is no user or no short ID, so the placeholder is removed rather
      // than left in the text.
      String userId = "";
      User user = repository.loadUser();
      if (user != null && user.getShortUserID() != null) {
        userId = user.getShortUserID();
      }

      url = extras.getString(EXTRA_URL);
      if (url != null) {
        contentView.loadUrl(ASSET_PREFIX + url);
      } else {
        contentId = extras.getInt(EXTRA_CONTENT, NO_CONTENT);
        asset = extras.getString(EXTRA_ASSET);
        // A valid string resource ID is preferred; only when the content key resolved to
        // NO_CONTENT is the asset file name used, after the same placeholder replacement.
        String content = (contentId != NO_CONTENT)
            ? getString(contentId).replace(":USERID", userId)
            : getAsset(asset.replace(":USERID", userId)
        );
        contentView.loadData(content, "text/html; charset=utf-8", "utf-8");
      }
      // Color 0 is fully transparent, so the activity's own background shows through the page.
      contentView.setBackgroundColor(0);
    }
  }

  @Override
  protected void findViews() {
    contentView = findViewById(R.id.content);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(EXTRA_TITLE, title);
    outState.putString(EXTRA_URL, url);
    outState.putInt(EXTRA_CONTENT, contentId);
    outState.putString(EXTRA_ASSET, asset);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Reads the whole named asset into a string; any IOException while opening or copying yields an
   * empty page, and the stream is closed in finally with close errors ignored.
   */
  private String getAsset(String name) {
    InputStream is = null;
    try {
      is = getAssets().open(name);
      StringWriter writer = new StringWriter();
      IOUtils.copy(is, writer);
      return writer.toString();
    } catch (IOException e) {
      return "";
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException ignored) {}
      }
    }
  }

  @Override
  protected BaseController getController() {
    return null;
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_readme;
  }

  @Override
  protected boolean shouldUseBackground() {
    return false;
  }
}
