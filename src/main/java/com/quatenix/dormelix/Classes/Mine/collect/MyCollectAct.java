/*
 * Hosts the favorites screen: three tabs (posts, skills, videos) in a tab layout above a
 * ViewPager, with one fragment per tab. The tab entries and the fragment list are built in the
 * same order, so index i in each refers to the same tab. Two listeners keep the pager and the tab
 * bar in step in both directions.
 */
package com.quatenix.dormelix.Classes.Mine.collect;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TabEntity;
import com.welrinix.ui.activity.ProjectTitleBarActivity;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MyCollectAct extends ProjectTitleBarActivity {
    @BindView(R.id.container)
    ViewPager container;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    /**
     * getPageTitle indexes these titles by page position, so the array needs at least as many
     * entries as there are fragments.
     */
    private String[] titles = new String[]{"帖子", "技巧", "视频"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Set from fragments.size() in onCreate, which is 3 here. The pager adapter returns it as its
     * page count.
     */
    private int fragmentCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_comment);
        setCustomTitle("我的收藏");
        displayRightBtn1(View.GONE);

        for (String tab : titles) {
            tabEntities.add(new TabEntity(tab, 0, 0));
        }
        tabLayout.setTabData(tabEntities);

        fragments.add(CollectPostFragment.newInstance());
        fragments.add(CollectSchoolFragment.newInstance(1));
        fragments.add(CollectSchoolFragment.newInstance(2));

        fragmentCount = fragments.size();

        // An offscreen limit equal to the page count keeps all three fragments alive, so switching
        // tabs does not rebuild or reload them.
        container.setOffscreenPageLimit(fragmentCount);
        container.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes onto the tab bar; the tab listener below mirrors taps back onto
                // the pager.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                container.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        container.setCurrentItem(0);

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onCreate rather than creating a new one on each call.
            return fragments.get(position);
        }

    }

}
