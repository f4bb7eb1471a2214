package com.valratro.aqa.ui.question;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Screen for asking a question. Started without extras it asks a public question; with an
 * "advisor" extra it asks that advisor privately. The question input itself is QuestionFragment,
 * which shares this activity's QuestionViewModel.
 */
public class QuestionActivity extends BaseActivity {

    private static final String EXTRA_ADVISOR = "advisor";

    @Inject
    ViewModelProvider.Factory viewModelFacotry;

    private QuestionViewModel questionViewModel;

    private ProgressDialog progressDialog;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void show(@NonNull Context context, @NonNull Advisor advisor) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra(EXTRA_ADVISOR, advisor);
        context.startActivity(intent);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_question;
    }

    @Override
    protected BaseController getController() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.ask_question_progress));
        progressDialog.setCancelable(false);

        // The view model's advisor and ritual streams have no start value, so both are set here
        // before the fragment subscribes. A null advisor makes the question public.
        Advisor advisor = getIntent().getParcelableExtra(EXTRA_ADVISOR);
        questionViewModel = ViewModelProviders.of(this, viewModelFacotry).get(QuestionViewModel.class);
        questionViewModel.setAdvisor(advisor);
        questionViewModel.setRitualId(null);

        if (advisor == null) {
            setTitle(R.string.my_stories_public_quesion_title);
        } else {
            setTitle(getString(R.string.question_private_title, advisor.getProfile().getProfileName()));
        }

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.question_fragment_container, QuestionFragment.instance(), QuestionFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A sent question ends the screen: the dialog finishes the activity when closed.
        compositeDisposable.add(questionViewModel.questionAsked()
                .subscribe(b -> showError(getString(R.string.question_sent_title),
                        getString(R.string.question_sent_description), true)));

        compositeDisposable.add(questionViewModel.progress()
                .subscribe(loading -> {
                    if (loading) {
                        progressDialog.show();
                    } else {
                        progressDialog.dismiss();
                    }
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        compositeDisposable.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The billing library starts its purchase screen from the activity, so that result arrives
        // here and is handed to the fragment's billing processor. Results of the fragment's own
        // requests carry its index in the upper bits and were already delivered by super.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(QuestionFragment.TAG);
        if ((requestCode & 0xffff0000) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
