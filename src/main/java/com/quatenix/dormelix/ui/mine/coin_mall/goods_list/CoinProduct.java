/*
 * Serializable record for one coin mall item: a title, the coin cost and original cost with
 * display text, a thumbnail, the gift id, type, exchange limit and member price text.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.goods_list;

import java.io.Serializable;

public class CoinProduct implements Serializable {
    public String title;
    public String only_svip;
    public int coin;
    public String coin_text;
    public int original_coin;
    public String original_coin_text;
    public String thumb;
    public String gift_id;
    public String type;
    public String exchange_limit;
    public String member_price_text;
}
