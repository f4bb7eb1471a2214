/*
 * Shows the first onboarding slide and replays its image animations each time the slide becomes
 * visible. setUserVisibleHint records in three flags whether the slide was shown before or after
 * its view existed. If after, myUIUpdate() animates at once; if before, onCreateView plays the
 * same animation once the views are inflated. When the slide is hidden, its two images are made
 * invisible so they reappear with the bounce.
 */
package com.valratro.aqa.ui.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.valratro.aqa.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.FacebookSdk;

public class ScreenSlideAPageFragment extends Fragment {

    private ImageView shutterstockB;
    private ImageView shutterstockA;
    private Animation bounceIn;
    private boolean fragmentResume = false;
    private boolean fragmentVisible = false;
    private boolean fragmentOnCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_onboarding_slide_a, container, false);
        bounceIn = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.bounce_in);
        shutterstockB = (ImageView) rootView.findViewById(R.id.shutterstock_b);
        shutterstockA = (ImageView) rootView.findViewById(R.id.shutterstock_a);

        // True only when a visible hint arrived before this view was created and no
        // resumed-visible hint has come since.
        if (!fragmentResume && fragmentVisible) {
            YoYo.with(Techniques.Pulse).duration(800).playOn(rootView.findViewById(R.id.shutterstock_c));
            shutterstockB.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.shutterstock_a).startAnimation(bounceIn);
            shutterstockA.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.shutterstock_b).startAnimation(bounceIn);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed() holds here, so the view exists and myUIUpdate() can use getView().
        if (isVisibleToUser && isResumed()) {
            // UPDATES UI WITH NEW VALUE;
            fragmentResume = true;
            fragmentVisible = false;
            fragmentOnCreated = true;
            myUIUpdate();
        } else if (isVisibleToUser) {   // fragment oncreate
            fragmentResume = false;
            fragmentVisible = true;
            fragmentOnCreated = true;
        } else if (!isVisibleToUser && fragmentOnCreated) { // fragment onpause
            fragmentVisible = false;
            fragmentResume = false;
            shutterstockB.setVisibility(View.INVISIBLE);
            shutterstockA.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Plays a pulse on the third image and the bounce-in on the other two, repeating the block in
     * onCreateView.
     */
    private void myUIUpdate() {
        YoYo.with(Techniques.Pulse).duration(800).playOn(getView().findViewById(R.id.shutterstock_c));
        shutterstockB.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.shutterstock_a).startAnimation(bounceIn);
        shutterstockA.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.shutterstock_b).startAnimation(bounceIn);

    }

}
