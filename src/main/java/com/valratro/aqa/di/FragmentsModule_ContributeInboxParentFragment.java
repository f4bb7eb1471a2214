/*
 * Maps InboxParentFragment's class to the builder of this fragment-scoped subcomponent, so the
 * fragment can ask dagger.android to fill its fields.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.inbox.InboxParentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeInboxParentFragment.InboxParentFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeInboxParentFragment {
	/**
	 * Private constructor: Dagger reads only the abstract declarations, so the module needs no
	 * instance.
	 */
	private FragmentsModule_ContributeInboxParentFragment() {
	}

	@Binds
	@IntoMap
	@FragmentKey(InboxParentFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InboxParentFragmentSubcomponent.Builder builder);

	/**
	 * Each injection builds a new instance of this subcomponent, so fragment-scoped objects are
	 * not shared between two InboxParentFragment instances.
	 */
	@FragmentScope
	@Subcomponent
	public interface InboxParentFragmentSubcomponent extends AndroidInjector<InboxParentFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<InboxParentFragment> {
		}
	}
}
