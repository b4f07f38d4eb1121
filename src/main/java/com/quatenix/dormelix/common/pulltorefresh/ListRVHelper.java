/*
 * Drives a paged, pull-to-refresh list. It binds a RecyclerView and an optional SmartRefreshLayout
 * found in a content view, then loads pages through ApiRequest using the request settings and
 * parsing of a BaseListRVDataSource. load() and pull-to-refresh restart from defaultFirstPage, and
 * the adapter's load-more callback fetches nextPage. A generation counter, captured by every
 * posted runnable and subscriber, turns work from superseded requests into a no-op. build() must
 * run before load(), and layout manager, decoration, load-more-view and item-decoration settings
 * must be set before build() to take effect.
 */
package com.quatenix.dormelix.common.pulltorefresh;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;
import com.quatenix.modulebase.pagev2.StateListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.net.api.ApiRequest;
import app.net.api.ProgressSubscriber;

import io.reactivex.rxjava3.functions.Function;

import multistate.MultiStateCallback;

import com.ixvatec.scaffold.stateview.ViewState;

import schedulers.IoScheduler;

import mainthread.MainScheduler;

import app.download.NavigationUtil;

import divider.DividerBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Implements both listener interfaces itself, so build registers this same object for adapter
 * load-more and for pull-to-refresh.
 */
public class ListRVHelper<T> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set when the posted part of load() starts and cleared once its response or error is handled.
     * It tells fillDataPage to replace the list rather than append to it.
     */
    private boolean isRefreshing;
    private LifecycleOwner lifecycleProvider;
    private RecyclerView.ItemDecoration mItemDecoration;
    private MultiStateCallback mMultiStateView;
    private StateListener mPageStateChangeListener;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private BaseQuickAdapter mRvAdapter;
    private RecyclerView.LayoutManager mRvLayoutManager;
    /**
     * Page to fall back to when a refresh fails or is intercepted. It is saved by onRefresh and
     * onLoadMoreRequested before nextPage changes.
     */
    private int prePageNumber;
    private boolean enableItemDecoration = true;
    /**
     * Sent as "page" on the next request. A value of 0 makes onLoadMoreRequested ignore calls, and
     * it is forced to 0 whenever a page comes back empty.
     */
    private int nextPage = 1;
    /**
     * Page a refresh starts from. _onError and fillDataPage also compare against it to recognise a
     * first-page response.
     */
    private int defaultFirstPage = 0;
    private boolean interceptionScrollFling = false;
    private boolean enableRefresh = true;
    private boolean noneLoadMoreView = false;
    private BaseListRVDataSource<T> mDataSource = null;
    /**
     * Stops onLoadMoreRequested from starting a second page request while one is outstanding. Both
     * response paths clear it.
     */
    private boolean isLoadingMore = false;
    /**
     * Bumped by load and invalidateRequests. Work that holds an older value does nothing, so a
     * late load-more response cannot append onto a list that a refresh has since replaced.
     */
    private int requestGeneration = 0;

    public ListRVHelper(LifecycleOwner lifecycleProvider, BaseListRVDataSource<T> dataSource) {
        this.lifecycleProvider = lifecycleProvider;
        this.mDataSource = dataSource;
    }

    /**
     * A custom layout manager or decoration takes priority over the defaults. The defaults read
     * mRecyclerView's context, so build assigns mRecyclerView before calling this.
     */
    private void initRecyclerView(RecyclerView rv) {
        RecyclerView.LayoutManager layoutManager = this.mRvLayoutManager;
        if (layoutManager == null) {
            layoutManager = getDefaultLayoutManager();
        }
        rv.setLayoutManager(layoutManager);
        if (this.enableItemDecoration) {
            RecyclerView.ItemDecoration itemDecoration = this.mItemDecoration;
            if (itemDecoration == null) {
                itemDecoration = getDefaultItemDecoration();
            }
            rv.addItemDecoration(itemDecoration);
        }
        this.mRvAdapter.setLoadMoreView(this.noneLoadMoreView ? new NoneLoadMoreView() : new UniteLoadMoreView());
        this.mRvAdapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(this.mRvAdapter);
    }

    /**
     * Each missing prerequisite is logged and ends the call, leaving mRecyclerView null so load()
     * later stops early. The adapter is stored before the data-source check, so it is kept even
     * when that check fails.
     */
    public void build(View contentView, BaseQuickAdapter adapter) {
        if (contentView == null) {
            LogUtils.log("ContentView required...");
            return;
        }
        if (adapter == null) {
            LogUtils.log("RecyclerViewAdapter required...");
            return;
        }
        this.mRvAdapter = adapter;
        if (this.mDataSource == null) {
            LogUtils.log("dataSource required...");
            return;
        }
        View mRvView = contentView.findViewById(R.id.lrvhRecyclerView);
        if (mRvView == null) {
            LogUtils.log("没有在布局中找到 id=lrvhRecyclerView 的控件");
            return;
        }
        RecyclerView recyclerView = (RecyclerView) mRvView;
        this.mRecyclerView = recyclerView;
        initRecyclerView(recyclerView);
        // The refresh layout is optional; without it the list is reloaded only through load().
        View refreshLayout = contentView.findViewById(R.id.lrvhRefreshLayout);
        if (refreshLayout != null) {
            SmartRefreshLayout srl = (SmartRefreshLayout) refreshLayout;
            this.mRefreshLayout = srl;
            // Auto load-more off; this helper, the same object that receives onRefresh, is the
            // refresh listener.
            srl.setEnableAutoLoadMore(false);
            srl.setOnRefreshListener(this);
            srl.setEnableRefresh(this.enableRefresh);
        }
    }

    public BaseListRVDataSource<T> getDataSource() {
        return this.mDataSource;
    }

    public RecyclerView.ItemDecoration getDefaultItemDecoration() {
        DividerBuilder lineWidthBuilder = new DividerBuilder(this.mRecyclerView.getContext(), 0);
        lineWidthBuilder.colorRes(R.color.default_divider_color);
        lineWidthBuilder.size(this.mRecyclerView.getResources().getDimensionPixelSize(R.dimen.default_divider_height));
        return lineWidthBuilder.build();
    }

    public RecyclerView.LayoutManager getDefaultLayoutManager() {
        return new LinearLayoutManager(this.mRecyclerView.getContext());
    }

    public int getNextPage() {
        return this.nextPage;
    }

    public int getPrePageNumber() {
        return this.prePageNumber;
    }

    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return this.mRefreshLayout;
    }

    /**
     * Runs one request for nextPage. It returns at once if the generation is stale, so a request
     * queued before a newer load() is never sent.
     */
    private void loadData(final int generation) {
        if (generation != this.requestGeneration) {
            return;
        }
        // The loading state appears only while the adapter is empty and nextPage is at most 1, so
        // refreshing a list that already has rows keeps those rows visible.
        if (isFirstLoadAndEmptyPage()) {
            MultiStateCallback multiStateCallback = this.mMultiStateView;
            if (multiStateCallback != null) {
                multiStateCallback.showLoading();
            }
            notifyPageStateChanged(ViewState.LOADING);
        }
        // Copies the data source's params so that adding "page" does not write into its long-lived
        // map.
        Map<String, String> postData = new HashMap<>(this.mDataSource.requestParams());
        postData.put("page", String.valueOf(this.nextPage));
        ApiRequest requestBuild = ApiRequest.forModule(this.mDataSource.module());
        requestBuild.platform = this.mDataSource.apiPlatform();
        requestBuild.method = this.mDataSource.httpMethod();
        requestBuild.putParams(postData);
        // A negative result code becomes a DYException and takes the error path. Otherwise the
        // wrapper gets dataJsonArray when it is non-empty and the raw data element when it is not.
        Observable apiDataArrayBuild = requestBuild.createObservable().flatMap(new Function<HttpResult, ObservableSource>() {

            @Override // function.Function
            public ObservableSource apply(HttpResult result) throws Exception {
                int code = result.code;
                if (code < 0) {
                    throw new DYException(result.message);
                }
                return Observable.just(new ListRvDataWarpper<>(ListRVHelper.this.mDataSource,
                        result.dataJsonArray.size() > 0 ? result.dataJsonArray : result.data));
            }
        });
        ProgressSubscriber listener = new ProgressSubscriber<ListRvDataWarpper<T>>() {

            @Override // app.net.api.ProgressSubscriber
            public void _onNext(ListRvDataWarpper<T> arrayDataWarpper) {
                // A stale response is dropped entirely. A current one clears isLoadingMore before
                // the page is applied.
                if (generation == ListRVHelper.this.requestGeneration) {
                    ListRVHelper.this.isLoadingMore = false;
                    ListRVHelper.this.fillDataPage(arrayDataWarpper);
                }
            }

            @Override // app.net.api.ProgressSubscriber
            public void _onError(String msg) {
                if (generation == ListRVHelper.this.requestGeneration) {
                    // A failure while nextPage equals defaultFirstPage counts as a first-page
                    // failure and shows the error state. On any other page, only load-more is
                    // marked failed and the rows stay.
                    if (ListRVHelper.this.nextPage == ListRVHelper.this.defaultFirstPage) {
                        if (ListRVHelper.this.mMultiStateView != null) {
                            ListRVHelper.this.mMultiStateView.showError();
                        }
                        ListRVHelper.this.notifyPageStateChanged(ViewState.ERROR);
                    } else {
                        ListRVHelper.this.mRvAdapter.loadMoreFail();
                    }
                    // Only a refresh that is actually spinning is finished, followed by the
                    // onFinishRefresh hook.
                    if (!(ListRVHelper.this.getRefreshLayout() == null || ListRVHelper.this.getRefreshLayout().getState() != RefreshState.Refreshing || ListRVHelper.this.getRefreshLayout() == null)) {
                        ListRVHelper.this.getRefreshLayout().finishRefresh();
                        ListRVHelper.this.onFinishRefresh();
                    }
                    if (ListRVHelper.this.getRefreshLayout() != null) {
                        ListRVHelper.this.getRefreshLayout().setEnableRefresh(ListRVHelper.this.enableRefresh);
                    }
                    // Load-more and pull-to-refresh are both re-enabled so either one can retry.
                    ListRVHelper.this.mRvAdapter.setEnableLoadMore(true);
                    ListRVHelper.this.isLoadingMore = false;
                    // A failed refresh of a non-empty list restores the page saved before it. For
                    // example, onRefresh saves nextPage 4 and load() resets it to 0; after the
                    // error it is 4 again, so load-more continues past the rows still shown.
                    if (ListRVHelper.this.isRefreshing) {
                        ListRVHelper.this.isRefreshing = false;
                        if (!ListRVHelper.this.mRvAdapter.getData().isEmpty()) {
                            ListRVHelper.this.nextPage = ListRVHelper.this.prePageNumber;
                        }
                    }
                }
            }
        };
        // The request runs on the IO scheduler and results arrive on the main-thread scheduler.
        // With a lifecycle owner, the chain is also bound to it through
        // NavigationUtil.bindLifecycle.
        if (this.lifecycleProvider == null) {
            apiDataArrayBuild.subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(listener);
        } else {
            apiDataArrayBuild.subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).compose(NavigationUtil.bindLifecycle(this.lifecycleProvider)).subscribeWith(listener);
        }
    }

    /**
     * Makes every queued runnable and in-flight response stale without starting a new request.
     */
    public void invalidateRequests() {
        this.requestGeneration++;
    }

    /**
     * Before build, this only finishes any running refresh so its spinner does not stay up, then
     * logs and returns.
     */
    public void load() {
        if (this.mRecyclerView == null) {
            SmartRefreshLayout smartRefreshLayout = this.mRefreshLayout;
            if (!(smartRefreshLayout == null || smartRefreshLayout.getState() != RefreshState.Refreshing || this.mRefreshLayout == null)) {
                this.mRefreshLayout.finishRefresh();
            }
            LogUtils.log("ListRVHelper.build() method required!");
            return;
        }
        // The new generation is claimed at once, so earlier work becomes stale right away. The
        // page reset and the request wait for the posted runnable.
        final int generation = this.requestGeneration + 1;
        this.requestGeneration = generation;
        // Load-more stays off until the first page arrives, so it cannot fire against the list
        // that is being replaced.
        this.mRvAdapter.setEnableLoadMore(false);
        this.mRecyclerView.post(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                if (generation == ListRVHelper.this.requestGeneration) {
                    ListRVHelper.this.isRefreshing = true;
                    ListRVHelper.this.nextPage = ListRVHelper.this.defaultFirstPage;
                    ListRVHelper.this.loadData(generation);
                }
            }
        });
    }

    /**
     * Hook called after a running refresh is finished, on both success and error. It does nothing
     * by default.
     */
    public void onFinishRefresh() {
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        // nextPage 0 means there are no more pages. The isLoadingMore flag folds repeated
        // callbacks into one request.
        if (this.nextPage != 0) {
            boolean wasLoadingMore = this.isLoadingMore;
            this.isLoadingMore = true;
            if (!wasLoadingMore) {
                this.prePageNumber = this.nextPage;
                SmartRefreshLayout smartRefreshLayout = this.mRefreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.setEnableRefresh(false);
                }
                // Captures the current generation without bumping it, so a later load() or
                // invalidateRequests cancels this page.
                final int generation = this.requestGeneration;
                this.mRecyclerView.post(new Runnable() {

                    @Override // java.lang.Runnable
                    public void run() {
                        if (generation == ListRVHelper.this.requestGeneration) {
                            ListRVHelper.this.loadData(generation);
                        }
                    }
                });
            }
        }
    }

    public void onPause() {
    }

    @Override // refreshlistener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        // Saves the page before load() resets nextPage, so a failed or intercepted refresh can
        // restore it.
        this.prePageNumber = this.nextPage;
        load();
    }

    public void setDefaultFirstPage(int defaultFirstPage) {
        this.defaultFirstPage = defaultFirstPage;
    }

    public void setEnableItemDecoration(boolean enableItemDecoration) {
        this.enableItemDecoration = enableItemDecoration;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setInterceptionScrollFling(boolean interceptionScrollFling) {
        this.interceptionScrollFling = interceptionScrollFling;
    }

    /**
     * Has no effect before build, because the adapter is stored there. After build it replaces the
     * view chosen from noneLoadMoreView.
     */
    public void setLoadMoreView(LoadMoreView view) {
        BaseQuickAdapter baseQuickAdapter = this.mRvAdapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setLoadMoreView(view);
        }
    }

    /**
     * Setting 0 marks the end of the list and tells the adapter at once, if one exists.
     */
    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
        if (nextPage == 0) {
            BaseQuickAdapter baseQuickAdapter = this.mRvAdapter;
            if (baseQuickAdapter != null) {
                baseQuickAdapter.loadMoreEnd();
            }
        }
    }

    public void setNoneLoadMoreView(boolean noneLoadMoreView) {
        this.noneLoadMoreView = noneLoadMoreView;
    }

    public void setPageMultiStateView(MultiStateCallback mMultiStateView) {
        this.mMultiStateView = mMultiStateView;
    }

    public void setPageStateChangeListener(StateListener mPageStateChangeListener) {
        this.mPageStateChangeListener = mPageStateChangeListener;
    }

    public void setPrePageNumber(int prePageNumber) {
        this.prePageNumber = prePageNumber;
    }

    public void setRecyclerLayoutManager(RecyclerView.LayoutManager manager) {
        this.mRvLayoutManager = manager;
    }

    public void setRecyclerViewItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
    }

    public void setRecyclerViewPool(RecyclerView.RecycledViewPool pool) {
        if (getRecyclerView() != null) {
            getRecyclerView().setRecycledViewPool(pool);
        }
    }

    /**
     * The cutoff is 1, not defaultFirstPage: an empty adapter counts as a first load while
     * nextPage is 0 or 1.
     */
    private boolean isFirstLoadAndEmptyPage() {
        return this.mRvAdapter.getData().isEmpty() && this.nextPage <= 1;
    }

    private void fillDataPage(final ListRvDataWarpper<T> result) {
        // This check runs before nextPage is overwritten, because it relies on nextPage still
        // being the page that was requested.
        if (this.nextPage == this.defaultFirstPage) {
            this.mDataSource.parseResultData(result.mJsonElement);
        }
        this.nextPage = result.mNextPage;
        List<T> dataList = result.mDataList;
        // An empty page forces nextPage to 0 whatever the response said, which ends paging.
        if (dataList == null || dataList.isEmpty()) {
            this.nextPage = 0;
        }
        if (this.isRefreshing) {
            // The new rows replace the old ones unless the new list is empty, the adapter already
            // has rows and the data source intercepts empty refreshes. For example, with 30 rows
            // shown and prePageNumber 3, an intercepted empty refresh keeps the 30 rows, sets
            // nextPage back to 3 and calls notificationRefreshEmtpyData. Without interception, the
            // list is cleared instead.
            if (!(dataList == null || dataList.isEmpty()) || this.mRvAdapter.getData().size() <= 0 || !this.mDataSource.interceptRefreshEmptyData()) {
                this.mRvAdapter.setNewData(result.mDataList);
            } else {
                this.nextPage = this.prePageNumber;
                this.mRvAdapter.setEnableLoadMore(true);
                this.mDataSource.notificationRefreshEmtpyData();
            }
            SmartRefreshLayout smartRefreshLayout = this.mRefreshLayout;
            if (smartRefreshLayout != null && this.mRefreshLayout.getState() == RefreshState.Refreshing) {
                this.mRefreshLayout.finishRefresh();
                onFinishRefresh();
            }
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableRefresh(this.enableRefresh);
            }
            this.isRefreshing = false;
            // Load-more, turned off by load(), is turned back on here only when another page
            // exists.
            if (this.nextPage > 0) {
                this.mRvAdapter.setEnableLoadMore(true);
            }
        } else {
            List<T> moreDataList = result.mDataList;
            // An empty load-more page appends nothing; nextPage is already 0, so the posted step
            // below ends paging.
            if (!(moreDataList == null || moreDataList.isEmpty())) {
                if (this.interceptionScrollFling && this.mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    this.mRecyclerView.stopScroll();
                }
                this.mRvAdapter.addData(result.mDataList);
            }
            SmartRefreshLayout refreshLayout = this.mRefreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(this.enableRefresh);
            }
        }
        // The end or completion signal is posted with the same generation check. At the end,
        // parseEndResultData receives the raw element before loadMoreEnd is called.
        final int generation = this.requestGeneration;
        this.mRecyclerView.post(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                if (generation == ListRVHelper.this.requestGeneration) {
                    if (ListRVHelper.this.nextPage == 0) {
                        ListRVHelper.this.mDataSource.parseEndResultData(result.mJsonElement);
                        ListRVHelper.this.mRvAdapter.loadMoreEnd();
                        return;
                    }
                    ListRVHelper.this.mRvAdapter.loadMoreComplete();
                }
            }
        });
        // The page state follows the adapter after the update. For example, a first page with no
        // rows leaves the adapter empty and nextPage 0, so EMPTY is shown. Any rows, or a nextPage
        // above 1, show CONTENT.
        if (!isFirstLoadAndEmptyPage()) {
            MultiStateCallback multiStateCallback = this.mMultiStateView;
            if (multiStateCallback != null) {
                multiStateCallback.showContent();
            }
            notifyPageStateChanged(ViewState.CONTENT);
            return;
        }
        MultiStateCallback emptyStateCallback = this.mMultiStateView;
        if (emptyStateCallback != null) {
            emptyStateCallback.showEmpty();
        }
        notifyPageStateChanged(ViewState.EMPTY);
    }

    private void notifyPageStateChanged(ViewState viewState) {
        StateListener stateListener = this.mPageStateChangeListener;
        if (stateListener != null) {
            stateListener.onStateChanged(viewState);
        }
    }

    /**
     * Leaves the data source null, so build stops at its data-source check.
     */
    private ListRVHelper() {
    }
}
