/*
 * Supplies request settings and parses response pages for the skill pull list. The didPullDown and
 * didPullUp callbacks record the scroll direction. The pre-execute hook reads that direction to
 * build the URL and parameters, adding page only when pulling up. The post-execute hook reads it
 * after a successful result to decide whether to clear the rows before appending. nextPage links
 * the hooks: it is stored from each response and sent with the next pull-up.
 */
package com.quatenix.dormelix.Classes.Skill.SkillList;

import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class SkillListModel extends HAPullListModel {

    /**
     * Set to false after the first successful result.
     */
    public boolean isFirst=true;
    public String type;
    public String cate_id;
    // 0: pulled down, 1: pulled up
    public int requestDirection;
    /**
     * Null, empty or "0" means there are no more pages. For example, "3" enables pull-up and sends
     * page=3.
     */
    public String nextPage;

    /**
     * When true, requests go to skill/getNewlist without the type and cate_id parameters.
     */
    public boolean isNew=false;

    @Override
    public boolean canPullUp() {
        return nextPage != null && nextPage.length() > 0 && !"0".equals(nextPage);
    }

    @Override
    public boolean canPullDown() {
        return true;
    }

    @Override
    public void didPullUp() {
        requestDirection = 1;
    }

    @Override
    public void didPullDown() {
        requestDirection = 0;
    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task,
                                           HAHttpTask.HAHttpTaskRequest request) {
        request.url = Const.buildAppUrl("skill/getlist");
        if (!isNew){
            request.params.put("type", type);
            request.params.put("cate_id", cate_id);
        }else {
            request.url = Const.buildAppUrl("skill/getNewlist");
        }

        // Pull-downs never send page, so they always fetch the first page.
        if (this.requestDirection == 1 && canPullUp()) {
            request.params.put("page", nextPage);
        }
    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task,
                                            HAHttpTask.HAHttpTaskResponse response) {
        if (response.extra != null && response.extra instanceof HttpTaskResult) {
            HttpTaskResult result = (HttpTaskResult)response.extra;
            if (result.code > 0) {
                // Rows are cleared only on a successful pull-down, so a failed refresh keeps the
                // old rows.
                if (this.requestDirection == 0) {
                    this.modelList.clear();
                }
                if(result.data!=null){
                    JSONObject jsonObject=result.data;
                    // optString returns "" when the key is missing, which turns off pull-up.
                    nextPage=jsonObject.optString("nextPage");

                    JSONArray array = jsonObject.optJSONArray("list");
                    // Appends the parsed items after any rows kept from earlier pages.
                    HttpTaskResult.parseModelList(array, modelList, SkillListModelItem.class.getName());
                }
                this.isFirst = false;
            }
        }
    }
}
