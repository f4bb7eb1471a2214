/*
 * Started through the static show, which puts the title and URL on the intent as extras; onCreate
 * reads them back. webView is assigned only in findViews, so the code relies on super.onCreate
 * having called findViews by the time loadUrl runs.
 */
package com.valratro.aqa.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valratro.aqa.R;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;

/**
 * Shows one web page under the given title. Links on the page open in the same view.
 */
public class WebActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    private WebView webView;

    /**
     * A null title or URL is passed on as it is. onCreate then gets null back from getStringExtra.
     */
    public static void show(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        // With no client set, a WebView hands clicked links to another app. The default
        // WebViewClient keeps loading them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void findViews() {
        webView = findViewById(R.id.webView);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected BaseController getController() {
        // This screen has no controller, so BaseActivity receives null.
        return null;
    }
}
