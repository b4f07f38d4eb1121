/*
 * Pull-to-refresh goods list filtered by an optional cate_id. initViews sets the endpoint and
 * params, builds the mall-client request model and names "goodsList" as the data key. Returned
 * arrays are parsed into Goods, and tapping an item's sub layout opens its detail page with a left
 * slide transition.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan;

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

public class GoodCatePtr extends BaseRvPullToRefresh {
    private String cateId;

    /**
     * Has to run before initViews; a later call does not change the request params that were
     * already built.
     */
    public void setCateId(String cateId) {
        this.cateId = cateId;
    }
    public static GoodCatePtr newInstance(){
        return new GoodCatePtr();
    }
    @Override
    public void initViews() {
        setUrl("app/goods/fullcutGoods");
        // When the category id is empty or null, the full-cut goods list is requested with no
        // category filter.
        if (!TextUtils.isEmpty(cateId)) {
            params.put("cate_id", cateId);
        }
        model = RvModel.create(activity, url).setParams(params).setClientType(ClientTypeEnum.MALL);
        setDataKey("goodsList");
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return Goods.class;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (v.getId() == R.id.mall_item_sub_layout_id) {
            // The cast holds because handleCustomData fills the list with Goods only.
            Goods goods = (Goods) getItem(position);
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("goodsId", goods.goods_id);
            activity.startActivity(intent);
            activity.overrideLeftPendingTransition();
        }
    }

    /**
     * 处理集合自定义类型数据
     */
    @Override
    protected boolean handleCustomData(List<HAModel> list, JsonArray array) {
        // Gson parses the array using the type from the fastjson TypeReference. Every element is
        // appended as a Goods, and then true is returned.
        list.addAll(ProjectConst.getGson().fromJson(array.toString(), new TypeReference<ArrayList<Goods>>() {
        }.getType()));
        return true;
    }
}
