/*
 * Shows the user's rituals in a pull-to-refresh list and mirrors the view model's progress,
 * empty-state and error LiveData onto the bound layout. Dagger fills the fields in onAttach, then
 * onCreate builds the view model, the adapter and the observers, and onCreateView and
 * onViewCreated inflate the layout and attach the list. A load runs on every resume, on each pull
 * to refresh and on a local "ACTION_REFRESH_RITUALS" broadcast. Each result replaces the adapter's
 * list, and each load's subscription is held in a container that lives from onStart to onStop.
 */
package com.valratro.aqa.ui.inbox.myrituals;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.FragmentMyRitualsBinding;
import com.valratro.aqa.services.IApiService;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MyRitualsFragment extends Fragment {
    /**
     * Built once in onCreate, so it outlives view recreation and is reattached to the new list in
     * onViewCreated.
     */
    private MyRitualsAdapter adapter;

    @Inject
    IApiService IApiService;

    @Inject
    ViewModelProvider.Factory factory;

    private FragmentMyRitualsBinding binding;
    /**
     * A new container is made in each onStart and disposed in onStop, so fetch must run only
     * between the two, because a disposed CompositeDisposable disposes anything added later.
     */
    private CompositeDisposable subscription;
    MyRitualsViewModel viewModel;

    private RefreshBroadcastReceiver refreshBroadcastReceiver = new RefreshBroadcastReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, factory).get(MyRitualsViewModel.class);

        adapter = new MyRitualsAdapter(getContext());

        // These observers use binding, which is set in onCreateView; LiveData delivers only while
        // this fragment is at least started, which comes after the view exists.
        viewModel.getProgress().observe(this, b -> {
            binding.swipeRefreshLayout.setRefreshing(b);
        });
        viewModel.getEmptyState().observe(this, b -> {
            if (b) {
                binding.questionEmptyStateView.setVisibility(View.VISIBLE);
            } else {
                binding.questionEmptyStateView.setVisibility(View.GONE);
            }
        });

        viewModel.getError().observe(this, e -> {
            if (e == null) {
                binding.error.setVisibility(View.GONE);
            } else {
                binding.errorImg.setImageResource(e.getImage());
                binding.errorMsg.setText(e.getUserMessage());

                // A header of 0 means there is no header resource, so the header is hidden; any
                // other value is used as a string resource id.
                if (e.getHeader() == 0) {
                    binding.errorHeader.setVisibility(View.GONE);
                } else {
                    binding.errorHeader.setText(e.getHeader());
                    binding.errorHeader.setVisibility(View.VISIBLE);
                }

                binding.error.setVisibility(View.VISIBLE);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_rituals, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ritualsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ritualsList.setAdapter(adapter);
        // A pull runs the same fetch as a resume or a broadcast, and the progress observer stops
        // the spinner when the load ends.
        binding.swipeRefreshLayout.setOnRefreshListener(this::fetch);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetch();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter("ACTION_REFRESH_RITUALS");
        // Registering here and unregistering in onStop means the receiver only fires while the
        // subscription container is live.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshBroadcastReceiver, intentFilter);
        subscription = new CompositeDisposable();
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshBroadcastReceiver);
        subscription.dispose();
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so that factory is set before onCreate reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    private void fetch() {
        // The view model turns every failure into an empty list, so the error handler does nothing
        // and only keeps an unhandled error out of RxJava's global handler; failures are shown
        // through the error LiveData instead.
        subscription.add(viewModel
                .getMyRituals()
                .subscribe(r -> {
                    adapter.setRituals(r);
                    adapter.notifyDataSetChanged();
                }, e -> {
                    // errors are exposed through the view model's error state
                }));
    }

    private class RefreshBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetch();
        }
    }
}
