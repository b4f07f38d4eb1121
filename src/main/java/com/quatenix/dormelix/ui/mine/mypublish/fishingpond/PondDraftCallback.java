/*
 * Takes a draft's JSON reply, turns its imgs array into two JSON-string fields and opens
 * FishingPondAddActivity with the whole object as the draftInfo extra. Errors are shown as a
 * toast.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.net.api.ProgressSubscriber;
import utils.GsonUtils;
import utils.ToastUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PondDraftCallback extends ProgressSubscriber {
   public final FishingPondListFragment fragment;

   public PondDraftCallback(FishingPondListFragment fragment, FragmentActivity activity) {
      super(activity);
      this.fragment = fragment;
   }

   @Override
   public final void _onError(String errorMsg) {
      ToastUtils.show(1, errorMsg);
   }

   @Override
   public final void _onNext(Object o) {
      // The reply must be a JsonObject; any other type throws ClassCastException.
      JsonObject jsonObject = (JsonObject)o;
      if (jsonObject.has("imgs")) {
         JsonElement imgsElement = jsonObject.get("imgs");
         if (imgsElement instanceof JsonArray) {
            ArrayList urlList = new ArrayList();
            HashMap pathMap = new HashMap();
            List<HashMap> images = (List<HashMap>) GsonUtils.getInstance().fromJson(imgsElement,
                new StringMapListType().getType());

            // only images that have both an uploaded url and a local path are kept
            for (HashMap imgMap : images) {
               // Example: [{url:u1,path:p1},{url:u2}] gives local_image_path_list [u1] and
               // upload_image_result {u1:p1}. A repeated url appears twice in the list, but the
               // map keeps its last path.
               if (imgMap.containsKey("url") && imgMap.containsKey("path")) {
                  urlList.add((String) imgMap.get("url"));
                  pathMap.put((String) imgMap.get("url"), (String) imgMap.get("path"));
               }
            }

            jsonObject.addProperty("upload_image_result", GsonUtils.toJson(pathMap));
            jsonObject.addProperty("local_image_path_list", GsonUtils.toJson(urlList));
         }

         // imgs is removed even when it is not an array, so the activity never receives the raw
         // field.
         jsonObject.remove("imgs");
      }

      // The fragment must still be attached, because its activity serves as the intent's context.
      Intent intent = new Intent(this.fragment.getActivity(), FishingPondAddActivity.class);
      intent.putExtra("draftInfo", jsonObject.toString());
      intent.putExtra("mSubmitBtnVerification", true);
      this.fragment.startActivity(intent);
   }
}
