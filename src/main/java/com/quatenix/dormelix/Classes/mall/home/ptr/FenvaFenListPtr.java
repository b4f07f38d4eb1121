/*
 * Feeds a pull-to-refresh recycler list of mall home recommendations. initViews points the base
 * list at the store home endpoint and names the response key holding the items, and
 * handleCustomData turns that JSON array into CatesRecommend rows. A tap on a row's header image
 * logs an analytics event and opens the row's link. Loading more is switched off, so the list
 * fills only on refresh.
 */
package com.quatenix.dormelix.Classes.mall.home.ptr;

import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.mall.home.model.CatesRecommend;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FenvaFenListPtr extends BaseRvPullToRefresh {
    public static FenvaFenListPtr create() {
        return new FenvaFenListPtr();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more request, so pages beyond the first are never
        // fetched.
        return false;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Drops taps that come too soon after the previous one, so a double tap opens the link
        // once.
        if (CommTool.isFastClick()) {
            return;
        }

        CatesRecommend model = (CatesRecommend) getItem(position);

        switch (view.getId()) {
            case R.id.mall_item_top_img:
                if (model.recommendInfo != null) {
                    // The event name uses the 1-based row, so position 0 logs mall_goodsHeader_1.
                    MobclickAgent.onEvent(getActivity(), "mall_goodsHeader_" + (position + 1));
                    CommLinkModel commLinkModel = new CommLinkModel(model.recommendInfo.target, model.recommendInfo.target_val, model.recommendInfo.title);
                    FishCommLinkUtil.getInstance((ProjectBaseFragment) getFragment()).bannerClick(commLinkModel);
                }
                break;
        }
    }

    @Override
    public Class<CatesRecommend> getModelClass() {
        return CatesRecommend.class;
    }

    @Override
    public void initViews() {

        setUrl("html/store/home");

        model = RvModel.create(activity, url)
                .setModelType(RvModel.MODEL_TYPE.OKHTTP)
                .setParams(params)
                .setClientType(ClientTypeEnum.MALL);

        // The response items are looked up under this key.
        setDataKey("recommends");

        refreshLayout.setFillHeader(true);
    }

    @Override
    protected int getDividerSize() {
        return 0;
    }

    @Override
    protected boolean handleCustomData(List<HAModel> data, JsonArray dataArray) {

        if (dataArray != null) {
            Gson gson = new GsonBuilder().create();
            // The TypeToken keeps the element type, so the array parses into CatesRecommend
            // objects rather than generic maps; the raw List cast lets those rows join the HAModel
            // list.
            data.addAll((List) gson.fromJson(dataArray.toString(), new TypeToken<ArrayList<CatesRecommend>>() {
            }.getType()));
        }

        // Returns true in every case, including a null array where nothing is added.
        return true;
    }
}
