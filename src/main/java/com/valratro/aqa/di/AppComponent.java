/*
 * Root @Singleton component that gathers every module of the graph, takes the Application from its
 * builder, and injects App.
 */
package com.valratro.aqa.di;

import android.app.Application;

import com.valratro.aqa.App;
import com.valratro.aqa.services.ServiceModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
		modules = {
				AndroidSupportInjectionModule.class,
				AppModule.class,
				ServiceModule.class,
				ActivitiesModule.class,
				FragmentsModule.class,
				AndroidServicesModules.class,
				DaggerModule.class,
				ViewModelsModule.class
		}
)
public interface AppComponent {

	@Component.Builder
	interface Builder {

		/**
		 * Must be called before build(); the Application becomes a binding that AppModule also
		 * exposes as Context.
		 */
		@BindsInstance Builder application(Application application);

		AppComponent build();
	}

	void inject(App app);

}
