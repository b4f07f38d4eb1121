package com.quatenix.dormelix.common;

import app.net.api.ApiRequest;
import app.net.api.ProgressSubscriber;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.module.homepage.HomeFeeds;

import java.util.HashMap;

/**
 * Reports media plays to the server stats log.
 */
public class VideoCommonTool {

    public static void statisticsMediaPlayCount(HomeFeeds homeFeeds) {
        // Feed items are always reported with object type "6".
        statisticsMediaPlayCount(homeFeeds.object_id, 6 + "");
    }

    public static void statisticsMediaPlayCount(String objID, String objType) {

        HashMap<String, String> params = new HashMap<>();
        params.put("obj_type", objType);
        params.put("obj_id", objID);

        ApiRequest apiRequest = ApiRequest.forModule("/app/log/statsLog");
        apiRequest.putParams(params);
        apiRequest.method = 1;
        // Results and errors are ignored and no progress dialog is shown, so the report runs in
        // the background and failures go unnoticed.
        ProgressSubscriber<JsonObject> subscriber = new ProgressSubscriber<JsonObject>(null) {
            @Override
            public void _onError(String msg) {
            }

            @Override
            public void _onNext(JsonObject res) {
            }

            @Override
            public boolean showDialog() {
                return false;
            }
        };
        apiRequest.fetchData().subscribe(subscriber);
    }

}
