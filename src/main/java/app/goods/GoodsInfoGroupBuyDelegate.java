/*
 * Binds the group-buy goods info row of the goods detail list. convert unpacks a
 * GoodsDetailItemModel into a ProductDetailModel and fills the background image, prices, coupon
 * price, sales, exempt text, countdown, title and short name from its GoodsDetailInfoModel.
 * setupCountdown is public and static, so callers can also reset the countdown outside a bind. The
 * short-name span is cached on the info model, and the sales view's original left margin is cached
 * as a view tag. viewType and layout register the provider for type 1002 and its layout.
 */
package app.goods;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.Classes.mall.goods.widget.UseCouponPriceView;
import com.quatenix.dormelix.R;
import cn.iwgang.countdownview.DynamicConfig;
import app.log.CardViewHolder;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import util.SpanTextBuilder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class GoodsInfoGroupBuyDelegate extends BaseItemProvider {

    /**
     * Returns at once when either argument is null. availableEndTime is subtracted from
     * System.currentTimeMillis, so it is read as epoch milliseconds, and the remaining time is
     * computed once per call.
     */
    public static void setupCountdown(CountdownView cdvTimeCountDown, GoodsDetailInfoModel info) {
        if (info == null || cdvTimeCountDown == null) {
            return;
        }

        long offsetTime = info.availableEndTime - System.currentTimeMillis();
        DynamicConfig.Builder eventDispatcher = new DynamicConfig.Builder();
        // Days show only when more than 24 hours (86,400,000 ms) remain. With 30 hours left,
        // 108,000,000 − 86,400,000 > 0, so days show; with exactly 24 hours or less they are
        // hidden.
        eventDispatcher.setShowDay(offsetTime - (24 * 60 * 60 * 1000) > 0);
        eventDispatcher.setShowHour(true);
        eventDispatcher.setShowMinute(true);
        //显示秒位
        eventDispatcher.setShowSecond(true);
        // The field layout is applied on every call, because a recycled view may still carry the
        // day setting of an earlier item.
        cdvTimeCountDown.dynamicShow(eventDispatcher.build());
        // A deadline that has already passed stops any running countdown and shows zeros, rather
        // than starting with a negative time.
        if (offsetTime > 0) {
            cdvTimeCountDown.start(offsetTime);
        } else {
            cdvTimeCountDown.stop();
            cdvTimeCountDown.allShowZero();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data, int position) {
        // data must be a GoodsDetailItemModel whose data is a ProductDetailModel. Any other type
        // throws ClassCastException, and a null goods or info throws NullPointerException.
        ProductDetailModel productDetailModel = (ProductDetailModel) ((GoodsDetailItemModel) data).data;
        GoodsDetailInfoModel info = productDetailModel.goods.info;

        SimpleDraweeView sdvGoodsAvtive = helper.getView(R.id.sdv_goods_avtive_img_bg);
        sdvGoodsAvtive.setImageURI(info.thumb_footer_bgimg);

        helper.setText(R.id.tv_shop_price_text, info.shop_price_text);
        // With a market price, the description and the price are written into tvMarketPrice
        // through SpanTextBuilder, with strikethrough set before create(). Without one, the view
        // is blanked so a reused row shows no older price.
        if (!TextUtils.isEmpty(info.market_price_text)) {
            TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
            SpanTextBuilder marketPriceBuilder = SpanTextBuilder.with(tvMarketPrice);
            marketPriceBuilder.append(info.market_price_desc);
            marketPriceBuilder.append(info.market_price_text);
            marketPriceBuilder.strikethrough = true;
            marketPriceBuilder.create();
        } else {
            helper.setText(R.id.tv_market_price, "");
        }
        //使用券后的价格
        UseCouponPriceView useCouponPriceView = helper.getView(R.id.stv_use_coupon_price);
        useCouponPriceView.setVisibility(TextUtils.isEmpty(info.use_coupon_price) ? View.GONE : View.VISIBLE);

        // The coupon state is updated with state 0 and this price on every bind, even when the
        // view has just been hidden because the price is empty.
        String couponPrice = info.use_coupon_price;
        useCouponPriceView.updateCouponState(0, couponPrice);

        TextView tvMonthBuyTotal = helper.getView(R.id.tv_month_buy_total);
        tvMonthBuyTotal.setText(info.buy_num_text);
        // Without a market price, the sales text loses its left margin so it sits flush. The
        // layout's margin is kept on the view and put back when a later item has a price.
        ConstraintLayout.LayoutParams gl = (ConstraintLayout.LayoutParams) tvMonthBuyTotal.getLayoutParams();
        // Only the first bind saves the margin, while it still holds the layout's value. Later
        // binds may already have set it to 0 and must not overwrite the saved value.
        if (tvMonthBuyTotal.getTag(R.id.tv_month_buy_total) == null) {
            tvMonthBuyTotal.setTag(R.id.tv_month_buy_total, gl.leftMargin);
        }
        gl.leftMargin = TextUtils.isEmpty(info.market_price_text) ? 0 : (Integer) tvMonthBuyTotal.getTag(R.id.tv_month_buy_total);
        tvMonthBuyTotal.setLayoutParams(gl);

        TextView tvTxemptText = helper.getView(R.id.tv_exempt_text);
        if (TextUtils.isEmpty(info.exempt_text)) {
            tvTxemptText.setVisibility(View.GONE);
        } else {
            tvTxemptText.setVisibility(View.VISIBLE);
            tvTxemptText.setText(info.exempt_text);
        }

        // The countdown is recomputed from the current time on each bind.
        CountdownView cdvTimeCountDown = helper.getView(R.id.cdv_time_count_down);
        setupCountdown(cdvTimeCountDown, info);


        // The plain name is set first. When title_front_icon exists, Glide loads it as a bitmap,
        // and TagImageTarget with type 1 later rewrites this view with the icon followed by the
        // name.
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        tvGoodsName.setText(info.name);
        if (!TextUtils.isEmpty(info.title_front_icon)) {
            RequestBuilder titleIconRequest = Glide.with(mContext)
                    .asBitmap()
                    .load(info.title_front_icon);
            titleIconRequest.into(new TagImageTarget(tvGoodsName, info, 1));
        }
        TextView tvShortName = helper.getView(R.id.tv_short_name);
        if (TextUtils.isEmpty(info.short_name)) {
            helper.getView(R.id.tv_short_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_short_name).setVisibility(View.VISIBLE);
            // The span is built once per info model and stored in shortNameStringBuilder, so later
            // binds of the same model reuse it. An empty short name removes the row with GONE.
            if (info.shortNameStringBuilder == null) {
                SimplifySpanBuild pagingBuilder = new SimplifySpanBuild(null);
                pagingBuilder.append(info.short_name);
                // A non-empty promote_link_text is appended as a highlighted clickable unit. Its
                // handler is a CardViewHolder built with this provider, the value 6, the info
                // model and false.
                if (!TextUtils.isEmpty(info.promote_link_text)) {
                    SpecialTextUnit useSpan = new SpecialTextUnit(info.promote_link_text);
                    SpecialClickableUnit mallPromotionClick = new SpecialClickableUnit(tvShortName, new CardViewHolder(this, 6, info, false));
                    mallPromotionClick.highlight = true;
                    mallPromotionClick.textColor = (Color.parseColor("#FF6D00"));
                    useSpan.clickSpan = mallPromotionClick;
                    pagingBuilder.append(useSpan);
                }
                info.shortNameStringBuilder = pagingBuilder.build();
            }
            tvShortName.setText(info.shortNameStringBuilder);
        }
    }

    @Override
    public int viewType() {
        // Identifies this provider's rows in the multi-type list and differs from the normal info
        // provider's 1001.
        return 1002;
    }

    @Override
    public int layout() {
        return R.layout.mall_goods_detail_item_goodsinfo_qianggou;
    }
}
