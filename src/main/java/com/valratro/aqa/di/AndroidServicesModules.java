/*
 * Lists the GCM services that take field injection; each @ContributesAndroidInjector method gives
 * its service a subcomponent keyed by its class.
 */
package com.valratro.aqa.di;

import com.valratro.utils.network.GcmIntentService;
import com.valratro.utils.network.GcmRegistrationService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AndroidServicesModules {

    @ContributesAndroidInjector
    public abstract GcmIntentService contributeGcmIntentService();

    @ContributesAndroidInjector
    public abstract GcmRegistrationService contributeGcmRegistrationService();
}
