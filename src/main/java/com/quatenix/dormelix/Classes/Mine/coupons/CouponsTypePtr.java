/*
 * Sets up a list that loads coupons from app/user/coupons on the mall client, reads rows from the
 * couponList key and parses them with Gson into CouponsModel. Tapping a row whose status is 1
 * opens the coupon's link target. A response carrying totalTips is handed to the hosting
 * CouponsActivity to update its tab counts.
 */
package com.quatenix.dormelix.Classes.Mine.coupons;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class CouponsTypePtr extends BaseRvPullToRefresh {


    /**
     * Read only in initViews, so it filters the request only if set before that runs; null or
     * empty sends no status parameter.
     */
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void initViews() {
        this.setUrl("app/user/coupons");

        if(!TextUtils.isEmpty(status)){
            params.put("status",status);
        }

        model = RvModel.with(activity, url).setParams(params).setClientType(ClientTypeEnum.MALL);
        this.setDataKey("couponList");
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return CouponsModel.class;
    }


    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.layout_conupons_item:
                CouponsModel model = (CouponsModel) getItem(position);
                if(model.status==1){
                    CommLinkModel link = new CommLinkModel(model.target,model.target_value,"");
                    FishCommLinkUtil.getInstance(getActivity()).bannerClick(link);
                }
                break;
        }
    }

    @Override
    protected void onDataLoaded(JsonObject data) {
        // The instanceof check covers only the fragment; the host activity is cast to
        // CouponsActivity, so this list must be shown inside that activity.
        if(data.has("totalTips") && getFragment() instanceof CouponsTypeFragment){
            ((CouponsActivity)getFragment().getBaseActivity()).updateTabNumber(data.get("totalTips"));
        }
    }

    @Override
    protected boolean handleCustomData(List<HAModel> datas, JsonArray ret) {
        // The fastjson TypeReference only supplies the generic ArrayList<CouponsModel> type for
        // Gson; the raw cast lets the parsed list be appended to datas.
        datas.addAll((List) (ProjectConst.getGson().fromJson(ret.toString(), new TypeReference<ArrayList<CouponsModel>>(){}.getType())));
        return true;
    }

    @Override
    protected int getDividerSize() {
        return 0;
    }

}
