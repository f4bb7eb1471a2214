/*
 * Gives MyRitualsFragment its injector. The class key selects this builder, and each injection
 * builds a new subcomponent whose scoped bindings belong to that one fragment.
 */
package com.valratro.aqa.di;

import android.support.v4.app.Fragment;

import com.valratro.aqa.ui.inbox.myrituals.MyRitualsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeMyRitualsFragment.MyRitualsFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeMyRitualsFragment {
	private FragmentsModule_ContributeMyRitualsFragment() {
	}

	@Binds
	@IntoMap
	@FragmentKey(MyRitualsFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MyRitualsFragmentSubcomponent.Builder builder);

	@FragmentScope
	@Subcomponent
	public interface MyRitualsFragmentSubcomponent extends AndroidInjector<MyRitualsFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MyRitualsFragment> {
		}
	}
}
