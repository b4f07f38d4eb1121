/*
 * Gift model for one catalogue entry with id, thumbnail, title and coin price, plus a nested
 * header model for the banner image and its link target.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * <br/>类描述: 礼品模型
 */
public class GiftItem extends HAModel {

    public String gift_id;
    public String thumb;
    public String title;
    public int coin;


    @Override
    public Object getModule() {
        return new GiftItem();
    }

    public static class GiftHeader extends HAModel {
        public String img;
        public String target;
        public String target_val;
    }
}
