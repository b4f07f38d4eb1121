/*
 * Turns one response payload into a page for ListRVHelper2. A bare JSON array is the list itself.
 * For an object, the list comes from the data source (combinationDataArray first, then the member
 * named by parseMemberName), and so does the next-page number.
 */
package com.quatenix.dormelix.common.pulltorefresh;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** @description 需要包装一层,解析出数据列表 */
public class ListRvDataWarpper<T> {

    public List<T> mDataList;
    public int mNextPage;
    public JsonElement mJsonElement;

    public ListRvDataWarpper(BaseListRVDataSource<T> source, JsonElement jsonElement) {
        this.mJsonElement = jsonElement;
        JsonElement jsonArray = null;
        if (jsonElement instanceof JsonArray) {
            // 1.解析最外层结构为JsonArray
            jsonArray = mJsonElement;
        } else {
            // 2.解析到列表结构为JsonArray
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            jsonArray = source.combinationDataArray(jsonObject);
            if (jsonArray == null) {
                jsonArray = jsonObject.get(source.parseMemberName());
            }
        }
        // A missing or non-array member leaves mDataList null, which fillDataPage treats as empty.
        if (jsonArray != null && jsonArray instanceof JsonArray) {
            mDataList = source.parseListData(jsonArray.getAsJsonArray());
        }
        // 3.解析翻页标记
        if (jsonElement instanceof JsonObject) {
            mNextPage = source.parseNextPage(jsonElement.getAsJsonObject());
        } else {
            mNextPage = 0;
        }
    }
}
