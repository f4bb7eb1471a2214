/*
 * Activity that receives deep links, passes itself to a delegate built with the registry loader,
 * then finishes at once so it never stays open.
 */
package com.valratro.aqa.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Entry point for deep links.
 */
public class DeepLinkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DeepLinkDelegate deepLinkDelegate = new DeepLinkDelegate(new FortunicaDeepLinkModuleLoader());
        deepLinkDelegate.dispatchFrom(this);
        finish();
    }
}
