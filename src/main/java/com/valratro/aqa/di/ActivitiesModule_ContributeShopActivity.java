/*
 * Supplies the injector for ShopActivity. Its class key selects this subcomponent's builder from
 * the activity factory map, and the built subcomponent fills the activity's @Inject fields.
 */
package com.valratro.aqa.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeShopActivity.ShopActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeShopActivity {
	/**
	 * Private constructor: the module is read only for its declarations and cannot be instantiated
	 * from outside.
	 */
	private ActivitiesModule_ContributeShopActivity() {
	}

	@Binds
	@IntoMap
	@ActivityKey(com.valratro.aqa.ui.shop.ShopActivity.class)
	abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShopActivitySubcomponent.Builder builder);

	@ActivityScope
	@Subcomponent
	public interface ShopActivitySubcomponent extends AndroidInjector<com.valratro.aqa.ui.shop.ShopActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<com.valratro.aqa.ui.shop.ShopActivity> {
		}
	}
}
