/*
 * Hosts the mall order list: a ViewPager of five OrderStateFragment pages, one per OrderState,
 * tied to a SlidingTabLayout whose titles come from tabTitles by position. setupViews runs after
 * setContentView so the bound views exist; it builds the fragments first, then the pager adapter,
 * then attaches the tab strip. The title bar's right text opens a return-policy H5 page. Operation
 * events received through EventBus either close the activity or are re-posted as
 * OrderStateFragment.PageRefresh so the pages reload.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.ui.activity.ProjectTitleBarActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

/**
 * 我的订单页
 */
public class MyOrderActivity extends ProjectTitleBarActivity {

    public static final String TAG = MyOrderActivity.class.getName();

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager container;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Must stay in the same order as the fragments added in setupViews, because getPageTitle and
     * getItem use the same position for both.
     */
    private final String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_myorder_main);
        setupViews();
    }

    protected void setupViews() {

        displayRightBtn1(View.GONE);
        setCustomTitle("我的订单");
        setRight_btn_text_bg("退货说明");
        getRight_btn_text().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        getRight_btn_text().setTextColor(getResources().getColor(R.color.C999999));

        // Tab order here sets tab positions: ALL is 0 and DAI_PING_JIA is 4, matching tabTitles.
        fragments.add(OrderStateFragment.newInstance(OrderState.ALL));
        fragments.add(OrderStateFragment.newInstance(OrderState.DAI_FU_KUAN));
        fragments.add(OrderStateFragment.newInstance(OrderState.DAI_FA_HUO));
        fragments.add(OrderStateFragment.newInstance(OrderState.DAI_SHOU_HUO));
        fragments.add(OrderStateFragment.newInstance(OrderState.DAI_PING_JIA));

        int fsize = fragments.size();
        container.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fsize));
        // A limit equal to the page count keeps all five pages alive, so switching tabs does not
        // recreate them.
        container.setOffscreenPageLimit(fragments.size());

        tabLayout.setViewPager(container);

        int index = getIntent().getIntExtra("tabIndex", -1);//0.全部  1.代付款 2.代发货 3.代收货 4.代评价
        // Only the upper bound is checked: with five pages an index of 5 or more is ignored and
        // the tab strip keeps its default selection.
        if (index <= fragments.size() - 1) {
            tabLayout.setCurrentTab(index);
        }
    }

    @Override public void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // Opens the return-policy page built for the MALL client type, with an empty extras
        // bundle.
        Html5Activity.newInstance(MyOrderActivity.this,
                Const.buildH5Url("html/about/returngoods", ClientTypeEnum.MALL), "退货说明",
                new Bundle());
        overrideLeftPendingTransition();
    }

    /**
     * Serves the pre-built fragments list; it creates no fragments of its own.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fixed at construction from fragments.size(), so fragments added later would not appear
         * as pages.
         */
        private int count;

        public MyPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override public int getCount() {
            return count;
        }

        @Override public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Moves the pager directly; the tab strip follows because it is attached to the same pager.
     */
    public void switchTab(int pos) {
        container.setCurrentItem(pos);
    }

    public enum Operation {
        CLOSE, REFRESH
    }

    /**
     * REFRESH is turned into a PageRefresh event for the order pages; OrderAction posts REFRESH
     * after a list-page action succeeds.
     */
    @Subscribe public void onEventClose(Operation operation) {
        switch (operation) {
            case CLOSE:
                finish();
                break;
            case REFRESH:
                EventBus.getDefault().post(new OrderStateFragment.PageRefresh());
                break;
        }
    }
}
