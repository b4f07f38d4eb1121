/*
 * Drives the list of the user's own shops. It loads pages from "user/fishingShops", reads rows
 * from the "shops" key and parses them into IxraRioItem with Gson. Only the whole row reacts to
 * taps, and it opens the detail page just for approved shops. Dividers match the followed-shops
 * list: sized by margin_10, in the default background colour.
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
import com.quatenix.dormelix.Classes.Mine.ixrario.model.IxraRioItem;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioDetailAct;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class MyIxraRioListPtr extends BaseRvPullToRefresh {

  public static MyIxraRioListPtr setupRecyclerView() {
    return new MyIxraRioListPtr();
  }

  @Override
  public void onItemChildClick(View view, int position) {
    final IxraRioItem object = (IxraRioItem) getItem(position);
    switch (view.getId()) {
      case R.id.my_fishfarm_item:
        // Only approved shops (status "2") open the detail page
        if ("2".equals(object.status)) {
          Intent intent = new Intent();
          intent.setClass(activity, IxraRioDetailAct.class);
          // Putting the literal first in "2".equals means a null status does not throw; such rows
          // simply do not open.
          intent.putExtra("ixraRioId", object.shop_id);
          activity.startActivity(intent);
          activity.overrideLeftPendingTransition();
        }
        break;
    }
  }

  @Override
  public void initViews() {
    setUrl("user/fishingShops");
    // The model is built from the url set just above, together with the base class's params.
    model = RvModel.create(activity, url).setParams(params);

    setDataKey("shops");
  }

  @Override
  protected int getDividerSize() {
    // The float pixel size is truncated by the cast, so 27.5 becomes 27.
    return (int) activity.getResources().getDimension(R.dimen.margin_10);
  }

  @Override
  protected Drawable getDividerDrawable() {
    return new ColorDrawable(getActivity().getResources().getColor(R.color.sys_default_bg_color));
  }

  @Override
  protected boolean handleCustomData(List<HAModel> models, JsonArray dataArray) {
    // Parses the array straight into IxraRioItem. Returning true tells the base class the rows
    // are already added.
    Gson gson = new GsonBuilder().create();
    // An empty array yields an empty list and no rows are added.
    ArrayList<IxraRioItem> listCurrent = gson.fromJson(dataArray.toString(), new TypeToken<ArrayList<IxraRioItem>>() {}.getType());
    models.addAll(listCurrent);
    return true;
  }

  @Override
  public Class<IxraRioItem> getModelClass() {
    return IxraRioItem.class;
  }
}
