/*
 * Pull-to-refresh shop list source. initViews sets the "fishingshops/locallist" endpoint and the
 * "shops" data key. refresh builds the request params from the fields and ProjectConst city codes,
 * then defers to the base refresh. handleCustomData parses each result array into
 * IxraRioListModelItem. The params map persists between refreshes, so refresh puts or removes
 * every optional key each time.
 */
package com.quatenix.dormelix.Classes.ixrario.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.ixrario.detail.IxraRioDetailAct;
import com.quatenix.dormelix.Classes.ixrario.main.model.IxraRioListModelItem;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class IxraRioListPTR extends BaseRvPullToRefresh {

    private String location;
    private String rangeType;
    private String rangeValue;
    private String orderType;
    private String keyword;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }

    public void setRangeValue(String rangeValue) {
        this.rangeValue = rangeValue;
    }

    public void setKeyword(String originKeyword) {
        this.keyword = originKeyword;
    }

    public static IxraRioListPTR setupRecyclerView() {
        IxraRioListPTR shopPtr = new IxraRioListPTR();
        return shopPtr;
    }

    @Override
    public void initViews() {
        setUrl("fishingshops/locallist");
        model = RvModel.create(activity, url).setParams(params);

        setDataKey("shops");
    }

    @Override
    public void refresh() {
        // Uses one branch when the located city equals the selected city and another otherwise,
        // including when cityCode is null. In the first branch, a null rangeType becomes "1" and
        // range_value is sent only if set. In the other branch, an empty rangeType becomes "3"
        // with the selected city code. For example, with cityCode "A", selectedCityCode "B" and no
        // range set, it sends range_type=3 and range_value=B.
        if (ProjectConst.cityCode != null && ProjectConst.cityCode.equals(ProjectConst.selectedCityCode)) {
            if (rangeType == null) {
                params.put("range_type", "1");
            } else {
                params.put("range_type", rangeType);
            }
            if (rangeValue != null) {
                params.put("range_value", rangeValue);
            } else {
                params.remove("range_value");
            }
        } else {
            if (TextUtils.isEmpty(rangeType)) {
                params.put("range_type", "3");
                params.put("range_value", ProjectConst.selectedCityCode);
            } else {
                params.put("range_type", rangeType);
                params.put("range_value", rangeValue);
            }
        }
        // A null location is replaced by a fixed default coordinate string, so location is always
        // sent.
        if (location != null) {
            params.put("location", location);
        } else {
            params.put("location", "116.404,39.9098");
        }
        // order_type is always sent, with "1" when no order type was set.
        if (orderType != null) {
            params.put("order_type", orderType);
        } else {
            params.put("order_type", "1");
        }
        // An empty or null keyword is not sent. A key put by an earlier refresh is removed from
        // params.
        if (keyword != null && !"".equals(keyword)) {
            params.put("keyword", keyword);
        } else {
            params.remove("keyword");
        }
        super.refresh();
    }

    @Override
    protected boolean handleCustomData(List<HAModel> items, JsonArray result) {
        // Parses the whole array into a typed list through Gson and appends it to items.
        Gson gson = new GsonBuilder().create();
        List<IxraRioListModelItem> mlist = gson.fromJson(result.toString(), new TypeToken<ArrayList<IxraRioListModelItem>>() {
        }.getType());
        items.addAll(mlist);
        return true;
    }

    @Override
    public Class<IxraRioListModelItem> getModelClass() {
        return IxraRioListModelItem.class;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The item is read before the view id is checked, so a click on any view looks it up.
        IxraRioListModelItem ixraRioListModelItem = (IxraRioListModelItem) adapter.getItem(position);
        switch (v.getId()) {
            // Only a tap on the item layout opens the detail page; it passes shop_id as
            // "ixraRioId".
            case R.id.fish_tool_item_layout:
                Intent it = new Intent();
                it.setClass(activity, IxraRioDetailAct.class);
                it.putExtra("ixraRioId", ixraRioListModelItem.baseInfo.shop_id);
                activity.startActivity(it);
                activity.overrideLeftPendingTransition();
                break;
        }
    }

}
