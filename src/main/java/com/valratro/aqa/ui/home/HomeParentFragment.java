/*
 * Hosts the home screen's two-tab pager of timeline and rituals, with the tab order taken from a
 * Mixpanel boolean tweak. onActivityCreated rebuilds the tab list, installs the adapter, links the
 * host's tab strip and, when arguments are present, opens the tab named by the viewPagerItem code.
 * Each page selection shows or hides the host's floating action button and language spinner from
 * the selected tab's flags. These host calls happen only when the activity is a FortunicaActivity.
 */
package com.valratro.aqa.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.ui.home.rituals.RitualsListFragment;
import com.valratro.aqa.ui.home.timeline.TimeLineFragment;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweak;

import java.util.ArrayList;
import java.util.List;

public class HomeParentFragment extends Fragment implements ViewPager.OnPageChangeListener {

    public static final String TAG = "HomeParentFragment";

    private ViewPager viewPager;
    private List<TabType> tabs = new ArrayList<>();

    public static HomeParentFragment newInstance() {
        HomeParentFragment fragment = new HomeParentFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewPager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the tweak is true, rituals is tab 0 and timeline is tab 1; when it is false, which
        // is the default, the order is reversed.
        Tweak<Boolean> homeProductsDefault = MixpanelAPI.booleanTweak("Home Products Default (Android)", false);

        // Clearing first stops a repeated onActivityCreated from appending a second pair of tabs
        // to the list the adapter reads.
        tabs.clear();
        if (homeProductsDefault.get()) {
            tabs.add(new TabType(R.string.tab_rituals, RitualsListFragment.class, false, false));
            tabs.add(new TabType(R.string.tab_timeline, TimeLineFragment.class, true, true));
        } else {
            tabs.add(new TabType(R.string.tab_timeline, TimeLineFragment.class, true, true));
            tabs.add(new TabType(R.string.tab_rituals, RitualsListFragment.class, false, false));
        }

        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

        if (getActivity() instanceof FortunicaActivity) {
            ((FortunicaActivity) getActivity()).getTabs().setViewPager(viewPager);
        }

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so arguments without viewPagerItem open the
            // timeline tab.
            int viewPagerItem = getArguments().getInt("viewPagerItem");
            // The codes are not positions: 5 means rituals and 0 means timeline, mapped through
            // the tweak. For example, with the tweak true, code 0 selects position 1. Any other
            // code selects position 0, whichever tab that is.
            switch (viewPagerItem) {
                case 5:
                    // rituals tab
                    if (homeProductsDefault.get()) {
                        viewPager.setCurrentItem(0);
                        // onPageSelected is called directly so the fab and spinner match the
                        // chosen tab without relying on the pager to report the selection; with no
                        // arguments this whole block is skipped and they keep their earlier state.
                        onPageSelected(0);
                    } else {
                        viewPager.setCurrentItem(1);
                        onPageSelected(1);
                    }
                    break;
                case 0:
                    // timeline tab
                    if (homeProductsDefault.get()) {
                        viewPager.setCurrentItem(1);
                        onPageSelected(1);
                    } else {
                        viewPager.setCurrentItem(0);
                        onPageSelected(0);
                    }
                    break;
                default:
                    viewPager.setCurrentItem(0);
                    onPageSelected(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onActivityCreated, then resets the host's tab strip to its
        // first tab.
        viewPager.removeOnPageChangeListener(this);
        if (getActivity() instanceof FortunicaActivity) {
            ((FortunicaActivity) getActivity()).getTabs().setCurrentTab(0);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {

        // The timeline tab has both flags set, so it shows the fab and the language spinner; the
        // rituals tab hides both.
        if (tabs.get(position).showFab) {
            if (getActivity() instanceof FortunicaActivity) {
                ((FortunicaActivity) getActivity()).showFab();
            }
        } else {
            if (getActivity() instanceof FortunicaActivity) {
                ((FortunicaActivity) getActivity()).hideFab();
            }
        }

        if (tabs.get(position).showLanguage) {
            if (getActivity() instanceof FortunicaActivity) {
                ((FortunicaActivity) getActivity()).showLanguageSpinner();
            }
        } else {
            if (getActivity() instanceof FortunicaActivity) {
                ((FortunicaActivity) getActivity()).hideLanguageSpinner();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Describes one tab: its title string resource, the fragment class created for it, and whether
     * the host shows the language spinner and fab while it is selected.
     */
    public static class TabType {
        @StringRes
        int title;
        Class<? extends Fragment> clazz;
        boolean showLanguage;
        boolean showFab;

        TabType(int title, Class<? extends Fragment> clazz, boolean showLanguage, boolean showFab) {
            this.title = title;
            this.clazz = clazz;
            this.showLanguage = showLanguage;
            this.showFab = showFab;
        }
    }

    /**
     * FragmentPagerAdapter keeps created pages in the child fragment manager and calls getItem
     * only when no fragment exists yet for that position.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            try {
                // Creates the tab's fragment through its no-argument constructor, with no
                // arguments bundle.
                return tabs.get(position).clazz.newInstance();
            } catch (java.lang.InstantiationException e) {
                return null;
            } catch (IllegalAccessException e) {
                return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabs.get(position).title);
        }

    }
}
