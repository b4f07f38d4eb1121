/*
 * One purchasable price entry in the cart, deserialized by Gson from an element of a prices array.
 * getCanBuyCount derives the quantity limit from the stock and the per-purchase cap.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart.model;

import androidx.annotation.Keep;

import com.quatenix.common.customview.freebies.FreeBiesModel;

import java.util.List;

@Keep
public class SCV3GoodsModel {
    public int price_id;
    public String img;
    public String goods_name;
    public String model;
    public int goods_id;
    public int shop_price;
    public int market_price;
    public int svip_price;
    public String market_price_text;
    public String shop_price_text;
    public String svip_price_text;
    public String lower_than_join;
    public int buy_num;//最大可购买
    public int cart_num;
    public int stock_num;
    public String status_text;
    public int is_check;
    public int can_check;
    public List<FreeBiesModel> freebies;
    /**
     * Overwritten by CartItemHelper.buildCartItems after parsing, whatever the JSON held.
     */
    public int valid_state; //有效状态 1：有效，-1：无效

    /**
     * Caps stock_num by buy_num only when buy_num is positive, then turns a negative result into
     * 1; zero stays zero. Example: stock 5 with buy 3 gives 3; stock 5 with buy 0 gives 5; stock
     * -2 gives 1.
     */
    public int getCanBuyCount() {
        int count = stock_num;
        if (buy_num > 0) {
            count = Math.min(buy_num, count);
        }
        if (count < 0) {
            count = 1;
        }
        return count;
    }
}
