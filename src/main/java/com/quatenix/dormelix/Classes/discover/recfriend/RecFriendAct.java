/*
 * Hosts the recommended-friends screen as a ViewPager of five fragments. The first is the
 * RecFragment landing page, followed by DiaoYouFragment for types "1" to "4", with a
 * SlidingTabLayout showing the matching titles. The fragment list and the titles array share
 * positions. switchTab uses those positions when RecFragment's section labels jump to a tab.
 */
package com.quatenix.dormelix.Classes.discover.recfriend;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectTitleBarActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RecFriendAct extends ProjectTitleBarActivity {

	@BindView(R.id.tabLayout)
	SlidingTabLayout tabLayout;
	@BindView(R.id.container)
	ViewPager container;
	private ArrayList<Fragment> fragments = new ArrayList<>();


	/**
	 * titles[i] labels fragments[i], and both hold five entries, so getPageTitle stays in range.
	 */
	private final String[] titles = {"推荐", "渔获达人", "技巧能手", "明星钓友", "签约钓手"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this,"discovery_starFriends");
		setContentView(R.layout.discover_rec_friend);

		displayRightBtn1(View.GONE);
		setTitle("推荐钓友");

		fragments.add(new RecFragment());
		fragments.add(DiaoYouFragment.newInstance("1"));
		fragments.add(DiaoYouFragment.newInstance("2"));
		fragments.add(DiaoYouFragment.newInstance("3"));
		fragments.add(DiaoYouFragment.newInstance("4"));

		container.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		// Setting the offscreen limit to the page count keeps all five pages loaded once they are
		// created, so switching tabs does not rebuild them.
		container.setOffscreenPageLimit(fragments.size());
		tabLayout.setViewPager(container);

	}


	private class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public Fragment getItem(int position) {

			return fragments.get(position);
		}
	}

	public void switchTab(int index){
		// index follows the fragments list, so index 3 shows the DiaoYouFragment created with type
		// "3".
		container.setCurrentItem(index);
	}
}
