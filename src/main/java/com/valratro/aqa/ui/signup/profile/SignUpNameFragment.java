/*
 * Screen where the user types a first and last name. Every text change is pushed into the
 * activity-scoped SignUpViewModel, and the numerology values it computes are shown in three text
 * views. Injection in onAttach supplies the factory that onCreate needs. Views are looked up in
 * onViewCreated, and the LiveData observers are attached in onActivityCreated, after those views
 * exist.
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
import android.widget.EditText;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.jakewharton.rxbinding2.widget.RxTextView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class SignUpNameFragment extends Fragment {

    @Inject ViewModelProvider.Factory viewModelFactory;

    private SignUpViewModel viewModel;

    /**
     * Found in onViewCreated and written only by the observers registered later in
     * onActivityCreated.
     */
    private TextView commonCounter;
    private TextView numerologyName;
    private TextView numerologySurname;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so every sign-up fragment that asks for it shares one view
        // model and the values entered in it.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(SignUpViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText name = view.findViewById(R.id.name);
        EditText surname = view.findViewById(R.id.surname);
        numerologyName = view.findViewById(R.id.numerology_name);
        numerologySurname = view.findViewById(R.id.numerology_surname);
        commonCounter = view.findViewById(R.id.common_counter);

        // textChanges emits the current text as soon as it is subscribed, so the view model
        // receives the starting field values, possibly empty, right away.
        RxTextView.textChanges(name).subscribe(text -> viewModel.setFirstName(text.toString()));
        RxTextView.textChanges(surname).subscribe(text -> viewModel.setLastName(text.toString()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are tied to this fragment's lifecycle, so updates stop once it is destroyed.
        viewModel.getNumerologyName().observe(this, s -> numerologyName.setText(s));
        viewModel.getNumerologySurname().observe(this, s -> numerologySurname.setText(s));
        // A null common value means a root of 0 and hides the counter with GONE; any other value
        // shows the counter with that text.
        viewModel.getNumerologyCommon().observe(this, s -> {
            if (s == null) {
                commonCounter.setVisibility(View.GONE);
            } else {
                commonCounter.setVisibility(View.VISIBLE);
                commonCounter.setText(s);
            }
        });
    }
}
