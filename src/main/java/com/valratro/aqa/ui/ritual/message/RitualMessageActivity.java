package com.valratro.aqa.ui.ritual.message;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityRitualMessageBinding;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.inbox.myrituals.RitualDetailsActivity;
import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Shown right after a ritual session is bought: it names the ritual and the advisor who now waits
 * for the client's message, and leads on to the session, where that message is written.
 */
public class RitualMessageActivity extends AppCompatActivity {

    private static final String EXTRA_RITUAL_ID = "ritualId";
    private static final String EXTRA_ADVISOR = "advisor";

    @Inject
    ISettings prefs;

    @Inject
    RitualMessageViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ActivityRitualMessageBinding binding;

    private String ritualId;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void show(@NonNull Activity activity, @NonNull String ritualId, @NonNull Advisor advisor) {
        Intent intent = new Intent(activity, RitualMessageActivity.class);
        intent.putExtra(EXTRA_RITUAL_ID, ritualId);
        intent.putExtra(EXTRA_ADVISOR, advisor);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ritual_message);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RitualMessageViewModel.class);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.getRoot().setBackgroundResource(prefs.getBackground().getResourceId());

        ritualId = getIntent().getStringExtra(EXTRA_RITUAL_ID);
        Advisor advisor = getIntent().getParcelableExtra(EXTRA_ADVISOR);
        if (advisor != null && advisor.getProfile() != null) {
            binding.message.setText(getString(R.string.ritual_message_advisor_waiting,
                    advisor.getProfile().getProfileName()));
        }

        binding.btnContinue.setOnClickListener(v -> {
            RitualDetailsActivity.show(this, ritualId);
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        compositeDisposable.add(viewModel.progress()
                .subscribe(loading -> binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE)));

        // A failed load leaves the default text; the session can still be opened by its id.
        compositeDisposable.add(viewModel.ritual(ritualId)
                .subscribe(ritualItem -> {
                    binding.title.setText(ritualItem.getTitle());
                    if (ritualItem.getTemplateId() != null) {
                        Glide.with(this).load(ritualItem.getTemplateId().getIcon()).into(binding.productIcon);
                    }
                }, e -> {
                }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        compositeDisposable.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
