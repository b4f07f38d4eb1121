/*
 * Source-only annotation whose constants mark an order as regular (0) or seckill (1).
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单模块
 */

@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    int DEFAULT = 0;
    int SECKILL = 1;
}
