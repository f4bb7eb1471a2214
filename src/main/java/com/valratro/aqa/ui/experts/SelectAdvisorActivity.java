package com.valratro.aqa.ui.experts;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.ExpertFilter;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;
import com.valratro.aqa.ui.experts.list.AdvisorListAdapter;
import com.valratro.aqa.ui.experts.list.AdvisorListFragment;
import com.valratro.aqa.ui.question.QuestionActivity;

/**
 * Lets the user pick the advisor for a private question. The choice opens the question screen for
 * that advisor and ends this screen with RESULT_OK.
 */
public class SelectAdvisorActivity extends BaseActivity implements AdvisorListAdapter.OnAdvisorSelected {

    @Override
    protected void findViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_advisor;
    }

    @Override
    protected BaseController getController() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_select_advisor);

        // No ritual: every advisor is listed, with the statistics shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, AdvisorListFragment.instance(ExpertFilter.ALL, null), "AdvisorListFragment")
                    .commit();
        }
    }

    @Override
    public void onAdvisorSelected(@NonNull Advisor advisor) {
        QuestionActivity.show(this, advisor);
        setResult(RESULT_OK);
        finish();
    }
}
