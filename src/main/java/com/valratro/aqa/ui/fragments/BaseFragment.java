/*
 * Abstract base for fragments that inflate their layout from getContentView, bind views in
 * findViews, and forward progress, error, user-data and navigation calls to the hosting
 * BaseActivity. The host is captured in onViewCreated. Until then, unless setBaseView was called,
 * the null-guarded forwards do nothing. Subclasses also supply refresh and getScreenName.
 */
package com.valratro.aqa.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment implements BaseView {

    @Inject
    IAnalyticsService analyticsService;

    /**
     * Holds the host activity; setBaseView can set it early, but onViewCreated overwrites it with
     * getActivity().
     */
    protected BaseActivity baseView;

    protected abstract int getContentView();

    protected abstract void findViews(View v);

    public abstract void refresh(boolean isPullToRefresh, boolean clearCache);

    public abstract String getScreenName();

    @Override
    public BaseActivity getBaseActivity() {
        return baseView;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so analyticsService is filled in before the
        // fragment's later lifecycle callbacks.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getContentView(), container, false);
        // findViews runs here and again in onViewCreated on the same view, so implementations must
        // cope with being called twice.
        findViews(v);
        return v;
    }

    public void setBaseView(BaseActivity baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // The host must be a BaseActivity, otherwise this cast throws ClassCastException.
        baseView = (BaseActivity) getActivity();
    }

    @Override
    public void setTitle(int resId) {
    }

    @Override
    public void setProgress(boolean progress) {
        if (baseView != null) {
            baseView.setProgress(progress);
        }
    }

    @Override
    public void showError(Exception ex) {
        // Passes forceExit as false, so an error shown this way does not ask the host to exit.
        showError(ex, false);
    }

    @Override
    public void showError(Exception ex, boolean forceExit) {
        if (baseView != null) {
            baseView.showError(ex, forceExit);
        }
    }

    @Override
    public void showError(String message) {
        if (baseView != null) {
            baseView.showError(message);
        }
    }

    @Override
    public void showError(String title, String message) {
        if (baseView != null) {
            baseView.showError(title, message);
        }
    }

    @Override
    public void showError(String title, String message, boolean forceExit) {
        if (baseView != null) {
            baseView.showError(title, message, forceExit);
        }
    }

    @Override
    public void updateUserData(User user) {
        if (baseView != null) {
            baseView.updateUserData(user);
        }
    }

    @Override
    public boolean isFinishing() {
        // Reports false while detached, since there is no activity to ask.
        return getActivity() == null ? false : getActivity().isFinishing();
    }

    @Override
    public void showNewWindow(Class<?> activity) {
        // Unlike the error forwards, the showNewWindow methods have no null check, so baseView
        // must already be set, as it is once onViewCreated has run.
        baseView.showNewWindow(activity);
    }

    @Override
    public void showNewWindow(Class<?> activity, Bundle extras) {
        baseView.showNewWindow(activity, extras);
    }

    @Override
    public void showNewWindowForResult(Class<?> activity, int requestCode) {
        baseView.showNewWindowForResult(activity, requestCode);
    }

    @Override
    public void showNewWindowForResult(Class<?> activity, Bundle extras, int requestCode) {
        baseView.showNewWindowForResult(activity, extras, requestCode);
    }

}
