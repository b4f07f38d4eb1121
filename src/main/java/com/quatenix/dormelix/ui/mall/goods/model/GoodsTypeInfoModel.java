/*
 * Serializable data holder for a goods type's thumbnail and name.
 */
package com.quatenix.dormelix.ui.mall.goods.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GoodsTypeInfoModel implements Serializable {

    public String thumb;
    public String name;
}
