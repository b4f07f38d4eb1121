/*
 * Builds each favourite-squares request from a configurable module path, a page token and extra
 * parameters. It parses the squares array of each successful response into SquareListModelItem
 * rows. didPullDown and didPullUp set requestDirection, and both hooks read it for the same
 * request.
 */
package com.quatenix.dormelix.Classes.Mine.MyFavoriteList;

import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;

import java.util.HashMap;

import org.json.JSONObject;

public class MyFavorSquareListModel extends HAPullListModel {
    /**
     * Token from the last successful response; a missing key gives "", which ends paging just as
     * "0" does.
     */
    public String nextPage;
    public int requestDirection;
    public String type;
    private String moduleName = "user/favoriteSquares";
    public HashMap<String, String> params = new HashMap();

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest requestData) {
        requestData.url = Const.buildAppUrl(moduleName);

        // 1: 上拉加载下一页
        if (requestDirection == 1) {
            if (canPullUp()) {
                requestData.params.put("page", nextPage);
            }
        }
        // Extra params are merged after page, so a page entry in params replaces the computed one:
        // with nextPage "2" and params page="1", page 1 is requested.
        requestData.params.putAll(params);

    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse responseData) {
        if (responseData.extra != null && responseData.extra instanceof HttpTaskResult) {
            HttpTaskResult extra = (HttpTaskResult) responseData.extra;
            if (extra.code > 0) {
                // Rows are cleared for a refresh only once a positive code arrives, so a failed
                // refresh keeps the old list.
                if (requestDirection == 0) {
                    modelList.clear();
                }

                if (extra.data != null) {
                    JSONObject jsonData = extra.data;
                    nextPage = jsonData.optString("nextPage");
                    HttpTaskResult.parseModelList(jsonData.optJSONArray("squares"), modelList, SquareListModelItem.class.getName());
                }

            }

        }

    }

    @Override
    public boolean canPullDown() {
        return true;
    }

    @Override
    public boolean canPullUp() {
        return nextPage != null && nextPage.length() > 0 && !"0".equals(nextPage);
    }

    @Override
    public void didPullDown() {
        requestDirection = 0;
    }

    @Override
    public void didPullUp() {
        requestDirection = 1;
    }
}
