/*
 * Plays the entry animations of one onboarding page each time it becomes the visible page, and
 * resets part of them when it leaves. Three staggered fade animations drive the tarot, astrology
 * and rituals rows, and two slide-up animations bring in two groups of views. setUserVisibleHint
 * decides where the animations run. If the page is already resumed, it calls myUIUpdate on the
 * live view at once; if not, it records the state in the flags so onCreateView plays the same
 * sequence while inflating. When the hint turns false, the slide groups are hidden so the next
 * showing can replay them.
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
import com.facebook.FacebookSdk;

/**
 * Nothing here overrides onResume, so the animations depend entirely on the host calling
 * setUserVisibleHint; without that call the page stays in its layout state.
 */
public class ScreenSlideBPageFragment extends Fragment {

    /**
     * Loaded afresh by each onCreateView and null before the first one. Each instance is started
     * on several views, so those views share one timing and move in step, while
     * fadeOutLeftRightOne, Two and Three stagger the three rows.
     */
    private Animation firstSlideUp,secondSlideUp,
            fadeOutLeftRightOne,fadeOutLeftRightTwo,fadeOutLeftRightThree;
    /**
     * True after a visible hint that found the fragment resumed and ran myUIUpdate itself, which
     * stops onCreateView from playing the sequence a second time.
     */
    private boolean fragmentResume = false;
    /**
     * True after a visible hint that arrived before the fragment was resumed; the next
     * onCreateView reads it and plays the sequence on the new view.
     */
    private boolean fragmentVisible = false;
    /**
     * Set by every visible hint and never cleared, so the hide branch runs only for a page that
     * has been shown at least once.
     */
    private boolean fragmentOnCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With attachToRoot false the container attaches the view later, so rootView has no parent
        // yet and every lookup below searches only this page's layout.
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_onboarding_slide_b, container, false);

        firstSlideUp = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.first_slide_up);
        secondSlideUp = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.second_slide_up);
        fadeOutLeftRightOne = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.fade_out_left_to_right_one);
        fadeOutLeftRightTwo = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.fade_out_left_to_right_two);
        fadeOutLeftRightThree = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.fade_out_left_to_right_three);

        // Example: if the page gets setUserVisibleHint(true) before it resumes, fragmentResume is
        // false and fragmentVisible is true, so the sequence starts here. If the hint came while
        // the page was resumed, fragmentResume is true and this block is skipped.
        if (!fragmentResume && fragmentVisible) {
            // Each view is made VISIBLE before its animation starts. Views and animations are
            // paired exactly as in myUIUpdate: tarot with One, astrology with Two, rituals with
            // Three, the first group with firstSlideUp and the second with secondSlideUp. Change
            // both places together.
            rootView.findViewById(R.id.tarot_rectangle).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tarot_rectangle).startAnimation(fadeOutLeftRightOne);
            rootView.findViewById(R.id.tarot_content).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tarot_content).startAnimation(fadeOutLeftRightOne);
            rootView.findViewById(R.id.tarot_icon).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tarot_icon).startAnimation(fadeOutLeftRightOne);

            rootView.findViewById(R.id.astrology_rectangle).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.astrology_rectangle).startAnimation(fadeOutLeftRightTwo);
            rootView.findViewById(R.id.astrology_content).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.astrology_content).startAnimation(fadeOutLeftRightTwo);
            rootView.findViewById(R.id.astrology_icon).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.astrology_icon).startAnimation(fadeOutLeftRightTwo);

            rootView.findViewById(R.id.rituals_rectangle).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rituals_rectangle).startAnimation(fadeOutLeftRightThree);
            rootView.findViewById(R.id.rituals_content).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rituals_content).startAnimation(fadeOutLeftRightThree);
            rootView.findViewById(R.id.rituals_icon).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rituals_icon).startAnimation(fadeOutLeftRightThree);

            // group_one and the five views after it all take firstSlideUp; the hide branch sets
            // these same views INVISIBLE.
            rootView.findViewById(R.id.group_one).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.group_one).startAnimation(firstSlideUp);

            rootView.findViewById(R.id.circle_frame).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.circle_frame).startAnimation(firstSlideUp);
            rootView.findViewById(R.id.invalid_name_icon).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.invalid_name_icon).startAnimation(firstSlideUp);
            rootView.findViewById(R.id.rectangle_one).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rectangle_one).startAnimation(firstSlideUp);
            rootView.findViewById(R.id.rectangle_one_line_one).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rectangle_one_line_one).startAnimation(firstSlideUp);
            rootView.findViewById(R.id.rectangle_two_line_two).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rectangle_two_line_two).startAnimation(firstSlideUp);

            // group_two and the seven views after it take secondSlideUp.
            rootView.getRootView().findViewById(R.id.group_two).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.group_two).startAnimation(secondSlideUp);
            rootView.findViewById(R.id.shutterstock_ca).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.shutterstock_ca).startAnimation(secondSlideUp);
            rootView.findViewById(R.id.invalid_name_two).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.invalid_name_two).startAnimation(secondSlideUp);
            rootView.findViewById(R.id.double_heart_icon).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.double_heart_icon).startAnimation(secondSlideUp);
            rootView.findViewById(R.id.rectangle_two).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rectangle_two).startAnimation(secondSlideUp);
            rootView.findViewById(R.id.rectangle_five_line_one).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rectangle_five_line_one).startAnimation(secondSlideUp);
            rootView.findViewById(R.id.rectangle_one_line_two).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rectangle_one_line_two).startAnimation(secondSlideUp);
            rootView.findViewById(R.id.rectangle_two_line_three).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rectangle_two_line_three).startAnimation(secondSlideUp);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass call comes first so the fragment's stored hint matches the new value
        // before any branch acts on it.
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed() means the view already exists, so myUIUpdate can animate it now;
        // fragmentVisible is cleared so a later onCreateView does not repeat the sequence.
        if (isVisibleToUser && this.isResumed()) {
            fragmentResume = true;
            fragmentVisible = false;
            fragmentOnCreated = true;
            myUIUpdate();
        } else if (isVisibleToUser) {
            // Visible but not yet resumed: the view may not exist, so the work is left to
            // onCreateView through fragmentVisible.
            fragmentResume = false;
            fragmentVisible = true;
            fragmentOnCreated = true;
        }else if (!isVisibleToUser && fragmentOnCreated) {
            // This branch runs only after a visible hint has set fragmentOnCreated, because it
            // reads getView(), which is null before onCreateView; after onDestroyView there is no
            // view to hide. The tarot, astrology and rituals views only have their animations
            // cleared and stay visible. The two slide groups are hidden so the next showing brings
            // them in again.
            fragmentVisible = false;
            fragmentResume = false;
            if (getView() == null) {
                return;
            }

            getView().findViewById(R.id.tarot_rectangle).clearAnimation();
            getView().findViewById(R.id.tarot_content).clearAnimation();
            getView().findViewById(R.id.tarot_icon).clearAnimation();

            getView().findViewById(R.id.astrology_rectangle).clearAnimation();
            getView().findViewById(R.id.astrology_content).clearAnimation();
            getView().findViewById(R.id.astrology_icon).clearAnimation();

            getView().findViewById(R.id.rituals_rectangle).clearAnimation();
            getView().findViewById(R.id.rituals_content).clearAnimation();
            getView().findViewById(R.id.rituals_icon).clearAnimation();

            // The fourteen views hidden here are exactly those that myUIUpdate sets VISIBLE before
            // sliding them; keep the two lists in step.
            getView().findViewById(R.id.group_one).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.circle_frame).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.invalid_name_icon).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.rectangle_one).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.rectangle_one_line_one).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.rectangle_two_line_two).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.group_two).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.shutterstock_ca).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.invalid_name_two).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.double_heart_icon).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.rectangle_two).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.rectangle_five_line_one).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.rectangle_one_line_two).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.rectangle_two_line_three).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replays the whole entry sequence on the current view. It reads getView() without a null
     * check, so it must run only while the view exists; the one caller here calls it only after
     * isResumed() is true. Because it is public, any outside caller takes on the same
     * precondition.
     */
    public void myUIUpdate(){
        // The nine row views get their fade restarted but, unlike in onCreateView, no visibility
        // change. They rely on staying visible, which holds because the hide branch only clears
        // their animations.
        getView().findViewById(R.id.tarot_rectangle).startAnimation(fadeOutLeftRightOne);
        getView().findViewById(R.id.tarot_content).startAnimation(fadeOutLeftRightOne);
        getView().findViewById(R.id.tarot_icon).startAnimation(fadeOutLeftRightOne);

        getView().findViewById(R.id.astrology_rectangle).startAnimation(fadeOutLeftRightTwo);
        getView().findViewById(R.id.astrology_content).startAnimation(fadeOutLeftRightTwo);
        getView().findViewById(R.id.astrology_icon).startAnimation(fadeOutLeftRightTwo);

        getView().findViewById(R.id.rituals_rectangle).startAnimation(fadeOutLeftRightThree);
        getView().findViewById(R.id.rituals_content).startAnimation(fadeOutLeftRightThree);
        getView().findViewById(R.id.rituals_icon).startAnimation(fadeOutLeftRightThree);

        // These slide views are set VISIBLE again first because the hide branch left them
        // INVISIBLE; an animation started on an invisible view would not be seen.
        getView().findViewById(R.id.group_one).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.group_one).startAnimation(firstSlideUp);
        getView().findViewById(R.id.circle_frame).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.circle_frame).startAnimation(firstSlideUp);
        getView().findViewById(R.id.invalid_name_icon).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.invalid_name_icon).startAnimation(firstSlideUp);
        getView().findViewById(R.id.rectangle_one).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.rectangle_one).startAnimation(firstSlideUp);
        getView().findViewById(R.id.rectangle_one_line_one).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.rectangle_one_line_one).startAnimation(firstSlideUp);
        getView().findViewById(R.id.rectangle_two_line_two).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.rectangle_two_line_two).startAnimation(firstSlideUp);

        getView().getRootView().findViewById(R.id.group_two).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.group_two).startAnimation(secondSlideUp);
        getView().findViewById(R.id.shutterstock_ca).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.shutterstock_ca).startAnimation(secondSlideUp);
        getView().findViewById(R.id.invalid_name_two).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.invalid_name_two).startAnimation(secondSlideUp);
        getView().findViewById(R.id.double_heart_icon).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.double_heart_icon).startAnimation(secondSlideUp);
        getView().findViewById(R.id.rectangle_two).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.rectangle_two).startAnimation(secondSlideUp);
        getView().findViewById(R.id.rectangle_five_line_one).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.rectangle_five_line_one).startAnimation(secondSlideUp);
        getView().findViewById(R.id.rectangle_one_line_two).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.rectangle_one_line_two).startAnimation(secondSlideUp);
        getView().findViewById(R.id.rectangle_two_line_three).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.rectangle_two_line_three).startAnimation(secondSlideUp);
    }

}
