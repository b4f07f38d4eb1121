/*
 * Base fragment for paged feed lists. When thread data is ready it builds a FeedDataSource from
 * moduleName and arrayKey, wraps it in ListRVHelper2 with a FeedMultiTypeAdapter, then starts the
 * first load through pageReload and refresh. Subclasses adjust behaviour through the overridable
 * hooks: parse pre-processing, an optional header view, first-visible position, extra RecyclerView
 * setup and item decoration. showEmpty is overridden so a list that has a header stays in the
 * content state.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.HashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class V2BasePlazaFragment extends ProjectBaseFragment {

    protected ListRVHelper2<Feed> mListRvHelper;
    protected RecyclerView mRecyclerView;
    /**
     * The module name and array key are copied into the data source inside threadDataInited, so
     * their setters only matter if called before that point.
     */
    private String moduleName = "/app/thread/threads";
    private String arrayKey = "threads";
    /**
     * Public and mutable. Its entries are added to the data source's request parameters on every
     * refresh().
     */
    public Map<String, String> params = new HashMap<>();
    private FeedDataSource mV2DataSource;
    private FeedMultiTypeAdapter mAdapter;
    /**
     * -1 means no header layout is inflated during parsing.
     */
    private int headerLayoutResId = -1;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setArrayKey(String arrayKey) {
        this.arrayKey = arrayKey;
    }

    public void setHeaderLayoutResId(int headerLayoutResId) {
        this.headerLayoutResId = headerLayoutResId;
    }

    @Override
    protected int getContentLayout() {
        return com.quatenix.dormelix.R.layout.fragment_v2_plaza_standard;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();

        // After the default parse, JSON-object results go to onPreParseResult. When a header
        // layout is configured, a new header is inflated on every parse, and it is kept only if
        // onDisplayHeaderView returns true; otherwise all headers are removed.
        this.mV2DataSource = new FeedDataSource() {
            @Override
            public void parseResultData(JsonElement data) {
                super.parseResultData(data);
                JsonObject obj = null;
                if (data instanceof JsonObject) {
                    obj = data.getAsJsonObject();
                    onPreParseResult(obj);
                }
                // A result parsed before mAdapter is assigned (later in this method) is parsed but
                // gets no header handling.
                if (mAdapter == null) {
                    return;
                } else {
                    if (obj == null) return;
                    if (headerLayoutResId != -1) {
                        // Inflating against the adapter's header container with attach set to
                        // false gives the header proper layout params without adding it yet.
                        View headerView = LayoutInflater.from(getBaseActivity()).inflate(headerLayoutResId,
                                mAdapter.getHeaderLayout(),
                                false);
                        if (onDisplayHeaderView(headerView, obj)) {
                            mAdapter.setHeaderView(headerView);
                        } else {
                            mAdapter.removeAllHeaderView();
                        }
                    }
                }
            }
        };
        this.mV2DataSource.setModuleName(moduleName);
        this.mV2DataSource.setArrayKey(arrayKey);
        this.mListRvHelper = new ListRVHelper2<Feed>(this, this.mV2DataSource) {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

            }
        };

        this.mListRvHelper.setPageMultiStateView(this);
        // The same pool is handed to the adapter and set on the RecyclerView after build.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        this.mAdapter = new FeedMultiTypeAdapter(viewPool, false);
        this.mListRvHelper.setEnableItemDecoration(enableItemDecoration());
        this.mListRvHelper.build(rootView, this.mAdapter);
        this.mRecyclerView = this.mListRvHelper.getRecyclerView();
        this.mRecyclerView.setRecycledViewPool(viewPool);
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            private int firstVisiblePosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView,
                                   int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Casts to LinearLayoutManager, so the helper must build the RecyclerView with a
                // linear or grid layout manager. onFirstVisibleChange is called on every scroll
                // event, even when the first visible position has not changed.
                LinearLayoutManager flowLayoutManager = (LinearLayoutManager) mListRvHelper.getRecyclerView().getLayoutManager();
                firstVisiblePosition = flowLayoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = flowLayoutManager.findLastVisibleItemPosition();
                onFirstVisibleChange(firstVisiblePosition);
            }
        });
        // The subclass hook runs after the helper has built the list and before the first load
        // starts.
        this.cofingRecyclerView(this.mRecyclerView);
        pageReload();
    }

    public void onItemClickCallback(View itemView,
                                    int position,
                                    HomeFeeds item) {

    }

    public void onFirstVisibleChange(int firstPosition) {

    }

    public void cofingRecyclerView(RecyclerView recyclerView) {

    }

    @Override
    protected void pageReload() {
        super.pageReload();
        refresh();
    }


    /**
     * Does nothing until threadDataInited has created the helper and data source, so calls made
     * before then load nothing.
     */
    public void refresh() {
        if (this.mListRvHelper != null && this.mV2DataSource != null) {
            this.mV2DataSource.addRequestParams(this.params);
            this.mListRvHelper.load();
        }
    }

    protected boolean enableItemDecoration() {
        return false;
    }

    public void onPreParseResult(JsonObject obj) {

    }

    public boolean onDisplayHeaderView(View view, JsonObject rawJSON) {
        return false;
    }

    @Override
    public void showEmpty() {
        // With at least one header present, an empty result still shows the content view so the
        // header stays visible.
        if(this.mAdapter != null && this.mAdapter.getHeaderLayoutCount() > 0){
            this.showContent();
        }else{
            super.showEmpty();
        }
    }
}
