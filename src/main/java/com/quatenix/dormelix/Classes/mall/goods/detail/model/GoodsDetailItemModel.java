/*
 * One list row that pairs an int type with two untyped payloads, data and obj, which callers must
 * cast according to that type.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class GoodsDetailItemModel extends HAModel {
    public int type;
    public Object data;
    public Object obj;

    public GoodsDetailItemModel() {

    }

    public GoodsDetailItemModel(int type, Object data, Object obj) {
        this.type = type;
        this.data = data;
        this.obj = obj;
    }
}
