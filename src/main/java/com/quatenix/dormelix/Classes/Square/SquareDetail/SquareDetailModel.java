/*
 * Loads the comment pages of one post for the pull list: the pre-plugin hook builds the request
 * and the post-plugin hook parses the reply into modelList. Pull-down is disabled, and pull-up
 * continues from nextPage while it holds a usable page.
 */
package com.quatenix.dormelix.Classes.Square.SquareDetail;

import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class SquareDetailModel extends HAPullListModel {
    public SquareListModelItem modelItem;
    /**
     * 0 replaces the list on success and 1 appends; 0 is also the initial value.
     */
    public int requestDirection;
    public String nextPage;

    public SquareDetailModel() {
        super();
    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest request) {
        request.url = Const.buildUrl("square/comments");
        request.params.put("square_id", modelItem.squareInfo.square_id);
        request.params.put("type", modelItem.squareInfo.type + "");
        // Type 2 posts also send forum_thread_id.
        if(modelItem.squareInfo.type == 2){
            request.params.put("forum_thread_id",modelItem.squareInfo.forum_thread_id + "");
        }

        // The page is only sent on load-more with a usable nextPage; otherwise the request fetches
        // the first page.
        if (requestDirection == 1 && canPullUp()) {
            request.params.put("page", nextPage);
        }

    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse response) {
        if (response.extra != null && response.extra instanceof HttpTaskResult) {

            HttpTaskResult httpTaskResult = (HttpTaskResult) response.extra;

            if (httpTaskResult.code > 0) {

                if (requestDirection == 0) {
                    modelList.clear();
                }

                if (httpTaskResult.data != null) {
                    JSONObject resultInfo = httpTaskResult.data;

                    // A missing "nextPage" becomes an empty string, which ends paging.
                    nextPage = resultInfo.optString("nextPage");
                    JSONArray jsonAry = null;
                    jsonAry = resultInfo.optJSONArray("list");
                    HttpTaskResult.parseModelList(jsonAry, modelList, SquareListModelItem.SquareListModelItem_Comments.class.getName());

                    calLastItem();
                }
            }
        }
    }

    /**
     * Every element must be a SquareListModelItem_Comments; only the final one ends with isLast
     * true, and an empty list is left untouched.
     */
    public void calLastItem() {
        int count = modelList.size();

        if (count > 0) {
            for (int i = 0; i < count; i++) {
                SquareListModelItem.SquareListModelItem_Comments modelItem = (SquareListModelItem.SquareListModelItem_Comments) modelList.get(i);
                if (i == count - 1) {
                    modelItem.isLast = true;
                } else {
                    modelItem.isLast = false;
                }
            }
        }
    }

    @Override
    public void didPullDown() {
        requestDirection = 0;
    }

    @Override
    public boolean canPullDown() {
        return false;
    }

    @Override
    public void didPullUp() {
        requestDirection = 1;
    }

    @Override
    public boolean canPullUp() {
        // For example "3" allows another page, while null, "" and "0" do not.
        return nextPage != null && nextPage.length() > 0 && !"0".equals(nextPage);
    }
}
