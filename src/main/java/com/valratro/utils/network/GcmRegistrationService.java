/*
 * Keeps the device's GCM token in step with the server for a logged-in user. Each run fetches the
 * current token and, if it changed, stores it in settings and clears the on-server flag. It then
 * registers the stored id with the API whenever that flag is false. Because the flag is kept in
 * settings, a failed registration carries over and is retried on the next run.
 */
package com.valratro.utils.network;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import dagger.android.AndroidInjection;

import java.io.IOException;

import javax.inject.Inject;

public class GcmRegistrationService extends IntentService {
    @Inject
    IApiService apiService;

    @Inject
    ISettings prefs;

    public GcmRegistrationService() {
        super("GcmRegistrationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The fields must be injected before onHandleIntent reads prefs and apiService.
        AndroidInjection.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String currentGcmId = prefs.getGcmRegistrationId();
        String sessionToken = prefs.getSessionToken();
        try {
            // Without a session token nothing is fetched or sent, so registration waits for a run
            // after login.
            if (!TextUtils.isEmpty(sessionToken)) {
                InstanceID instanceID = InstanceID.getInstance(this);
                // getToken blocks on the network and runs here on the IntentService worker thread.
                // It throws IOException when no token can be obtained.
                String gcmToken = instanceID.getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

                if (!TextUtils.isEmpty(gcmToken)) {
                    // A new token is saved with a fixed app version string and marked
                    // unregistered, which forces the server call below. If the token equals the
                    // stored id, the flag keeps its value and the call is skipped once the flag is
                    // true.
                    if (!gcmToken.equals(currentGcmId)) {
                        currentGcmId = gcmToken;
                        prefs.setGcmRegistrationId(currentGcmId);
                        prefs.setGcmRegisteredAppVersion("5.6.1");
                        // registration got updated and apparently not registered with the server yet
                        prefs.setGcmRegistertedOnServer(false);
                    }
                }

                if (!prefs.isGcmRegisteredOnServer()) {
                    try {
                        // blockingAwait waits for the request to finish. Any error lands in the
                        // catch, which keeps the flag false so the next start tries again.
                        apiService.registerPush(currentGcmId).blockingAwait();
                        prefs.setGcmRegistertedOnServer(true);
                    } catch (Exception e) {
                        prefs.setGcmRegistertedOnServer(false);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
    }
}
