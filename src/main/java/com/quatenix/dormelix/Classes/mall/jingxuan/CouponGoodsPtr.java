/*
 * Pull-to-refresh goods list for one coupon. initViews builds the request model from the endpoint
 * and an optional coupon_id, and reads the list under the "goodsList" key. handleCustomData turns
 * each page's JSON array into Goods entries. onDataLoaded passes a "tips" string up to the hosting
 * fragment. Tapping an item's sub layout opens that goods' detail screen.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

public class CouponGoodsPtr extends BaseRvPullToRefresh {
    private String couponId;

    /**
     * Must be called before initViews, because the coupon id is only copied into params there.
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
    public static CouponGoodsPtr newInstance(){
        return new CouponGoodsPtr();
    }
    @Override
    public void initViews() {
        setUrl("app/goods/couponGoodsList");
        // A null or empty coupon id sends the request with no coupon_id filter at all.
        if (!TextUtils.isEmpty(couponId)) {
            params.put("coupon_id", couponId);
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
        // Only clicks on the item's sub layout navigate; clicks on other child views are ignored
        // here.
        if (v.getId() == R.id.mall_item_sub_layout_id) {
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
        // Gson does the parsing, with the generic list type taken from a fastjson TypeReference,
        // so every element becomes a Goods. The method returns true after adding them.
        list.addAll(ProjectConst.getGson().fromJson(array.toString(), new TypeReference<ArrayList<Goods>>() {
        }.getType()));
        return true;
    }

    @Override
    protected void onDataLoaded(JsonObject jo) {
        super.onDataLoaded(jo);
        // The tip is shown only when the response carries "tips" and the host fragment is a
        // CouponGoodsFragment; with any other host it is dropped.
        if (jo.has("tips")){
            if (getFragment() instanceof CouponGoodsFragment){
                ((CouponGoodsFragment)getFragment()).showTips(jo.get("tips").getAsString());
            }
        }
    }
}
