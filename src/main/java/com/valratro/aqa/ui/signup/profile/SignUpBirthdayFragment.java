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
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.ui.signup.BirthdatePickerDialog;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Birth date step: shows the chosen date with its zodiac sign and opens BirthdatePickerDialog,
 * which reports the new date to the host activity.
 */
public class SignUpBirthdayFragment extends Fragment {

    @Inject ViewModelProvider.Factory viewModelFactory;

    private SignUpViewModel viewModel;

    private TextView birthDate;
    private ImageView zodiacIcon;
    private TextView zodiacName;

    @Override
    public void onAttach(Context context) {
        // Injection must come before onCreate, which reads viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the date the activity receives from the picker shows here.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(SignUpViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup_birthday, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        birthDate = view.findViewById(R.id.birthDateView);
        zodiacIcon = view.findViewById(R.id.signUpZodiacIcon);
        zodiacName = view.findViewById(R.id.signUpZodiacName);

        // The picker opens on the date the view model holds.
        birthDate.setOnClickListener(v -> BirthdatePickerDialog.instance(viewModel.getBirthDate().getValue())
            .show(getFragmentManager(), "BirthdatePickerDialog"));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.getBirthDate().observe(this, date -> birthDate.setText(new DateTime(date).toString("dd.MMM.yyyy")));
        viewModel.getZodiacIcon().observe(this, icon -> zodiacIcon.setImageResource(icon));
        viewModel.getZodiacName().observe(this, name -> zodiacName.setText(name));
    }
}
