/*
 * Registers ApologizeDialog for injection. Although it is a dialog, it goes through the fragment
 * factory map like the fragments, keyed by its class.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.common.ApologizeDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeApologizeDialog.ApologizeDialogSubcomponent.class)
public abstract class FragmentsModule_ContributeApologizeDialog {
	private FragmentsModule_ContributeApologizeDialog() {
	}

	@Binds
	@IntoMap
	@FragmentKey(ApologizeDialog.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ApologizeDialogSubcomponent.Builder builder);

	@FragmentScope
	@Subcomponent
	public interface ApologizeDialogSubcomponent extends AndroidInjector<ApologizeDialog> {
		/**
		 * The builder seeds the dialog instance, so bindings in this subcomponent can depend on
		 * the dialog itself.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ApologizeDialog> {
		}
	}
}
