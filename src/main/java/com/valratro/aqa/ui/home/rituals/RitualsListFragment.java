/*
 * Shows the ritual shop list with pull-to-refresh and an error panel, driven by RitualsViewModel.
 * The view model and adapter are created once in onCreate, while the view is inflated in
 * onCreateView and wired in onViewCreated. Progress and error LiveData drive the swipe indicator
 * and the error panel. Each onStart opens a new CompositeDisposable and fetches, and onStop
 * disposes it, so a request still running when the fragment stops is cancelled.
 */
package com.valratro.aqa.ui.home.rituals;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.FragmentRitualsShopBinding;
import com.valratro.aqa.ui.experts.SelectAdvisorActivity;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class RitualsListFragment extends Fragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private RitualsAdapter adapter;
    private RitualsViewModel viewModel;
    private CompositeDisposable subscription;
    private FragmentRitualsShopBinding binding;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set before onCreate uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it survives configuration changes and
        // keeps its LiveData values.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RitualsViewModel.class);
        adapter = new RitualsAdapter();
        adapter.setOnRitualCLicked(ritual -> {
            // Two fixed product ids go to their own screens, and every other ritual opens its
            // description screen. Putting the literal first avoids a NullPointerException when the
            // product id is null.
            if ("com.fortunica.1.private".equals(ritual.getProductId())) {
                Intent i = new Intent(getContext(), SelectAdvisorActivity.class);
                // Started from the host activity, so the result goes to the activity's
                // onActivityResult with request code 0, not to this fragment.
                getActivity().startActivityForResult(i, 0);
            } else if ("com.fortunica.1.public".equals(ritual.getProductId())) {
                startActivity(new Intent(getContext(), QuestionActivity.class));
            } else {
                RitualDescriptionActivity.show(getContext(), ritual);
            }
        });

        // Observers are registered before the view exists. This works because LiveData delivers
        // values only once the fragment is started, and by then binding has been set.
        viewModel.getProgress().observe(this, progress -> binding.swipeRefreshLayout.setRefreshing(progress));
        viewModel.getError().observe(this, error -> {
            if (error == null) {
                binding.error.setVisibility(View.GONE);
            } else {
                binding.errorImg.setImageResource(error.getImage());
                binding.errorMsg.setText(error.getUserMessage());
                // A header id of 0 means no header, and in that case the header view is hidden.
                if (error.getHeader() != 0){
                    binding.errorHeader.setText(error.getHeader());
                    binding.errorHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.errorHeader.setVisibility(View.GONE);
                }
                binding.error.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new container is needed on each start because a disposed CompositeDisposable
        // immediately disposes anything added to it later.
        subscription = new CompositeDisposable();
        fetch();
    }

    @Override
    public void onStop() {
        super.onStop();
        subscription.dispose();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rituals_shop, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ritualsList.setAdapter(adapter);
        // Pull-to-refresh reuses fetch, which adds another request to the current container.
        binding.swipeRefreshLayout.setOnRefreshListener(this::fetch);
    }

    /**
     * The view model turns failures into an empty list, so the success branch also runs after an
     * error and empties the shown list.
     */
    private void fetch() {
        subscription.add(viewModel.rituals()
                .subscribe(
                        list -> {
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        },
                        throwable -> {
                        }
                ));
    }
}
