package com.drake.brv;

import android.text.TextUtils;
import android.view.View;

import com.chad.library3.adapter.base.BaseQuickAdapter;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.common.FeedIgnorePopup;
import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.utils.FeedReporter;

import app.download.GoodsNavigator;
import app.feed.adapter.SVideoChildItemProvider;
import app.goods.coupon.CouponItemBinder;
import app.net.api.ApiRequest;
import mainthread.MainScheduler;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import app.util.ScaffoldLayout;
import schedulers.IoScheduler;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Click listeners of list rows. Kind 3: a short video's "ignore" button opens the ignore popup; the
 * picked reason is reported and the row leaves the list. Kind 0: a collected post's "cancel" button
 * takes the post out of the favourites and, once the server agrees, the row out of the list.
 * Kind 1: a goods tile of the category GoodsAdapter opens the goods detail and reports its stats (GoodsAdapter).
 * Kind 2: a coupon's get button in the goods preferential popup takes the coupon; once the server agrees, the row
 * shows it received (CouponItemBinder).
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;
    public final BaseViewHolder holder;
    public Object adapter;

    public RowClickListener(int kind, Object host, Object item, BaseViewHolder holder) {
        this.kind = kind;
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    /** Kind 1: the tile's holder is BRVAH 2's. */
    public com.chad.library.adapter.base.BaseViewHolder rowHolder;

    public RowClickListener(int kind, Object host, Object item, com.chad.library.adapter.base.BaseViewHolder rowHolder) {
        this(kind, host, item, (BaseViewHolder) null);
        this.rowHolder = rowHolder;
    }

    public RowClickListener(int kind, Object host, BaseViewHolder holder, Object item) {
        this(kind, host, item, holder);
    }

    public RowClickListener(View view, Feed feed, BaseViewHolder holder, Object adapter) {
        this(0, view, feed, holder);
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            SVideoChildItemProvider provider = (SVideoChildItemProvider) host;
            FeedIgnorePopup popup = new FeedIgnorePopup(provider.getContext());
            popup.setListener(reason -> {
                FeedReporter.reportIgnore((HomeFeeds) item, reason);
                provider.removeAt(holder.getAdapterPosition());
            });
            popup.showPopupWindow();
            return;
        }
        if (kind == 1) {
            Goods goods = (Goods) item;
            GoodsNavigator.openGoodsDetail(AppUtils.getTopActivity(), goods.goods_id);
            // As the cart's recommendations (SyvaTecV3Adapter): the position is reported only where the cart adds.
            if (((GoodsAdapter) host).cartHelper != null) {
                ScaffoldLayout.track("shoppingCart_goodsRecommendedation_click_" + rowHolder.getAdapterPosition());
            }
            if (!TextUtils.isEmpty(goods.umeng_stats_param)) {
                ScaffoldLayout.track(goods.umeng_stats_param);
            }
            if (!TextUtils.isEmpty(goods.stats_param)) {
                ScaffoldLayout.reportStats(goods.stats_param);
            }
            return;
        }
        if (kind == 2) {
            CouponModel coupon = (CouponModel) item;
            ApiRequest request = ApiRequest.forModule("/appv2/user/receiveCoupon");
            request.method = 1;
            request.platform = 2;
            request.putParam("coupon_id", coupon.coupon_id);
            request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(result -> {
                if (((HttpResult) result).code > 0) {
                    coupon.rec_status = 2;
                    ((CouponItemBinder) host).getAdapter().notifyItemChanged(holder.getBindingAdapterPosition());
                } else {
                    ToastUtils.show(((HttpResult) result).message);
                }
            }, error -> ToastUtils.show(((Throwable) error).getMessage()));
            return;
        }
        ApiRequest request = ApiRequest.forModule("app/thread/unfavorite");
        request.method = 1;
        request.putParam("thread_id", ((Feed) item).getObject_id());
        request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(result -> {
            if (((HttpResult) result).code > 0) {
                ((BaseQuickAdapter) adapter).removeAt(holder.getAdapterPosition());
            } else {
                ToastUtils.show(((HttpResult) result).message);
            }
        }, error -> ToastUtils.show(((Throwable) error).getMessage()));
    }
}
