/*
 * Turns GCM messages passed on by GcmBroadcastReceiver into local refresh broadcasts, tab badges
 * and a system notification. onHandleIntent runs on the IntentService worker thread and filters by
 * sender and message type. It then calls handleIncomingMessage, which reads the optional meta JSON
 * to pick the rituals or the stories refresh and sets that tab's badge through the injected
 * settings. That method posts a notification through generateNotification when creamMessage text
 * is present, and always ends by broadcasting ACTION_INCOME_MESSAGE locally.
 */
package com.valratro.utils.network;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.valratro.aqa.R;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends IntentService {
    /**
     * A notification posted with an id replaces any still showing with the same id. So cream
     * notifications share one slot (23), and the rest share slot 1.
     */
    public static final int NOTIFICATION_ID = 1;
    public static final int CREAM_NOTIFICATION_ID = 23;

    public static final String ACTION_INCOME_MESSAGE = "ACTION_INCOME_MESSAGE";
    public static final String ACTION_REFRESH_STORIES = "ACTION_REFRESH_STORIES";
    public static final String ACTION_REFRESH_RITUALS = "ACTION_REFRESH_RITUALS";
    /**
     * The same id is used when creating the channel in onCreate and when building each
     * notification. The two must match, or notifications on Android O and later are not shown.
     */
    private static final String FORTUNICA_CHANNEL = "FORTUNICA_CHANNEL";

    @Inject
    ISettings appPreferences;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before any onHandleIntent call, because
        // handleIncomingMessage reads appPreferences.
        AndroidInjection.inject(this);

        // Notification channels exist only from API 26. Creating the same channel id on every
        // service start does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(FORTUNICA_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            mChannel.setLightColor(ContextCompat.getColor(this, R.color.purple));
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        String from = extras.getString("from");
        if (from == null) from = "";

        // Only non-empty messages from the app's sender id with type MESSAGE_TYPE_MESSAGE are
        // handled. Send errors, deleted-message notices and other senders are skipped.
        if (!extras.isEmpty() && from.equals("YOUR_GCM_SENDER_ID")) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                handleIncomingMessage(intent);
            }
        }

        // Releases the wake lock taken by GcmBroadcastReceiver.startWakefulService. It is reached
        // whether or not the message passed the filter above.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void handleIncomingMessage(Intent intent) {
        String message = intent.getStringExtra("creamMessage");
        boolean hasCreamMessage = true;
        boolean isQuestionAnswered = false;

        // Without creamMessage text, the generic new-answer string is used and hasCreamMessage
        // becomes false, which suppresses the notification below.
        if (TextUtils.isEmpty(message)) {
            hasCreamMessage = false;
            message = getResources().getString(R.string.new_answer_message);
        }

        try {
            String meta = intent.getExtras().getString("meta");
            // A meta object with a ritualIdentifier key marks an answered ritual. Any other
            // parseable meta, e.g. {"storyId":5}, goes to the stories branch. Each branch sends
            // its own refresh action and raises that tab's badge.
            if (new JSONObject(meta).has("ritualIdentifier")) {
                isQuestionAnswered = true;

                Intent localIntent = new Intent();
                localIntent.setAction(ACTION_REFRESH_RITUALS);
                LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

                appPreferences.showTabRitualsBadge(true);
            } else {
                Intent localIntent = new Intent();
                localIntent.setAction(ACTION_REFRESH_STORIES);
                LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

                appPreferences.showTabStoriesBadge(true);
            }
        } catch (final JSONException e1) {
            e1.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }

        if (hasCreamMessage) {
            // The first attempt asks for default vibration. A SecurityException, for instance when
            // vibration is not permitted, leads to one retry with sound only and the generic text.
            // If that also fails, it is ignored.
            try {
                generateNotification(this, message, true, hasCreamMessage, isQuestionAnswered);
            } catch (SecurityException e3) {
                try {
                    generateNotification(this, getResources().getString(R.string.new_answer_message), false, hasCreamMessage, isQuestionAnswered);
                } catch (SecurityException e4) {
                }
            }
        }

        // Post notification of received message.
        Intent localIntent = new Intent();
        // Sent for every handled message, including those that raised no notification.
        localIntent.setAction(ACTION_INCOME_MESSAGE);

        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }

    /**
     * Builds and posts the notification. With a cream message, the launch intent carries the text
     * and a tab index, 4 for an answered ritual and 1 otherwise, and the notification uses
     * CREAM_NOTIFICATION_ID instead of NOTIFICATION_ID.
     */
    private void generateNotification(Context ctx, String msg, boolean vibration, boolean hasCreamMessage, boolean isQuestionAnswered) throws SecurityException {
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        String title = ctx.getString(R.string.app_name);
        Intent notificationIntent = new Intent(ctx, FortunicaActivity.class);
        int id = GcmIntentService.NOTIFICATION_ID;

        if (hasCreamMessage) {
            notificationIntent.putExtra("creamMessage", msg);
            if (isQuestionAnswered) {
                notificationIntent.putExtra("tab", 4);
            } else {
                notificationIntent.putExtra("tab", 1);
            }

            id = GcmIntentService.CREAM_NOTIFICATION_ID;
        }

        // SINGLE_TOP together with CLEAR_TOP reuses a running FortunicaActivity, which then
        // receives these extras through onNewIntent instead of being recreated.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Every notification uses request code 0. FLAG_CANCEL_CURRENT therefore cancels the
        // earlier PendingIntent and ensures this one carries the new extras rather than the stale
        // ones.
        PendingIntent intent = PendingIntent.getActivity(ctx, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, FORTUNICA_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msg))
                .setContentText(msg)
                .setAutoCancel(true);

        // Sound is always set. Vibration is added only on the first attempt, because the retry
        // passes false.
        if (vibration) {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        } else {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        }

        notificationBuilder.setContentIntent(intent);
        notificationManager.notify(id, notificationBuilder.build());
    }
}
