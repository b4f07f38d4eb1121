/*
 * Supplies the paged list request for the member-price goods screen and turns each response into
 * data for the owning activity. Each page's array, found under the member name goodsList, is read
 * into an ArrayList of Goods through GoodsListTypeToken. After the base class has parsed a result,
 * the optional rightType object is bound to the activity's header.
 */
package com.quatenix.dormelix.ui.svip.goods;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;

import utils.GsonUtils;

import java.util.List;

/**
 * 商品列表接口
 */
public final class GoodsListDataSource extends BaseListRVDataSource {

    /**
     * The screen that created this source; parseResultData closes its wait dialog and fills its
     * header views.
     */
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
    public final List parseListData(JsonArray data) {
        return GsonUtils.getGson().fromJson(data, new GoodsListTypeToken().getType());
    }

    @Override
    public final void parseResultData(JsonElement resultData) {
        int defaultFlag = SVipGoodsListActivity.DEFAULT_FLAG;
        // Closes the wait dialog that onSortChanged opens, before the base class handles the rows.
        WaitDialog.dismiss(activity);
        super.parseResultData(resultData);
        if(resultData instanceof JsonObject){
            JsonObject rootData = resultData.getAsJsonObject();
            // 解析特殊字段
            if(rootData.has("rightType")){
                HeaderInfoModel headerInfo = GsonUtils.getGson().fromJson(rootData.get("rightType"), HeaderInfoModel.class);
                SVipGoodsListActivity.bindHeader(activity, headerInfo);
            }else{
                // A response without rightType passes null, and bindHeader then leaves the header
                // views as they were.
                SVipGoodsListActivity.bindHeader(activity, null);
            }
        }
    }

}
