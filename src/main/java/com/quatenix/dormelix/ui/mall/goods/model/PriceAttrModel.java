/*
 * A serializable value holding one SKU attribute's id and name, plus the id and name of one of its
 * values.
 */
package com.quatenix.dormelix.ui.mall.goods.model;

import java.io.Serializable;

public class PriceAttrModel implements Serializable {
    public String sku_attr_id;
    public String sku_attr_name;
    public String sku_attr_val_id;
    public String sku_attr_val_name;
}
