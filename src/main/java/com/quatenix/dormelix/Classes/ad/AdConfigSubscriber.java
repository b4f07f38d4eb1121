/*
 * Takes the ad-config response and acts on two keys independently. A non-empty index_ads array is
 * saved as JSON text under app_index_ads, and the first MainActivity found in the activity stack
 * is flagged and told to show its home ad. A publish_ad value, when present, is parsed into a
 * PublishAd and stored in the static PublishNativeAd.publishAd.
 */
package com.quatenix.dormelix.Classes.ad;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.dormelix.Classes.MainActivity;

import java.util.Iterator;
import java.util.List;

import app.net.api.ProgressSubscriber;
import utils.ActivityStack;
import utils.GsonUtils;

public final class AdConfigSubscriber extends ProgressSubscriber {
    /**
     * Errors are swallowed, so any ad list saved by an earlier call stays in preferences.
     */
    @Override
    public final void _onError(String message) {
    }

    @Override
    public final void _onNext(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        if (!(jsonObject == null || jsonObject.get("index_ads") == null)) {
            JsonElement jsonElement = jsonObject.get("index_ads");
            if (jsonElement instanceof JsonArray) {
                JsonArray jsonArray = (JsonArray) jsonObject.get("index_ads");
                // An empty array is neither saved nor announced, so it never overwrites a list
                // saved earlier.
                if (jsonArray.size() > 0) {
                    SharePreferenceUtils.putString2("app_index_ads", jsonArray.toString());
                    Iterator it = ActivityStack.instance.getActivityList().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Activity activity = (Activity) it.next();
                            // Only the first MainActivity in the stack is notified. homeAdReady is
                            // set before showHomeAd runs.
                            if (activity instanceof MainActivity) {
                                MainActivity mainActivity = (MainActivity) activity;
                                mainActivity.homeAdReady = true;
                                mainActivity.showHomeAd();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }

        // Checked even when index_ads was missing, not an array, or empty.
        if (!(jsonObject == null || jsonObject.get("publish_ad") == null)) {
            PublishNativeAd.publishAd = GsonUtils.getGson().fromJson(jsonObject.get("publish_ad").toString(), PublishAd.class);
        }
    }
}
