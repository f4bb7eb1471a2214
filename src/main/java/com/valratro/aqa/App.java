package com.valratro.aqa;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.facebook.FacebookSdk;
import com.valratro.aqa.di.DaggerAppComponent;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.services.ISettings;
import com.valratro.utils.network.TenantConfiguration;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Builds the Dagger component, serves the activity, support-fragment and service injectors that
 * AndroidInjection looks up here, and configures the saved tenant before any screen reads it.
 */
public class App extends Application implements HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector {

    @Inject
    IDatabaseHelper databaseHelper;
    @Inject
    ISettings prefs;
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;
    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Screens and the request interceptor take their context from FacebookSdk.getApplicationContext().
        FacebookSdk.sdkInitialize(this);
        DaggerAppComponent.builder().application(this).build().inject(this);
        // An unsaved tenant (-1) gets the English settings.
        TenantConfiguration.configure(prefs.getTenant());
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
