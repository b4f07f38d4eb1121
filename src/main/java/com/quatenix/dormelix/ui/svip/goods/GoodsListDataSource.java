package com.quatenix.dormelix.ui.svip.goods;

import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.m_2;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

/**
 * 商品列表接口
 */
public final class GoodsListDataSource extends BaseListRVDataSource {

    public final SVipGoodsListActivity activity;

    public GoodsListDataSource(SVipGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String module() {
        return "/appv2/vip/svippricedetail";
    }

    @Override
    public final String parseMemberName() {
        return "goodsList";
    }

    @Override
    public final int apiPlatform() {
        return 2;
    }

    @Override
    public final List parseListData(j_2 data) {
        return GsonUtils.getGson().fromJson(data, new GoodsListTypeToken().getType());
    }

    @Override
    public final void parseResultData(k_2 resultData) {
        // This value is read but not used.
        int defaultFlag = SVipGoodsListActivity.DEFAULT_FLAG;
        // Dismissed before parsing so the sort-change dialog closes on every response that reaches
        // here.
        WaitDialog.dismiss(activity);
        super.parseResultData(resultData);
        // Only a JSON object root carries the header; other results skip the header entirely.
        if(resultData instanceof m_2){
            m_2 rootData = resultData.e();
            // 解析特殊字段
            if(rootData.a.containsKey("rightType")){
                HeaderInfoModel headerInfo = GsonUtils.getGson().fromJson(rootData.k("rightType"), HeaderInfoModel.class);
                SVipGoodsListActivity.bindHeader(activity, headerInfo);
            }else{
                SVipGoodsListActivity.bindHeader(activity, null);
            }
        }
    }

}
