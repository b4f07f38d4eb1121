/*
 * Callback for the limit-buy fragment with two variants. Variant 0 receives the loaded page data.
 * It switches the fragment's state view to error or content and, for data, shows it. Variant 1
 * receives a countdown value and writes the time left into the current tab title, or reloads the
 * page once the count reaches zero. Variant 1 does nothing at all while the tab navigator is null,
 * not even the reload on zero.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenix.common.util.CommonUtils;
import com.ixvatec.scaffold.stateview.ViewState;
import com.quatenix.modulebase.pagev2.StateLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import multistate.MultiStateView3;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class LimitBuyResultFunction implements Function1<Object, Unit> {
    public final int variant;
    public final LimitBuyTabFragment fragment;

    public LimitBuyResultFunction(LimitBuyTabFragment limitBuyTabFragment, int i) {
        this.variant = i;
        this.fragment = limitBuyTabFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    LimitBuyPageData limitBuyPageData = (LimitBuyPageData) obj;
                    LimitBuyTabFragment limitBuyTabFragment = this.fragment;
                    // A null value stands for a failed load: the error state is applied if a state
                    // view exists, and nothing else happens.
                    if (limitBuyPageData == null) {
                        MultiStateView3 stateView = limitBuyTabFragment.getMultiStateView();
                        if (stateView != null) {
                            ((StateLayoutManager) stateView).applyState(ViewState.ERROR);
                        }
                    } else {
                        // The content is shown first, so its list is laid out before the step showPageData
                        // posts (back to the top for a running round) runs, not after it.
                        MultiStateView3 stateView2 = limitBuyTabFragment.getMultiStateView();
                        if (stateView2 != null) {
                            ((StateLayoutManager) stateView2).applyState(ViewState.CONTENT);
                        }
                        limitBuyTabFragment.showPageData(limitBuyPageData);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Integer num = (Integer) obj;
                    LimitBuyTabFragment limitBuyTabFragment2 = this.fragment;
                    CommonNavigator tabNavigator = limitBuyTabFragment2.getTabNavigator();
                    if (tabNavigator != null) {
                        // A null count is treated as time left and shown as 00:00:00. A count of
                        // zero means the sale is over, so the page data is fetched again.
                        if (num == null || num.intValue() != 0) {
                            // The title view is found by position: the title container's child at
                            // the current index, then its first child, then that child's second
                            // child, which must be a TextView. Changes to the tab title layout
                            // must keep this nesting, or the casts throw. The count is widened to
                            // a Long for CommonUtils.formatDuration, and the fixed label is placed
                            // before the formatted text.
                            View childAt = tabNavigator.getTitleContainer().getChildAt(limitBuyTabFragment2.getCurrentIndex());
                            View childAt2 = ((ViewGroup) childAt).getChildAt(0);
                            View childAt3 = ((ViewGroup) childAt2).getChildAt(1);
                            ((TextView) childAt3).setText("距结束 " + CommonUtils.formatDuration(num == null ? null : Long.valueOf(num.intValue())));
                        } else {
                            // refreshData runs only for an exact zero, and only while the tab
                            // navigator exists.
                            limitBuyTabFragment2.refreshData();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
