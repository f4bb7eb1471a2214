/*
 * OkHttp interceptor that stamps every outgoing request with device and app headers before passing
 * it on. On each call it refreshes the advertising id, scans Build.VERSION_CODES by reflection to
 * name the running SDK level, and reads the package name and UI language through the FacebookSdk
 * application context. The results go into X-Adviqo headers plus Accept-Language, and the rebuilt
 * request proceeds down the chain. The fields hold values between calls, so the last successful
 * lookup is reused when a later one fails.
 */
package com.valratro.aqa.services.retrofit;

import android.content.Context;
import android.os.Build;

import com.valratro.utils.network.TenantConfiguration;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AdviqoInterceptor implements Interceptor {

    private static final String platform = "android";
    /**
     * Starts empty so the header is still sent when no advertising id has ever been fetched.
     */
    private String advertId = "";
    private String deviceBrand = Build.MANUFACTURER;
    private String osName;
    private String osVersion;
    private Context context;

    @Inject
    public AdviqoInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // Runs on the calling thread for every request; on the two Play services exceptions
            // below advertId keeps its previous value.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo != null) {
                advertId = adInfo.getId() != null ? adInfo.getId() : "";
            }
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
        }
        // Find the VERSION_CODES constant matching the running SDK level
        for (Field f : Build.VERSION_CODES.class.getFields()) {
            // Stays -1 if the read fails, which can never equal SDK_INT, so a failed field is
            // skipped.
            int value = -1;
            try {
                // The object argument is ignored for static fields, so any instance works here.
                value = f.getInt(new Object());
            } catch (IllegalArgumentException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (IllegalAccessException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (NullPointerException e) {
                ThrowableExtension.printStackTrace(e);
            }
            // The loop does not stop at a match, so the last matching constant wins; e.g. on SDK
            // 28 osName becomes "P" and osVersion "28".
            if (value == Build.VERSION.SDK_INT) {
                osName = f.getName();
                osVersion = String.valueOf(value);
            }
        }
        String app = FacebookSdk.getApplicationContext().getPackageName();
        // From Android N the configuration holds a locale list and the first entry is the primary
        // one; older versions expose a single locale field.
        Locale appLanguage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FacebookSdk.getApplicationContext().getResources().getConfiguration
                ().getLocales().get(0) : FacebookSdk.getApplicationContext().getResources().getConfiguration().locale;
        // Keeps only characters 0x00 to 0x7F, since header values must be ASCII; a model name with
        // accented letters loses those letters.
        String model = Build.MODEL.replaceAll("[^\\x00-\\x7F]", "");
        // header() replaces any existing header of the same name rather than adding a second one.
        Request.Builder requestBuilder = chain.request().newBuilder()
                .header("X-Adviqo-ADID", advertId)
                .header("X-Adviqo-Device-Brand", deviceBrand)
                .header("X-Adviqo-OS-Name", osName)
                .header("X-Adviqo-Platform", platform)
                .header("X-Adviqo-App", app)
                .header("X-Adviqo-Device-Model", model)
                .header("X-Adviqo-Version", "5.6.1")
                .header("X-Adviqo-OS-Version", osVersion)
                .header("X-Adviqo-App-Language", appLanguage.getLanguage().toLowerCase())
                .header("Accept-Language", TenantConfiguration.getLanguageCode());
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
