/*
 * Receives GCM broadcasts. A push from the app's sender id that carries one of its push keys is
 * handed to GcmIntentService under a wake lock, and the broadcast stops here. Any other push only
 * gets the OK result code and continues to other receivers.
 */
package com.valratro.utils.network;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        String messageType = GoogleCloudMessaging.getInstance(context).getMessageType(intent);
        String from = extras.getString("from");
        // A missing sender becomes "", so the equals check below yields false instead of throwing.
        if (from == null) from = "";

        //the push notification is from Fortunica project
        boolean fromFortunica = from.equals("YOUR_GCM_SENDER_ID");
        //it carries one of the app's own push keys
        boolean creamExtra = extras.containsKey("creamMessage") || extras.containsKey("fortunicaPushType");

        if (fromFortunica && creamExtra) {
            ComponentName comp = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());

            // startWakefulService keeps the device awake until GcmIntentService calls
            // completeWakefulIntent. abortBroadcast then keeps lower-priority receivers of the
            // ordered broadcast from also handling this push.
            startWakefulService(context, (intent.setComponent(comp)));
            abortBroadcast();
        }

        setResultCode(Activity.RESULT_OK);
    }
}
