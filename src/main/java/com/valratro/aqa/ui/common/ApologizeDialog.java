/*
 * Alert dialog showing an HTML title and message whose mailto links open a prefilled support
 * email. Title, message and a finish-host flag come from fragment arguments and are saved and
 * restored across recreation. On each resume the message view gets a shared link handler that
 * remembers this dialog in a static field. Tapping a mailto link asks the dialog for its support
 * intent, opens a chooser and dismisses, and dismissal clears that field and may finish the host
 * activity.
 */
package com.valratro.aqa.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.utils.network.TenantConfiguration;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ApologizeDialog extends DialogFragment {

    public static final String APOLOGIZE_TITLE = "title";
    public static final String APOLOGIZE_CONTENT = "content";
    public static final String FINISH_ACTIVITY = "finishActivity";
    /**
     * Supplied by Dagger during onAttach; getSupportEmailIntent reads the stored user from it.
     */
    @Inject
    IDatabaseHelper databaseHelper;
    String message;
    String title;
    boolean finishActivity;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // First creation reads the arguments; after recreation the saved state holds the same
        // three keys written by onSaveInstanceState. The flag falls back to false. With neither
        // bundle, a dismiss is requested.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (args != null) {
            message = args.getString(APOLOGIZE_CONTENT);
            title = args.getString(APOLOGIZE_TITLE);
            finishActivity = args.getBoolean(FINISH_ACTIVITY, false);
        } else {
            dismiss();
        }
        builder.setTitle(title);
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the shared reference only when it still points at this dialog, so a newer dialog
        // that took it over keeps it.
        if (MyLinkMovementMethod.dialog == this) {
            MyLinkMovementMethod.dialog = null;
        }
        if (finishActivity){
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The alert builder puts the message in the platform message view. Installing the handler
        // here also makes this dialog the one its mailto taps act on.
        TextView msgTxt = getDialog().findViewById(android.R.id.message);
        if (msgTxt != null) {
            msgTxt.setMovementMethod(MyLinkMovementMethod.getInstance(this));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(APOLOGIZE_CONTENT, message);
        outState.putString(APOLOGIZE_TITLE, title);
        outState.putBoolean(FINISH_ACTIVITY, finishActivity);
    }

    /**
     * Builds a send-to intent for the tenant support address. The user code is empty unless a user
     * with a short ID is stored, and the version name is empty when the package lookup fails. The
     * body resource is formatted with five values in order: device model, OS release, version
     * name, user code, country code.
     */
    private Intent getSupportEmailIntent() {
        User user = databaseHelper.loadUser();
        String userCode = "";
        if (user != null && user.getShortUserID() != null) {
            userCode = String.format("%s %s", getContext().getString(R.string.user_key), user.getShortUserID());
        }
        String countryCode = TenantConfiguration.getCountryCode();
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        PackageInfo packageVersion = null;
        try {
            packageVersion = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String versionName = packageVersion != null ? packageVersion.versionName : "";
        String subject = String.format(getSupportMailSubject(), userCode);
        String body = String.format(getSupportmailBody(),
                deviceModel, osVersion, versionName, userCode, countryCode);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.putExtra(Intent.EXTRA_EMAIL, TenantConfiguration.getSupportEmail());
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body).toString());
        intent.setData(Uri.parse("mailto:" + TenantConfiguration.getSupportEmail()));

        return intent;
    }

    private String getSupportMailSubject() {
        return getContext().getString(R.string.support_mail_subject);
    }

    private String getSupportmailBody() {
        return getContext().getString(R.string.support_mail_body);
    }


    private static class MyLinkMovementMethod extends LinkMovementMethod {
        /**
         * One shared instance serves all dialogs; the static dialog field holds whichever dialog
         * was passed last.
         */
        private static MyLinkMovementMethod linkMovementMethod = new MyLinkMovementMethod();
        private static DialogFragment dialog;

        public static MovementMethod getInstance(DialogFragment dialogFragment) {
            dialog = dialogFragment;
            return linkMovementMethod;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                URLSpan[] spans = buffer.getSpans(off, off, URLSpan.class);
                if (spans.length != 0) {
                    String url = spans[0].getURL();
                    // Only mailto links act: they open a chooser for the built support intent
                    // rather than the link's own address, then dismiss. Any tapped link consumes
                    // the event; other touches go to the default handling.
                    if (url.startsWith("mailto")) {
                        if (dialog instanceof ApologizeDialog) {
                            Intent intent = ((ApologizeDialog) dialog).getSupportEmailIntent();
                            dialog.getActivity().startActivity(Intent.createChooser(intent, dialog.getActivity().getString(R.string.send_email)));
                        }
                        dialog.dismiss();
                    }
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
