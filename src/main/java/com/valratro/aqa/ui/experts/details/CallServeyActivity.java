/*
 * Survey screen with an interested and a not-interested choice and a submit button. On submit it
 * sends an analytics event for each checked choice, records in settings that the survey was
 * displayed, and shows CallServeyConfirmationDialog. The dialog calls back through
 * OnCallServeyDialog. Contact sets RESULT_OK and not now sets RESULT_CANCELED; both then finish,
 * and the result goes back to the fragment that started the screen through showForResult.
 */
package com.valratro.aqa.ui.experts.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityCallServeyBinding;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class CallServeyActivity extends AppCompatActivity
        implements CallServeyConfirmationDialog.OnCallServeyDialog {

    /**
     * The result arrives in the fragment's onActivityResult with this requestCode.
     */
    public static void showForResult(@NonNull final Fragment fragment,
                                     @NonNull  final Context context,
                                     int requestCode) {
        fragment.startActivityForResult(new Intent(context, CallServeyActivity.class),
                                        requestCode);
    }

    @Inject
    IAnalyticsService analyticsService;

    @Inject
    ISettings settings;

    private ActivityCallServeyBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injecting before super.onCreate sets the fields before super restores any fragments,
        // such as a confirmation dialog that was showing, that may call back into this activity.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_servey);

        setSupportActionBar(binding.toolbar);

        final ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setTitle(getString(R.string.screen_name_call_servey));

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.btnSubmit.setOnClickListener(view -> {
            // The two checks are independent. If neither choice is checked, no answer event is
            // sent, but the survey is still marked as displayed and the dialog still shows.
            if (binding.btnInterested.isChecked()) {
                analyticsService.callingServeyYes();
            }

            if (binding.btnNotInterested.isChecked()) {
                analyticsService.callingServeyNo();
            }

            // Recorded on every submit, whatever the answer.
            settings.callingServeyDisplayed();

            // showNow commits the fragment transaction at once instead of queueing it.
            CallServeyConfirmationDialog
                    .instance()
                    .showNow(getSupportFragmentManager(), CallServeyConfirmationDialog.TAG);
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Leaving through the up arrow finishes without calling setResult, so the caller receives
        // the default RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onContactClicked() {
        // Called by the dialog's OK button.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onNotNowCLicked() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
