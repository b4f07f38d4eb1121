/*
 * Holds one shopping-cart entry: its image, attached freebies, the exempt and tips texts, and an
 * Info block with price, stock and quantity fields for the goods. isEditChecked exists only on the
 * client side.
 */
package com.quatenix.dormelix.Classes.mall.shop.model;

import com.quatenix.common.customview.freebies.FreeBiesModel;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class ShopCartModel extends HAModel {

    public PlazaImgs imgInfo;

    public List<FreeBiesModel> freebies = new ArrayList<>();

    public String exempt;
    public String tips;
    public Info info;

    //非请求的字段，仅用来编辑标示
    public boolean isEditChecked;

    public static class Info extends HAModel {

        public int goods_id;
        public String name;
        public int shop_price;
        public int price_id;
        public int market_price;
        public String market_price_text;
        public int cart_num;

        public int stock_num;
        public int buy_num;
        public int is_check;
        public String model;

        public String shop_price_text;
        public String stock_status_text;
        public int stock_status;
        public String svip_price_text;
        public String lower_than_join;

        /**
         * Stock caps the count, and a positive buy_num lowers the cap further, while zero or less
         * means no purchase limit. For example, stock 5 with buy_num 3 gives 3, and stock 7 with
         * buy_num 0 gives 7. A negative result such as stock -2 becomes 1, while stock 0 stays 0.
         */
        public int getCanBuyCount() {
            int maxCanBuy = buy_num <= 0 ? stock_num : Math.min(stock_num, buy_num);
            return maxCanBuy < 0 ? 1 : maxCanBuy;
        }



    }

}
