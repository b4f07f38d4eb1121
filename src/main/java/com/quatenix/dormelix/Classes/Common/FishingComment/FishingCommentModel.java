/*
 * Builds the paged request for a fishing spot's comment list and merges each response into the
 * inherited modelList. didPullDown and didPullUp set requestDirection. The pre-execute hook then
 * sends the page parameter only on a pull-up that canPullUp allows. The post-execute hook clears
 * the list on a pull-down, then adds the parsed SquareListModelItem entries and stores the
 * server's next page token.
 */
package com.quatenix.dormelix.Classes.Common.FishingComment;

import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;

import org.json.JSONObject;

public class FishingCommentModel extends HAPullListModel {
    /**
     * Must be set before a request is built, because it is sent as the fishing_id parameter.
     */
    public  String fishing_id;
    /**
     * Server page token. An empty string or "0" ends pull-up paging, and optString turns a missing
     * "nextPage" key into "".
     */
    public String nextPage = "1";
    public int requestDirection;

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest request_) {
        request_.url = Const.buildAppUrl("app/fishings/comments");

        request_.params.put("fishing_id",fishing_id);
        // On a pull-down (direction 0) no page is sent. For example, direction 1 with nextPage "3"
        // sends page=3.
        if (this.requestDirection == 1 && this.canPullUp()) {
            request_.params.put("page", this.nextPage);
        }
    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse response_) {
        if (response_.extra == null || !(response_.extra instanceof HttpTaskResult)) {
            return;
        }
        HttpTaskResult result = (HttpTaskResult)response_.extra;
        // A failed result (code zero or below) leaves both the list and nextPage untouched.
        if (result.code <= 0) return;
        // The clear comes after the success check but before the data check, so a successful
        // refresh without data leaves an empty list.
        if (this.requestDirection == 0) {
            this.modelList.clear();
        }
        if (result.data == null) return;
        JSONObject data = result.data;
        this.nextPage = data.optString("nextPage");
        HttpTaskResult.parseModelList(data.optJSONArray("squares"), this.modelList, SquareListModelItem.class.getName());
    }

    @Override
    public boolean canPullDown() {
        return true;
    }

    @Override
    public boolean canPullUp() {
        return this.nextPage != null && this.nextPage.length() > 0 && !"0".equals(this.nextPage);
    }

    @Override
    public void didPullDown() {
        this.requestDirection = 0;
    }

    @Override
    public void didPullUp() {

        this.requestDirection = 1;
    }
}
