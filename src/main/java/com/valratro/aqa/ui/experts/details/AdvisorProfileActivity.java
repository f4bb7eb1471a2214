/*
 * Opens for one advisor, passed as a Parcelable extra under the fragment's key, and builds the
 * profile fragment from it on first creation. The title shows the advisor's profile name when the
 * advisor carries a profile; otherwise the title is left as it was.
 */
package com.valratro.aqa.ui.experts.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;

/**
 * An advisor's profile. The profile itself is AdvisorProfileFragment; this screen hosts it and
 * holds the AdvisorProfileViewModel that the fragment and the product list share.
 */
public class AdvisorProfileActivity extends BaseActivity {

    /**
     * Uses the key the fragment reads its argument with, so the activity and the fragment agree on
     * one name.
     */
    public static void show(@NonNull Context context, @NonNull Advisor advisor) {
        Intent intent = new Intent(context, AdvisorProfileActivity.class);
        intent.putExtra(AdvisorProfileFragment.EXTRA_ADVISOR, advisor);
        context.startActivity(intent);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_advisor_profile;
    }

    @Override
    protected BaseController getController() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Expects show to have put the advisor in the intent, since it is used here without a null
        // check.
        Advisor advisor = getIntent().getParcelableExtra(AdvisorProfileFragment.EXTRA_ADVISOR);
        if (advisor.getProfile() != null) {
            setTitle(advisor.getProfile().getProfileName());
        }

        // After recreation the fragment manager restores the profile.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, AdvisorProfileFragment.instance(advisor), "AdvisorProfileFragment")
                    .commit();
        }
    }
}
