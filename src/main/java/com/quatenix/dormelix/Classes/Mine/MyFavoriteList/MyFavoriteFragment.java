/*
 * Runs the favorites screen: a header with a back button and a title, a tab bar, and four child
 * fragments that share one container. Tab changes come in through onTabChanged, which passes the
 * old and new index to switchFragment. A child is added to the container the first time it is
 * shown; after that it is only hidden or shown. initFragments must run before any tab is selected,
 * because switchFragment indexes into the array it builds.
 */
package com.quatenix.dormelix.Classes.Mine.MyFavoriteList;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Common.Views.Navigation.OnTabChangeListener;
import com.quatenix.dormelix.Classes.Common.Views.Navigation.TabView;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmFavorite.FishFarmFavorityListFragment;
import com.quatenix.dormelix.Classes.Mine.MyPostsList.MyArticleFragment;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

/**
 * @ Description: 我的收藏主界面
 */
public class MyFavoriteFragment extends ProjectBaseFragment implements View.OnClickListener, OnTabChangeListener {
    private ImageView backBtn;
    private ImageView rightBtn;
    private TextView titleView;
    private TabView tabView;
    private FishFarmFavorityListFragment favoriteListFragment;
    private MyArticleFragment articleFragment;
    private MyFavorSquareFragment favorSquareFragment;
    private MyFavorSkillFragment favorSkillFragment;
    private Fragment[] fragments;
    /**
     * A value of -1 means no tab has been shown yet, and switchFragment then skips the hide step.
     */
    private int currentIndex = -1;

    public static MyFavoriteFragment newInstance() {
        return new MyFavoriteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null != view) {
            this.backBtn = (ImageView) view.findViewById(R.id.back_btn_img);
            backBtn.setOnClickListener(this);
            this.rightBtn = (ImageView) view.findViewById(R.id.right_btn_1);
            this.titleView = (TextView) view.findViewById(R.id.normal_header_title);
            rightBtn.setVisibility(View.GONE);
            titleView.setText(getResources().getString(R.string.mine_collect));


            tabView = (TabView) view.findViewById(R.id.tabview);
            tabView.setListener(this);
            // Built before setTabSelect(0) so the fragments array exists by the time a tab change
            // reaches switchFragment.
            initFragments();
            tabView.setTabSelect(0);
        }
        return view;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_myfavorite;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_btn_img:
                // Closes the whole host activity rather than popping this fragment, then applies
                // the base activity's right-side transition.
                getActivity().finish();
                getBaseActivity().overrideRightPendingTransition();
                break;
        }

    }

    @Override
    public void onTabChanged(int index) {
        // Reselecting the current tab does nothing, so the shown child is never added or shown a
        // second time.
        if (currentIndex != index) {
            switchFragment(currentIndex, index);
            currentIndex = index;
        }
    }

    /**
     * Hides prev and shows current in one transaction, and adds current to fav_content only on its
     * first display so each child keeps its state across switches. Example: from -1 to 0 adds and
     * shows fragments[0]; from 0 to 2 hides 0, adds 2 and shows it; going back to 0 hides 2 and
     * shows 0 without re-adding it. An index outside 0–3 throws.
     */
    public void switchFragment(int prev, int current) {
        if (prev != current) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (prev != -1) {
                ft.hide(fragments[prev]);   //隐藏上一个Fragment
            }

            if (!fragments[current].isAdded()) {
                ft.add(R.id.fav_content, fragments[current]);
            }
            // commitAllowingStateLoss lets the switch go through even after the activity's state
            // has been saved, though such a transaction can be lost on restore.
            ft.show(fragments[current]).commitAllowingStateLoss();
        }
    }


    public void initFragments() {
        favoriteListFragment = new FishFarmFavorityListFragment();
        articleFragment = MyArticleFragment.applyDelete("user/favoriteThreads");
        articleFragment.setEditable(false);
        favorSquareFragment = MyFavorSquareFragment.newInstance("user/favoriteFishingComments");
        favorSkillFragment = new MyFavorSkillFragment();
        // Array order fixes the tab mapping: index 0 is favoriteListFragment, 1 articleFragment, 2
        // favorSquareFragment and 3 favorSkillFragment.
        fragments = new Fragment[]{favoriteListFragment, articleFragment,favorSquareFragment,favorSkillFragment};
    }
}
