/*
 * Order payload for a gift exchange: recipient name, mobile and address split into province, city
 * and area, a message, the chosen gift and how many.
 */
package com.quatenix.dormelix.Classes.Mine.coin.exchange.model;

import com.quatenix.dormelix.Classes.Mine.coin.gift.GiftItem;
import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * <br/>类描述: 下单实体
 */
public class GiftSubmitItem extends HAModel {
    public String area;
    public String city;
    public String message;
    public String province;
    public String receive_address;
    public String receive_mobile;
    public String receive_user;

    public GiftItem giftItem;
    public int gift_cnt;
}
