/*
 * Adapter for the grid of goods inside one goods feed. Its list is the feed's goods list, taken at
 * construction. Each cell shows the name, a thumbnail and a two-part price. Tapping a cell goes
 * through BannerClickListener in mode 0, which reads this adapter's feed for stats before opening
 * the goods link.
 */
package app.feed.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library3.adapter.base.BaseQuickAdapter;

import app.home.card.GridCardDelegate;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.bean.FeedGoods;

import utils.AppUtils;
import util.SpanTextBuilder;

public final class GoodsFeedItemProvider extends BaseQuickAdapter<FeedGoods, BaseViewHolder> {
    public final Feed feed;
    public final GridCardDelegate host;

    public GoodsFeedItemProvider(GridCardDelegate gridCardDelegate, Feed feed) {
        // super runs before the fields are set, so the data list comes straight from
        // feed.getGoodsList(). The host is stored only to pass to each click listener.
        super(R.layout.homepage_v3_feed_goods_c3_item_layout, feed.getGoodsList());
        this.host = gridCardDelegate;
        this.feed = feed;
    }

    @Override
    public void convert(BaseViewHolder helper, FeedGoods item) {
        helper.setText(R.id.item_goods_name, item.getName());
        ((SimpleDraweeView) helper.getView(R.id.item_goods_thumb)).setImageURI(item.getImg());
        // The shop price is red, 14sp and bold. After a 5 dp gap, the market price follows at
        // 10sp, grey and struck through. Each price is the text and the number joined.
        SpanTextBuilder.with((TextView) helper.getView(R.id.item_goods_price)).append(item.getShop_price_text() + item.getShop_price_num()).setTextColor(Color.parseColor("#FA2F23")).setTextSize(14).setBold().appendSpace(AppUtils.dp2px(5.0f)).append(item.getMarket_price_text() + item.getMarket_price_num()).setTextSize(10).setVerticalAlign(2).setLineThrough().setTextColor(Color.parseColor("#999999")).build();
        // A new listener is attached on every bind, so a recycled cell always opens the goods it
        // currently shows.
        AppUtils.setClickListener(helper.itemView, new BannerClickListener(this.host, this, item));
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the fixed type 4000 for every position.
        return 4000;
    }
}
