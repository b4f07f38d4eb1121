package com.quatenix.dormelix.ui.homepage3.tab.limitbuy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.modulebase.pagev2.StateLayoutManager;

public final class LimitBuyResultFunction implements sp.l_2 {
    public final int variant;
    public final LimitBuyTabFragment fragment;

    public LimitBuyResultFunction(LimitBuyTabFragment limitBuyTabFragment, int i) {
        this.variant = i;
        this.fragment = limitBuyTabFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    LimitBuyPageData limitBuyPageData = (LimitBuyPageData) obj;
                    LimitBuyTabFragment limitBuyTabFragment = this.fragment;
                    if (limitBuyPageData == null) {
                        xn.a_2 stateView = limitBuyTabFragment.stateView;
                        if (stateView != null) {
                            ((StateLayoutManager) stateView).applyState(xn.c_2.ERROR);
                        }
                    } else {
                        limitBuyTabFragment.showPageData(limitBuyPageData);
                        xn.a_2 stateView2 = limitBuyTabFragment.stateView;
                        if (stateView2 != null) {
                            ((StateLayoutManager) stateView2).applyState(xn.c_2.CONTENT);
                        }
                    }
                    return gp.p_2.a;
                }
            default:
                {
                    Integer num = (Integer) obj;
                    LimitBuyTabFragment limitBuyTabFragment2 = this.fragment;
                    fq.a_2 tabNavigator = limitBuyTabFragment2.tabNavigator;
                    if (tabNavigator != null) {
                        // A null count is treated as time left, but num.intValue() would then
                        // throw a NullPointerException. A count of zero means the sale is over, so
                        // the page data is fetched again.
                        if (num == null || num.intValue() != 0) {
                            // Depends on the tab layout: the title child at currentIndex holds a
                            // group whose second child is the label TextView. A different layout
                            // breaks these casts.
                            View childAt = tabNavigator.getTitleContainer().getChildAt(limitBuyTabFragment2.currentIndex);
                            View childAt2 = ((ViewGroup) childAt).getChildAt(0);
                            View childAt3 = ((ViewGroup) childAt2).getChildAt(1);
                            ((TextView) childAt3).setText("距结束 " + CommonUtils.formatDuration(Long.valueOf(num.intValue())));
                        } else {
                            limitBuyTabFragment2.fetchData();
                        }
                    }
                    return gp.p_2.a;
                }
        }
    }
}
