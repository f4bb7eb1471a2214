/*
 * Base class for the app's screens. onCreate injects dependencies, inflates the subclass layout,
 * lets the subclass find its views, applies the stored background and, when the layout has a
 * toolbar, installs a custom toolbar widget whose tenant picker reconfigures the app and
 * broadcasts a refresh. It implements BaseView, so controllers show errors, toasts and new screens
 * through it. A message dialog requested through intent extras is built in handleIntent and held
 * until onResume shows it. Subclasses supply the layout id, the view lookup and the controller.
 */
package com.valratro.aqa.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.exceptions.NoNetworkException;
import com.valratro.aqa.services.exceptions.ServiceCommunicationException;
import com.valratro.aqa.services.exceptions.ServiceNotAvailableException;
import com.valratro.aqa.ui.web.WebActivity;
import com.valratro.aqa.widgets.ToolbarWidget;
import com.valratro.utils.RefreshEvent;
import com.valratro.utils.network.TenantConfiguration;

import dagger.android.AndroidInjection;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Toolbar toolbar;
    protected ToolbarWidget toolbarWidget;

    protected String screenName = null;
    protected boolean newActivityLaunched = false;

    @Inject protected ISettings prefs;
    @Inject IAnalyticsService analyticsService;

    private MessageDialog dialog;

    public final static String DIALOG_MESSAGE_EXTRA = "dialogMessageExtra";
    public final static String DIALOG_TITLE_EXTRA = "dialogTitleExtra";

    protected abstract void findViews();
    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate, so prefs and analyticsService are set before
        // setBackground and the toolbar callback below use them.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        // handleIntent at the end of onCreate may set this again; onResume then shows it.
        dialog = null;
        // findViews must come after setContentView, because the views exist only once the layout
        // is inflated, and getLayout in setBackground also depends on it.
        setContentView(getContentView());
        findViews();

        if(shouldUseBackground()) {
            setBackground();
        }

        // The toolbar is optional. Layouts without this id keep toolbarWidget null, so setTitle
        // falls back to the activity title.
        toolbar = (Toolbar) findViewById(R.id.fortunicaMainToolbar);
        if(toolbar != null) {
            setSupportActionBar(toolbar);
            // The platform title is hidden because ToolbarWidget shows the text instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setDefaultToolbarWidget();
        }

        // Null is turned into an empty string by setTitle, clearing the title until the subclass
        // sets one.
        setTitle(null);
        // The launch intent is checked for dialog extras here; later intents arrive through
        // onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button closes this screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // The info menu item opens a help page in WebActivity, using a title and URL from string
        // resources.
        if(item.getItemId() == R.id.info){
            WebActivity.show(this, getString(R.string.whatToAsk), getString(R.string.whatToAskUrl));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Installs ToolbarWidget as the action bar's custom view. It starts hidden (GONE) and is
     * seeded with the current tenant id.
     */
    private void setDefaultToolbarWidget(){
        ActionBar bar = getSupportActionBar();
        if(bar!=null){
            toolbarWidget = new ToolbarWidget(this);
            toolbarWidget.setVisibility(View.GONE);
            bar.setDisplayShowCustomEnabled(true);
            bar.setCustomView(toolbarWidget);

            toolbarWidget.setTenant(TenantConfiguration.getTenantId());
            // On a tenant change, the global configuration is switched first and the choice is
            // then saved. The registration flag is cleared and the push check time is reset to 0
            // so both are redone for the new tenant. A sticky RefreshEvent is posted so
            // subscribers that register later still receive it.
            toolbarWidget.setOnTenantChanged(newTenant -> {

                TenantConfiguration.configure(newTenant);

                prefs.setTenant(newTenant);
                prefs.setRegisteredInAppboy(false);
                prefs.setPushCheckTime(0L);
                analyticsService.updateTimelineLanguages();
                EventBus.getDefault().postSticky(new RefreshEvent());
            });

            setSupportProgressBarIndeterminateVisibility(false);
        }
    }

    /**
     * Use only on screens whose layout includes the toolbar; toolbarWidget is null otherwise.
     */
    public void setSecondText(String secondText){
        toolbarWidget.setSecondText(secondText);
    }

    public void setSecondTextColor(@ColorRes int colorRes){
        // The color resource id is resolved to an actual color value before it is passed to the
        // widget.
        toolbarWidget.setSecondTextColor(ContextCompat.getColor(this, colorRes));
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Empty body, so the calls from setProgress and setDefaultToolbarWidget show no progress
     * indicator.
     */
    @Override
    public void setSupportProgressBarIndeterminateVisibility(boolean visible){
    }

    protected void setBackground(){
        // The drawable comes from the Background stored in settings and goes on the root of the
        // inflated layout. onResume repeats this so that a change made on another screen appears
        // on return.
        Background bg = prefs.getBackground();
        getLayout().setBackgroundDrawable(getBaseContext().getResources().getDrawable(bg.getResourceId()));
    }

    protected void removeBackground(){
        getLayout().setBackgroundDrawable(null);
    }

    /**
     * Returns the first child of the content frame, which is the view set by setContentView; valid
     * only after setContentView.
     */
    public ViewGroup getLayout() {
        return (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Subclasses return false to keep their own background, as BaseDialogActivity does.
     */
    protected boolean shouldUseBackground(){
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title becomes "", so the display is cleared rather than showing "null".
        // Only the widget path trims the text.
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(title))
            sb.append(title);

        if(toolbarWidget != null)
            toolbarWidget.setText(sb.toString().trim());
        else
            super.setTitle(sb.toString());
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset because this screen is visible again; startActivity and showNewWindow set it to
        // true.
        newActivityLaunched = false;

        if(shouldUseBackground())
            setBackground();

        // A pending dialog from handleIntent is shown once and then dropped. An
        // IllegalStateException, thrown when showing after state is saved, is swallowed, and the
        // dialog is still cleared.
        if(dialog != null) {
            try { dialog.show(getSupportFragmentManager(), null); } catch(IllegalStateException ignored) {}
            dialog = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Only DIALOG_MESSAGE_EXTRA triggers a dialog, and the title is optional. FINISH_ACTIVITY is
     * false, so dismissing it keeps the screen open. The dialog is stored rather than shown,
     * because the activity may not be resumed yet.
     */
    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if(extras != null) {
            if(extras.containsKey(DIALOG_MESSAGE_EXTRA)) {
                Bundle data = new Bundle();
                data.putString(MessageDialog.MESSAGE_CONTENT, extras.getString(DIALOG_MESSAGE_EXTRA));
                if(extras.containsKey(DIALOG_TITLE_EXTRA))
                    data.putString(MessageDialog.MESSAGE_TITLE, extras.getString(DIALOG_TITLE_EXTRA));
                data.putBoolean(MessageDialog.FINISH_ACTIVITY, false);

                dialog = new MessageDialog();
                dialog.setArguments(data);
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        //Provide a hook to set the variable. If this method had been overriden in child classes,
        //we need to set the variable in those too.
        newActivityLaunched = true;
        super.startActivity(intent);
    }

    @Override
    protected void onPause() {
        /**Record the pause time unless one is already stored*/
        if(prefs.getLastPauseTime() == 0) {
            prefs.setLastPauseTime(new Date().getTime());
        }
        super.onPause();
    }

    @Override
    public void setTheme(int resId) {
        super.setTheme(resId);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showToastMessage(String message){
        // Every toast shown through BaseView uses the long duration.
        showMessage(message, Toast.LENGTH_LONG);
    }

    public void showMessage(String message, int duration){
        // The toast uses the application context rather than this activity.
        Toast.makeText(getApplicationContext(), message, duration).show();
    }

    @Override
    public void showNewWindow(Class<?> cl){
        showNewWindow(cl, null);
    }

    @Override
    public void showNewWindow(Class<?> cl, Bundle args){

        Intent intent = new Intent(this, cl);
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are closed and it comes forward instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if(args != null){
            intent.putExtras(args);
        }

        // Set here and again by the startActivity override; onResume clears it.
        newActivityLaunched = true;
        startActivity(intent);
    }

    @Override
    public void showNewWindowForResult(Class<?> cl, int requestCode){
        showNewWindowForResult(cl, null, requestCode, null);
    }

    @Override
    public void showNewWindowForResult(Class<?> cl, Bundle args, int requestCode){
        showNewWindowForResult(cl, args, requestCode, null);
    }

    /**
     * Same launch as showNewWindow, but for a result under requestCode; a non-null action is also
     * set on the intent.
     */
    public void showNewWindowForResult(Class<?> cl, Bundle args, int requestCode, String action){
        Intent intent = new Intent(this, cl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if(args != null){
            intent.putExtras(args);
        }

        if(action != null){
            intent.setAction(action);
        }

        newActivityLaunched = true;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly instead of going through the superclass handling.
        finish();
    }

    @Override
    public void setProgress(boolean visible){
        setSupportProgressBarIndeterminateVisibility(visible);
        // Rebuilding the options menu lets menu items reflect the new progress state.
        supportInvalidateOptionsMenu();
    }

    protected abstract BaseController getController();

    /**
     * Errors
     * */

    @Override
    public void showError(Exception e){
        // The exception overload defaults to keeping the activity open.
        showError(e, false);
    }

    @Override
    public void showError(String message){
        showError(null, message, false);
    }

    @Override
    public void showError(String title, String message){
        showError(title, message, false);
    }

    /**
     * The dialog is shown at once. When finishActivity is true, dismissing it finishes this
     * activity, through MessageDialog.onDismiss.
     */
    @Override
    public void showError(String title, String message, boolean finishActivity) {
        Bundle args = new Bundle();
        args.putString(MessageDialog.MESSAGE_CONTENT, message);
        args.putString(MessageDialog.MESSAGE_TITLE, title);
        args.putBoolean(MessageDialog.FINISH_ACTIVITY, finishActivity);

        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(args);
        try { dialog.show(getSupportFragmentManager(), null); } catch(IllegalStateException ignored) {}
    }

    @Override
    public void showError(Exception e, boolean finishActivity){
        // A null exception shows nothing.
        if(e == null){
            return;
        }

        DialogFragment dialog = null;

        Bundle args = new Bundle();
        args.putBoolean(MessageDialog.FINISH_ACTIVITY, finishActivity);
        // Every exception dialog uses the apology title. Only NoNetworkException gets a plain
        // MessageDialog; other types get an ApologizeDialog. The unknown-error text is formatted
        // with the support email passed for two format arguments.
        args.putString(MessageDialog.MESSAGE_TITLE, getString(R.string.apologizeTitle));

        if(e instanceof NoNetworkException){
            args.putString(MessageDialog.MESSAGE_CONTENT, getString(R.string.noNetworkAvailabaleMessage));
            dialog = new MessageDialog();
        } else if(e instanceof ServiceNotAvailableException){
            args.putString(MessageDialog.MESSAGE_CONTENT, getString(R.string.apologizeUnavailable));
            dialog = new ApologizeDialog();
        } else if(e instanceof ServiceCommunicationException){
            String address = TenantConfiguration.getSupportEmail();
            args.putString(MessageDialog.MESSAGE_CONTENT, String.format(getString(R.string.apologizeUnknownError), address, address));
            dialog = new ApologizeDialog();
        } else {
            String address = TenantConfiguration.getSupportEmail();
            args.putString(MessageDialog.MESSAGE_CONTENT, String.format(getString(R.string.apologizeUnknownError), address, address));
            dialog = new ApologizeDialog();
        }

        if(dialog != null) {
            dialog.setArguments(args);
            try { dialog.show(getSupportFragmentManager(), null); } catch(IllegalStateException ignored) {}
        }
    }

    @Override
    public void updateUserData(User user){}
}
