/*
 * Handles Appboy push broadcasts meant for this app. A received push has its extras passed to
 * AppboyNotificationUtils.isUninstallTrackingPush. An opened notification launches
 * FortunicaActivity with the push's title, message and URI copied over under the app's own extra
 * names. Both action strings are built from the running package name, so they match only
 * broadcasts sent for this package.
 */
package com.valratro.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valratro.aqa.ui.main.FortunicaActivity;
import com.appboy.push.AppboyNotificationUtils;

public class AppboyBroadcastReceiver extends BroadcastReceiver {

    /**
     * Copies the value only when it is neither null nor "", so the activity sees a missing push
     * field as an absent extra rather than an empty one.
     */
    private static void putExtraIfValue(Intent intent, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(name, value);
        }
    }

    //This method is called when the BroadcastReceiver is receiving an Intent broadcast.
    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = context.getPackageName();
        String appboyPushReceivedAction = packageName + ".intent.APPBOY_PUSH_RECEIVED";
        String appboyNotificationOpenedAction = packageName + ".intent.APPBOY_NOTIFICATION_OPENED";

        String action = intent.getAction();
        if (appboyPushReceivedAction.equals(action)) {
            AppboyNotificationUtils.isUninstallTrackingPush(intent.getExtras());
        }

        if (appboyNotificationOpenedAction.equals(action)) {
            Intent onIntent = new Intent(context, FortunicaActivity.class);

            putExtraIfValue(onIntent, "pushTitleExtra", intent.getStringExtra("t"));
            putExtraIfValue(onIntent, "pushMessageExtra", intent.getStringExtra("a"));
            putExtraIfValue(onIntent, "pushMessageUri", intent.getStringExtra("uri"));
            // NEW_TASK is needed because a receiver context is not an activity. CLEAR_TOP drops
            // any activities above an existing FortunicaActivity so that it comes to the front.
            onIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            onIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(onIntent);
        }
    }
}
