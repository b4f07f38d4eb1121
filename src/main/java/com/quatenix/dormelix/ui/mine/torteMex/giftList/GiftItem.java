/*
 * Serializable data for one coin-exchange gift: its id and type, coin prices as numbers with
 * matching display texts, title, image and an SVIP-only flag.
 */
package com.quatenix.dormelix.ui.mine.torteMex.giftList;

import java.io.Serializable;

public class GiftItem implements Serializable {
    public String gift_id;
    public String type;
    /**
     * 兑换需要金币
     */
    public int coin;
    /**
     * 兑换需要金币 title
     */
    public String coin_text;
    /**
     * 原价金币
     */
    public int original_coin;
    /**
     * 原价金币 title
     */
    public String original_coin_text;
    /**
     * vip才享有的文本
     */
    public String member_price_text;
    /**
     * 参与活动限制文本
     */
    public String exchange_limit;
    public String title;
    /**
     * Passed to ImageLoader.display by GiftListItemAdapter to load the row's image.
     */
    public String thumb;
    /**
     * svip专享 1：否 2：是
     */
    public String only_svip;
}
