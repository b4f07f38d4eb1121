/*
 * Paging model for the square list. Before a request, onHttpTaskPrePluginExecute picks the
 * endpoint from squareType and adds the page. After it, onHttpTaskPostPluginExecute fills
 * modelList from the response. didPullDown and didPullUp set requestDirection, which both hooks
 * read: 0 replaces the list and 1 appends to it. The nextPage value from each response decides
 * whether another pull-up is allowed.
 */
package com.quatenix.dormelix.Classes.Square.SquareList;

import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;

import org.json.JSONObject;

public class SquareListModel extends HAPullListModel {
    public int squareType;
    public String cityCode;

    /**
     * This is the page token from the last response. A null value, an empty string or "0" means no
     * more pages.
     */
    public String nextPage;

    public int requestDirection;

    @Override
    public boolean canPullDown() {
        return true;
    }

    @Override
    public void didPullDown() {
        requestDirection = 0;
    }

    @Override
    public boolean canPullUp() {
        // For example, nextPage "3" allows another pull-up, while "0" or "" stops paging.
        return this.nextPage != null && this.nextPage.length() > 0 && !"0".equals(this.nextPage);
    }

    @Override
    public void didPullUp() {
        this.requestDirection = 1;
    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse taskResponse) {
        // The list is changed only when extra is an HttpTaskResult with a code above 0.
        HttpTaskResult taskResult = taskResponse.extra != null ? taskResponse.extra instanceof  HttpTaskResult ? (HttpTaskResult) taskResponse.extra :null: null;
        if(taskResult != null && taskResult.code > 0){
            if(this.requestDirection == 0){
                // On a refresh the list is cleared first, so parseModelList fills an empty list.
                // On a pull-up it appends after the existing items.
                this.modelList.clear();
            }

            if(taskResult.data != null) {
                JSONObject retData = taskResult.data;
                // If the key is missing, optString gives "", and canPullUp then returns false.
                this.nextPage = retData.optString("nextPage");
                HttpTaskResult.parseModelList(retData.optJSONArray("squares"), this.modelList, SquareListModelItem.class.getName());

                // 本地广场：用 place 填充 local_place
                if(this.squareType == 2){
                    // This runs over the whole list, including items from earlier pages, and
                    // copies place into local_place for each one.
                    int modelCount = this.modelList.size();
                    for(int i =0; i < modelCount; i++){
                        SquareListModelItem modelItem = (SquareListModelItem)this.modelList.get(i);
                        modelItem.squareInfo.local_place = modelItem.squareInfo.place;
                    }
                }
            }
        }
    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest taskRequest) {
        if(this.squareType == 2){
            // For type 2 the request goes to the local-list endpoint with city_code. Every other
            // type uses the all-list endpoint.
            taskRequest.url = Const.getApiUrl("square/localList");
            taskRequest.params.put("city_code", cityCode);
        }else{
            taskRequest.url = Const.getApiUrl("square/allList");
        }
        // The page is sent only on a pull-up while more pages exist. A refresh leaves it out, so
        // the first page is returned.
        if(this.requestDirection == 1 && canPullUp()){
            taskRequest.params.put("page", nextPage);
        }
    }
}
