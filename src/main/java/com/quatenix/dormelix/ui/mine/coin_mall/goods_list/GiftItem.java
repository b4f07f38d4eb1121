/*
 * Serializable record for one coin-mall gift, holding coin and original_coin as integers beside
 * String fields for their display text and other attributes.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.goods_list;

import java.io.Serializable;

public class GiftItem implements Serializable {
    public String gift_id;
    public String type;
    public String title;
    public String thumb;
    public int coin;
    public int original_coin;
    public String coin_text;
    public String original_coin_text;
    public String exchange_limit; //兑换限制
    public String only_svip;
    public String member_price_text;
}
