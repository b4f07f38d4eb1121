/*
 * Source-only int constants that choose what CartGoodsTypePopup's confirm button does.
 */
package com.quatenix.dormelix.Classes.mall.shop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GoodsTypeAction {
    int CHANGE_GOODS_TYPE = 1,
            ADD_GOODS = 2,
            CUSTOM = 3;
}
