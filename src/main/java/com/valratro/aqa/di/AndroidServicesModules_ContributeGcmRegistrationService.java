/*
 * Supplies GcmRegistrationService's injector by mapping the service class to this subcomponent's
 * builder; injecting the service builds a new subcomponent seeded with it.
 */
package com.valratro.aqa.di;

import android.app.Service;

import com.valratro.utils.network.GcmRegistrationService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AndroidServicesModules_ContributeGcmRegistrationService.GcmRegistrationServiceSubcomponent.class)
public abstract class AndroidServicesModules_ContributeGcmRegistrationService {
	private AndroidServicesModules_ContributeGcmRegistrationService() {
	}

	@Binds
	@IntoMap
	@ServiceKey(GcmRegistrationService.class)
	abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(GcmRegistrationServiceSubcomponent.Builder builder);

	@Subcomponent
	public interface GcmRegistrationServiceSubcomponent extends AndroidInjector<GcmRegistrationService> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<GcmRegistrationService> {
		}
	}
}
