/*
 * Screen that lists timeline stories, optionally for one advisor passed in the arguments, and
 * loads more pages as the user scrolls. Dagger injects the services in onAttach. onCreate builds
 * the view model and adapter and registers for RefreshEvent, and onActivityCreated wires the
 * progress, empty and error LiveData to the views. Each fetch subscribes to viewModel.getStories()
 * and replaces the adapter's data with what it emits. The subscriptions live in a
 * CompositeDisposable that is recreated in onStart and disposed in onStop.
 */
package com.valratro.aqa.ui.home.timeline;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.FragmentTimelineBinding;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ShareService;
import com.valratro.utils.RefreshEvent;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeLineFragment extends Fragment {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    IApiService IApiService;
    @Inject
    IAnalyticsService analyticsService;
    @Inject
    ShareService shareService;

    /**
     * Host activity callback, held only while the fragment is attached. The adapter captures it in
     * onCreate and keeps the value it saw then.
     */
    private OnAdvisorClicked onAdvisorClicked;

    private FragmentTimelineBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private TimeLineViewModel viewModel;
    private TimeLineAdapter adapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static TimeLineFragment instance() {
        return new TimeLineFragment();
    }

    /**
     * Stores the advisor under the "advisor" key, which onCreate reads back to scope the timeline
     * to that advisor.
     */
    public static TimeLineFragment instance(@NonNull Advisor advisor) {
        TimeLineFragment fragment = new TimeLineFragment();
        Bundle args = new Bundle();
        args.putParcelable("advisor", advisor);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection runs before super.onAttach, so viewModelFactory, analyticsService and shareService
     * are set before onCreate reads them.
     */
    @Override
    public void onAttach(Context context) {
        //Dependency Injection
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnAdvisorClicked) {
            this.onAdvisorClicked = (OnAdvisorClicked) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.onAdvisorClicked = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TimeLineViewModel.class);
        // onAttach has already run at this point, so the callback passed here is set if the host
        // implements the interface.
        adapter = new TimeLineAdapter(getContext(), onAdvisorClicked, shareService);

        //check for advisorProfile argument
        if (getArguments() != null && getArguments().getParcelable("advisor") instanceof Advisor) {
            viewModel.setAdvisor((Advisor) getArguments().getParcelable("advisor"));
        }

        // Registration lasts for the fragment's whole life, paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        analyticsService.trackAppBoyEvent("Timeline Viewed");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // binding is set in onCreateView, which runs before onActivityCreated. A null progress
        // value counts as not refreshing.
        viewModel.getProgress().observe(this, active -> {
            if (active != null && active) {
                binding.refreshing.setRefreshing(true);
            } else {
                binding.refreshing.setRefreshing(false);
            }
        });
        // A null value counts as not empty.
        viewModel.getEmpty().observe(this, empty -> {
            binding.empty.setVisibility(empty != null && empty ? View.VISIBLE : View.GONE);
        });

        // A null error hides the error panel; any other error shows its image and user message.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timeline, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linearLayoutManager = new LinearLayoutManager(getContext());

        binding.timelineList.setLayoutManager(linearLayoutManager);
        binding.timelineList.addOnScrollListener(pagingScrollListener);
        binding.timelineList.setAdapter(adapter);
        // Pull-to-refresh calls invalidateCache before fetch, the same order the RefreshEvent
        // handler uses.
        binding.refreshing.setOnRefreshListener(() -> {
            viewModel.invalidateCache();
            fetch();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new container on each start, because a disposed CompositeDisposable disposes anything
        // added to it later.
        compositeDisposable = new CompositeDisposable();
        fetch();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes the pending loads, so results that arrive after the fragment stops do not reach
        // the adapter.
        compositeDisposable.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(RefreshEvent event) {
        // Removing the sticky event stops it from being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);

        viewModel.invalidateCache();
        // A sticky event arrives in onCreate too, where onStart's fetch will load the first page;
        // a second fetch from the same offset would add every item twice.
        if (getView() != null) {
            fetch();
        }
    }

    private void fetch() {
        // setData replaces the whole list with each emission, so each emitted collection must hold
        // every item to be shown. The empty error consumer means a failed load leaves the list as
        // it was.
        compositeDisposable.add(viewModel.getStories()
                .subscribe(stories -> {
                    adapter.setData(stories);
                    adapter.notifyDataSetChanged();
                }, e -> {
                }));
    }

    /**
     * Fetches the next page when the list is within 5 items of its end and the view model is
     * neither loading nor on its last page.
     */
    private RecyclerView.OnScrollListener pagingScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            boolean loading = viewModel.isLoading();
            boolean lastPage = viewModel.isLastPage();

            // For example, 8 visible items starting at position 17 with 30 in total gives 17 + 8 +
            // 5 = 30 ≥ 30, so a fetch runs. firstVisibleItemPosition is -1 when nothing is laid
            // out, and the last condition excludes that case.
            if (!loading && !lastPage
                    && (visibleItemCount + firstVisibleItemPosition + 5) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                fetch();
            }
        }
    };

    /**
     * Implemented by the host activity to open an advisor's profile, and picked up in onAttach.
     */
    public interface OnAdvisorClicked {
        void onAdvisorClicked(@NonNull Advisor advisor);
    }
}
