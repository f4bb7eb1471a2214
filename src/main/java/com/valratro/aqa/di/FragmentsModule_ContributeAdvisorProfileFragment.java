/*
 * Supplies the injector for AdvisorProfileFragment. Injecting a fragment builds this subcomponent
 * seeded with that instance and sets its @Inject fields from it and from the parent component.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.experts.details.AdvisorProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeAdvisorProfileFragment.AdvisorProfileFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeAdvisorProfileFragment {
	private FragmentsModule_ContributeAdvisorProfileFragment() {
	}

	@Binds
	@IntoMap
	@FragmentKey(AdvisorProfileFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdvisorProfileFragmentSubcomponent.Builder builder);

	@FragmentScope
	@Subcomponent
	public interface AdvisorProfileFragmentSubcomponent extends AndroidInjector<AdvisorProfileFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AdvisorProfileFragment> {
		}
	}
}
