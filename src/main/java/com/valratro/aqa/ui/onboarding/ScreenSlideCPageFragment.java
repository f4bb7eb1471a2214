/*
 * Plays one onboarding page's entry animations when it becomes the visible page: a 500 ms pulse on
 * one icon, plus slide-left, slide-right and slide-up animations on three others.
 * setUserVisibleHint runs them at once through myUIUpdate if the page is resumed, or flags them so
 * onCreateView plays them while inflating. Leaving the page clears the three slide animations.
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

public class ScreenSlideCPageFragment extends Fragment {
    /**
     * Created in each onCreateView with fillAfter on, so each view holds the animation's final
     * position after it ends instead of returning to its layout spot.
     */
    private Animation slideLeft,slideRight,slideUp;
    private boolean fragmentResume = false;
    private boolean fragmentVisible = false;
    private boolean fragmentOnCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_onboarding_slide_c, container, false);

        slideLeft = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_left);
        slideLeft.setFillAfter(true);
        slideRight = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_right);
        slideRight.setFillAfter(true);
        slideUp = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_up_ritual);
        slideUp.setFillAfter(true);
        if (!fragmentResume && fragmentVisible) {
            // The pulse is played through the YoYo library rather than these Animation fields, and
            // the hide branch leaves it alone.
            YoYo.with(Techniques.Pulse)
                    .duration(500)
                    .playOn(rootView.findViewById(R.id.ic_public_private_b));
            rootView.findViewById(R.id.ic_public_private_c).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ic_public_private_c).startAnimation(slideRight);
            rootView.findViewById(R.id.ic_public_private_a).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ic_public_private_a).startAnimation(slideLeft);
            rootView.findViewById(R.id.ic_sessions_bubbles).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ic_sessions_bubbles).startAnimation(slideUp);
        }
        return rootView;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resumed means the view exists, so myUIUpdate runs now and fragmentVisible is cleared so
        // that onCreateView will not repeat it; otherwise the work waits for onCreateView.
        if (isVisibleToUser && this.isResumed()) {
            fragmentResume = true;
            fragmentVisible = false;
            fragmentOnCreated = true;
            myUIUpdate();
        } else if (isVisibleToUser) {
            fragmentResume = false;
            fragmentVisible = true;
            fragmentOnCreated = true;
        }else if (!isVisibleToUser && fragmentOnCreated) {
            // Only the three slide animations are cleared, which also drops their held end
            // positions. Visibility is left as it is, so the views show at their layout positions
            // until the page is next shown.
            fragmentVisible = false;
            fragmentResume = false;

            if (getView() != null) {
                getView().findViewById(R.id.ic_public_private_c).clearAnimation();
                getView().findViewById(R.id.ic_public_private_a).clearAnimation();
                getView().findViewById(R.id.ic_sessions_bubbles).clearAnimation();
            }
        }
    }

    /**
     * Reads getView() without a null check, so it runs only from the resumed branch, where the
     * view exists.
     */
    private void myUIUpdate(){
        YoYo.with(Techniques.Pulse)
                .duration(500)
                .playOn(getView().findViewById(R.id.ic_public_private_b));
        getView().findViewById(R.id.ic_public_private_c).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.ic_public_private_c).startAnimation(slideRight);
        getView().findViewById(R.id.ic_public_private_a).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.ic_public_private_a).startAnimation(slideLeft);
        getView().findViewById(R.id.ic_sessions_bubbles).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.ic_sessions_bubbles).startAnimation(slideUp);
    }
}
