/*
 * Makes RitualSelectAdvisorActivity injectable through dagger.android. The activity's class maps
 * to this subcomponent's builder, and each injection of an activity builds a fresh subcomponent
 * seeded with that instance.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeRitualSelectAdvisorActivity.RitualSelectAdvisorActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeRitualSelectAdvisorActivity {
	private ActivitiesModule_ContributeRitualSelectAdvisorActivity() {
	}

	@Binds
	@IntoMap
	@ActivityKey(com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RitualSelectAdvisorActivitySubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent
	public interface RitualSelectAdvisorActivitySubcomponent extends AndroidInjector<com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity> {
		}
	}
}
