package com.valratro.aqa.services.retrofit;

import android.text.TextUtils;

import com.valratro.aqa.services.ISettings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that authenticates requests with the session token the settings hold.
 */
public class JWTAuthInterceptor implements Interceptor {

    private ISettings settings;

    public JWTAuthInterceptor(ISettings settings) {
        this.settings = settings;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = settings.getSessionToken();
        // Header form: "Authorization: Bearer <session token>", added only when a token is stored and the request has no Authorization header of its own (log-in sends Basic).
        if (!TextUtils.isEmpty(token) && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
