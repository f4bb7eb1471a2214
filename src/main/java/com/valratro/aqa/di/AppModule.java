/*
 * Lets any Context dependency be satisfied by the bound Application instance.
 */
package com.valratro.aqa.di;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;

@Module
abstract class AppModule {

	@Binds
	abstract Context bindsApplication(Application application);

}
