/*
 * Configures the pull-to-refresh list of one mall category's goods. initViews sets the
 * cateGoodsList endpoint and adds cate_id only when it is non-empty. It then builds the RvModel
 * with the MALL client type and reads results under goodsList, so setCateId must be called before
 * initViews. handleCustomData turns each returned JSON array into Goods rows, and a click on a
 * tile opens GoodsDetailActivity with that row's goods_id.
 */
package com.quatenix.dormelix.Classes.mall.category.ptr;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryPtr extends BaseRvPullToRefresh {

    /**
     * Empty by default, in which case no cate_id parameter is sent.
     */
    private String cateId = "";

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    /**
     * Returns a fresh instance; the category id is set on it afterwards.
     */
    public static MallCategoryPtr setupRecyclerView() {
        return new MallCategoryPtr();
    }


    @Override
    public void initViews() {

        setUrl("app/goods/cateGoodsList");
        if(!TextUtils.isEmpty(cateId)){
            params.put("cate_id",cateId);
        }
        model = RvModel.create(activity, url)
                .setParams(params)
                .setClientType(ClientTypeEnum.MALL);
        setDataKey("goodsList");
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return Goods.class;
    }


    @Override
    public void onItemChildClick(View v, int position) {
        switch (v.getId()) {
            case R.id.mall_item_sub_layout_id://商品条目
                Goods goods = (Goods) getItem(position);
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("goodsId", goods.goods_id);
                activity.startActivity(intent);
                activity.overrideLeftPendingTransition();

                break;
        }
    }

    @Override
    protected boolean handleCustomData(List<HAModel> list, JsonArray dataArray) {
        // Gson parses the array's text into an ArrayList of Goods. The fastjson TypeReference only
        // supplies the generic Type, and the raw List cast lets the Goods be appended to the
        // HAModel list.
        list.addAll((List) ProjectConst.getGson().fromJson(dataArray.toString(), new TypeReference<ArrayList<Goods>>() {
        }.getType()));
        return true;
    }
}
