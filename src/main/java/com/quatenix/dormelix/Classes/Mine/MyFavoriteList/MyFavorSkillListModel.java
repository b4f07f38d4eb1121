/*
 * Sets the request URL and paging parameter for the favourite-skills list and parses each
 * successful response into SkillListModelItem rows. didPullDown and didPullUp set
 * requestDirection, and both hooks read it for the same request.
 */
package com.quatenix.dormelix.Classes.Mine.MyFavoriteList;

import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;

import org.json.JSONObject;

public class MyFavorSkillListModel extends HAPullListModel {
    /**
     * Page token from the last successful response; optString gives an empty string when the key
     * is missing, which turns pull-up off.
     */
    public String nextPage;
    public int requestDirection;

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest requestData) {
        //设置链接
        requestData.url = Const.buildAppUrl("user/favoriteSkills");

        // 1: 上拉加载下一页
        if (requestDirection == 1) {
            // Only a pull-up with a usable token sends page: nextPage "3" sends page=3, while "",
            // "0" or null sends none.
            if (canPullUp())
                requestData.params.put("page", nextPage);

        }

    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse responseData) {
        if (responseData.extra != null && responseData.extra instanceof HttpTaskResult) {
            HttpTaskResult extra = (HttpTaskResult) responseData.extra;
            if (extra.code > 0) {
                //刷新
                if (requestDirection == 0) {
                    // Old rows are cleared for a refresh only after a positive code, so a failed
                    // refresh keeps the current list.
                    modelList.clear();
                }

                if (extra.data != null) {
                    JSONObject jsonData = extra.data;
                    nextPage = jsonData.optString("nextPage");
                    HttpTaskResult.parseModelList(jsonData.optJSONArray("skills"), modelList, SkillListModelItem.class.getName());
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
