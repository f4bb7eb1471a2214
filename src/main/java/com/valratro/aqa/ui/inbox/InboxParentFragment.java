/*
 * Hosts a two-page ViewPager of the user's stories and rituals, binds it to the host activity's
 * tab strip, and draws a dot badge on a tab when something new arrives. Badges come from two
 * places: flags stored in ISettings, read on resume, and local broadcasts received while the
 * fragment is resumed. Pausing unregisters the receivers and clears badges and flags, and
 * scrolling onto the second page clears them as well. Tab work happens only when the host is a
 * FortunicaActivity.
 */
package com.valratro.aqa.ui.inbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsFragment;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesFragment;
import com.valratro.aqa.ui.main.FortunicaActivity;
import com.flyco.tablayout.widget.MsgView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class InboxParentFragment extends Fragment {
    public static final String TAG = "InboxParentFragment";

    @Inject
    ISettings preferences;

    private IncomeStoryReceiver incomeStoryReceiver = new IncomeStoryReceiver();
    private IncomeRitualReceiver incomeRitualReceiver = new IncomeRitualReceiver();

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so preferences is set before any later callback
        // reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stories_pager, container, false);
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);

        // The child fragment manager makes the page fragments belong to this fragment.
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // Binding comes after setAdapter, so the pager already has both pages when the tabs
        // attach.
        if (getActivity() instanceof FortunicaActivity) {

            ((FortunicaActivity) getActivity()).getTabs().setViewPager(viewPager);

        }

        if (getArguments() != null) {
            // An argument of 1 opens stories (index 0); any other value, including a missing key
            // read as 0, opens rituals (index 1). Without arguments the pager stays on its first
            // page.
            if (getArguments().getInt("viewPagerItem") == 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(1);
            }
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is the leftmost visible page, so 1 means the rituals page fills the
                // screen; both badges and both stored flags are then cleared.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        hideTabBadge(0);
                        preferences.showTabStoriesBadge(false);
                        hideTabBadge(1);
                        preferences.showTabRitualsBadge(false);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tab strip belongs to the activity and outlives this fragment, so its selection is
        // put back on the first tab.
        if (getActivity() instanceof FortunicaActivity) {
            ((FortunicaActivity) getActivity()).getTabs().setCurrentTab(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored flag is shown once and then cleared, so its badge appears only on the first
        // resume after it was set.
        if (preferences.shouldShowTabStoriesBadge()) {
            showTabBadge(0);
            preferences.showTabStoriesBadge(false);
        }
        if (preferences.shouldShowTabRitualsBadge()) {
            showTabBadge(1);
            preferences.showTabRitualsBadge(false);
        }

        // Receivers registered here are removed in onPause, so broadcasts only draw badges while
        // the fragment is resumed.
        IntentFilter storiesIntent = new IntentFilter("ACTION_REFRESH_STORIES");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(incomeStoryReceiver, storiesIntent);

        IntentFilter ritualsIntent = new IntentFilter("ACTION_REFRESH_RITUALS");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(incomeRitualReceiver, ritualsIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(incomeStoryReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(incomeRitualReceiver);
        // Flags and badges are cleared only for a FortunicaActivity host; otherwise the stored
        // flags stay set for the next resume.
        if (getActivity() instanceof FortunicaActivity) {
            preferences.showTabStoriesBadge(false);
            hideTabBadge(0);

            preferences.showTabRitualsBadge(false);
            hideTabBadge(1);
        }
    }

    /**
     * Tab index 0 is stories and 1 is rituals. A count of 1 makes the message view appear, then
     * its text is blanked to a space and it is recoloured, so it shows as a dot.
     */
    public void showTabBadge(int position) {
        if (getActivity() instanceof FortunicaActivity) {
            ((FortunicaActivity) getActivity()).getTabs().showMsg(position, 1);
            ((FortunicaActivity) getActivity()).getTabs().setMsgMargin(position, 28, 8);
            MsgView msgView = ((FortunicaActivity) getActivity()).getTabs().getMsgView(position);
            if (msgView != null) {
                msgView.setBackgroundColor(Color.parseColor("#eb5465"));
                msgView.setText(" ");
                msgView.setStrokeWidth(4);
            }
        }
    }

    public void hideTabBadge(int position) {
        if (getActivity() instanceof FortunicaActivity) {
            ((FortunicaActivity) getActivity()).getTabs().hideMsg(position);

        }
    }

    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // This order must match the badge indices used by onResume and the two receivers.
            switch (position) {
                case 0:
                    return new MyStoriesFragment();
                case 1:
                    return new MyRitualsFragment();
            }
            return null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.tab_my_questions);
                case 1:
                    return getString(R.string.tab_my_sessions);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Draws the stories badge on ACTION_REFRESH_STORIES without setting the stored flag.
     */
    private class IncomeStoryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            InboxParentFragment.this.showTabBadge(0);
        }

    }

    private class IncomeRitualReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            InboxParentFragment.this.showTabBadge(1);
        }

    }
}
