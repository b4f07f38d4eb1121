/*
 * Routes a tap to one of many screens, chosen by an integer kind fixed at construction, and most
 * branches move a ViewPager or tab indicator to the tapped index. The three values are set once
 * and held in final fields, so one instance always performs the same action. onClick copies the
 * fields to locals, switches on kind, casts target to the type that branch expects and calls into
 * it, and every branch returns right after its work. Some branches also post follow-up work to a
 * view so it runs on a later turn of the main thread.
 */
package app.click;

import android.view.View;

import androidx.appcompat.widget.GlobalLayoutDispatcher;

import app.download.MediaUtils;
import app.goods.detail.DelayedViewUpdater;
import app.homepage.SubTabFragment;
import app.localtab.LocalTabFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.module.order.myorder.MyOrderActivity;
import com.quatenix.dormelix.module.order.refund.returnmethods.OrderReturnMethodsPopup;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailVideoModel;
import com.quatenix.dormelix.ui.homepage3.HomePageV3Fragment;
import com.quatenix.dormelix.ui.homepage3.tab.limitbuy.CountdownRunnable;
import com.quatenix.dormelix.ui.homepage3.tab.limitbuy.LimitBuyPageData;
import com.quatenix.dormelix.ui.homepage3.tab.limitbuy.LimitBuyTabFragment;
import com.quatenix.dormelix.ui.local.LocalFragment;
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity;
import com.quatenix.dormelix.ui.mall.home.HomeFragment;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;
import com.quatenix.dormelix.ui.subject.SubjectListActivity;
import com.quatenix.groupon.ui.state.OrderStateListActivity;

import utils.AppUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import model2.VideoImageInfo;
import com.quatenix.dormelix.ui.homepage3.tab.limitbuy.LimitBuyGoodsBinder;
import com.quatenix.dormelix.ui.fishingpond.detail.adapter.PondDetailBannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared click listener for many tab and pager screens: kind selects the branch and fixes the
 * runtime type target must have, and position is the tapped index. A kind with no case of its own
 * falls to the default branch, so target must then be a PondDetailBannerAdapter or the cast throws.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Arguments come in the order position, kind, target, which differs from the field order;
     * swapping position and kind still compiles but picks the wrong branch.
     */
    public ClickDispatcher(final int position, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        // Used as a boolean that only the default branch reads; it becomes 1 once any item is a
        // PondDetailVideoModel.
        int hasVideo = 0;
        final int position = this.position;
        final Object target = this.target;
        // Each case casts target without checking it first, so pairing a kind with the wrong
        // object throws ClassCastException at that cast.
        switch (kind) {
            default: {
                final PondDetailBannerAdapter pondMediaAdapter = (PondDetailBannerAdapter)target;
                final List<?> items = pondMediaAdapter.dataList;
                final ArrayList<String> list = new ArrayList<String>();
                // URLs come only from VideoImageInfo items, in list order; a PondDetailVideoModel
                // only sets hasVideo, and other types add nothing. Example: items [video, image A,
                // image B] tapped at position 2 give list [A, B] and preview index 1, which points
                // at B.
                for (final Object next : items) {
                    if (next instanceof PondDetailVideoModel) {
                        hasVideo = 1;
                    }
                    if (next instanceof VideoImageInfo) {
                        list.add(((VideoImageInfo)next).url);
                    }
                }
                // The video entry has no image in the list, so the index is shifted past it.
                MediaUtils.openAlbumPreview(AppUtils.getTopActivity(), list, hasVideo != 0 ? (position - 1) : position, true);
                return;
            }
            case 17: {
                final MyCollectedActivity myCollectedActivity = (MyCollectedActivity)target;
                // Uses the one-argument setCurrentItem, leaving animation to the pager's default;
                // cases 11, 2 and 1 do the same.
                myCollectedActivity.getBinding().container.setCurrentItem(position);
                return;
            }
            case 16: {
                final SubTabFragment subTabFragment = (SubTabFragment)target;
                // The indicator is moved before selectTab switches the content; the
                // LocalTabFragment branch uses the same order.
                subTabFragment.indicatorHelper.handlePageSelected(position, true);
                subTabFragment.selectTab(position);
                return;
            }
            case 15: {
                final SubjectListActivity subjectListActivity = (SubjectListActivity)target;
                // Passing false turns off the smooth-scroll animation, so the page jumps straight
                // to the tapped tab; cases 12, 8, 7, 6, 4 and 3 do the same.
                subjectListActivity.getBinding().viewPager.setCurrentItem(position, false);
                return;
            }
            case 14: {
                final GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity)target;
                // While isTabClick is set, further taps are ignored, and tapping the tab that is
                // already current does nothing.
                if (goodsDetailActivity.isTabClick || goodsDetailActivity.currentTab == position) {
                    return;
                }
                goodsDetailActivity.selectTab(position, true);
                // The flag is raised only after selectTab, so this tap's own selection still runs;
                // nothing in this class clears it.
                goodsDetailActivity.isTabClick = true;
                // Tab 0 scrolls to the top; tabs 1 and 2 scroll to stored adapter positions, where
                // -1 means the section is absent and no scroll happens.
                if (position == 0) {
                    goodsDetailActivity.getBinding().goodsRecyclerView.scrollToPosition(0);
                }
                else if (position == 1) {
                    if (goodsDetailActivity.commentPosition != -1 && goodsDetailActivity.layoutManager != null) {
                        // The offset places the item 10 dp less than the tab bar height from the
                        // list's top edge: with tabBarHeight 150 px and dp2px(10) giving 30 px,
                        // the item's top lands 120 px down.
                        goodsDetailActivity.layoutManager.scrollToPositionWithOffset(goodsDetailActivity.commentPosition, goodsDetailActivity.tabBarHeight - AppUtils.dp2px(10.0f));
                    }
                }
                else if (position == 2 && goodsDetailActivity.detailPosition != -1 && goodsDetailActivity.layoutManager != null) {
                    goodsDetailActivity.layoutManager.scrollToPositionWithOffset(goodsDetailActivity.detailPosition, goodsDetailActivity.tabBarHeight - AppUtils.dp2px(10.0f));
                }
                // Posted rather than called directly, so it runs on a later turn of the main
                // thread, after the scroll request above.
                goodsDetailActivity.getBinding().goodsRecyclerView.post(new DelayedViewUpdater(goodsDetailActivity, 0));
                return;
            }
            case 13: {
                final OrderReturnMethodsPopup orderReturnMethodsPopup = (OrderReturnMethodsPopup)target;
                orderReturnMethodsPopup.selectTime(position);
                return;
            }
            case 12: {
                final GoodsCateListActivity goodsCateListActivity = (GoodsCateListActivity)target;
                goodsCateListActivity.getBinding().viewPager.setCurrentItem(position, false);
                return;
            }
            case 11: {
                final SecondHandListActivity secondHandListActivity = (SecondHandListActivity)target;
                secondHandListActivity.getBinding().viewPager.setCurrentItem(position);
                return;
            }
            case 10: {
                final LocalTabFragment localTabFragment = (LocalTabFragment)target;
                localTabFragment.indicatorController.handlePageSelected(position, true);
                localTabFragment.selectTab(position);
                return;
            }
            case 9: {
                // Kind 9 (a banner page tapped): youth Banner's BannerAdapter runs it.
                return;
            }
            case 8: {
                final OrderStateListActivity orderStateListActivity = (OrderStateListActivity)target;
                orderStateListActivity.getBinding().pager.setCurrentItem(position, false);
                return;
            }
            case 7: {
                final HomeFragment homeFragment = (HomeFragment)target;
                // Tapping the tab already shown does not change page; instead it calls
                // setupRecycler on the fragment at that same index.
                if (homeFragment.binding.viewPager.getCurrentItem() != position) {
                    homeFragment.binding.viewPager.setCurrentItem(position, false);
                }
                else {
                    homeFragment.getMTabFragments().get(position).setupRecycler();
                }
                return;
            }
            case 6: {
                final LocalFragment localFragment = (LocalFragment)target;
                // Unlike the HomeFragment branch, a tap on the current tab does nothing here.
                if (localFragment.binding.viewPager.getCurrentItem() != position) {
                    localFragment.binding.viewPager.setCurrentItem(position, false);
                }
                return;
            }
            case 5: {
                final LimitBuyTabFragment limitBuyTabFragment = (LimitBuyTabFragment)target;
                final LimitBuyPageData pageData = limitBuyTabFragment.pageData;
                // Without page data the tab strip and lists are left alone, but the countdown
                // runnable below is still posted.
                if (pageData != null) {
                    final CommonNavigator tabNavigator = limitBuyTabFragment.getTabNavigator();
                    if (tabNavigator != null) {
                        tabNavigator.onPageSelected(position);
                    }
                    final LimitBuyGoodsBinder headerAdapter = limitBuyTabFragment.headerAdapter;
                    if (headerAdapter != null) {
                        // get(position) needs position to be within getLimitBuys(); the raw List
                        // cast lets the item list reach the binder without a generic type check.
                        headerAdapter.setNewData((List) pageData.getLimitBuys().get(position).getList());
                    }
                    final BaseQuickAdapter<?, ?> categoryAdapter = limitBuyTabFragment.categoryAdapter;
                    // categoryAdapter is not null-checked, unlike the navigator and header
                    // adapter; each tap that has page data adds a new GlobalLayoutDispatcher,
                    // built with code 5, to the header's view tree observer.
                    categoryAdapter.getHeaderLayout().getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(limitBuyTabFragment, 5));
                }
                // Runs on every tap in this branch, whether or not pageData exists.
                limitBuyTabFragment.binding.limitBuyList.post(new CountdownRunnable(limitBuyTabFragment, 1));
                return;
            }
            case 4: {
                ((HomePageV3Fragment)target).binding.viewPager.setCurrentItem(position, false);
                return;
            }
            case 3: {
                final MyOrderActivity myOrderActivity = (MyOrderActivity)target;
                myOrderActivity.getBinding().viewPager.setCurrentItem(position, false);
                // The navigator may be null before one is set, and when present it is assumed to
                // be a CommonNavigator; reporting a scroll with zero offset snaps the indicator to
                // the tapped index at once.
                final IPagerNavigator navigator = myOrderActivity.getBinding().tabIndicator.getNavigator();
                if (navigator != null) {
                    ((CommonNavigator)navigator).onPageScrolled(position, 0.0f, 0);
                }
                return;
            }
            case 2: {
                ((UserInfoActivity)target).getBinding().viewPager.setCurrentItem(position);
                return;
            }
            case 1: {
                final MyPublishedActivity myPublishedActivity = (MyPublishedActivity)target;
                myPublishedActivity.getBinding().container.setCurrentItem(position);
                return;
            }
            case 0: {
                ((DetailItemProvider)target).handleLeeViewAction(position);
                return;
            }
        }
    }
}
