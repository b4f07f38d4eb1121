/*
 * Drives a paged list with pull-to-refresh: build() connects a RecyclerView and an optional
 * SmartRefreshLayout from the content view to the adapter. load() and pull-to-refresh restart from
 * the first page, and the adapter's load-more footer calls onLoadMore() for the next page. Both
 * paths go through loadData(), which sends the data source's params plus a page number and wraps
 * the response in ListRvDataWarpper. It then passes the result to fillDataPage() or to the error
 * handler on the main thread. The shared state is nextPage (0 means no more pages), the refresh
 * and load-more flags, and requestGeneration, a counter each callback checks so that results from
 * superseded requests are dropped.
 */
package com.quatenix.dormelix.common.pulltorefresh;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library3.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;
import com.quatenix.modulebase.pagev2.StateListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import divider.DividerBuilder;

import com.chad.library3.adapter.base.module.BaseLoadMoreModule;


import io.reactivex.rxjava3.functions.Function;

import schedulers.IoScheduler;

import java.util.HashMap;
import java.util.Map;

import com.chad.library3.adapter.base.listener.OnLoadMoreListener;

import utils.LogUtils;

import mainthread.MainScheduler;

import multistate.MultiStateCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.ixvatec.scaffold.stateview.ViewState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.net.api.ApiRequest;
import app.net.api.ProgressSubscriber;

import app.download.NavigationUtil;

public class ListRVHelper2<T> implements OnLoadMoreListener, OnRefreshListener {

    private boolean enableItemDecoration = true;
    /**
     * Optional; when it is null, loadData subscribes without any lifecycle binding.
     */
    private LifecycleOwner lifecycleProvider;

    /**
     * Only initRecyclerView reads this, so set it through setRecyclerLayoutManager before build();
     * null selects a LinearLayoutManager.
     */
    private RecyclerView.LayoutManager mRvLayoutManager;
    private RecyclerView.ItemDecoration mItemDecoration;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mRvAdapter;
    private BaseListRVDataSource<T> mDataSource;
    private StateListener mPageStateChangeListener;// 页面状态变化监听回调
    private MultiStateCallback mMultiStateView;

    /**
     * Page number sent with the next request. load() resets it to defaultFirstPage and each
     * response replaces it with the parsed next page. The value 0 marks the last page reached,
     * which makes onLoadMore do nothing.
     */
    private int nextPage = 1;
    /**
     * With the default 0, a reset is requested as page 0. fillDataPage and the error handler
     * recognise the first page by comparing nextPage with this value.
     */
    private int defaultFirstPage = 0;
    private boolean interceptionScrollFling = false;
    private boolean enableRefresh = true;// Refresh 可用性
    private boolean noneLoadMoreView = false;
    private boolean isRefreshing;// 是否已下拉刷新,false 表示加载更多中
    private boolean isLoadingMore = false;// 是否在加载更多中
    /**
     * Bumped by load() and invalidateRequests(). Posted runnables and subscriber callbacks capture
     * it and return early if it has changed: two quick load() calls take 1 and 2, so the first
     * posted runnable does nothing.
     */
    private int requestGeneration = 0;
    /**
     * Saved by onRefresh and onLoadMore so that a failed or intercepted-empty refresh can put
     * nextPage back where it was.
     */
    private int prePageNumber;// 点击刷新或者加载更多, 点击时候的页码

    /**
     * Returns early with a log line when a requirement is missing. The adapter is stored before
     * the data-source check. Views are found by fixed ids: the RecyclerView is required and the
     * refresh layout is optional.
     */
    public void build(View contentView, BaseQuickAdapter recyclerViewAdapter) {
        if (contentView == null) {
            LogUtils.error("ContentView required...");
            return;
        }
        if (recyclerViewAdapter == null) {
            LogUtils.error("RecyclerViewAdapter required...");
            return;
        }
        this.mRvAdapter = recyclerViewAdapter;

        if (mDataSource == null) {
            LogUtils.error("dataSource required...");
            return;
        }

        View recyclerView = contentView.findViewById(R.id.lrvhRecyclerView);
        if (recyclerView == null) {
            LogUtils.error("没有在布局中找到 id=lrvhRecyclerView 的控件");
            return;
        }
        this.mRecyclerView = (RecyclerView) recyclerView;
        initRecyclerView(mRecyclerView);

        View refreshLayout = contentView.findViewById(R.id.lrvhRefreshLayout);
        if (refreshLayout != null) {
            this.mRefreshLayout = (SmartRefreshLayout) refreshLayout;
            // Only pull-to-refresh comes from this layout; further pages come from the adapter's
            // load-more module through onLoadMore.
            mRefreshLayout.setEnableAutoLoadMore(false);
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setEnableRefresh(enableRefresh);
        }
    }

    private ListRVHelper2() {
        // never invoke
    }

    public ListRVHelper2(LifecycleOwner lifecycleProvider, BaseListRVDataSource<T> source) {
        this.lifecycleProvider = lifecycleProvider;
        this.mDataSource = source;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public BaseListRVDataSource<T> getDataSource() {
        return mDataSource;
    }

    /**
     * Builds a new manager on each call from the RecyclerView's context, so build() must already
     * have found the RecyclerView.
     */
    public RecyclerView.LayoutManager getDefaultLayoutManager() {
        return new LinearLayoutManager(mRecyclerView.getContext());
    }

    /**
     * Divider colour and height come from app resources; initRecyclerView uses this when no custom
     * decoration was set.
     */
    public RecyclerView.ItemDecoration getDefaultItemDecoration() {
        DividerBuilder builder = new DividerBuilder(mRecyclerView.getContext(), 0);
        builder.setColorRes(R.color.default_divider_color);
        builder.setHeight(mRecyclerView.getResources().getDimensionPixelSize(R.dimen.default_divider_height));
        return builder.build();
    }

    /**
     * Runs inside build(), so the layout manager, the decoration and enableItemDecoration must be
     * set before then. The adapter's load-more module reports back to this helper's onLoadMore.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(mRvLayoutManager == null ? getDefaultLayoutManager() : mRvLayoutManager);
        if (enableItemDecoration) {
            recyclerView.addItemDecoration(mItemDecoration == null ? getDefaultItemDecoration() : mItemDecoration);
        }

        final BaseLoadMoreModule footer = mRvAdapter.getLoadMoreModule();
        footer.setOnLoadMoreListener(this);
        footer.setEnableLoadMore(true);

        recyclerView.setAdapter(mRvAdapter);
    }

    /** 重置加载。将重置刷新到第一页，并显示Loading视图(正如第一次进入页面一样)。 */
    public void load() {
        // Requires a build() that found the RecyclerView; otherwise it logs and returns.
        if (mRecyclerView == null) {
            if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
            LogUtils.error("ListRVHelper.build() method required!");
            return;
        }
        // Load-more is off during the reset so the footer cannot request a page while the first
        // page is pending; fillDataPage or the error handler turns it back on.
        mRvAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // The reset is posted to the view's queue, and the new generation taken here makes any
        // earlier posted work or in-flight response stale.
        final int generation = ++requestGeneration;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (generation != requestGeneration) {
                    return;
                }
                isRefreshing = true;
                nextPage = defaultFirstPage;
                loadData(generation);
            }
        });
    }

    /**
     * True while the adapter has no rows and nextPage is 0 or 1, which covers the first page under
     * either starting value: nextPage starts at 1 and defaultFirstPage defaults to 0.
     */
    private boolean isFirstLoadAndEmptyPage() {
        return mRvAdapter.getData().isEmpty() && nextPage <= 1;
    }

    /**
     * Makes every pending posted runnable and in-flight response stale without starting a new
     * request.
     */
    public void invalidateRequests() {
        requestGeneration++;
    }

    /**
     * Checks the generation again because onLoadMore posts this call. The loading state appears
     * only when the list is empty at the first page, so a refresh over existing rows keeps them
     * visible.
     */
    private void loadData(final int generation) {
        if (generation != requestGeneration) {
            return;
        }

        if (isFirstLoadAndEmptyPage()) {
            if (mMultiStateView != null)
                mMultiStateView.showLoading();
            notifyPageStateChanged(ViewState.LOADING);
        }

        // Copies the source's params into a new map before adding page, so the source's own map is
        // left unchanged.
        Map<String, String> requestParams = new HashMap<>(mDataSource.requestParams());
        requestParams.put("page", String.valueOf(nextPage));

        ApiRequest request = ApiRequest.forModule(mDataSource.module());
        request.platform = mDataSource.apiPlatform();
        request.method = mDataSource.httpMethod();
        request.putParams(requestParams);
        // A negative result code becomes a DYException and so reaches _onError. Otherwise the
        // wrapper is built from dataJsonArray when it has elements, and from data when it does
        // not.
        Observable<ListRvDataWarpper<T>> observable = ((Observable<HttpResult>) request.createObservable())
                .flatMap(new Function<HttpResult, ObservableSource<ListRvDataWarpper<T>>>() {

                    @Override
                    public ObservableSource<ListRvDataWarpper<T>> apply(HttpResult result) throws Exception {
                        if (result.code < 0) {
                            throw new DYException(result.message);
                        }
                        return Observable
                                .just(new ListRvDataWarpper<>(mDataSource,
                                        result.dataJsonArray.size() > 0 ? result.dataJsonArray : result.data));
                    }
                });
        ProgressSubscriber<ListRvDataWarpper<T>> subscriber = new ProgressSubscriber<ListRvDataWarpper<T>>() {
            @Override
            public void _onNext(ListRvDataWarpper<T> listRVDataWarpper) {
                if (generation != requestGeneration) {
                    return;
                }
                // Clears the load-more guard that onLoadMore set, then fills the page.
                isLoadingMore = false;
                fillDataPage(listRVDataWarpper);
            }

            @Override
            public void _onError(String message) {
                if (generation != requestGeneration) {
                    return;
                }
                // A failure at the first page shows the error state; a failure on a later page
                // marks only the footer as failed, so existing rows stay.
                if (nextPage == defaultFirstPage) {
                    if (mMultiStateView != null)
                        mMultiStateView.showError();
                    notifyPageStateChanged(ViewState.ERROR);
                } else {
                    mRvAdapter.getLoadMoreModule().loadMoreFail();
                }

                // 重置
                if (mRefreshLayout != null) {
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh();
                        onFinishRefresh();
                    }
                    mRefreshLayout.setEnableRefresh(enableRefresh);
                }
                mRvAdapter.getLoadMoreModule().setEnableLoadMore(true);
                isLoadingMore = false;
                // A failed refresh over existing rows puts nextPage back to the page saved in
                // onRefresh, so load-more continues from there. With an empty list, nextPage stays
                // at the first page.
                if (isRefreshing) {
                    isRefreshing = false;
                    if (!mRvAdapter.getData().isEmpty()) {
                        nextPage = prePageNumber;
                    }
                }
            }
        };
        // 没有生命周期时直接订阅，否则绑定生命周期后再订阅
        if (lifecycleProvider == null) {
            // The request runs on IoScheduler.IO and the subscriber callbacks run on the main
            // scheduler, where fillDataPage updates the views.
            observable.subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(subscriber);
            return;
        }
        observable.subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread())
                .compose(NavigationUtil.bindLifecycle(lifecycleProvider))
                .subscribeWith(subscriber);
    }

    /**
     * Handles a successful page. Example: a refresh returns 20 rows with next page 2, so the rows
     * replace the list, nextPage becomes 2, load-more is re-enabled and the footer gets
     * loadMoreComplete. An empty list instead sets nextPage to 0, and the footer gets loadMoreEnd.
     */
    private void fillDataPage(ListRvDataWarpper<T> pageData) {
        // Top-level fields are parsed only from the first page's response.
        if (nextPage == defaultFirstPage) {
            // 解析Result数据
            mDataSource.parseResultData(pageData.mJsonElement);
        }

        nextPage = pageData.mNextPage;
        // An empty or missing list overrides any parsed next page, which ends paging.
        if (pageData.mDataList == null || pageData.mDataList.isEmpty()) {
            nextPage = 0;// 没有更多数据了
        }
        if (isRefreshing) {
            // When the data source opts in, an empty refresh keeps the current rows and the
            // previous nextPage instead of clearing the list, and the source is told through
            // notificationRefreshEmtpyData.
            if ((pageData.mDataList == null || pageData.mDataList.isEmpty())
                    && mRvAdapter.getData().size() > 0 && mDataSource.interceptRefreshEmptyData()) {// 拦截下拉刷新空数据场景

                // 还原nextPage
                nextPage = prePageNumber;
                mRvAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mDataSource.notificationRefreshEmtpyData();
            } else {
                mRvAdapter.setList(pageData.mDataList);
            }

            if (mRefreshLayout != null) {
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                    onFinishRefresh();
                }
                mRefreshLayout.setEnableRefresh(enableRefresh);
            }

            isRefreshing = false;
            // nextPage>0, 表示不是第一页, 需要表示为加载更多的场景
            if (nextPage > 0) {
                mRvAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }

        } else {
            if (pageData.mDataList != null && !pageData.mDataList.isEmpty()) {
                // With interception on, a scroll in progress is stopped before the new rows are
                // appended.
                if (interceptionScrollFling && mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerView.stopScroll();
                }
                mRvAdapter.addData(pageData.mDataList);
            }

            if (mRefreshLayout != null) {
                // Turns pull-to-refresh back on after onLoadMore disabled it.
                mRefreshLayout.setEnableRefresh(enableRefresh);
            }
        }

        // Footer state is posted after the adapter update, and it is skipped if a new load started
        // in the meantime.
        final int generation = requestGeneration;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (generation != requestGeneration) {
                    return;
                }

                if (nextPage == 0) {
                    mRvAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    mRvAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });

        // 保证未填充数据时就显示空页面,除非已经有列表数据
        if (isFirstLoadAndEmptyPage()) {
            if (mMultiStateView != null)
                mMultiStateView.showEmpty();
            notifyPageStateChanged(ViewState.EMPTY);
        } else {
            if (mMultiStateView != null)
                mMultiStateView.showContent();
            notifyPageStateChanged(ViewState.CONTENT);
        }
    }

    private void notifyPageStateChanged(ViewState nextState) {
        if (mPageStateChangeListener != null) {
            mPageStateChangeListener.onStateChanged(nextState);
        }
    }

    /**
     * Saves the current page before the reset so that a failed or empty refresh can restore it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        prePageNumber = nextPage;
        load();
    }

    /**
     * Empty here; it is called right after finishRefresh() on both the success path and the error
     * path.
     */
    public void onFinishRefresh() {

    }

    /**
     * Ignored when the last page was reached (nextPage 0) or a page is already loading. Unlike
     * load(), it keeps the current generation, so a later load() or invalidateRequests() cancels
     * it.
     */
    @Override
    public void onLoadMore() {
        if (nextPage == 0 || isLoadingMore) {
            return;
        }

        this.isLoadingMore = true;
        prePageNumber = nextPage;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(false);// 加载更多期间，下拉刷新不可用
        }
        final int generation = requestGeneration;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (generation != requestGeneration) {
                    return;
                }
                loadData(generation);
            }
        });
    }

    /**
     * Puts a footer under the rows (FollowTabFragment, once its page shows content): the given view
     * as the adapter's footer, or with null the load-more footer, turned back on.
     */
    public void addFooter(View footer) {
        if (mRvAdapter == null) {
            return;
        }
        if (footer == null) {
            mRvAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            mRvAdapter.addFooterView(footer);
        }
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPrePageNumber() {
        return prePageNumber;
    }

    public void setNextPage(int nextPage) {
        // Setting 0 also ends the load-more footer immediately.
        this.nextPage = nextPage;
        if (nextPage == 0) {
            if (mRvAdapter != null) {
                mRvAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    public void setDefaultFirstPage(int defaultFirstPage) {
        // Takes effect at the next load(); it also decides which page fillDataPage and the error
        // handler treat as the first.
        this.defaultFirstPage = defaultFirstPage;
    }

    public void setPrePageNumber(int prePageNumber) {
        this.prePageNumber = prePageNumber;
    }

    /** 设置RecyclerView 自定义 布局管理器 */
    public void setRecyclerLayoutManager(RecyclerView.LayoutManager lm) {
        mRvLayoutManager = lm;
    }

    /** 设置RecyclerView 自定义 分割线 */
    public void setRecyclerViewItemDecoration(RecyclerView.ItemDecoration i) {
        mItemDecoration = i;
    }

    /** 对RecyclerView设置Pool */
    public void setRecyclerViewPool(RecyclerView.RecycledViewPool pool) {
        // Has an effect only after build() has found the RecyclerView.
        if (getRecyclerView() != null) {
            getRecyclerView().setRecycledViewPool(pool);
        }
    }

    /** 是否启用默认的分割线 */
    public void setEnableItemDecoration(boolean enableItemDecoration) {
        // initRecyclerView reads this, so it must be set before build().
        this.enableItemDecoration = enableItemDecoration;
    }

    /** 拦截RecyclerView的Fling */
    public void setInterceptionScrollFling(boolean interceptionScrollFling) {
        this.interceptionScrollFling = interceptionScrollFling;
    }

    /**
     * 设置Refresh是否可用
     *
     * @param enableRefresh
     *            true表示可用
     */
    public void setEnableRefresh(boolean enableRefresh) {
        // Only stored here; an existing refresh layout applies it at build() or after the next
        // response or error, not immediately.
        this.enableRefresh = enableRefresh;
    }

    public void setNoneLoadMoreView(boolean b) {
        this.noneLoadMoreView = b;
    }

    public void setPageMultiStateView(MultiStateCallback view) {
        mMultiStateView = view;
    }

    /** 设置页面状态监听回调 */
    public void setPageStateChangeListener(StateListener listener) {
        this.mPageStateChangeListener = listener;
    }
}
