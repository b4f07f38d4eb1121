/*
 * Turns a product's SKU JSON into a ProductSkuModel and opens an image preview of its SKUs.
 * parseSkuInfo reads only the "prices" object. It copies the price texts, flattens the attributes
 * into header and value rows, and reads skuSelConf and the skus map with Gson type tokens. It then
 * counts buyable SKUs to set each value row's canCheck and the model's unClickable flag.
 * openImagePreview walks a skus map in order to build preview pages and starts the preview
 * activity from the top activity.
 */
package com.quatenix.dormelix.ui.mall.goods;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsTypeImagePreviewActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsTypePreviewModel;

import utils.AppUtils;
import utils.GsonUtils;

import goods.sku.PriceAttrSectionModel;
import goods.sku.ProductSkuModel;
import goods.sku.SkuAttr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class GoodsTypeUtils {

    /**
     * skuObject must contain a "prices" object. Optional text fields are copied only when present,
     * so absent ones keep the model's defaults, except defaultSku, which falls back to an empty
     * string. saleType 1 counts a SKU as buyable when stock_num is above 0; any other value uses
     * getCanBuyCount() minus cart_num.
     */
    public static ProductSkuModel parseSkuInfo(JsonObject skuObject, int saleType) {

        JsonObject priceObj = skuObject.getAsJsonObject("prices");

        ProductSkuModel productSkuModel = new ProductSkuModel();

        Map<String, JsonElement> prices = priceObj.asMap();
        if (prices.containsKey("shop_price_text"))
            productSkuModel.shop_price_text = priceObj.get("shop_price_text").getAsString();

        if (prices.containsKey("market_price_desc"))
            productSkuModel.market_price_desc = priceObj.get("market_price_desc").getAsString();

        if (prices.containsKey("market_price_text"))
            productSkuModel.market_price_text = priceObj.get("market_price_text").getAsString();

        if (prices.containsKey("defaultSku"))
            productSkuModel.defaultSku = priceObj.get("defaultSku").getAsString();
        else
            productSkuModel.defaultSku = "";

        JsonElement attrsElement = priceObj.get("attrs");

        // Each attribute adds a header row followed by one row per value, and each value row
        // repeats its attribute's id and name. For colour with two values and size with one, the
        // list is: colour header, two colour rows, size header, one size row, and attrsTypeTotal
        // is 2. Without an "attrs" array, attrs and attrsTypeTotal are left as the model sets
        // them.
        if (attrsElement != null && attrsElement instanceof JsonArray) {

            JsonArray attrsArray = priceObj.getAsJsonArray("attrs");

            List<PriceAttrSectionModel> attrList = new ArrayList<>();
            int totalSize = 0;
            for (JsonElement jsonElement : attrsArray) {
                totalSize++;
                JsonObject jsonObject = jsonElement.getAsJsonObject();

                SkuAttr skuAttr = new SkuAttr();
                skuAttr.sku_attr_id = jsonObject.get("sku_attr_id").getAsString();
                skuAttr.sku_attr_name = jsonObject.get("sku_attr_name").getAsString();
                PriceAttrSectionModel priceAttrSectionModel = new PriceAttrSectionModel(true, skuAttr);

                attrList.add(priceAttrSectionModel);

                JsonElement skuAttrValsElement = jsonObject.get("sku_attr_vals");
                // An attribute without a sku_attr_vals array still gets its header row, just no
                // value rows.
                if (skuAttrValsElement != null && skuAttrValsElement instanceof JsonArray) {
                    JsonArray jsonArrays2 = skuAttrValsElement.getAsJsonArray();
                    for (JsonElement jsonElement2 : jsonArrays2) {
                        JsonObject jsonObject2 = jsonElement2.getAsJsonObject();
                        SkuAttr skuAttr2 = new SkuAttr();
                        skuAttr2.sku_attr_id = skuAttr.sku_attr_id;
                        skuAttr2.sku_attr_name = skuAttr.sku_attr_name;
                        skuAttr2.sku_attr_val_id = jsonObject2.get("sku_attr_val_id").getAsString();
                        skuAttr2.sku_attr_val_name = jsonObject2.get("sku_attr_val_name").getAsString();
                        PriceAttrSectionModel priceAttrSectionModel2 = new PriceAttrSectionModel(false, skuAttr2);
                        attrList.add(priceAttrSectionModel2);
                    }
                }
            }
            productSkuModel.attrs = attrList;
            productSkuModel.attrsTypeTotal = totalSize;
        }


        JsonElement skuSelConfElement = priceObj.get("skuSelConf");
        // Gson returns null when the element is absent or JSON null; that is replaced by an empty
        // map, so skuSelConf is never null after this.
        HashMap<String, HashMap<String, List<String>>> skuSelConf = GsonUtils.getGson().fromJson(skuSelConfElement, new SkuSelConfToken().getType());

        if (skuSelConf == null) {
            skuSelConf = new HashMap<>();
        }

        productSkuModel.skuSelConf = skuSelConf;

        JsonElement skusElement = priceObj.get("skus");
        // The LinkedHashMap keeps the JSON key order of the skus; as above, an absent element
        // yields an empty map.
        LinkedHashMap<String, ProductTypeModel> skuMap = GsonUtils.getGson().fromJson(skusElement, new SkuMapToken().getType());
        if (skuMap == null) {
            skuMap = new LinkedHashMap<>();
        }
        productSkuModel.skus = skuMap;

        // Counts SKUs, not units: under saleType 1, three SKUs with stock 0, 5 and 2 give stockNum
        // 2.
        int stockNum = 0;

        for (Map.Entry<String, ProductTypeModel> entry : skuMap.entrySet()) {
            ProductTypeModel productTypeModel = entry.getValue();
            if (saleType == 1) {
                if (productTypeModel.stock_num > 0)
                    stockNum++;
            } else {
                if (productTypeModel.getCanBuyCount() - productTypeModel.cart_num > 0)
                    stockNum++;
            }
        }

        // With nothing buyable, every value row is disabled; header rows are skipped.
        if (stockNum == 0) {
            if (productSkuModel.attrs != null && productSkuModel.attrs.size() > 0) {
                for (PriceAttrSectionModel priceAttrSectionModel : productSkuModel.attrs) {
                    if (priceAttrSectionModel.isHeader) continue;
                    priceAttrSectionModel.setCanCheck(false);
                }
            }
        } else {
            // Per-value availability is set only when there is exactly one attribute, and it looks
            // up each value id directly as a key of skus. With more attributes the rows keep the
            // canCheck they were built with, and a value id missing from skus also leaves its row
            // unchanged.
            if (productSkuModel.attrsTypeTotal == 1 && stockNum > 0) {
                if (productSkuModel.attrs != null && productSkuModel.attrs.size() > 0) {
                    for (PriceAttrSectionModel priceAttrSectionModel : productSkuModel.attrs) {
                        if (priceAttrSectionModel.isHeader) continue;

                        SkuAttr skuAttr = priceAttrSectionModel.t;

                        ProductTypeModel productTypeModel = productSkuModel.skus.get(skuAttr.sku_attr_val_id);
                        if (productTypeModel != null) {
                            if (saleType == 1)
                                priceAttrSectionModel.setCanCheck(productTypeModel.stock_num > 0);
                            else
                                priceAttrSectionModel.setCanCheck(productTypeModel.getCanBuyCount() - productTypeModel.cart_num > 0);

                        }
                    }
                }
            }
        }

        // True only when no SKU counted as buyable above.
        productSkuModel.unClickable = stockNum == 0;

        return productSkuModel;
    }

    /**
     * Entries must map String keys to ProductTypeModel values, or the casts throw. selectedSkuId
     * must be non-null whenever skus has entries, since equals is called on it for each one.
     * Nothing is started when skus is null or empty.
     */
    public static void openImagePreview(String selectedSkuId, LinkedHashMap skus) {
        if (skus != null) {
            int index = 0;
            int firstIndex = 0;
            ArrayList<GoodsTypePreviewModel> dataList = new ArrayList<>();
            for (Object item : skus.entrySet()) {
                GoodsTypePreviewModel goodsTypePreviewModel = new GoodsTypePreviewModel();
                goodsTypePreviewModel.imageUrl = ((ProductTypeModel) ((Map.Entry) item).getValue()).thumb_big;
                goodsTypePreviewModel.desc = ((ProductTypeModel) ((Map.Entry) item).getValue()).model;
                goodsTypePreviewModel.skuId = (String) ((Map.Entry) item).getKey();
                dataList.add(goodsTypePreviewModel);
                // Records the position of the selected key in map order. For example, keys A, B, C
                // with B selected give firstIndex 1; with no match it stays 0.
                if (selectedSkuId.equals(((Map.Entry) item).getKey())) firstIndex = index;

                index++;
            }

            if (!dataList.isEmpty()) {
                int defaultIndex = GoodsTypeImagePreviewActivity.DEFAULT_INDEX;
                Activity activity = AppUtils.getTopActivity();
                Intent intent = new Intent(activity, GoodsTypeImagePreviewActivity.class);
                intent.putParcelableArrayListExtra("dataList", dataList);
                intent.putExtra("currentIndex", firstIndex);
                // Request code 101 comes back to the top activity's onActivityResult.
                activity.startActivityForResult(intent, 101);
            }
        }
    }
}
