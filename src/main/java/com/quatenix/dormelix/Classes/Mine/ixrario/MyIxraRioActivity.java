/*
 * Shows three tabbed pages of entries (followed, added and commented) in a ViewPager that is kept
 * in step with a CommonTabLayout. onCreate turns each title into a tab entity and fills the
 * fragments list in the same order. It then wires two listeners: swiping to a page selects the
 * matching tab, and tapping a tab moves the pager. The titles, tabEntities and fragments lists
 * share index positions, and the inner adapter reads titles and fragments by position, so all
 * three must keep the same order and length.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quatenix.dormelix.Classes.Mine.comment.IxraRioCommentFragment;
import com.quatenix.dormelix.Classes.Mine.ixrario.myadded.MyAddedIxraRioFragment;
import com.quatenix.dormelix.Classes.Mine.ixrario.myattention.MyAttentionIxraRioFragment;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TabEntity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;

import java.util.ArrayList;

public class MyIxraRioActivity extends ProjectTitleBarFragmentActivity {

    /**
     * Order matters: index 0 pairs with the followed fragment, 1 with the added one and 2 with the
     * comment one, as added in onCreate; getPageTitle reads this array by pager position.
     */
    private String[] titles = {"我关注的", "我添加的", "我点评的"};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();

    CommonTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    public void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        // Views are looked up in replaceButterKnifeBindView, so onCreate can only use them after setContentView has
        // triggered this.
        viewPager = (ViewPager) findViewById(R.id.container);
        tabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_comment);
        setCustomTitle(getResources().getString(R.string.mine_ixrario));
        displayRightBtn1(View.GONE);
        for (String s : titles) {
            // Each title yields one tab entity, so the tab bar gets exactly three tabs, in the
            // order of titles.
            tabEntities.add(new TabEntity(s, 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        fragments.add(new MyAttentionIxraRioFragment());
        fragments.add(new MyAddedIxraRioFragment());
        fragments.add(IxraRioCommentFragment.newInstance());
        // With three pages, a limit of 2 keeps both neighbours of any page alive, so all three
        // fragments stay created and switching tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new IxraRioPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                tabLayout.setCurrentTab(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the followed page, index 0.
        viewPager.setCurrentItem(0);
    }

    /**
     * Serves pages straight from the activity's fragments list and titles array, so it depends on
     * onCreate having filled fragments before setAdapter.
     */
    private class IxraRioPagerAdapter extends FragmentPagerAdapter {

        public IxraRioPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // Fixed at 3 rather than read from fragments.size(), so adding or removing a page
            // means changing this count, titles and the fragments list together, or getItem goes
            // out of range.
            return 3;
        }
    }
}
