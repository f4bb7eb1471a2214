/*
 * Makes AdvisorListFragment injectable. The @Binds method stores this subcomponent's builder under
 * the fragment's class in the support-fragment factory map, where the dispatching injector finds
 * it on injection.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.experts.list.AdvisorListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeAdvisorListFragment.AdvisorListFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeAdvisorListFragment {
	private FragmentsModule_ContributeAdvisorListFragment() {
	}

	@Binds
	@IntoMap
	@FragmentKey(AdvisorListFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdvisorListFragmentSubcomponent.Builder builder);

	@FragmentScope
	@Subcomponent
	public interface AdvisorListFragmentSubcomponent extends AndroidInjector<AdvisorListFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AdvisorListFragment> {
		}
	}
}
