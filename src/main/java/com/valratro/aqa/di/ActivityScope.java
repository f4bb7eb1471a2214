/*
 * Scope for bindings that exist once per activity subcomponent; kept at runtime.
 */
package com.valratro.aqa.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
