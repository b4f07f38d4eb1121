/*
 * Loads the user's fish-farm reviews from app/user/fishingcomments and turns each array element
 * into a SquareListModelItem through its own parseJson. The fragment sets a type before refresh,
 * and refresh copies it into the request params. Tapping a row's label opens the farm detail for
 * that item's fishing_id.
 */
package com.quatenix.dormelix.Classes.Mine.comment;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.detail.FishFarmsDetailActivity;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

/**
 * 获取我的点评
 */
public class FishFarmsCommentPtr extends BaseRvPullToRefresh {

  /**
   * Request filter; null leaves the type parameter out, while the empty string set by the fragment
   * is still sent.
   */
  private String type;

  public static FishFarmsCommentPtr setupRecyclerView() {
    return new FishFarmsCommentPtr();
  }

  @Override
  public void initViews() {
    setUrl("app/user/fishingcomments");
    model = RvModel.create(activity, url).withParams(params);
    setDataKey("squares");
  }

  @Override
  public void onItemChildClick(View view, int pos) {
    SquareListModelItem item = (SquareListModelItem) getItem(pos);

    Intent intent = null;
    switch (view.getId()) {
      case R.id.item_fishfarms_lable:
        intent = new Intent(view.getContext(), FishFarmsDetailActivity.class);
        // The detail screen reads the farm id from the fishing_id extra.
        intent.putExtra("fishing_id", item.squareInfo.fishing_id);
        view.getContext().startActivity(intent);
        break;
    }
  }

  @Override
  public void onItemClick(View view, int pos) {

  }

  @Override
  public void refresh() {
    if (type != null)
      params.put("type", type);
    // Mirrors the local params into the model's params, so the request started by super.refresh
    // carries the current type.
    model.params.putAll(params);
    super.refresh();
  }

  public void setType(String str) {
    type = str;
  }

  @Override
  protected boolean handleCustomData(List<HAModel> list, JsonArray jsonArray) {
    // Each element must be a JSON object, since getAsJsonObject throws on any other element.
    for (int i = 0; i < jsonArray.size(); i++) {
      JsonObject json = jsonArray.get(i).getAsJsonObject();
      SquareListModelItem item = new SquareListModelItem();
      item.parseJson(json);
      list.add(item);
    }
    // Returning true reports that list was filled here.
    return true;
  }

  @Override
  public Class<? extends HAModel> getModelClass() {
    return SquareListModelItem.class;
  }

  @Override
  protected int getDividerSize() {
    // Rows are laid out with no spacing between them.
    return 0;
  }


}
