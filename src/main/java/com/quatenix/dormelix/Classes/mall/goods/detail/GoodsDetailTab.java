/*
 * String values naming the two detail tabs; source retention keeps the annotation only at compile
 * time.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GoodsDetailTab {
    String GRAPHIC = "graphic"; // 图文
    String RELATED = "related"; // 相关
}
