/*
 * Shows four price-band tabs in a ViewPager, each page a CoudanCateFragment built from the
 * matching band value, and opens the tab whose band holds the amount still missing. onCreate reads
 * diffAmount and payTotal from the arguments that newInstance stores. It then picks tabIndex from
 * diffAmount and logs a matching event. replaceButterKnifeBindView looks up the views, and
 * initTabFragments, called from onCreateViewInit, needs those fields already found. It builds the
 * pages and the tab strip, selects tabIndex and fills the two amount labels.
 */
package com.quatenix.dormelix.Classes.mall.shop.coudan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quatenix.common.customview.tab.TabAdapter;
import com.quatenix.common.customview.tab.TabLayout;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import app.util.ScaffoldLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class CoudanMainFragment extends AppBaseSupportFragment {

    /**
     * Parallel to cateValArr: name i labels the page created with value i, so both arrays need the
     * same length.
     */
    private String[] cateNameArr = {"10元以下", "10元-30元", "30元-50元", "50元以上"};
    private String[] cateValArr = {"1", "2", "3", "4"};

    TabLayout tabLayout;
    ViewPager container;
    TextView tv_amount_count;
    TextView tv_baoyou_tip;

    /**
     * Compared against 10 * 100 for the 10-yuan band, so both amounts are in hundredths of a yuan.
     */
    private long diffAmount, payTotal;
    /**
     * Filled once in initTabFragments; the adapter hands out these same instances instead of
     * creating pages on demand.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private int tabIndex = 0;

    private void initTabFragments() {
        for (int i = 0; i < cateNameArr.length; i++) {
            mFragments.add(CoudanCateFragment.newInstance(cateValArr[i]));
        }
        container.setAdapter(new CateFragmentAdapter(getChildFragmentManager()));
        // A limit equal to the page count keeps all four pages alive, so switching tabs never
        // tears one down.
        container.setOffscreenPageLimit(mFragments.size());

        final LayoutInflater inflater = LayoutInflater.from(_mActivity);
        TabAdapter tabAdapter = new TabAdapter<String>(Arrays.asList(cateNameArr)) {
            @Override
            public TextView getView(LinearLayout parent, int position, String data) {

                TextView tabView = (TextView) inflater.inflate(R.layout.mall_product_coudan_tab_textview, parent, false);
                tabView.setText(data);
                return tabView;
            }

        };
        tabLayout.setViewPager(tabAdapter, container);
        // Clamps to the last page, e.g. with four pages any index above 3 becomes 3.
        if (tabIndex > mFragments.size() - 1) {
            tabIndex = mFragments.size() - 1;
        }
        // The pager already starts on page 0, so only a nonzero index needs an explicit move.
        if (tabIndex != 0)
            container.setCurrentItem(tabIndex);

        // Any exception while formatting or setting these texts is printed, and the labels keep
        // whatever text they already had.
        try {
            String tips = "还差:  ¥" + CommonUtils.format(diffAmount) + "即享免运费服务";
            tv_baoyou_tip.setText(tips);
            tv_amount_count.setText("商品共计:  ¥" + CommonUtils.format(payTotal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CoudanMainFragment newInstance(int tabIndex, long diffAmount, long payTotal) {
        CoudanMainFragment fragment = new CoudanMainFragment();
        Bundle args = new Bundle();
        args.putInt("tabIndex", tabIndex);
        args.putLong("diffAmount", diffAmount);
        args.putLong("payTotal", payTotal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mall_product_coudan_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScaffoldLayout.onEvent("shoppingCart_collectBtn_click");

        // Assumes the fragment was made through newInstance; a missing key reads as 0, which lands
        // in the first band.
        diffAmount = getArguments().getLong("diffAmount", 0);
        payTotal = getArguments().getLong("payTotal", 0);

        // Bands are [0,1000), [1000,3000), [3000,5000) and 5000 and up. For example, diffAmount
        // 2500 gives tab 1, exactly 5000 gives tab 3, and a negative value gives tab 0.
        if (diffAmount < 10 * 100) {
            tabIndex = 0;
            ScaffoldLayout.onEvent("collect_10yuanUnder_click");
        } else if (diffAmount >= 10 * 100 && diffAmount < 30 * 100) {
            tabIndex = 1;
            ScaffoldLayout.onEvent("collect_10yuan30yuan_click");
        } else if (diffAmount >= 30 * 100 && diffAmount < 50 * 100) {
            tabIndex = 2;
            ScaffoldLayout.onEvent("collect_30yuan50yuan_click");
        } else {
            tabIndex = 3;
            ScaffoldLayout.onEvent("collect_50yuanAbove_click");
        }
    }

    @Override
    protected void onCreateViewInit(View view, @Nullable Bundle savedInstanceState) {

        getTitlebarDelegate().setTitle("凑单");
        initTabFragments();
    }

    @Override
    protected void replaceButterKnifeBindView(View view) {
        super.replaceButterKnifeBindView(view);

        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        container = (ViewPager) view.findViewById(R.id.container);
        tv_amount_count = (TextView) view.findViewById(R.id.tv_amount_count);
        tv_baoyou_tip = (TextView) view.findViewById(R.id.tv_baoyou_tip);
    }


    /**
     * The page count comes from cateNameArr, so it must match the size of mFragments or getItem
     * goes out of range.
     */
    private class CateFragmentAdapter extends FragmentPagerAdapter {
        public CateFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return cateNameArr.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cateNameArr[position];
        }
    }
}
