/*
 * Configures the pull-to-refresh list behind the exchange record screen. initViews points the
 * request at the exchange log endpoint and reads entries under the exchangeLogs key.
 * handleCustomData turns each page's JSON array into GiftRecordModel items.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift.record;

import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.quatenix.dormelix.Const.ProjectConst;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class RecordPtr extends BaseRvPullToRefresh {

    public static RecordPtr setupRecyclerView() {
        return new RecordPtr();
    }

    @Override
    public void initViews() {
        setUrl("app/gift/exchangeLogs");
        // The request model is built from url and params as they stand at this moment, so setUrl
        // has to come first.
        model = RvModel.create(activity, url).setParams(params);

        setDataKey("exchangeLogs");
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return GiftRecordModel.class;
    }

    @Override
    public void onItemChildClick(View view, int i) {
        GiftRecordModel model = (GiftRecordModel) getItem(i);
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected boolean handleCustomData(List<HAModel> models, JsonArray data) {
        // Parses the raw array text with the project's Gson into a GiftRecordModel list and
        // appends it to models. An empty array adds nothing.
        models.addAll(ProjectConst.getGson().fromJson(data.toString(), new TypeReference<ArrayList<GiftRecordModel>>() {
        }.getType()));
        return true;
    }
}
