/*
 * Paged list model for the user's favorite fishing spots. The pull list view calls didPullDown or
 * didPullUp to record a direction, and the pre-plugin then builds the request. The post-plugin
 * applies the result: it clears modelList on a refresh, appends parsed items and stores nextPage.
 * nextPage drives both the page parameter and canPullUp. Of the fields held by the setters, only
 * order_type is sent, and location is read from ProjectConst.cityLocation at request time.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmFavorite;

import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.FishFarmList.FishFarmListModelItem;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullListModel;

import org.json.JSONObject;

public class FishFarmFavoriteListModel extends HAPullListModel {
    private String filt_type;
    private String order_type;
    private String filt_value;
    private String location;
    private String range_type;
    private String range_value;

    public String nextPage;
    /**
     * 0 means refresh from the top and 1 means next page. It is 0 until the first pull.
     */
    public int requestDirection;

    public void setFilt_type(String filt_type) {
        this.filt_type = filt_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setFilt_value(String filt_value) {
        this.filt_value = filt_value;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRange_type(String range_type) {
        this.range_type = range_type;
    }

    public void setRange_value(String range_value) {
        this.range_value = range_value;
    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest  request) {
        request.url = Const.buildAppUrl("fishings/favorites");

        // 1 = pulling up for the next page
        if (requestDirection == 1 && canPullUp() == true) {
            // The page param is added only on a pull-up while a next page exists; a refresh sends
            // no page param at all.
            request.params.put("page", nextPage);
        }

        request.params.put("location", ProjectConst.cityLocation);

        if (order_type != null) {
            request.params.put("order_type", order_type);
        }
    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse response) {
        // A response without an HttpTaskResult extra is ignored, leaving modelList and nextPage
        // untouched.
        if (response.extra == null || !(response.extra instanceof HttpTaskResult)) {
            return;
        }

        HttpTaskResult result = (HttpTaskResult) response.extra;
        if (result.code > 0) {
            // 0 = refreshing from the top
            if (requestDirection == 0) {
                // The clear happens only after a successful refresh, so a failed refresh keeps the
                // old rows on screen.
                modelList.clear();
            }

            if (result.data != null) {
                JSONObject data = result.data;

                // optString gives "" when the key is missing, which makes canPullUp false.
                nextPage = data.optString("nextPage");
                // Parsed items are appended, so on a next-page load they follow the existing rows.
                HttpTaskResult.parseModelList(data.optJSONArray("fishings"), modelList, FishFarmListModelItem.class.getName());
            }
        } else {
            // On a code of 0 or below, the server message is shown as a toast and the list is left
            // as is.
            ToastUtil.show(ProjectApplication.mContext, result.message);
        }
    }

    @Override
    public boolean canPullDown() {
        return true;
    }

    @Override
    public boolean canPullUp() {
        // null, "" and "0" all mean no more pages, while "2" allows pulling up.
        return nextPage != null && nextPage.length() > 0 && "0".equals(nextPage) == false;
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
