/*
 * Handles a tap on either a goods cell inside a feed or a coin-mall gift, and sends each to the
 * shared link handler. The constructor used decides the branch. Mode 0 first reports the feed's
 * stats parameters. It then opens a "goods" link for the goods id through the top activity. Mode 1
 * opens the gift's navigation target through the activity that owns the gift list.
 */
package app.feed.adapter;

import android.text.TextUtils;
import android.view.View;

import app.util.ScaffoldLayout;
import app.home.card.GridCardDelegate;

import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.bean.FeedGoods;
import com.quatenix.dormelix.ui.mine.coin_mall.TorteMexActivity;
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinGiftBean;
import com.umeng.analytics.MobclickAgent;

import utils.AppUtils;

// mode 0：动态中的商品点击；mode 1：金币商城礼品点击
public final class BannerClickListener implements View.OnClickListener {
    /**
     * Set only by the two constructors, to 0 or 1. onClick uses it to decide how to cast owner and
     * payload.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public BannerClickListener(GridCardDelegate gridCardDelegate, GoodsFeedItemProvider goodsFeedItemProvider, FeedGoods feedGoods) {
        this.mode = 0;
        // The adapter is kept, not the feed, so onClick reads the feed from the adapter that built
        // this cell.
        this.owner = goodsFeedItemProvider;
        this.payload = feedGoods;
    }

    public BannerClickListener(TorteMexActivity torteMexActivity, CoinGiftBean coinGiftBean) {
        this.mode = 1;
        this.owner = torteMexActivity;
        this.payload = coinGiftBean;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object payload = this.payload;
        Object owner = this.owner;
        // The default branch handles mode 1, so a new mode value must get its own case, or it will
        // be cast to TorteMexActivity and CoinGiftBean and fail.
        switch (mode) {
            default:
                TorteMexActivity activity = (TorteMexActivity) owner;
                CoinGiftBean item = (CoinGiftBean) payload;
                int defaultValue = TorteMexActivity.DEFAULT_VALUE;
                // The link is built from the gift's nav config target and target value, with an
                // empty third field. The nav config must be non-null for the tap to work.
                FishCommLinkUtil.getInstance(activity).bannerClick(new CommLinkModel(item.getNav_config().getTarget(), item.getNav_config().getTarget_val(), ""));
                return;
            case 0:
                GoodsFeedItemProvider provider = (GoodsFeedItemProvider) owner;
                FeedGoods goods = (FeedGoods) payload;
                Feed feed = provider.feed;
                // Stats are reported before navigating. They come from the parent feed, so every
                // goods cell in one feed reports the same parameters.
                ScaffoldLayout.trackStats(feed.getStats_param());
                String umeng_stats_param = feed.getUmeng_stats_param();
                // The analytics event is sent only when the feed carries a non-empty event
                // parameter.
                if (!TextUtils.isEmpty(umeng_stats_param)) {
                    MobclickAgent.onEvent(AppUtils.getAppContext(), umeng_stats_param);
                }
                // The link type is fixed as "goods" with the goods id as its value. It is resolved
                // against the current top activity rather than the clicked view's context.
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel("goods", goods.getGoods_id(), ""));
                return;
        }
    }
}
