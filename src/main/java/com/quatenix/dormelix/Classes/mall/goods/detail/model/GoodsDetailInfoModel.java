/*
 * Carries the fields shown in the goods detail info section: names, price texts, status and button
 * texts, promotion times, video links and description segments. Most values are plain strings,
 * with a few prebuilt spannables stored beside them for formatted text. The one method works out
 * from the countdown field and the current clock whether a seckill countdown is still running.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.annotation.Keep;

import com.quatenix.common.colortext.ColorTextModel;

import java.util.List;

@Keep
public class GoodsDetailInfoModel {
    public String goods_id;
    public String is_promote;
    public String title;
    public String sub_title;
    public String name;
    public String short_name;
    public String shop_price_text;
    public String svip_price_text;
    public String market_price_text;
    public String promote_link_text;
    public String exempt_bgimg;
    public String exempt_text;

    public String status;
    public String status_text;
    public String model_id;
    public String buy_num_text;
    public String booking_num_text;
    public String is_freebie;
    public String freight_text;
    public String buy_way;
    public String total_comment;
    public String title_front_icon;
    public String easemob_item_url;
    public String easemob_ext_msg;
    public String seckill_price_text;
    public String promote_link_target;
    public String promote_link_target_val;
    /**
     * Compared directly with System.currentTimeMillis in canSeckillCountdown, so it must hold an
     * absolute time in milliseconds, not a remaining duration.
     */
    public long countdown;
    public String countdown_text;
    public String btn_text;
    public String btn_action;
    public String btn_target;
    public String btn_target_val;
    public String thumb_footer_bgimg;
    public String thumb_footer_bgimg_icon;
    public String thumb_footer_time_text;
    public String thumb_topright_icon;
    public String thumb_footer_bg_title;
    public String btn_tip_text;
    public String status_light_desc;
    public long promote_begin_time;
    public long promote_end_time;
    public String status_light_time;
    public int status_light;
    public String notice_price_text;
    public String limit_text;
    public String countdown_btn_text;
    public List<ColorTextModel> goods_desc_arr;

    /**
     * Formatted market price kept beside market_price_text; nothing in this class fills it, so it
     * is null until set from outside.
     */
    public Spannable marketPriceSpannable;
    public int btn_status;
    public int is_notice;
    public String detail_text;
    public String video_url;
    public String video_cover;
    public String video_img;
    public String market_price_desc;

    /**
     * Prebuilt styled texts for the name and short name; like marketPriceSpannable they start
     * null.
     */
    public SpannableStringBuilder goodsNameStringBuilder;
    public SpannableStringBuilder shortNameStringBuilder;

    public String use_coupon_price;
    public String use_coupon_price_text;
    public String shipping_place;
    // 备注字段
    public String note;

    public long availableEndTime;

    public String pinkage_desc;

    /**
     * True only while countdown lies after now: countdown = now + 5000 gives 5000 > 0 and true,
     * while 0 or any past moment gives false.
     */
    public boolean canSeckillCountdown() {
        return countdown - System.currentTimeMillis() > 0;
    }
}
