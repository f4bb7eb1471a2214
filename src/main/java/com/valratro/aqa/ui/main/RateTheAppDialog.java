/*
 * Shows a two-button rating dialog built from the dialog_rate_app layout on a transparent window.
 * The happy button opens the store page through a market: URI. The sad button builds a support
 * email from the stored user, the tenant configuration and device and package data, and offers it
 * through an app chooser. Either button dismisses the dialog after its action.
 */
package com.valratro.aqa.ui.main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.widget.Button;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.utils.network.TenantConfiguration;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class RateTheAppDialog extends DialogFragment {
    Button happyButton;
    Button sadButton;
    @Inject
    IDatabaseHelper databaseHelper;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so databaseHelper is set before the sad button can
        // reach getSupportEmailIntent(), which loads the user through it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(R.layout.dialog_rate_app);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The buttons are looked up here rather than in onCreateDialog because the AlertDialog
        // installs its custom view only when it is shown, which has happened by onResume. Each
        // resume looks them up again and replaces their listeners.
        sadButton = (Button) getDialog().findViewById(R.id.sadButton);
        happyButton = (Button) getDialog().findViewById(R.id.happyButton);

        sadButton.setOnClickListener((view) -> {
            onSad();
            dismiss();
        });

        happyButton.setOnClickListener((view) -> {
            onHappy();
            dismiss();
        });
    }

    private void onHappy() {
        try {
            // If no installed app handles the market: scheme, the exception is swallowed and the
            // dialog still dismisses.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @SuppressWarnings("deprecation")
    private Intent getSupportEmailIntent() {
        User user = databaseHelper.loadUser();
        String userKey = "";
        // userKey stays empty when no user is stored or the user has no short ID, so the formatted
        // subject and body then carry an empty value in its place.
        if (user != null && user.getShortUserID() != null)
            userKey = String.format("%s %s", getContext().getString(R.string.user_key), user.getShortUserID());
        String countryCode = TenantConfiguration.getCountryCode();
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        PackageInfo pInfo = null;
        try {
            pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String appVersion = pInfo != null ? pInfo.versionName : "";

        String emailSubject = String.format(getSupportMailSubject(), userKey);
        // The support_mail_body resource must take five string arguments in this order: device
        // model, OS release, app version (empty if the package lookup failed), user key and
        // country code.
        String emailBody = String.format(getSupportmailBody(), deviceModel, osVersion, appVersion, userKey, countryCode);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.putExtra(Intent.EXTRA_EMAIL, TenantConfiguration.getSupportEmail());
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailBody).toString());
        intent.setData(Uri.parse("mailto:" + TenantConfiguration.getSupportEmail()));
        return intent;
    }

    private String getSupportMailSubject() {
        return getContext().getString(R.string.support_mail_subject);
    }

    private String getSupportmailBody() {
        return getContext().getString(R.string.support_mail_body);
    }

    private void onSad() {
        // The chooser lets the user pick a mail app, and the hosting activity starts it rather
        // than the fragment.
        getActivity().startActivity(Intent.createChooser(getSupportEmailIntent(), getString(R.string.send_email)));
    }

}
