/*
 * Per-list settings that ListRVHelper reads for every page request. Subclasses must give the
 * module name and list parsing; platform, HTTP method, extra params and the parse hooks have
 * defaults. Params build up in one map for the object's lifetime; ListRVHelper copies that map per
 * request and adds the page number.
 */
package com.quatenix.dormelix.common.pulltorefresh;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseListRVDataSource<T> {
    private HashMap<String, String> requestParams = new HashMap<>();

    public abstract String module();

    public abstract List<T> parseListData(JsonArray dataArray);

    public abstract String parseMemberName();

    public int apiPlatform() {
        return 1;
    }

    public int httpMethod() {
        return 1;
    }

    /**
     * Returning true lets ListRVHelper keep the rows already shown when a refresh comes back
     * empty, and call notificationRefreshEmtpyData instead.
     */
    public boolean interceptRefreshEmptyData() {
        return false;
    }

    public void notificationRefreshEmtpyData() {
    }

    public void parseResultData(JsonElement result) {
    }

    public void addRequestParams(String key, String value) {
        requestParams().put(key, value);
    }

    public void addRequestParams(Map<String, String> map) {
        requestParams().putAll(map);
    }

    public Map<String, String> requestParams() {
        return this.requestParams;
    }

    public JsonArray combinationDataArray(JsonObject json) {
        return null;
    }

    /**
     * Returns 0 when nextPage is absent or JSON null, and ListRVHelper treats 0 as the last page.
     * A value that is not a number makes getAsInt throw.
     */
    public int parseNextPage(JsonObject json) {
        int nextPage = 0;
        if (json.has("nextPage") && !(json.get("nextPage") instanceof JsonNull)) {
            nextPage = json.get("nextPage").getAsInt();
        }
        return nextPage;
    }

    public void parseEndResultData(JsonElement result) {
    }
}
