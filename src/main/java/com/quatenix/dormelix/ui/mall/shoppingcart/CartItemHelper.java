/*
 * Turns a shopping-cart JSON response into a flat list of typed rows for a list view, and answers
 * questions about such a list. parseCartData deserializes the top-level model, then calls
 * buildCartItems once for the valid goods array and once for the invalid one, and joins the rows
 * into rvDataList. Row types are plain ints: 110 holds an SCV3GoodsModel, 112 a GoodsTipsModel,
 * and 113 and 111 hold marker strings. fillMissingGoodsInfo copies names and images from an
 * earlier list onto a freshly parsed one, and the two boolean checks look only at goods rows.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.GoodsTipsModel;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3DataModel;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel;

import utils.GsonUtils;
import listitem.HeaderItemWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class CartItemHelper {
    /**
     * Returns true only when at least one goods row is checkable and none of the checkable rows is
     * checked. It returns false as soon as it reaches a checkable row that is checked. Rows whose
     * can_check is not 1 are ignored, so an empty list, or a list with no checkable goods, yields
     * false.
     */
    public static boolean  hasSelectableUnchecked(List<HeaderItemWrapper> dataSource) {
        int count = 0;
        for (HeaderItemWrapper headerItemWrapper : dataSource) {
            if (headerItemWrapper.itemType == 110) {
                SCV3GoodsModel goods = (SCV3GoodsModel) headerItemWrapper.data;
                if (goods.can_check == 1) {
                    count += 1;
                    if (goods.is_check == 1) {
                        return false;
                    }
                }
            }
        }
        return count >  0;
    }

    /**
     * Returns true when every goods row's price_id appears in lastGoods, and false at the first
     * row whose price_id is missing. Either input being empty gives false up front, while a
     * non-empty list with no goods rows gives true. Example: lastGoods [7, 9] with goods rows 7
     * and 9 gives true; with rows 7 and 8 it gives false.
     */
    public static boolean  hasNewGoods(ArrayList<Integer> lastGoods, List<HeaderItemWrapper> dataSource) {
        if (lastGoods.isEmpty() || dataSource.isEmpty()) {
            return false;
        } else {
            for (HeaderItemWrapper headerItemWrapper : dataSource) {
                if (headerItemWrapper.itemType != 110) {
                    continue;
                }
                SCV3GoodsModel goods = (SCV3GoodsModel) headerItemWrapper.data;
                if (!lastGoods.contains(goods.price_id)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Emits rows for each JSON object in order: a tips row (112) when both the "tips" and
     * "icon_text" keys exist, one goods row (110) per entry of its "prices" array, then always a
     * divider row (113). Elements that are not objects are skipped and get no divider. Example: an
     * object with tips and two prices yields 112, 110, 110, 113. valid_state is stamped onto every
     * goods model, so each one carries the list it came from.
     */
    public static ArrayList<HeaderItemWrapper> buildCartItems(JsonArray goodsArray, int valid_state) {
        ArrayList<HeaderItemWrapper> cartData = new ArrayList<>();
        JsonObject jsonObject;

        for (JsonElement goodsElement : goodsArray) {
            if (goodsElement instanceof JsonObject) {
                jsonObject = goodsElement.getAsJsonObject();
            } else {
                continue;
            }

            if (jsonObject.has("tips") && jsonObject.has("icon_text")) {
                GoodsTipsModel tipsModel = GsonUtils.getGson().fromJson(jsonObject, GoodsTipsModel.class);
                HeaderItemWrapper headerItemWrapper = new HeaderItemWrapper();
                headerItemWrapper.itemType = 112;
                headerItemWrapper.data = tipsModel;
                cartData.add(headerItemWrapper);
            }

            // The whole prices array is deserialized at once. An object whose prices key is
            // missing or is not an array still gets its divider below.
            JsonElement pricesElement = jsonObject.get("prices");
            if (pricesElement != null && pricesElement instanceof JsonArray) {
                List<SCV3GoodsModel> list = GsonUtils.getGson().fromJson(pricesElement, new SCV3GoodsListTypeToken().getType());
                for (SCV3GoodsModel goods : list) {
                    goods.valid_state = valid_state;
                    HeaderItemWrapper headerItemWrapper = new HeaderItemWrapper();
                    headerItemWrapper.itemType = 110;
                    headerItemWrapper.data = goods;
                    cartData.add(headerItemWrapper);
                }
            }

            HeaderItemWrapper headerItemWrapper = new HeaderItemWrapper();
            headerItemWrapper.itemType = 113;
            headerItemWrapper.data = "ITEM_DIVIDER";
            cartData.add(headerItemWrapper);
        }
        return cartData;
    }

    public static SCV3DataModel parseCartData(JsonObject jsonObject) {
        // rvDataList is declared transient and is assigned at the end from the rows built here.
        SCV3DataModel model = GsonUtils.getGson().fromJson(jsonObject, SCV3DataModel.class);
        ArrayList<HeaderItemWrapper> cartData = new ArrayList<>();
        JsonElement goodsElement = jsonObject.get("normalList");
        if (goodsElement != null && goodsElement instanceof JsonArray) {
            JsonArray goodsArray = goodsElement.getAsJsonArray();
            // Goods from normalList get valid_state 1.
            cartData.addAll(buildCartItems(goodsArray, 1));
        }

        JsonElement invalidElement = jsonObject.get("failureList");
        if (invalidElement != null && invalidElement instanceof JsonArray) {
            JsonArray failureList = invalidElement.getAsJsonArray();
            // The invalid header row (111) and the invalid goods, with valid_state -1, are added
            // only when failureList has at least one element, so an empty array adds no header.
            if (failureList.size() > 0) {
                HeaderItemWrapper invalidWrapper = new HeaderItemWrapper();
                invalidWrapper.itemType = 111;
                invalidWrapper.data = "ITEM_INVALID";
                cartData.add(invalidWrapper);
                cartData.addAll(buildCartItems(failureList, -1));
            }
        }

        model.rvDataList = cartData;
        return model;

    }

    /**
     * Fills an empty goods_name and img on each goods row of cartData.rvDataList from the row in
     * lastGoods with the same price_id, changing the models in place; values that are not empty
     * are kept. rvDataList must already be set, as parseCartData does, or the loop throws. If
     * lastGoods holds the same price_id twice, the later row wins.
     */
    public static void fillMissingGoodsInfo(SCV3DataModel cartData, List<HeaderItemWrapper> lastGoods) {
        List<HeaderItemWrapper> rvDataList = cartData.rvDataList;

        SimpleArrayMap<Integer, SCV3GoodsModel> map = new ArrayMap<>();
        for (HeaderItemWrapper wrapper : lastGoods) {
            if (wrapper.itemType == 110) {
                SCV3GoodsModel goods = (SCV3GoodsModel) wrapper.data;
                map.put(goods.price_id, goods);
            }
        }

        for (HeaderItemWrapper wrapper : rvDataList) {
            if (wrapper.itemType != 110) {
                continue;
            }

            SCV3GoodsModel goods = (SCV3GoodsModel) wrapper.data;
            SCV3GoodsModel oldGoods = map.getOrDefault(goods.price_id, null);
            if (oldGoods != null) {
                if (TextUtils.isEmpty(goods.goods_name)) {
                    goods.goods_name = oldGoods.goods_name;
                }
                if (TextUtils.isEmpty(goods.img)) {
                    goods.img = oldGoods.img;
                }
            }
        }
    }
}
