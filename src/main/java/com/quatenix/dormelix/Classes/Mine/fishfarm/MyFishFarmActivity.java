/*
 * Shows three pages in a pager under a tab strip: two MyFishfarm lists, created with true and with
 * false, and a comment list. The tab titles, the fragment list and the adapter's count share one
 * order and size. Two listeners keep the selected tab and the visible page on the same index.
 */
package com.quatenix.dormelix.Classes.Mine.fishfarm;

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
import com.quatenix.dormelix.Classes.Mine.comment.FishFarmsCommentFragment;
import com.quatenix.dormelix.Classes.Mine.fishfarm.fragment.MyFishfarm;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TabEntity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;

import java.util.ArrayList;

public class MyFishFarmActivity extends ProjectTitleBarFragmentActivity {

    /**
     * Index i of this array titles both tab i and page i, matching the order in which fragments
     * are added below.
     */
    private String[] titles = {"我关注的","我添加的","我点评的"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @BindView(R.id.container)
    ViewPager container;

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound tabLayout and container are used right after this call, so they must be filled
        // by the time it returns.
        setContentView(R.layout.mine_comment);


        this.setCustomTitle(getResources().getString(R.string.mine_fishpoint));
        this.displayRightBtn1(View.GONE);

        for(String title: titles){
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        fragments.add(MyFishfarm.newInstance(true));
        fragments.add(MyFishfarm.newInstance(false));
        fragments.add(FishFarmsCommentFragment.newInstance());
        // With three pages a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both within two of it, so switching tabs never tears a page down.
        container.setOffscreenPageLimit(2);
        container.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swiping the pager moves the tab indicator; the tab listener below does the
                // reverse.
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
            // Fixed at 3, so titles and fragments must each keep exactly three entries, or
            // getPageTitle and getItem index out of range.
            return 3;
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
}
