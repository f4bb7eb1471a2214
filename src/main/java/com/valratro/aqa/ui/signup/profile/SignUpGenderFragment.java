/*
 * Lets the user pick a gender from a radio group and writes each choice into the SignUpViewModel
 * shared with the host activity. The factory is injected in onAttach so that onCreate can use it
 * to fetch that view model.
 */
package com.valratro.aqa.ui.signup.profile;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Gender;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class SignUpGenderFragment extends Fragment {

    @Inject ViewModelProvider.Factory viewModelFactory;
    private SignUpViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach and before onCreate, so viewModelFactory is already
        // set when the view model is fetched.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so the gender stored here is the same one updateUser later
        // reads.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(SignUpViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup_gender, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RadioGroup group = view.findViewById(R.id.genderRadioGroup);
        // The listener is attached before the default check below, so that check already stores
        // female in the view model. Any id other than genderMale maps to female, and that includes
        // -1 when the group is cleared.
        group.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.genderMale) {
                viewModel.setGender(Gender.male);
            } else {
                viewModel.setGender(Gender.female);
            }
        });

        // By default - female
        group.check(R.id.genderFemale);
    }
}
