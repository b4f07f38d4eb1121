/*
 * Loads the mall home screen in one of two modes. Home mode requests the store home module and
 * reads the "cards" array; recommend mode requests the recommended goods module and reads
 * "goodsList". combinationDataArray merges both arrays from a response, and parseListData turns
 * each entry into a Mall2ItemModel. An entry keeps its own type field when it has one and is
 * otherwise wrapped as a "goods" item, and flash-sale entries get an absolute end time computed at
 * parse time.
 */
package com.quatenix.dormelix.Classes.mall.home.v2;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Mall2DataSource extends BaseListRVDataSource<Mall2ItemModel> {
    public static final int TYPE_HOME = 0;//商城首页
    public static final int TYPE_RECOMMEND = 1; //推荐商品

    //接口都是v2的接口
    @Override
    public int apiPlatform() {
        return 2;
    }

    //指定模块名
    @Override
    public String module() {
        // mode is read on each call, so a change made through setMode takes effect on the next
        // module or member-name lookup.
        return isHomeMode() ? "/appv2/store/home" : "/appv2/store/homeRecommendGoods";
    }


    /**
     * With source retention the annotation is discarded at compile time, and it declares no
     * members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiType {
    }

    //指定接口类别
    public int mode = TYPE_HOME;

    //是否首页, 否则是推荐
    private boolean isHomeMode() {
        return mode == TYPE_HOME;
    }


    /**
     * Any int other than TYPE_HOME, not only TYPE_RECOMMEND, selects recommend mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String parseMemberName() {
        return isHomeMode() ? "cards" : "goodsList";
    }

    @Override
    public JsonArray combinationDataArray(JsonObject json) {
        // Cards come first and goods after them, whatever the mode. A missing or non-array member
        // adds nothing, so an object with neither yields an empty array.
        JsonArray jsonArray = new JsonArray();

        JsonElement cardsElement = json.get("cards");
        if (cardsElement != null && cardsElement.isJsonArray()) {
            jsonArray.addAll(cardsElement.getAsJsonArray());
        }
        JsonElement goodsListElement = json.get("goodsList");
        if (goodsListElement != null && goodsListElement.isJsonArray()) {
            jsonArray.addAll(goodsListElement.getAsJsonArray());
        }

        return jsonArray;
    }


    @Override
    public List<Mall2ItemModel> parseListData(JsonArray jsonArray) {
        List<Mall2ItemModel> data = new ArrayList<>();

        Iterator<JsonElement> iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            // getAsJsonObject throws if an entry is not a JSON object, which stops the whole
            // parse.
            JsonObject object = iterator.next().getAsJsonObject();
            if (object.has("type")) {
                Mall2ItemModel model = GsonUtils.getGson().fromJson(object, Mall2ItemModel.class);
                if ("limitbuy_01".equals(model.type)) {
                    // end_time is read as seconds from now: "120" gives the current time plus
                    // 120,000 ms, and a null or empty string gives the current time. A non-numeric
                    // value makes Long.parseLong throw.
                    model.availableEndTime = 1000 * (TextUtils.isEmpty(model.end_time) ? 0 : Long.parseLong(model.end_time)) + System.currentTimeMillis();
                }
                data.add(model);
            } else {
                //没有type字段的按商品处理
                Goods goods = GsonUtils.getGson().fromJson(object, Goods.class);

                // Entries without a type are wrapped so that every list element carries one; here
                // it is "goods", with the parsed Goods attached.
                Mall2ItemModel entity = new Mall2ItemModel();
                entity.type = "goods";
                entity.goods = goods;
                data.add(entity);
            }
        }


        return data;
    }

}
