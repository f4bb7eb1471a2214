/*
 * Holds the injector for GcmIntentService. Its builder enters the service-keyed factory map, which
 * dagger.android uses instead of the activity map when a Service asks to be injected.
 */
package com.valratro.aqa.di;

import android.app.Service;

import com.valratro.utils.network.GcmIntentService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidServicesModules_ContributeGcmIntentService.GcmIntentServiceSubcomponent.class)
public abstract class AndroidServicesModules_ContributeGcmIntentService {
	private AndroidServicesModules_ContributeGcmIntentService() {
	}

	@Binds
	@IntoMap
	@ServiceKey(GcmIntentService.class)
	abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(GcmIntentServiceSubcomponent.Builder builder);

	/**
	 * Has no scope annotation, so this subcomponent can hold no scoped bindings of its own;
	 * singletons still come from the parent.
	 */
	@Subcomponent
	public interface GcmIntentServiceSubcomponent extends AndroidInjector<GcmIntentService> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<GcmIntentService> {
		}
	}
}
