package com.valratro.aqa.di;

import android.arch.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

/**
 * Only an alias, so requests for the factory interface are served by DaggerViewModelFactory.
 */
@Module
public abstract class DaggerModule {

	// make this binding singleton
	// every use of the returned type in any component
	// will return the same instance
	@Binds
	@Singleton
	abstract ViewModelProvider.Factory bindsViewModelFactory(DaggerViewModelFactory factory);
}
