/*
 * A serializable bundle of product price and SKU selection data: attribute rows for the chip list,
 * SKUs in an ordered map keyed by string, the default SKU, a nested selection configuration, and
 * price and market-price texts.
 */
package com.quatenix.dormelix.ui.mall.goods.model;

import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class PriceModel implements Serializable {
    public int attrsTypeTotal = 0;

    /**
     * sku组合
     */
    public HashMap<String, HashMap<String, List<String>>> skuSelConf;
    public List<PriceAttrSectionModel> attrs;//可选信息
    public String defaultSku;//默认sku
    /**
     * This is the same map type that GoodsTypeAdapter looks prices up in; the LinkedHashMap keeps
     * insertion order.
     */
    public LinkedHashMap<String, ProductTypeModel> skus;
    public GoodsTypeInfoModel goodsInfo;
    public String tips;
    public String shop_price_text;//商品价格
    public String market_price_text;//商品市场价
    public String market_price_desc; //市场价描述
    public boolean unClickable;//不可点击
}
