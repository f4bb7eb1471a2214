/*
 * Shows the user's stories in a pull-to-refresh list, lets the user select rows in a contextual
 * action mode and deletes the selection after a confirmation dialog. Loads go through fetch, which
 * subscribes to the view model's Single and hands the list to the adapter, while the view model's
 * LiveData drives the spinner, empty view and error panel. The view model reports each delete's
 * start and end back here through the listener interface. onStart must create the disposable
 * container before onResume's first fetch.
 */
package com.valratro.aqa.ui.inbox.mystories;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.FragmentMyStoriesBinding;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;
import com.valratro.aqa.ui.main.FortunicaActivity;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class MyStoriesFragment extends Fragment implements MyStoriesViewModel.OnDeleteStoryListener {

    /**
     * Request code set with this fragment as the delete confirmation dialog's target.
     */
    public static final int REQUEST_CODE = 3;


    @Inject
    MyStoriesViewModelFactory factory;
    MyStoriesViewModel viewModel;
    /**
     * Replaced on every onStart because a disposed container also disposes anything added to it
     * later, so a fetch run while stopped is cancelled at once.
     */
    private CompositeDisposable storiesSubscription;
    private RefreshBroadcastReceiver refreshBroadcastReceiver = new RefreshBroadcastReceiver();

    private FragmentMyStoriesBinding binding;
    private MyStoriesAdapter adapter;
    /**
     * Held from attach to detach; callbacks that can arrive after detach check it for null.
     */
    private FortunicaActivity activity;
    /**
     * Not cancelable, so the user can't act on the list until the delete reports that it has
     * finished.
     */
    private ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.deleting_story_progress));
        progressDialog.setCancelable(false);

        // Returns the view model kept for this fragment if one exists, so after a rotation the
        // same instance and its LiveData values come back.
        viewModel = ViewModelProviders.of(this, factory).get(MyStoriesViewModel.class);
        viewModel.setOnDeleteStoryListener(this);
        adapter = new MyStoriesAdapter(getContext());

        // Runs after each selection change. The first selected row opens the action mode, switches
        // the adapter to it and disables pull-to-refresh; later changes only update the count, and
        // deselecting the last row ends the mode. For example, selecting two rows in turn gives
        // count 1 with a new mode, then count 2 and an early return.
        adapter.setOnStorySelected(() -> {
            if (adapter.getSelectedCount() == 0) {
                activity.leaveActionMode();
            } else {
                activity.setActionModeCount(String.valueOf(adapter.getSelectedCount()));
                if (activity.getActionMode() != null)
                    return;

                activity.enterActionMode(actionModeCallback);
                adapter.enterActionMode();
                binding.swipeRefreshLayout.setEnabled(false);
                activity.setActionModeCount(String.valueOf(adapter.getSelectedCount()));
            }
        });

        adapter.setOnShowAdvisor(advisor -> AdvisorProfileActivity.show(getContext(), advisor));
        adapter.setOnOpenStory(story -> {
            Bundle b = new Bundle();
            b.putString("storyID", story.get_Id());
            Intent intent = new Intent(getContext(), StoryDetailsActivity.class);
            intent.putExtras(b);
            getContext().startActivity(intent);
        });

        // Observers use the fragment as owner and only get values while it is started, which is
        // after onCreateView has set the binding.
        viewModel.getProgress().observe(this, showing -> binding.swipeRefreshLayout.setRefreshing(showing));
        viewModel.getEmptyState().observe(this, show -> {
            if (show)
                binding.questionEmptyStateView.setVisibility(View.VISIBLE);
            else
                binding.questionEmptyStateView.setVisibility(View.GONE);
        });
        viewModel.getError().observe(this, error -> {
            // The view model sets null after a successful load, which hides the panel.
            if (error == null) {
                binding.error.setVisibility(View.GONE);
            } else {
                binding.errorImg.setImageResource(error.getImage());
                binding.errorMsg.setText(error.getUserMessage());
                // Zero is not a valid resource id, so it means the error has no header.
                if (error.getHeader() == 0) {
                    binding.errorHeader.setVisibility(View.GONE);
                } else {
                    binding.errorHeader.setText(error.getHeader());
                    binding.errorHeader.setVisibility(View.VISIBLE);
                }

                binding.error.setVisibility(View.VISIBLE);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_stories, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is made once in onCreate, so its rows and selection outlive a recreated
        // view.
        binding.storiesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.storiesList.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(() -> fetch());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground.
        fetch();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("ACTION_REFRESH_STORIES");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshBroadcastReceiver, filter);
        storiesSubscription = new CompositeDisposable();
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshBroadcastReceiver);
        // Cancels any load still in flight; any open selection is ended as well.
        storiesSubscription.dispose();
        if (activity.getActionMode() != null)
            activity.leaveActionMode();
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The host activity must be of this type or the cast throws ClassCastException.
        activity = (FortunicaActivity) getActivity();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onStarted() {
        progressDialog.show();
    }

    @Override
    public void onFinished() {
        progressDialog.dismiss();
        // Ends the selection, which is kept by row position, and reloads the list after a delete,
        // whether it succeeded or failed.
        if (activity != null)
            activity.leaveActionMode();
        fetch();
    }

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.my_activities_cab, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.delete) {
                // The dialog lists up to four advisor names from the selection; this fragment is
                // its target with REQUEST_CODE.
                DialogFragment f = ConfirmDeleteStoryDialog.newInstance(getNamesToDeleteInConfirmation());
                f.setTargetFragment(MyStoriesFragment.this, MyStoriesFragment.REQUEST_CODE);
                f.show(getFragmentManager(), "ConfirmDeleteStoryDialog");
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Undoes what the selection callback set up at entry: the host's mode, the adapter's
            // mode and the disabled pull-to-refresh.
            if (activity != null)
                activity.destroyActionMode();
            adapter.leaveActionMode();
            binding.swipeRefreshLayout.setEnabled(true);
        }
    };

    /**
     * Joins the advisor profile names of the first four selected stories with commas, skipping
     * stories without an advisor, then appends an ellipsis when more than four are selected. For
     * example, A, a story without an advisor, B, C and D give "A, B, C..."; an empty selection
     * gives an empty string.
     */
    private String getNamesToDeleteInConfirmation() {
        List<Story> items = adapter.getSelectedItems();
        if (items.isEmpty())
            return "";

        StringBuilder builder = new StringBuilder();
        if (items.get(0).getAdvisor() != null)
            builder.append(items.get(0).getAdvisor().getProfile().getProfileName());
        if (items.size() > 1) {
            if (items.get(1).getAdvisor() != null) {
                if (builder.length() != 0)
                    builder.append(", ");
                builder.append(items.get(1).getAdvisor().getProfile().getProfileName());
            }
        }
        if (items.size() > 2) {
            if (items.get(2).getAdvisor() != null) {
                if (builder.length() != 0)
                    builder.append(", ");
                builder.append(items.get(2).getAdvisor().getProfile().getProfileName());
            }
        }
        if (items.size() > 3) {
            if (items.get(3).getAdvisor() != null) {
                if (builder.length() != 0)
                    builder.append(", ");
                builder.append(items.get(3).getAdvisor().getProfile().getProfileName());
            }
        }
        if (items.size() > 4)
            builder.append("...");
        return builder.toString();
    }

    public void deleteStories() {
        // Deletes whatever is selected at the time of the call; the view model then calls
        // onStarted and onFinished.
        viewModel.deleteStories(adapter.getSelectedItems());
    }

    private void fetch() {
        // The view model turns a failed load into an empty list, so a failure reaches the success
        // branch and clears the rows while the error panel shows.
        storiesSubscription.add(viewModel.getMyStories().subscribe(stories -> {
            adapter.setStories(stories);
            adapter.notifyDataSetChanged();
        }, error -> {
        }));
    }

    private class RefreshBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh request ends any selection before reloading, as onFinished does after a
            // delete.
            activity.leaveActionMode();
            fetch();
        }
    }
}
