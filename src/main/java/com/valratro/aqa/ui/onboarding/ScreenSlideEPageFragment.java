/*
 * Shows one onboarding page that plays a two-stage animation each time it becomes visible. First
 * the "three_a" views slide down and the "three_b" views slide up. When the shared slideUp
 * animation ends, all six are hidden and the package, stars and green views are revealed with
 * pulses. Visibility arrives through setUserVisibleHint. If the page is already resumed,
 * myUIUpdate starts the sequence at once. If not, the fragmentVisible flag tells onCreateView to
 * start the slides when it builds the view.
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
import android.widget.TextView;

import com.valratro.aqa.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.FacebookSdk;

public class ScreenSlideEPageFragment extends Fragment {

	/**
	 * Views revealed at the end of the sequence; they are pulsed both by the XML pulse animation
	 * and by YoYo.
	 */
	private TextView packageNumbers, packageGreenContent;
	private Animation pulseIn, slideUp, slideDown;

	private ImageView packageIcon, starsIcon,rectangleGreenIcon;
	/**
	 * fragmentVisible is true only when a visible hint arrived before the fragment resumed, which
	 * makes onCreateView start the slides. fragmentResume records that myUIUpdate already ran.
	 * fragmentOnCreated marks that a visible hint has been seen at least once, so a later hide can
	 * clear the other two.
	 */
	private boolean fragmentResume = false, fragmentVisible = false, fragmentOnCreated = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_onboarding_slide_e, container, false);

		// One Animation instance each is shared by three views, so the single listener set on
		// slideUp below handles the end of the sequence for the whole page.
		slideUp = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_up);
		slideDown = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_down);
		// Fill-after keeps the slid views at their end positions instead of snapping back, until
		// the listener hides them.
		slideUp.setFillAfter(true);
		slideDown.setFillAfter(true);
		pulseIn = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.pulse);
		packageIcon = rootView.findViewById(R.id.package_icon);
		starsIcon = rootView.findViewById(R.id.stars_icon);
		rectangleGreenIcon = rootView.findViewById(R.id.rectangle_green);
		packageNumbers = rootView.findViewById(R.id.package_text_one);
		packageGreenContent = rootView.findViewById(R.id.package_green_text);

		// Reached when the page was given a visible hint but was not yet resumed, so myUIUpdate
		// could not run because getView() had nothing to return.
		if (!fragmentResume && fragmentVisible) {

			// Became visible before the view was created
			rootView.findViewById(R.id.rectangle_three_a).startAnimation(slideDown);
			rootView.findViewById(R.id.private_question).startAnimation(slideDown);
			rootView.findViewById(R.id.private_icon).startAnimation(slideDown);
			rootView.findViewById(R.id.rectangle_three_b).startAnimation(slideUp);
			rootView.findViewById(R.id.public_answer).startAnimation(slideUp);
			rootView.findViewById(R.id.public_icon).startAnimation(slideUp);

		}

		// The listener is attached after the animations may already have started here; it is still
		// in place before they finish, so the reveal step runs.
		slideUp.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The six slid views are made invisible before the reveal, so only the package
				// group stays on screen.
				rootView.findViewById(R.id.rectangle_three_a).setVisibility(View.INVISIBLE);
				rootView.findViewById(R.id.private_question).setVisibility(View.INVISIBLE);
				rootView.findViewById(R.id.private_icon).setVisibility(View.INVISIBLE);
				rootView.findViewById(R.id.rectangle_three_b).setVisibility(View.INVISIBLE);
				rootView.findViewById(R.id.public_answer).setVisibility(View.INVISIBLE);
				rootView.findViewById(R.id.public_icon).setVisibility(View.INVISIBLE);

				// Visibility is set before each pulse, because myUIUpdate hides these views when
				// it replays the sequence.
				packageIcon.setVisibility(View.VISIBLE);
				packageIcon.startAnimation(pulseIn);

				starsIcon.setVisibility(View.VISIBLE);
				starsIcon.startAnimation(pulseIn);

				rectangleGreenIcon.setVisibility(View.VISIBLE);
				rectangleGreenIcon.startAnimation(pulseIn);


				packageNumbers.setVisibility(View.VISIBLE);
				packageNumbers.startAnimation(pulseIn);
				packageGreenContent.setVisibility(View.VISIBLE);
				packageGreenContent.startAnimation(pulseIn);
				YoYo.with(Techniques.Pulse)
						.duration(400)
						.playOn(packageIcon);
				YoYo.with(Techniques.Pulse)
						.duration(400)
						.playOn(starsIcon);

				YoYo.with(Techniques.Pulse)
						.duration(400)
						.playOn(rectangleGreenIcon);

				YoYo.with(Techniques.Pulse)
						.duration(400)
						.playOn(packageNumbers);
				YoYo.with(Techniques.Pulse)
						.duration(400)
						.playOn(packageGreenContent);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

		super.setUserVisibleHint(isVisibleToUser);

		// While resumed, the view exists, so the sequence runs immediately and onCreateView must
		// not run it again.
		if (isVisibleToUser && isResumed()) {
			fragmentResume = true;
			fragmentVisible = false;
			fragmentOnCreated = true;

			// Already resumed, so the view exists and can be animated now
			myUIUpdate();

		} else if (isVisibleToUser) {
			fragmentResume = false;
			fragmentVisible = true;
			fragmentOnCreated = true;

		} else if (!isVisibleToUser && fragmentOnCreated) {
			fragmentVisible = false;
			fragmentResume = false;

		}

	}

	/**
	 * Uses getView(), so it may only be called after the view is created; the only caller checks
	 * isResumed() first. The five reveal views are hidden here, so the slideUp end listener can
	 * show and pulse them again on every replay.
	 */
	private void myUIUpdate() {

		getView().findViewById(R.id.stars_icon).setVisibility(View.INVISIBLE);
		getView().findViewById(R.id.rectangle_green).setVisibility(View.INVISIBLE);
		getView().findViewById(R.id.package_text_one).setVisibility(View.INVISIBLE);
		getView().findViewById(R.id.package_green_text).setVisibility(View.INVISIBLE);
		getView().findViewById(R.id.package_icon).setVisibility(View.INVISIBLE);
		getView().findViewById(R.id.rectangle_three_a).startAnimation(slideDown);
		getView().findViewById(R.id.private_question).startAnimation(slideDown);
		getView().findViewById(R.id.private_icon).startAnimation(slideDown);
		getView().findViewById(R.id.rectangle_three_b).startAnimation(slideUp);
		getView().findViewById(R.id.public_answer).startAnimation(slideUp);
		getView().findViewById(R.id.public_icon).startAnimation(slideUp);


		YoYo.with(Techniques.Pulse)
				.duration(400)
				.playOn(packageIcon);
		YoYo.with(Techniques.Pulse)
				.duration(400)
				.playOn(starsIcon);

		YoYo.with(Techniques.Pulse)
				.duration(400)
				.playOn(rectangleGreenIcon);

		YoYo.with(Techniques.Pulse)
				.duration(400)
				.playOn(packageNumbers);
		YoYo.with(Techniques.Pulse)
				.duration(400)
				.playOn(packageGreenContent);

	}

}
