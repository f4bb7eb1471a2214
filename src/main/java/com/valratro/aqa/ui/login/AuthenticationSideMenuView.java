/*
 * Empty marker interface; unlike AuthenticationOptionView, it extends nothing.
 */
package com.valratro.aqa.ui.login;

public interface AuthenticationSideMenuView {}
