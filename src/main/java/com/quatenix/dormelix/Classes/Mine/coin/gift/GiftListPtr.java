/*
 * Pull-to-refresh list for gifts. It is bound to the app/gift/index endpoint with its rows under
 * the "gifts" key. Each JSON record is parsed into a GiftItem and appended to the list models.
 * After a load, any exchange_coin value in the response goes to the registered OnRefreshCion
 * callback. Tapping a gift opens its detail web page and passes the GiftItem along.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerModel;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <br/>类描述: 商品列表
 */
public class GiftListPtr extends BaseRvPullToRefresh {
    private OnRefreshCion refreshCallback;

    public static GiftListPtr setupRecyclerView() {
        return new GiftListPtr();
    }

    @Override
    public void initViews() {
        setUrl("app/gift/index");
        // The model is created only after setUrl, so it is built with this endpoint and the list's
        // current params.
        this.model = RvModel.create(activity, url).setParams(params);
        this.setDataKey("gifts");
    }

    @Override
    public Class<? extends HAModel> getModelClass() {
        return NearAnglerModel.class;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast relies on handleCustomData having filled the rows with GiftItem objects.
        GiftItem item = (GiftItem) getItem(position);

        Bundle bundle = new Bundle();
        bundle.putSerializable("giftItem", item);
        // The gift_id goes into the query string, and the whole item goes under "giftItem" in the
        // bundle for the opened page.
        Html5Activity.newInstance(activity, Const.buildAppUrl("html/gift/show?gift_id=" + item.gift_id), "礼品兑换", bundle);

    }

    /** The adapter hands a tap on a gift's row (layout_gift_item) on as a child click. */
    @Override
    public void onItemChildClick(View view, int position) {
        if (view.getId() == R.id.layout_gift_item) onItemClick(view, position);
    }

    @Override
    protected boolean handleCustomData(List<HAModel> amodel, JsonArray records) {
        // The whole records array is turned back into a string and parsed in one step into
        // GiftItem objects, then appended after any existing models.
        List<GiftItem> giftItems = ProjectConst.getGson().fromJson(records.toString(), new TypeReference<ArrayList<GiftItem>>() {
        }.getType());
        amodel.addAll(giftItems);
        return true;
    }

    @Override
    protected void onDataLoaded(JsonObject jsonObject) {
        // Without a callback, a response, or the exchange_coin key, nothing is reported and the
        // shown total stays unchanged.
        if (refreshCallback != null && jsonObject != null && jsonObject.has("exchange_coin")) {
            refreshCallback.onExchangeCoin(jsonObject.get("exchange_coin").getAsString());
        }
    }

    public void setRefreshCallback(OnRefreshCion refreshCion) {
        refreshCallback = refreshCion;
    }

    public interface OnRefreshCion {
        void onExchangeCoin(String coin);
    }
}
