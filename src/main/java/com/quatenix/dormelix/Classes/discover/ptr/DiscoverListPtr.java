/*
 * Shows a list of discover menu entries fetched from common/faxian under the menu2 key. A tap on
 * an entry is turned into a link action through FishCommLinkUtil. Loading more is switched off, so
 * the list only refreshes.
 */
package com.quatenix.dormelix.Classes.discover.ptr;

import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.quatenix.dormelix.Classes.discover.model.DiscoverMenu;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.pullToRefresh.BaseRvPullToRefresh;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class DiscoverListPtr extends BaseRvPullToRefresh{

    public static DiscoverListPtr setupRecyclerView(){
        return new DiscoverListPtr();
    }
    @Override
    public void onItemChildClick(View view, final int position) {
        // No login check is made here, unlike the other lists. Tapping an entry works for any
        // user.
        DiscoverMenu menu = (DiscoverMenu) getItem(position);
        switch (view.getId())
        {
            case R.id.discover_item_id:
                // The target, target_val and name of the entry become the link model that
                // bannerClick acts on.
                CommLinkModel linkModel = new CommLinkModel(menu.target,menu.target_val,menu.name);
                FishCommLinkUtil.getInstance((ProjectBaseFragment) getFragment()).bannerClick(linkModel);
                break;
        }
    }

    @Override
    public void initViews() {
        setUrl("common/faxian");
        model = RvModel.with(activity, url).params(params);
        setDataKey("menu2");
    }

    @Override
    protected boolean handleCustomData(List<HAModel> temporaryItems, JsonArray inDatas) {
        // A null array adds no items but still returns true, so an empty response shows an empty
        // list.
        if(inDatas!=null) {
            final List<DiscoverMenu> posts = new GsonBuilder().create()
                    .fromJson(inDatas.toString(), new TypeToken<ArrayList<DiscoverMenu>>() {
                    }.getType());
            temporaryItems.addAll(posts);
        }
        return true;
    }

    @Override
    public Class<DiscoverMenu> getModelClass() {
        return DiscoverMenu.class;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
