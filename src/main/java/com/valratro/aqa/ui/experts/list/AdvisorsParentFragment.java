/*
 * Hosts two advisor lists in a ViewPager: the fastest advisors on page 0 and all advisors on page
 * 1. Both pages have a null ritual id, so their statistics are shown. When the host is a
 * FortunicaActivity, its tab strip is bound to the pager on view creation and reset to the first
 * tab when this fragment is destroyed.
 */
package com.valratro.aqa.ui.experts.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.ExpertFilter;
import com.valratro.aqa.ui.main.FortunicaActivity;

public class AdvisorsParentFragment extends Fragment {
	public static final String TAG = "AdvisorsParentFragment";


	public static AdvisorsParentFragment newInstance() {
		return new AdvisorsParentFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_pager, container, false);
		ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
		// The child fragment manager makes the page fragments belong to this fragment rather than
		// to the activity.
		viewPager.setAdapter(new PagerAdater(getChildFragmentManager()));
		if (getActivity() instanceof FortunicaActivity) {
			((FortunicaActivity) getActivity()).getTabs().setViewPager(viewPager);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (getActivity() instanceof FortunicaActivity) {
			((FortunicaActivity) getActivity()).getTabs().setCurrentTab(0);
		}

	}

	@SuppressWarnings("ConstantConditions")
	private class PagerAdater extends FragmentPagerAdapter {

		PagerAdater(FragmentManager fm) {
			super(fm);
		}

		/**
		 * FragmentPagerAdapter calls this only when it has no fragment for a position yet, and
		 * never for positions at or beyond getCount.
		 */
		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0:
					return AdvisorListFragment.instance(ExpertFilter.FASTEST, null);
				case 1:
					return AdvisorListFragment.instance(ExpertFilter.ALL, null);
			}
			return null;
		}


		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
				case 0:
					return getString(R.string.expertFilterFastest);
				case 1:
					return getString(R.string.all);
			}
			return null;
		}

		@Override
		public int getCount() {
			// Positions 0 and 1 are the only ones getItem and getPageTitle handle, so this count
			// must match them.
			return 2;
		}
	}

}
