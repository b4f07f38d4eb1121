/*
 * Builds a user profile page whose header loads the user's details and whose two tabs page through
 * that user's content lists. onCreate reads the user id from the arguments; onDataLoaded then
 * creates one list fragment per tab, styles the tab indicator, links it to the pager through an
 * adapter and asks the header to load. The adapter serves pages straight from the fragments array,
 * so that array must be filled before the adapter is attached.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenix.common.BaseFragment;
import com.quatenix.common.ProjectBaseFragment;
import com.quatenix.dormelix.Classes.Mine.MyPostsList.MyArticleFragment;
import com.quatenix.dormelix.Classes.UserInfo.view.UserHeadView;
import com.quatenix.dormelix.R;
import com.welrinix.view.indicator.FixedIndicatorView;
import com.welrinix.view.indicator.IndicatorViewPager;
import com.welrinix.view.indicator.slidebar.ColorBar;
import com.welrinix.view.indicator.transition.OnTransitionTextListener;

/**
 * Shows one user's profile header above a two-tab pager of that user's posts and reviews, keyed
 * by the "userId" argument.
 */
public class UserInfoNewFragment extends ProjectBaseFragment {

    public UserHeadView userHeadView;

    /**
     * Set only in onCreate and read by both tab requests and the header load.
     */
    public String userId;
    FixedIndicatorView indicatorView;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Its length drives both loadFragments and the adapter's page count, so it must stay in step
     * with the two slots of fragments.
     */
    private String[] tabTitles = new String[]{"他的帖子", "他的点评"};

    public ViewPager viewPager;

    private BaseFragment[] fragments = new BaseFragment[2];

    /**
     * Both tabs query the same endpoint for userId and differ only by the type parameter, "1" for
     * tab 0 and "2" for tab 1; any index past 1 would leave its slot null.
     */
    private void loadFragments() {
        for (int i = 0; i < tabTitles.length; i++) {
            if (i == 0) {
                MyArticleFragment fragment = MyArticleFragment.applyDelete("user/userspace");
                fragment.requestParams.put("user_id", userId);
                fragment.requestParams.put("type", "1");
                fragment.setRefreshEnabled(false);
                this.fragments[i] = fragment;
            } else if (i == 1) {
                MyArticleFragment fragment = MyArticleFragment.applyDelete("user/userspace");
                fragment.requestParams.put("user_id", userId);
                fragment.requestParams.put("type", "2");
                fragment.setRefreshEnabled(false);
                this.fragments[i] = fragment;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_info_new_layout;
    }

    @Override
    protected void onDataLoaded() {
        super.onDataLoaded();
        // Must run before the adapter below is attached, since getFragmentForPage reads the array
        // it fills.
        loadFragments();
        indicatorView.setScrollBar(new ColorBar(activity, getResources().getColor(R.color.C06A3F9), 5));
        int selectColorId = getResources().getColor(R.color.C06A3F9);
        int unselectColorId = getResources().getColor(R.color.CTitleBarBack);
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColorId, unselectColorId));
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getActivityFragmentManager()));
        userHeadView.loadUserInfo(userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnBack(true);
        // Throws if the fragment was created without arguments; a missing "userId" key leaves
        // userId null.
        userId = getArguments().getString("userId");

    }


    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles = UserInfoNewFragment.this.tabTitles;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments[position];
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates tab_top only when there is no view to reuse, and casts it to TextView, so
            // that layout's root must be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            if (titles != null) {
                textView.setText(titles[position]);
            }
            return convertView;
        }
    }
}
