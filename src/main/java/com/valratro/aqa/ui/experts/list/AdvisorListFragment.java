/*
 * Lists advisors for one ExpertFilter and an optional ritual id. It fetches again on start, on
 * pull-to-refresh and on a sticky RefreshEvent, and passes new search text from an
 * AdvisorSearchEvent to the view model. Filter and ritual id arrive as arguments and are pushed
 * into a fragment-scoped AdvisorListViewModel in onCreate. The view model's progress and error
 * LiveData drive the swipe spinner and the error panel. Fetch subscriptions are collected in a
 * CompositeDisposable created in onStart and disposed in onStop. Row taps are passed on to the
 * host context when it implements OnAdvisorSelected.
 */
package com.valratro.aqa.ui.experts.list;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.FragmentAdvisorsBinding;
import com.valratro.aqa.domain.ExpertFilter;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.utils.RefreshEvent;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A list of advisors fragment.
 */
public class AdvisorListFragment extends Fragment implements AdvisorListAdapter.OnAdvisorSelected {

	@Inject
	ViewModelProvider.Factory viewModelFactory;

	private AdvisorListAdapter adapter;
	private FragmentAdvisorsBinding binding;
	private AdvisorListViewModel viewModel;
	private AdvisorListAdapter.OnAdvisorSelected onAdvisorSelected;
	private CompositeDisposable compositeDisposable;

	/**
	 * The ritual id is stored under the key "inputFields", and onCreate reads it back under that
	 * same key.
	 */
	public static AdvisorListFragment instance(ExpertFilter filter, String ritualId) {
		AdvisorListFragment fragment = new AdvisorListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("filter", filter);
		bundle.putString("inputFields", ritualId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(AdvisorListViewModel.class);
		adapter = new AdvisorListAdapter(getContext());
		if (getArguments() != null && getArguments().containsKey("filter")) {
			ExpertFilter expertFilter = (ExpertFilter) getArguments().getSerializable("filter");
			viewModel.setFilter(expertFilter);
		}
		if (getArguments() != null && getArguments().containsKey("inputFields")) {
			String ritualId = getArguments().getString("inputFields");
			viewModel.setRitualId(ritualId);
			// Stats are shown only when the ritual id is null; when the key is absent, stats are
			// also shown.
			adapter.displayStats(ritualId == null); //if ritual is not null don't display stats.
		} else {
			adapter.displayStats(true);
		}
		adapter.setOnAdvisorSelected(this);
	}

	/**
	 * By this point onCreateView has run, so binding is set when these observers fire; they are
	 * tied to the fragment's lifecycle.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewModel.getProgress().observe(this, loading -> {
			if (loading != null && loading) {
				binding.swipeRefreshLayout.setRefreshing(true);
			} else {
				binding.swipeRefreshLayout.setRefreshing(false);
			}
		});

		viewModel.getError().observe(this, error -> {
			if (error == null) {
				binding.error.setVisibility(View.GONE);
			} else {
				binding.error.setVisibility(View.VISIBLE);
				binding.errorImg.setImageResource(error.getImage());
				binding.errorMsg.setText(error.getUserMessage());
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advisors, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.advisorList.setAdapter(adapter);
		// Each pull to refresh adds another subscription to the advisor stream.
		binding.swipeRefreshLayout.setOnRefreshListener(this::fetch);
	}

	@Override
	public void onAttach(Context context) {
		// Injection runs before super.onAttach so viewModelFactory is ready when onCreate builds
		// the view model.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
		if (context instanceof AdvisorListAdapter.OnAdvisorSelected) {
			onAdvisorSelected = (AdvisorListAdapter.OnAdvisorSelected) context;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
		// A new CompositeDisposable is needed on every start, because a disposed one immediately
		// disposes anything added to it later.
		compositeDisposable = new CompositeDisposable();
		fetch();
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
		// Disposing ends every fetch subscription, so no results reach the adapter while the
		// fragment is stopped.
		compositeDisposable.dispose();
	}

	@Override
	public void onDetach() {
		onAdvisorSelected = null;
		super.onDetach();
	}

	@Override
	public void onAdvisorSelected(@NonNull Advisor advisor) {
		if (onAdvisorSelected != null) {
			onAdvisorSelected.onAdvisorSelected(advisor);
		}
	}

	/**
	 * Being sticky, a RefreshEvent posted while the fragment was stopped is delivered when onStart
	 * registers. Removing it keeps the same event from firing again on the next start.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onMessageEvent(RefreshEvent event) {
		EventBus.getDefault().removeStickyEvent(event);
		fetch();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(AdvisorSearchEvent event) {
		// Only updates the view model's search text; live fetch subscriptions react by issuing a
		// new query.
		viewModel.setQuery(event.getSearchText());
	}

	private void fetch() {
		// Results are observed on the main thread, so the adapter is updated and notified
		// directly.
		compositeDisposable.add(viewModel.advisors().subscribe(data -> {
			adapter.setData(data);
			adapter.notifyDataSetChanged();
		}, e -> {

		}));
	}

}
