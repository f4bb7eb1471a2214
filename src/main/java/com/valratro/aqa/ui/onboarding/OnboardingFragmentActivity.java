/*
 * Runs a five-page onboarding pager in which page selection drives a title, description, dot row,
 * skip button and register button that the activity holds, not the page fragments. onPageSelected
 * rewrites those views for each position. When a session token is stored, it labels skip as close
 * and hides register on the last two pages. Skip, register and reaching the last page report to
 * analytics while isFirstAppLaunchTracked() returns true, then call firstAppLaunchTracked(); back
 * on the first page only calls firstAppLaunchTracked(). Register opens sign-up for a result, and
 * an OK result finishes onboarding.
 */
package com.valratro.aqa.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.signup.email.SignUpEmailActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class OnboardingFragmentActivity extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult for sign-up; onActivityResult never checks it.
     */
    public static final int REQUEST_EXIT = 8;
    /**
     * Must match the adapter's five cases, the length of the layouts array and the branches of
     * onPageSelected. It is also reported as the page count when register is pressed.
     */
    private static final int NUM_PAGES = 5;
    @Inject
    ISettings appPreferences;
    @Inject
    IAnalyticsService analyticsService;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private int[] layouts;
    private Button skipSlide;
    private Button registerSlide;
    private TextView title;
    private TextView description;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;

    public static void show(@NonNull Context context) {
        context.startActivity(new Intent(context, OnboardingFragmentActivity.class));
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The dots are rebuilt before the other views change, and addBottomDots also
            // reinstalls the skip listener on every page change.
            addBottomDots(position);

            if (position == 0) {
                dotsLayout.setVisibility(View.VISIBLE);
                registerSlide.setVisibility(View.GONE);
                title.setText(R.string.slide_a_title);
                description.setText(R.string.slide_a_description);
                // Page 0 clears the skip label entirely, but the button keeps its listener; the
                // other pages set the label to skip or close.
                skipSlide.setText("");
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_title));
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_description));

            } else if (position == 1) {
                // still pages are left
                dotsLayout.setVisibility(View.VISIBLE);
                registerSlide.setVisibility(View.GONE);
                title.setText(R.string.slide_b_title);
                description.setText(R.string.slide_b_description);
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_title));
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_description));

                // With a stored session token the button reads close instead of skip.
                if (!TextUtils.isEmpty(appPreferences.getSessionToken()))
                    skipSlide.setText(R.string.onboarding_buttons_close);
                else {
                    skipSlide.setText(R.string.skip);
                }
            } else if (position == 2) {
                skipSlide.setText(R.string.skip);
                // still pages are left
                dotsLayout.setVisibility(View.VISIBLE);
                registerSlide.setVisibility(View.GONE);
                title.setText(R.string.slide_c_title);
                description.setText(R.string.slide_c_description);
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_title));
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_description));
                if (!TextUtils.isEmpty(appPreferences.getSessionToken()))
                    skipSlide.setText(R.string.onboarding_buttons_close);

            } else if (position == 3) {
                skipSlide.setText(R.string.skip);
                // still pages are left
                dotsLayout.setVisibility(View.VISIBLE);
                registerSlide.setVisibility(View.GONE);
                title.setText(R.string.slide_d_title);
                description.setText(R.string.slide_d_description);
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_title));
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_description));
                if (!TextUtils.isEmpty(appPreferences.getSessionToken())) {
                    registerSlide.setVisibility(View.INVISIBLE);
                    skipSlide.setText(R.string.onboarding_buttons_close);
                }
            } else if (position == 4) {
                // The last page hides the dots and shows register, unless a session token makes
                // register invisible below.
                dotsLayout.setVisibility(View.GONE);
                registerSlide.setVisibility(View.VISIBLE);
                title.setText(R.string.slide_e_title);
                description.setText(R.string.slide_e_description);
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_title));
                YoYo.with(Techniques.FadeIn).duration(1000).playOn(findViewById(R.id.slide_description));
                if (!TextUtils.isEmpty(appPreferences.getSessionToken())) {
                    registerSlide.setVisibility(View.INVISIBLE);
                    skipSlide.setText(R.string.onboarding_buttons_close);
                } else if (appPreferences.isFirstAppLaunchTracked() && TextUtils.isEmpty(appPreferences.getSessionToken())) {
                    analyticsService.trackTutorialEnd(false, position + 1);
                    appPreferences.firstAppLaunchTracked();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_onboarding);

        // Lets the layout extend under the status bar; with the transparent status bar set in
        // changeStatusBarColor, the content shows behind it.
        if (Build.VERSION.SDK_INT >= 21) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.view_pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        // The listener fires only on later page changes, so page 0's dots come from the
        // addBottomDots(0) call at the end of onCreate.
        mPager.addOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side alive; FragmentStatePagerAdapter removes pages farther away
        // and keeps only their saved state.
        mPager.setOffscreenPageLimit(1);

        dotsLayout = findViewById(R.id.layoutDots);
        skipSlide = findViewById(R.id.btn_skip);
        skipSlide.setTransformationMethod(null);
        // This listener is short-lived: addBottomDots(0) below replaces it with one that also
        // reports analytics.
        skipSlide.setOnClickListener((v) -> launchHomeScreen());

        layouts = new int[]{
                R.layout.fragment_onboarding_slide_a,
                R.layout.fragment_onboarding_slide_b,
                R.layout.fragment_onboarding_slide_c,
                R.layout.fragment_onboarding_slide_d,
                R.layout.fragment_onboarding_slide_e};

        registerSlide = findViewById(R.id.slide_register_btn);
        registerSlide.setOnClickListener((v) -> {
            // Reports the tutorial end with NUM_PAGES (5) as the page count, since register is
            // shown on the last page.
            if (appPreferences.isFirstAppLaunchTracked()) {
                analyticsService.trackTutorialEnd(true, NUM_PAGES);
                appPreferences.firstAppLaunchTracked();
            }
            launchLoginScreen();
        });

        title = findViewById(R.id.slide_title);
        description = findViewById(R.id.slide_description);

        // Must run after dotsLayout, layouts and skipSlide are assigned above, because
        // addBottomDots uses all three.
        addBottomDots(0);
        changeStatusBarColor();
    }

    /**
     * Maps each of the five positions to its own slide fragment; the default case is not reached
     * while getCount() returns NUM_PAGES.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ScreenSlideAPageFragment();
                case 1:
                    return new ScreenSlideBPageFragment();
                case 2:
                    return new ScreenSlideCPageFragment();
                case 3:
                    return new ScreenSlideDPageFragment();
                case 4:
                    return new ScreenSlideEPageFragment();
                default:
                    return new ScreenSlideAPageFragment();
            }
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void addBottomDots(int position) {
        // Rebuilt from scratch on each call, with one TextView per entry in layouts.
        dots = new TextView[layouts.length];

        // Both arrays are indexed by the current position, so each needs at least five entries.
        // Every inactive dot takes colorsInactive[position], so the whole row changes tint with
        // the page.
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[position]);
            dotsLayout.addView(dots[i]);
        }

        // Guards the index; for example, on position 2 the third dot gets colorsActive[2].
        if (dots.length > 0 && position < dots.length)
            dots[position].setTextColor(colorsActive[position]);
        skipSlide.setTransformationMethod(null);

        skipSlide.setOnClickListener((v) -> {
            if (appPreferences.isFirstAppLaunchTracked()) {
                // getCurrentItem() is zero-based, so skipping on the third page reports 3.
                analyticsService.trackTutorialSkipped(mPager.getCurrentItem() + 1);
                appPreferences.firstAppLaunchTracked();
            }
            launchHomeScreen();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes onboarding, whatever the request code.
        if (resultCode == RESULT_OK)
            finish();
    }

    private void launchHomeScreen() {
        finish();
    }

    private void launchLoginScreen() {
        startActivityForResult(new Intent(this, SignUpEmailActivity.class), REQUEST_EXIT);
    }

    @Override
    public void onBackPressed() {
        // On the first page, back marks the first launch tracked without an analytics event and
        // leaves. On any other page it steps one page back, for example from index 3 to index 2.
        if (mPager.getCurrentItem() == 0) {
            appPreferences.firstAppLaunchTracked();
            super.onBackPressed();
        } else {
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        }
    }
}
