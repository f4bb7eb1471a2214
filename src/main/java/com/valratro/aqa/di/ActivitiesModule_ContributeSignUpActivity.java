/*
 * Wires SignUpActivity into dagger.android by mapping its class to the builder of an
 * activity-scoped subcomponent, which injects one activity instance per build.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeSignUpActivity.SignUpActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeSignUpActivity {
	private ActivitiesModule_ContributeSignUpActivity() {
	}

	@Binds
	@IntoMap
	@ActivityKey(com.valratro.aqa.ui.signup.profile.SignUpActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SignUpActivitySubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent
	public interface SignUpActivitySubcomponent extends AndroidInjector<com.valratro.aqa.ui.signup.profile.SignUpActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<com.valratro.aqa.ui.signup.profile.SignUpActivity> {
		}
	}
}
