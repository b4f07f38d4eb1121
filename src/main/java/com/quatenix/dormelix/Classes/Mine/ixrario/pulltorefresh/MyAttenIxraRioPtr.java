/*
 * Drives the followed-shops list. It loads pages from "user/favoriteFishingShops", reads rows from
 * the "shops" key and parses them into AttentionIxraRio with Gson. Tapping a row opens the shop
 * detail page. Tapping the cancel button sends a "user/unfavorite" request and removes the row
 * once that request succeeds. Rows are separated by dividers sized by the margin_10 dimension and
 * filled with the default background colour. Instances come from setupRecyclerView and are
 * attached to an activity and adapter by the hosting fragment.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario.pulltorefresh;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.MsgSubmit;
import com.quatenix.dormelix.Classes.Mine.ixrario.model.AttentionIxraRio;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioDetailAct;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttenIxraRioPtr extends BaseRvPullToRefresh {

  public static MyAttenIxraRioPtr setupRecyclerView() {
    return new MyAttenIxraRioPtr();
  }

  @Override
  public void onItemChildClick(View view, int position) {
    // The cast relies on handleCustomData having filled the list with AttentionIxraRio objects.
    final AttentionIxraRio object = (AttentionIxraRio) getItem(position);
    switch (view.getId()) {
      case R.id.my_fishfarm_item:
        // Rows without baseInfo have no shop_id, so both the open and the cancel actions skip
        // them.
        if (object.baseInfo != null) {
          Intent intent = new Intent();
          intent.setClass(activity, IxraRioDetailAct.class);
          // The detail page reads the id under the key "ixraRioId".
          intent.putExtra("ixraRioId", object.baseInfo.shop_id);
          activity.startActivity(intent);
          activity.overrideLeftPendingTransition();
        }
        break;
      case R.id.cancel_attention:
        if (object.baseInfo != null) {

          Map<String,String> params = new HashMap<>();
          params.put("obj_id", object.baseInfo.shop_id);
          params.put("obj_type","9");
          MsgSubmit.create(null).getWithListener("user/unfavorite", "user/unfavorite", params, new MsgSubmit.OnRequestListener() {
            @Override
            public void onSuccess(HttpTaskResult httpTaskResult) {
              // The captured model is removed rather than the position, since the list may have
              // shifted by the time the answer arrives.
              adapter.removeItem(object);
            }

            @Override
            public void onFailure() {

            }
          });
        }
        break;
    }
  }

  @Override
  public void initViews() {
    setUrl("user/favoriteFishingShops");
    // setUrl must run first, because the model is created from the url field.
    model = RvModel.create(activity, url).setParams(params);
    setDataKey("shops");
  }

  @Override
  protected int getDividerSize() {
    // getDimension yields pixels as a float and the cast truncates it, so 27.5 becomes 27.
    return (int) activity.getResources().getDimension(R.dimen.margin_10);
  }

  @Override
  protected Drawable getDividerDrawable() {
    return new ColorDrawable(getActivity().getResources().getColor(R.color.sys_default_bg_color));
  }

  @Override
  protected boolean handleCustomData(List<HAModel> models, JsonArray dataArray) {
    // Parses the array straight into AttentionIxraRio. Returning true tells the base class the
    // rows are already added.
    Gson gson = new GsonBuilder().create();
    // An empty array parses to an empty list and adds no rows.
    ArrayList<AttentionIxraRio> listCurrent = gson.fromJson(dataArray.toString(), new TypeToken<ArrayList<AttentionIxraRio>>() {}.getType());
    models.addAll(listCurrent);
    return true;
  }

  @Override
  public Class<AttentionIxraRio> getModelClass() {
    return AttentionIxraRio.class;
  }
}
