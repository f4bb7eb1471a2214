package com.valratro.aqa.services;

import android.content.Context;

import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.services.retrofit.AdviqoInterceptor;
import com.valratro.aqa.services.retrofit.JWTAuthInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.Binds;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@Singleton
public abstract class ServiceModule {

    @Binds
    @Singleton
    abstract ISettings bindsSettings(AppPreferences preferences);

    @Binds
    @Singleton
    abstract IApiService bindsApiService(FortunicaApiService service);

    @Binds
    @Singleton
    abstract IDatabaseHelper bindsDatabaseHelper(DatabaseHelper helper);

    @Binds
    @Singleton
    abstract IAnalyticsService bindsAnalyticsService(AnalyticsServiceImpl service);

    @Binds
    @Singleton
    abstract INotificationService bindsNotificationService(NotificationService service);

    @Binds
    @Singleton
    abstract ICheckBalanceService bindsCheckBalanceService(CheckBalanceService service);

    @Singleton
    @Provides
    public static OkHttpClient providesOkHttpClient(Context context, AppPreferences preferences) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptors run in the order they are added, so JWTAuthInterceptor handles
        // each request before AdviqoInterceptor.
        builder.addInterceptor(new JWTAuthInterceptor(preferences));
        builder.addInterceptor(new AdviqoInterceptor(context));

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies together with headers, including any set by
        // the interceptors above.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Debug interceptors are only added outside the production flavor
        if (!"production".equals("production")) {
            // Network interceptors sit below OkHttp's retries and redirects, so Stetho sees each
            // actual network request.
            builder.addNetworkInterceptor(new StethoInterceptor());
            builder.addInterceptor(loggingInterceptor);
        }

        return builder.build();
    }

    @Singleton
    @Provides
    public static FortunicaApi providesFortunicaApi(OkHttpClient client) {
        // This uses the singleton client, so every API call passes through its interceptors. Gson
        // handles JSON, and the RxJava2 adapter lets FortunicaApi return Rx types.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("fortunica.api.url", "https://api.app.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(FortunicaApi.class);
    }
}
