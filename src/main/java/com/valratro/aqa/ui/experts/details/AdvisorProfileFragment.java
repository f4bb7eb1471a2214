/*
 * Takes one advisor from its arguments, draws it at once, then replaces it with the full version
 * the shared view model loads. Subscriptions live in one CompositeDisposable that is filled in
 * onStart and cleared in onStop, so progress, the full advisor and product selections reach the
 * views only while the fragment is started. The products button fetches sections through the view
 * model and opens ProductListDialog; the product picked there returns through the view model's
 * selectedProduct stream into onProductSelected, which chooses the next screen.
 */
package com.valratro.aqa.ui.experts.details;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.AdvisorFragmentBinding;
import com.valratro.aqa.databinding.FragmentAdvisorAboutMeBinding;
import com.valratro.aqa.domain.ProductListItem;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.domain.advisor.AdvisorProfile;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.ui.common.MessageDialog;
import com.valratro.aqa.ui.home.timeline.TimeLineFragment;
import com.valratro.aqa.ui.question.QuestionActivity;
import com.valratro.aqa.ui.ritual.RitualDescriptionActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows one advisor: photos, picture, name, availability, the about-me part and the advisor's
 * answers. The products button lists what the advisor offers; choosing one leads to a private
 * question, to the ritual's description, or for a call to the call survey.
 */
public class AdvisorProfileFragment extends Fragment {

    static final String EXTRA_ADVISOR = "advisor";
    /**
     * Request code that ties a call survey result back to onActivityResult.
     */
    private static final int REQUEST_CALL_SERVEY = 1;

    @Inject
    ISettings prefs;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    IAnalyticsService analyticsService;

    private AdvisorProfileViewModel viewModel;
    private AdvisorFragmentBinding binding;
    private FragmentAdvisorAboutMeBinding aboutMeBinding;
    private Advisor advisor;
    /**
     * Created once with the fragment and only cleared, not disposed, in onStop, so onStart can add
     * to it again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static AdvisorProfileFragment instance(@NonNull Advisor advisor) {
        AdvisorProfileFragment fragment = new AdvisorProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ADVISOR, advisor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set before onCreate.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is overwritten in onStart by the loaded advisor, and the click handlers read
        // whichever advisor is current.
        advisor = getArguments().getParcelable(EXTRA_ADVISOR);
        // Scoped to the activity, so the product chosen in ProductListDialog arrives here.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AdvisorProfileViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.advisor_fragment, container, false);
        // Attached straight into the about-me container of the main layout, so showAdvisor can
        // fill both bindings.
        aboutMeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_advisor_about_me, binding.aboutMeContainer, true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drawn from the arguments right away, before the full advisor arrives in onStart.
        showAdvisor(advisor);

        // Only on first creation; after recreation the child fragment manager restores the answers
        // list.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.answers_container, TimeLineFragment.instance(advisor), "TimeLineFragment")
                    .commit();
        }

        binding.btnProducts.setOnClickListener(v -> showProducts());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The advisor handed in may be a short version, so the full profile is loaded. Errors
        // keep what is shown.
        compositeDisposable.add(viewModel.advisor(advisor.getId())
                .subscribe(advisor -> {
                    // The field is replaced too, so the products list, the ritual lookup and the
                    // question screen use the full advisor.
                    this.advisor = advisor;
                    showAdvisor(advisor);
                }, e -> {
                }));

        compositeDisposable.add(viewModel.progress().subscribe(loading -> {
            binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            // Products can't be requested while something is loading.
            binding.btnProducts.setEnabled(!loading);
        }));

        compositeDisposable.add(viewModel.selectedProduct().subscribe(this::onProductSelected));
    }

    @Override
    public void onStop() {
        super.onStop();
        compositeDisposable.clear();
    }

    private void showProducts() {
        // Each click adds a new subscription; the dialog gets the sections returned for the
        // current advisor id, copied into an ArrayList.
        compositeDisposable.add(viewModel.products(advisor.getId())
                .subscribe(sections -> ProductListDialog.instance(new ArrayList<>(sections))
                        .show(getChildFragmentManager(), ProductListDialog.TAG), e -> {
                    // A FortunicaError supplies its own user message resource; any other error
                    // shows the generic maintenance message.
                    if (e instanceof FortunicaError) {
                        MessageDialog.instance(getString(((FortunicaError) e).getUserMessage()))
                                .show(getChildFragmentManager(), MessageDialog.TAG);
                    } else {
                        MessageDialog.instance(getString(R.string.error_maintanance))
                                .show(getChildFragmentManager(), MessageDialog.TAG);
                    }
                }));
    }

    /**
     * Call products appear only while the call survey is still due (the product list drops them
     * afterwards), and lead to it. A product named like one of the advisor's rituals opens that
     * ritual's description; any other product is a question to this advisor.
     */
    private void onProductSelected(@NonNull ProductListItem item) {
        // A call never falls through to the ritual or question path; when the survey is no longer
        // due, the selection does nothing.
        if (item.isCall()) {
            if (prefs.shouldDisplayCallingServey()) {
                analyticsService.callingServeyClicked();
                CallServeyActivity.showForResult(this, getContext(), REQUEST_CALL_SERVEY);
            }
            return;
        }
        // Example: a product titled like a ritual that has a template opens
        // RitualDescriptionActivity with that template; with no match the result is null and a
        // question opens.
        String template = ritualTemplate(item);
        if (template != null) {
            RitualDescriptionActivity.show(getContext(), template, advisor);
        } else {
            QuestionActivity.show(getContext(), advisor);
        }
    }

    @Nullable
    private String ritualTemplate(@NonNull ProductListItem item) {
        AdvisorProfile profile = advisor.getProfile();
        if (profile != null && profile.getRituals() != null) {
            for (AdvisorProfile.RitualContainer ritual : profile.getRituals()) {
                // Titles are compared exactly, case included; the first matching ritual wins, and
                // a ritual without a title never matches.
                if (ritual.getTitle() != null && ritual.getTitle().equals(item.getTitle())) {
                    return ritual.getTemplate();
                }
            }
        }
        return null;
    }

    /**
     * "Contact me" at the end of the survey is answered with a question to this advisor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the survey, opens nothing.
        if (requestCode == REQUEST_CALL_SERVEY && resultCode == Activity.RESULT_OK) {
            QuestionActivity.show(getContext(), advisor);
        }
    }

    private void showAdvisor(@NonNull Advisor advisor) {
        // Availability is set even without a profile; everything else needs the profile and is
        // skipped when it is null.
        binding.availability.setText(advisor.getAvailabilityText());
        AdvisorProfile profile = advisor.getProfile();
        if (profile == null) {
            return;
        }
        binding.name.setText(profile.getProfileName());
        if (profile.getProfilePictures() != null && !profile.getProfilePictures().isEmpty()) {
            // Only the first profile picture is used, cropped to a circle; with no pictures, the
            // image view keeps what it showed before.
            Glide.with(this)
                    .load(profile.getProfilePictures().get(0))
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.image);
        }
        // A new adapter is set on every call, so the pager is rebuilt when the full advisor
        // replaces the short one.
        binding.photos.setAdapter(new PhotosPagerAdapter(photos(profile)));

        aboutMeBinding.statusMessage.setText(profile.getStatusMessage());
        aboutMeBinding.description.setText(profile.getDescription());
        List<String> languages = new ArrayList<>();
        if (profile.getActiveLanguages() != null) {
            for (String language : profile.getActiveLanguages()) {
                // Each entry is treated as a language code and shown by its name in the device's
                // default locale, so "en" gives "English" on an English device.
                languages.add(new Locale(language).getDisplayLanguage());
            }
        }
        // An empty language list clears the text instead of showing the label with nothing after
        // it.
        aboutMeBinding.languages.setText(languages.isEmpty() ? ""
                : getString(R.string.advisor_languages, TextUtils.join(", ", languages)));
    }

    /**
     * Gallery pictures, else cover pictures. With neither, one empty entry makes ImageFragment
     * show the default background.
     */
    private static ArrayList<String> photos(@NonNull AdvisorProfile profile) {
        ArrayList<String> photos = new ArrayList<>();
        if (profile.getGalleryPictures() != null && !profile.getGalleryPictures().isEmpty()) {
            photos.addAll(profile.getGalleryPictures());
        } else if (profile.getCoverPictures() != null) {
            photos.addAll(profile.getCoverPictures());
        }
        if (photos.isEmpty()) {
            // This way the pager always has at least one page.
            photos.add("");
        }
        return photos;
    }

    private class PhotosPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<String> photos;

        PhotosPagerAdapter(ArrayList<String> photos) {
            // Uses the child fragment manager, so the photo pages belong to this fragment and go
            // with it.
            super(getChildFragmentManager());
            this.photos = photos;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the whole list plus its own position.
            return ImageFragment.instance(photos, position);
        }

        @Override
        public int getCount() {
            return photos.size();
        }
    }
}
