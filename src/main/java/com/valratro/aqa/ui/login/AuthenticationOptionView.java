/*
 * Marker view type that adds nothing to BaseView.
 */
package com.valratro.aqa.ui.login;

import com.valratro.aqa.ui.common.BaseView;

public interface AuthenticationOptionView extends BaseView {}
