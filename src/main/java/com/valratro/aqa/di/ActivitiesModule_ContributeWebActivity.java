/*
 * Maps WebActivity to an injector factory so it can be field-injected; that factory is the builder
 * of this activity-scoped subcomponent.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeWebActivity {
	private ActivitiesModule_ContributeWebActivity() {
	}

	@Binds
	@IntoMap
	@ActivityKey(com.valratro.aqa.ui.web.WebActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WebActivitySubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent
	public interface WebActivitySubcomponent extends AndroidInjector<com.valratro.aqa.ui.web.WebActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<com.valratro.aqa.ui.web.WebActivity> {
		}
	}
}
