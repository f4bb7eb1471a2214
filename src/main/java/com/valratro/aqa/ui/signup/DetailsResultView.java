/*
 * Declares the reads of the name and birth date that the details screen exposes, on top of
 * BaseView.
 */
package com.valratro.aqa.ui.signup;

import com.valratro.aqa.ui.common.BaseView;

import java.util.Date;

public interface DetailsResultView extends BaseView {
    String getFirstName();
    String getLastName();
    Date getBirthday();
}
