/*
 * Reacts to a ViewPager page change in one of three ways chosen by mode. It casts the stored
 * activity to the class that mode expects, so a mismatched pair throws ClassCastException. Mode 0
 * restores the region and sort filter labels and the add button text on a SecondHandListActivity.
 * Mode 1 reports a tracking event for the selected category on a GoodsCateListActivity. Any other
 * mode asks a SearchResultActivity to release the fragment at that position.
 */
package app.secondhand.filter;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import java.util.Map;

import com.quatenix.dormelix.Classes.search.result.SearchResultActivity;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

import app.util.ScaffoldLayout;

import java.util.List;

public final class TabPageSelectedListener extends ViewPager.SimpleOnPageChangeListener {
    public final BaseV3Activity activity;
    public final int mode;

    public TabPageSelectedListener(BaseV3Activity base, int mode) {
        this.mode = mode;
        this.activity = base;
    }

    @Override // ViewPager.SimpleOnPageChangeListener
    public final void onPageSelected(int position) {
        int mode = this.mode;
        BaseV3Activity base = this.activity;
        switch (mode) {
            case 0:
                SecondHandListActivity secondHandListActivity = (SecondHandListActivity) base;
                // Restore the filter labels remembered for this tab.
                Map<String, String> filterTexts = secondHandListActivity.regionNames;
                // Keys are the prefix plus the page index, so page 1 reads region_1 and sort_1; a
                // missing key falls back to the fixed default label.
                if (filterTexts.containsKey("region_" + position)) {
                    TextView textView = secondHandListActivity.getBinding().regionFilter;
                    String key = "region_" + position;
                    textView.setText(filterTexts.getOrDefault(key, null));
                } else {
                    secondHandListActivity.getBinding().regionFilter.setText("区域");
                }
                if (filterTexts.containsKey("sort_" + position)) {
                    TextView textView2 = secondHandListActivity.getBinding().sortFilter;
                    String key2 = "sort_" + position;
                    textView2.setText(filterTexts.getOrDefault(key2, null));
                } else {
                    secondHandListActivity.getBinding().sortFilter.setText("排序");
                }
                // Page 0 gets one button label and every other page gets the second one.
                if (position == 0) {
                    secondHandListActivity.getBinding().addSecondhandButton.setText("发二手");
                    return;
                } else {
                    secondHandListActivity.getBinding().addSecondhandButton.setText("发求购");
                    return;
                }
            case 1:
                GoodsCateListActivity goodsCateListActivity = (GoodsCateListActivity) base;
                int defaultValue = GoodsCateListActivity.defaultValue;
                List<InitInfoConfigModel.Store.Cate> cateList = goodsCateListActivity.getCateList();
                // A null list skips tracking; otherwise position must be below the list size or
                // get throws IndexOutOfBoundsException. For example, page 2 whose cate id is 15
                // sends mall_homeTab_click_15.
                if (cateList != null) {
                    ScaffoldLayout.trackEvent("mall_homeTab_click_" + cateList.get(position).getCateId());
                    return;
                }
                return;
            default:
                SearchResultActivity searchResultActivity = (SearchResultActivity) base;
                int defaultTab = SearchResultActivity.DEFAULT_TAB;
                searchResultActivity.releaseFragment(position);
                return;
        }
    }
}
