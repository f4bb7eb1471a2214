/*
 * Contract through which controllers drive a screen: title, progress, error dialogs, toasts,
 * navigation and user data. BaseActivity implements every method. isFinishing lets
 * BaseController.getAssignedView drop views that are closing.
 */
package com.valratro.aqa.ui.common;

import android.os.Bundle;

import com.valratro.aqa.domain.User;

public interface BaseView {

    BaseActivity getBaseActivity();
    boolean isFinishing();

    void setProgress(boolean visible);

    void setTitle(int title);

    void showError(Exception e);
    void showError(String title, String message);
    void showError(String title, String message, boolean finish);
    void showError(Exception e, boolean finish);
    void showError(String message);

    void showNewWindow(Class<?> cl);
    void showNewWindow(Class<?> cl, Bundle args);

    void showNewWindowForResult(Class<?> cl, int requestCode);
    void showNewWindowForResult(Class<?> cl, Bundle args, int requestCode);

    void showToastMessage(String message);

    void updateUserData(User user);
}
