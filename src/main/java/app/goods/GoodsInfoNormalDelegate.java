/*
 * Binds the normal goods info row. One convert pass fills both the forecast container and the
 * normal container, then sets their visibility from is_notice, so both stay populated whatever the
 * value. The title icon and short-name span follow the group-buy provider's pattern, with
 * TagImageTarget type 0 and a CardViewHolder built with 5. The struck-through market price and the
 * short-name span are cached on the GoodsDetailInfoModel after the first bind. viewType 1001 and
 * the normal layout register the provider.
 */
package app.goods;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.Classes.mall.goods.widget.UseCouponPriceView;
import com.quatenix.dormelix.R;
import app.log.CardViewHolder;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import s.NameUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class GoodsInfoNormalDelegate extends BaseItemProvider {

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data, int position) {
        ProductDetailModel productDetailModel = (ProductDetailModel) ((GoodsDetailItemModel) data).data;
        GoodsDetailInfoModel info = productDetailModel.goods.info;

        // Visibility of the two containers depends on is_notice: one is tested against 1, the
        // other against 2. A value that is neither gives both containers the same flag.
        helper.setGone(R.id.cl_forecast_container, info.is_notice != 1);
        helper.setGone(R.id.ctl_normal_container, info.is_notice != 2);
        if (!TextUtils.isEmpty(info.thumb_footer_bgimg)) {
            SimpleDraweeView imgForecastGoodsAvtive = helper.getView(R.id.forecast_goods_avtive_img_bg);
            imgForecastGoodsAvtive.setImageURI(info.thumb_footer_bgimg);
        }

        // The price mark's flag is true only when notice_price_text is non-empty, so the mark and
        // the notice price change together.
        helper.setText(R.id.tv_forecast_title, info.thumb_footer_bg_title)
                .setGone(R.id.tv_forecast_price_mark, !TextUtils.isEmpty(info.notice_price_text))
                .setText(R.id.tv_forecast_shop_price, info.notice_price_text)
                .setText(R.id.tv_forecast_time, info.thumb_footer_time_text);
        //header icon
        if (!TextUtils.isEmpty(info.thumb_footer_bgimg_icon)) {
            ImageView imgForecastIcon = helper.getView(R.id.img_forecast_icon);
            // The header icon is loaded as a bitmap and stretched by ScaledBitmapTarget to a fixed
            // 125 × 20 dp before it is shown.
            RequestBuilder iconRequest = Glide.with(mContext)
                    .asBitmap()
                    .load(info.thumb_footer_bgimg_icon);
            iconRequest.into(new ScaledBitmapTarget(imgForecastIcon));
        }

        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        tvGoodsName.setText(info.name);
        if (!TextUtils.isEmpty(info.title_front_icon)) {
            RequestBuilder titleIconRequest = Glide.with(mContext)
                    .asBitmap()
                    .load(info.title_front_icon);
            // Type 0 here. The title is rewritten with the scaled icon once Glide delivers it.
            titleIconRequest.into(new TagImageTarget(tvGoodsName, info, 0));
        }
        TextView tvShortName = helper.getView(R.id.tv_short_name);
        if (TextUtils.isEmpty(info.short_name)) {
            // INVISIBLE, not GONE, keeps the short-name line's space in the layout when there is
            // no short name.
            helper.getView(R.id.tv_short_name).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_short_name).setVisibility(View.VISIBLE);
            // The span is built once per info model and cached in shortNameStringBuilder. Its
            // clickable promotion unit uses a CardViewHolder made with this provider, the value 5,
            // the model and false.
            if (info.shortNameStringBuilder == null) {
                SimplifySpanBuild pagingBuilder = new SimplifySpanBuild(null);
                pagingBuilder.append(info.short_name);
                if (!TextUtils.isEmpty(info.promote_link_text)) {
                    SpecialTextUnit useSpan = new SpecialTextUnit(info.promote_link_text);
                    SpecialClickableUnit mallPromotionClick = new SpecialClickableUnit(tvShortName, new CardViewHolder(this, 5, info, false));
                    mallPromotionClick.highlight = true;
                    mallPromotionClick.textColor = (Color.parseColor("#FF6D00"));
                    useSpan.clickSpan = mallPromotionClick;
                    pagingBuilder.append(useSpan);
                }
                info.shortNameStringBuilder = pagingBuilder.build();
            }
            tvShortName.setText(info.shortNameStringBuilder);
        }

        // 售价
        helper.setText(R.id.tv_shop_price_text, info.shop_price_text);
        // 市场价

        helper.getView(R.id.tv_market_price).setVisibility(TextUtils.isEmpty(info.market_price_text) ? View.INVISIBLE : View.VISIBLE);
        // The forecast copy of the market price is toggled by is_notice alone, whether or not a
        // price text exists.
        helper.setGone(R.id.tv_forecast_market_price, (info.is_notice == 2));
        if (!TextUtils.isEmpty(info.market_price_text)) {
            TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
            TextView tvForecastMarketPrice = helper.getView(R.id.tv_forecast_market_price);
            // The spannable is built once and cached in marketPriceSpannable, so later binds of
            // the same model skip the string work.
            if (info.marketPriceSpannable == null) {
                // A null description becomes empty. A non-empty one gets a trailing space through
                // NameUtils.concat.
                String prefixString = info.market_price_desc == null ? "" : info.market_price_desc;
                if (!TextUtils.isEmpty(prefixString)) {
                    prefixString = NameUtils.concat(prefixString, " ");
                }
                SpannableString ss = new SpannableString(NameUtils.newBuilder(prefixString).append(info.market_price_text).toString());
                StrikethroughSpan span = new StrikethroughSpan();
                // The strike starts after the prefix, so only the price is crossed out.
                // Description "Was" and price "¥99" give "Was ¥99", struck from index 4 to 7. With
                // no description the prefix length is 0 and the whole text is struck.
                ss.setSpan(span, prefixString.length(), ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                info.marketPriceSpannable = ss;
            }
            tvMarketPrice.setText(info.marketPriceSpannable);
            // Both market-price views share the same cached spannable.
            tvForecastMarketPrice.setText(info.marketPriceSpannable);
        }

        //使用券之后的价格
        UseCouponPriceView useCouponPriceView = helper.getView(R.id.stv_use_coupon_price);
        useCouponPriceView.setVisibility(TextUtils.isEmpty(info.use_coupon_price) ? View.GONE : View.VISIBLE);
        // Coupon state 1 is used only when is_notice is 1; every other value uses state 0. As in
        // the group-buy row, the state is set even while the view is hidden.
        if (info.is_notice == 1) {
            useCouponPriceView.updateCouponState(1, info.use_coupon_price);
        } else {
            useCouponPriceView.updateCouponState(0, info.use_coupon_price);
        }

        SimpleDraweeView sdvExemptBgimg = helper.getView(R.id.sdv_exempt_bgimg);
        String exemptImage = info.exempt_bgimg;
        // The exempt image and exempt text are hidden independently, so either can show without
        // the other.
        if (TextUtils.isEmpty(exemptImage)) {
            sdvExemptBgimg.setVisibility(View.GONE);
        } else {
            sdvExemptBgimg.setVisibility(View.VISIBLE);
            sdvExemptBgimg.setImageURI(exemptImage);
        }
        TextView tvExemptText = helper.getView(R.id.tv_exempt_text);
        if (TextUtils.isEmpty(info.exempt_text)) {
            tvExemptText.setVisibility(View.GONE);
        } else {
            tvExemptText.setVisibility(View.VISIBLE);
            tvExemptText.setText(info.exempt_text);
        }

        // Sales text goes to tv_sales here, not to the month-buy view used by the group-buy
        // layout.
        helper.setText(R.id.tv_sales, info.buy_num_text);
    }

    @Override
    public int viewType() {
        // The row type for this provider, distinct from the group-buy provider's 1002.
        return 1001;
    }

    @Override
    public int layout() {
        return R.layout.mall_goods_detail_item_goodsinfo_normal;
    }
}
