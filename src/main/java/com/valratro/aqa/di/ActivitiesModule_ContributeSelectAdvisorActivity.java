/*
 * Registers SelectAdvisorActivity for dagger.android injection. The @Binds method exposes the
 * subcomponent builder as an AndroidInjector.Factory under the activity's class key, and the
 * dispatching injector looks up that key when the activity injects itself.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeSelectAdvisorActivity.SelectAdvisorActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeSelectAdvisorActivity {
	private ActivitiesModule_ContributeSelectAdvisorActivity() {
	}

	@Binds
	@IntoMap
	@ActivityKey(com.valratro.aqa.ui.experts.SelectAdvisorActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SelectAdvisorActivitySubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent
	public interface SelectAdvisorActivitySubcomponent extends AndroidInjector<com.valratro.aqa.ui.experts.SelectAdvisorActivity> {
		/**
		 * The builder takes the activity as its seed instance, so the activity itself can be
		 * injected into its own dependencies.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<com.valratro.aqa.ui.experts.SelectAdvisorActivity> {
		}
	}
}
