/*
 * Shows goods in a two-column staggered grid fed by a paging list helper. The arguments can carry
 * a prefetched first page with its next page number. initData shows that page once; otherwise it
 * loads through a data source whose endpoint, platform and params come from the tab model.
 * refreshPage reloads through the helper when the list is empty, and otherwise fetches a fresh
 * first page, replaces the data, resets paging and scrolls to the top. initListRvHelper must run
 * before mAdapter or mListRvHelper is used.
 */
package com.quatenix.dormelix.ui.mall.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.modulebase.widget.recyclerview.GridSpaceItemDecoration;
import com.quatenix.dormelix.Classes.mall.category.SyvaTecV3Adapter;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.home.BaseTabFragment;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;
import app.net.api.HttpResultMapper;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.util.RxSchedulers;

import io.reactivex.rxjava3.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenvaFenV3TabFragment extends BaseTabFragment {

    private SyvaTecV3Adapter mAdapter;
    private ListRVHelper<Goods> mListRvHelper;
    private BaseListRVDataSource<Goods> mDataSource;
    /**
     * Prefetched paging state, filled from the arguments and used once by initData.
     */
    private int initNextPage = 0;
    private List<Goods> initDataList;

    /**
     * When goodsList is null, neither the list nor nextPage is stored, so the fragment loads from
     * the network instead.
     */
    public static FenvaFenV3TabFragment newInstance(Tab tab, ArrayList<Goods> goodsList, int nextPage) {
        FenvaFenV3TabFragment fragment = new FenvaFenV3TabFragment();
        Bundle args = new Bundle();
        args.putParcelable("tabModel", tab);
        if (null != goodsList) {
            args.putSerializable("goodsList", goodsList);
            args.putInt("nextPage", nextPage);
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return com.quatenix.dormelix.R.layout.home_tab_fragment_feeds_layout;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        Serializable obj = getArguments().getSerializable("goodsList");
        // The instanceof test also covers a missing argument: null fails it, leaving initDataList
        // null.
        if (obj instanceof ArrayList) {
            initDataList = (List<Goods>) obj;
            initNextPage = getArguments().getInt("nextPage");
        }
    }

    @Override
    protected void onViewCreatedInit(View view, @Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void initData() {
        // The helper and adapter are created on the first initData and reused on later calls.
        if (null == mListRvHelper) {
            initListRvHelper();
        }
        if (initDataList != null) {
            mAdapter.setNewData(initDataList);
            mListRvHelper.setNextPage(initNextPage);
            // Cleared so a later initData call loads from the network instead of showing the
            // prefetched list again.
            initDataList = null;
        } else {
            mListRvHelper.load();
        }
    }

    private void initListRvHelper() {
        mDataSource = new BaseListRVDataSource<Goods>() {
            @Override
            public int apiPlatform() {
                // A request_domain of "API_REDIAO" gives platform 2; any other value, including
                // null, gives 1, because equals is called on the literal.
                return "API_REDIAO".equals(tabModel.getRequest_domain()) ? 2 : 1;
            }

            @Override
            public String module() {
                return tabModel.getRequest_url();
            }

            @Override
            public String parseMemberName() {
                // The response member that holds the goods array.
                return "goodsList";
            }

            @Override
            public List<Goods> parseListData(JsonArray data) {
                return GsonUtils.getGson().fromJson(data, new TypeToken<ArrayList<Goods>>() {
                }.getType());
            }
        };
        // Request params are added once, when the helper is built.
        mDataSource.addRequestParams(tabModel.getRequest_params());
        mAdapter = new SyvaTecV3Adapter();
        mListRvHelper = new ListRVHelper<>(this, mDataSource);
        mListRvHelper.setPageMultiStateView(this);
        mListRvHelper.setRecyclerLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mListRvHelper.setRecyclerViewItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(6f), true));
        // Builds against the fragment's root view, so the view must already exist.
        mListRvHelper.build(this.getView(), mAdapter);
        mListRvHelper.getRecyclerView().setPadding(SizeUtils.dp2px(6f), 0, SizeUtils.dp2px(6f), SizeUtils.dp2px(6f));
    }


    @Override
    public void refreshPage(JsonObject jsonObject) {
        // An empty list goes through the helper's normal load with its page states; otherwise the
        // refresh runs with a progress dialog and keeps the current list until data arrives.
        if (mAdapter.getData().isEmpty()) {
            mListRvHelper.load();
        } else {
            getRefreshApiClient()
                    .platform(2)
                    .request()
                    .map(new HttpResultMapper(0))
                    .map(new Function<JsonObject, Map<String, Object>>() {
                        @Override
                        public Map<String, Object> apply(JsonObject object) throws Exception {
                            // Packs the parsed list and the next page number into the map that
                            // refreshPageData reads; if nextPage is absent, object.get returns
                            // null and getAsInt throws.
                            Map<String, Object> map = new HashMap<>();
                            map.put("goodsList", GsonUtils.getGson().fromJson(object.get("goodsList"), new TypeToken<ArrayList<Goods>>() {
                            }.getType()));
                            map.put("nextPage", object.get("nextPage").getAsInt());
                            return map;
                        }
                    })
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new HttpResultCallback<Map<String, Object>>(ActivityUtils.getTopActivity(), "正在刷新") {
                        @Override
                        protected void _onError(String msg) {
                            // On failure only a toast is shown, and the current list stays on
                            // screen.
                            ToastUtils.showLong("加载失败");
                        }

                        @Override
                        protected void _onNext(Map<String, Object> data) {
                            refreshPageData(data);
                        }
                    });
        }
    }

    /**
     * Expects "goodsList" to be a List<Goods> and "nextPage" an Integer; a null nextPage throws
     * when unboxed to int.
     */
    public void refreshPageData(Map<String, Object> data) {
        List<Goods> goodsList = (List<Goods>) data.get("goodsList");
        int nextPage = (int) data.get("nextPage");
        mAdapter.setNewData(goodsList);
        mListRvHelper.setNextPage(nextPage);
        // Jumps to the top so the new first page is in view.
        mListRvHelper.getRecyclerView().scrollToPosition(0);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    @Override
    public void scrollToTop() {
        // Guarded because the helper exists only after initData has run.
        if (mListRvHelper != null) {
            mListRvHelper.getRecyclerView().scrollToPosition(0);
        }
    }

}
