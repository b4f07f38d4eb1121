package androidx.recyclerview.widget;

import android.graphics.Color;
import android.view.View;

import com.quatenix.dormelix.Classes.community.activities.CoinActiveFragment;
import com.quatenix.dormelix.Classes.lure.view.CustomFabView;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity;
import com.quatenix.dormelix.ui.weather.ui.WeatherHome2Fragment;
import com.quatenix.groupon.ui.main.GroupOnMainActivity;

import app.binding.GoodsDetailActivityBinding;
import app.binding.GrouponMainFragmentBinding;
import app.binding.SeckillDetailActivityBinding;

/**
 * Scroll listener of the list screens; the kind picks the screen. Kinds 5 (CollectedPostFragment)
 * and 10 (GoodsUseVideoServiceActivity) are feed lists that, like their sibling feed screens, keep
 * no scroll state.
 */
public final class ListScrollDispatcher extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public ListScrollDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 2: {
                // With banners the header is hidden under a transparent title bar (ActivityListRequest);
                // past defaultHeight it fades in on white, and fades out again above it.
                CoinActiveFragment fragment = (CoinActiveFragment) owner;
                if (fragment.feedAdapter == null || !fragment.feedAdapter.hasHeaderLayout()) {
                    return;
                }
                boolean past = recyclerView.computeVerticalScrollOffset() > fragment.defaultHeight;
                if (past != fragment.showBannerFlag) {
                    return;
                }
                fragment.showBannerFlag = !past;
                fragment.titleLayout.setBackgroundColor(past ? Color.WHITE : Color.TRANSPARENT);
                fragment.coinActiveHeader.setVisibility(View.VISIBLE);
                fragment.coinActiveHeader.startAnimation(past ? fragment.fadeInAnimation : fragment.fadeOutAnimation);
                return;
            }
            case 4: {
                // The top bar blends from transparent to white over the first 120dp.
                SeckillDetailActivity activity = (SeckillDetailActivity) owner;
                SeckillDetailActivityBinding binding = (SeckillDetailActivityBinding) activity.getBinding();
                float ratio = Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) activity.getDp120());
                binding.rlTopBarLayout.setBackgroundColor((Integer) activity.getArgbEvaluator().evaluate(ratio, 0, Color.WHITE));
                binding.titleView.setAlpha(ratio);
                binding.vDividerLine.setAlpha(ratio);
                binding.brTopImageView.setVisibility(ratio >= 1f ? View.VISIBLE : View.GONE);
                return;
            }
            case 6: {
                // Weather home's fifteen-day list, dragged by the user, brings the hourly list to the
                // same fraction of its range (the reverse of WeatherHourlyScrollListener); a
                // programmatic scrollBy leaves the state idle, so the two lists do not echo.
                WeatherHome2Fragment fragment = (WeatherHome2Fragment) owner;
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || fragment.cardSpacing < 1) {
                    return;
                }
                float fraction = scrollOffset(fragment.dailyLayoutManager, fragment.dividerHeight) / (float) fragment.cardSpacing;
                int hourlyOffset = scrollOffset(fragment.hourlyLayoutManager, 0);
                ((com.quatenix.dormelix.databinding.ActivityWeatherHomeLayoutBinding) fragment.binding).rvHourly
                        .scrollBy((int) (fraction * fragment.currentCityIndex) - hourlyOffset, 0);
                return;
            }
            case 7: {
                // As GroupOnMainFragment: the scroll-top button shows once the list is past its
                // header and first row.
                GroupOnMainActivity activity = (GroupOnMainActivity) owner;
                CustomFabView button = ((GrouponMainFragmentBinding) activity.getBinding()).scrollTopButton;
                boolean show = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 1;
                if (button.isShow != show) {
                    button.setIsShow(show);
                    button.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 8: {
                // The top bar and tabs fade in over scrollThreshold; the tab follows the first
                // visible row, except while a tab tap is scrolling the list.
                GoodsDetailActivity activity = (GoodsDetailActivity) owner;
                GoodsDetailActivityBinding binding = (GoodsDetailActivityBinding) activity.getBinding();
                float ratio = Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) activity.scrollThreshold);
                binding.topBarLayout.setBackgroundColor((Integer) activity.argbEvaluator.evaluate(ratio, 0, Color.WHITE));
                binding.tabIndicator.setAlpha(ratio);
                binding.ivBrTop.setVisibility(ratio >= 1f ? View.VISIBLE : View.GONE);
                if (activity.isTabClick || activity.layoutManager == null) {
                    return;
                }
                int first = activity.layoutManager.findFirstVisibleItemPosition();
                int detail = activity.detailPosition;
                int comment = activity.commentPosition;
                activity.selectTab(detail != -1 && first >= detail ? 2 : comment != -1 && first >= comment ? 1 : 0, true);
                return;
            }
            default:
                return;
        }
    }

    // Horizontal offset of a list of equal-width items with the given spacing between them.
    private static int scrollOffset(LinearLayoutManager layoutManager, int spacing) {
        int first = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(first);
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        return first * spacing + first * width - view.getRight() + width;
    }
}
