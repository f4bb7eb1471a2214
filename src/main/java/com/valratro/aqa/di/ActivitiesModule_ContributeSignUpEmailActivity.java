/*
 * Gives SignUpEmailActivity its own injector. The builder bound below is stored under the
 * activity's class, and each injection creates a subcomponent that can also use every binding of
 * its parent component.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeSignUpEmailActivity.SignUpEmailActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeSignUpEmailActivity {
	private ActivitiesModule_ContributeSignUpEmailActivity() {
	}

	@Binds
	@IntoMap
	@ActivityKey(com.valratro.aqa.ui.signup.email.SignUpEmailActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SignUpEmailActivitySubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent
	public interface SignUpEmailActivitySubcomponent extends AndroidInjector<com.valratro.aqa.ui.signup.email.SignUpEmailActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<com.valratro.aqa.ui.signup.email.SignUpEmailActivity> {
		}
	}
}
