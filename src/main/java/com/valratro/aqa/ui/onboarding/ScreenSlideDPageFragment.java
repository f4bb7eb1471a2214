/*
 * Plays one onboarding page's entry animations when it becomes the visible page: a 1000 ms bounce
 * on one image and a slide on each of four icons. setUserVisibleHint either calls myUIUpdate right
 * away when the fragment is resumed, or sets fragmentVisible so onCreateView plays the same set
 * while inflating. When the page stops being visible the four icons are hidden, and the next
 * showing makes them visible and restarts the slides.
 */
package com.valratro.aqa.ui.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valratro.aqa.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.FacebookSdk;

/**
 * No onResume override exists, so the animations run only when the host calls setUserVisibleHint.
 */
public class ScreenSlideDPageFragment extends Fragment {
    /**
     * Null until the first onCreateView loads them; myUIUpdate uses them, so it must not run
     * before a view is created.
     */
    private Animation slideUpOne,slideUpRightTwo,slideRightThree,slideRightDownFour;
    /**
     * fragmentOnCreated is set by any visible hint and never cleared, so hiding happens only for a
     * page shown at least once. The other two flags record whether the last visible hint was
     * handled at once or left for onCreateView.
     */
    private boolean fragmentResume = false;
    private boolean fragmentVisible = false;
    private boolean fragmentOnCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_onboarding_slide_d, container, false);

        // None of these keep their end state, so each view drops the animation's transform when it
        // ends.
        slideUpOne = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_up_one);
        slideUpRightTwo = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_up_right_two);
        slideRightThree = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_right_three);
        slideRightDownFour = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_right_down_four);
        // True only when the page was made visible before it was resumed, so the sequence plays on
        // the freshly inflated view. A hint that found the page resumed set fragmentResume and
        // already played it.
        if (!fragmentResume && fragmentVisible) {
            // The bounce runs through the YoYo library, separate from the four Animation fields,
            // and the hide branch leaves this view untouched.
            YoYo.with(Techniques.Bounce)
                    .duration(1000)
                    .playOn(rootView.findViewById(R.id.ic_women_onboarding));
            rootView.findViewById(R.id.ic_onboarding_a).setVisibility(View.VISIBLE);
            // The pairing runs in reverse: ic_onboarding_a gets slideRightDownFour and
            // ic_onboarding_d gets slideUpOne. myUIUpdate uses the same pairing, so keep the two in
            // step.
            rootView.findViewById(R.id.ic_onboarding_a).startAnimation(slideRightDownFour);
            rootView.findViewById(R.id.ic_onboarding_b).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ic_onboarding_b).startAnimation(slideRightThree);
            rootView.findViewById(R.id.ic_onboarding_c).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ic_onboarding_c).startAnimation(slideUpRightTwo);
            rootView.findViewById(R.id.ic_onboarding_d).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ic_onboarding_d).startAnimation(slideUpOne);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A resumed fragment already has its view, so myUIUpdate can run at once.
        if (isVisibleToUser && this.isResumed()) {
            fragmentResume = true;
            fragmentVisible = false;
            fragmentOnCreated = true;
            myUIUpdate();

        } else if (isVisibleToUser) {
            // Not resumed yet: fragmentVisible hands the sequence to the next onCreateView.
            fragmentResume = false;
            fragmentVisible = true;
            fragmentOnCreated = true;
        }
        else if (!isVisibleToUser && fragmentOnCreated) {
            // Hiding only sets the four views INVISIBLE and does not clear their animations.
            // myUIUpdate makes them visible again before restarting each animation. This runs only
            // after a visible hint, since getView() is null before onCreateView; after
            // onDestroyView there is no view to hide.
            fragmentVisible = false;
            fragmentResume = false;
            if (getView() == null) {
                return;
            }

            getView().findViewById(R.id.ic_onboarding_a).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.ic_onboarding_b).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.ic_onboarding_c).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.ic_onboarding_d).setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Reads getView() without a null check, and is called only from the resumed branch, where the
     * view exists. Each icon is made VISIBLE before its slide starts because the hide branch left
     * it INVISIBLE.
     */
    private void myUIUpdate() {
        YoYo.with(Techniques.Bounce)
                .duration(1000)
                .playOn(getView().findViewById(R.id.ic_women_onboarding));
        getView().findViewById(R.id.ic_onboarding_a).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.ic_onboarding_a).startAnimation(slideRightDownFour);
        getView().findViewById(R.id.ic_onboarding_b).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.ic_onboarding_b).startAnimation(slideRightThree);
        getView().findViewById(R.id.ic_onboarding_c).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.ic_onboarding_c).startAnimation(slideUpRightTwo);
        getView().findViewById(R.id.ic_onboarding_d).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.ic_onboarding_d).startAnimation(slideUpOne);
    }
}
