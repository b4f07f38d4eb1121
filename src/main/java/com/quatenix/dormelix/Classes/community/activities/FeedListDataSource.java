/*
 * Supplies a paged feed list in one of two modes fixed at construction. The module constructor
 * sets type 0, which uses the base class's array combining with feeds as the member name. The
 * no-argument constructor sets type 1, which builds the array itself from each response's feeds
 * value. In both modes parseListData turns the array into Feed objects with Gson.
 */
package com.quatenix.dormelix.Classes.community.activities;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;

import java.util.List;

import utils.GsonUtils;

public class FeedListDataSource extends BaseListRVDataSource {
    // 0: module based list, 1: list built from the "feeds" array
    public final int type;
    public String moduleName;

    public FeedListDataSource(String moduleName) {
        this.type = 0;
        this.moduleName = moduleName;
    }

    /**
     * moduleName stays null in this mode, so module() returns null.
     */
    public FeedListDataSource() {
        this.type = 1;
    }

    @Override
    public JsonArray combinationDataArray(JsonObject jsonObject) {
        switch (type) {
            case 1: {
                // A missing or non-array feeds value gives an empty array rather than null.
                JsonArray jsonArray = new JsonArray();
                JsonElement feeds = jsonObject.get("feeds");
                if (feeds != null && feeds instanceof JsonArray) {
                    JsonArray feedsArray = feeds.getAsJsonArray();
                    jsonArray.addAll(feedsArray);
                }
                return jsonArray;
            }
            default:
                return super.combinationDataArray(jsonObject);
        }
    }

    @Override
    public final String module() {
        return this.moduleName;
    }

    @Override
    public final String parseMemberName() {
        // Type 1 gives no member name, since its own combinationDataArray reads feeds directly.
        switch (type) {
            case 0:
                return "feeds";
            default:
                return null;
        }
    }

    @Override
    public final List parseListData(JsonArray jsonArray) {
        return (List) GsonUtils.getGson().fromJson(jsonArray, GsonUtils.getListType(Feed.class));
    }
}
