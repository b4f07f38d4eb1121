/*
 * Loads the user's shop reviews from user/fishingshopcomments. Gson turns the array under the list
 * key into IxraRioCommentModel objects in a single call. Tapping a row's label opens the shop
 * detail for that review's shop id.
 */
package com.quatenix.dormelix.Classes.Mine.comment;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioDetailAct;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class IxraRioCommentPtr extends BaseRvPullToRefresh {

  public static IxraRioCommentPtr setupRecyclerView() {
    return new IxraRioCommentPtr();
  }

  @Override
  public void initViews() {
    setUrl("user/fishingshopcomments");
    model = RvModel.create(activity, url).withParams(params);
    setDataKey("list");
  }

  @Override
  public void onItemChildClick(View view, int pos) {
    IxraRioCommentModel m = (IxraRioCommentModel) getItem(pos);
    Intent intent = null;
    switch (view.getId()) {
      case R.id.item_fishfarms_lable:
        intent = new Intent(view.getContext(), IxraRioDetailAct.class);
        // The shop detail reads its id from the ixraRioId extra, which is taken from the review's
        // comments part.
        intent.putExtra("ixraRioId", m.comments.shop_id);
        view.getContext().startActivity(intent);
        break;
    }
  }

  @Override
  public void onItemClick(View view, int pos) {

  }

  @Override
  protected boolean handleCustomData(List<HAModel> list, JsonArray jsonArray) {
    // The array is turned back into text so Gson can read it with the list type captured by
    // TypeToken, which also fills each model's nested entities.
    List<IxraRioCommentModel> tmp = ProjectConst.getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<IxraRioCommentModel>>() {
    }.getType());
    list.addAll(tmp);
    // Returning true reports that list was filled here.
    return true;
  }

  @Override
  public Class<? extends HAModel> getModelClass() {
    return IxraRioCommentModel.class;
  }

  @Override
  protected int getDividerSize() {
    return 0;
  }
}
