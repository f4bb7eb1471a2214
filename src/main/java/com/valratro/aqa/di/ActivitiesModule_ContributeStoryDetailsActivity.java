/*
 * Registers StoryDetailsActivity with dagger.android. At injection time the dispatching injector
 * finds this builder by the activity's class, seeds it with the instance, and uses the resulting
 * subcomponent to set the activity's fields.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeStoryDetailsActivity.StoryDetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeStoryDetailsActivity {
	private ActivitiesModule_ContributeStoryDetailsActivity() {
	}

	/**
	 * The builder parameter is the only input; Dagger supplies it as the subcomponent's builder,
	 * so no hand-written factory is needed.
	 */
	@Binds
	@IntoMap
	@ActivityKey(com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(StoryDetailsActivitySubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent
	public interface StoryDetailsActivitySubcomponent extends AndroidInjector<com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<com.valratro.aqa.ui.inbox.mystories.StoryDetailsActivity> {
		}
	}
}
