/*
 * A titled list of goods, held by ProductDetailModel as its collocationGoods part.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class CollocationGoodsModel extends HAModel {

    /**
     * title
     */
    public String title;

    public List<Goods> list;
}
