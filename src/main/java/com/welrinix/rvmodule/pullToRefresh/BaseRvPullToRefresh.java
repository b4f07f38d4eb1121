/*
 * Runs a paged RecyclerView list inside a pull-to-refresh layout. A host sets the fragment or view
 * and any preset rows, then calls attach: it finds the list and refresh views, lets the subclass
 * configure itself in initViews, and then builds the layout manager, dividers and adapter.
 * Pull-down refresh and load-more both go through requestData. It merges params into the request
 * model, registers a callback with RVHttpTaskObserver and sends the request. The callback turns
 * the response array into rows, appends a trailing status row and reports the view state.
 * pageIndex is shared state: zero asks for the first page, and after a response it holds the
 * server's nextPage, so zero then stops further load-more requests.
 */
package com.welrinix.rvmodule.pullToRefresh;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RVHttpTaskObserver;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.rvmodule.rvheader.BGANewFishRefreshViewHolder;
import com.welrinix.test.rvmoduletest.Divider;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.BaseFragment;
import com.welrinix.widget.rv.config.GrideLayoutConfig;
import com.welrinix.widget.rv.divider.DividerGridItemDecoration;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the row class through getModelClass. Every parsed row, status row and header
 * row is made from it with its no-argument constructor, so that constructor must be accessible.
 */
public abstract class BaseRvPullToRefresh implements BGAOnItemChildClickListener, BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    public static final String TAG = BaseRvPullToRefresh.class.getSimpleName();
    //recyclerview 使用默认时的默认divider大小
    private int dividerSize = 1;
    /**
     * Key under the response's data object whose array holds the rows. When data lacks this key,
     * the response's top-level array is used instead.
     */
    private String dataKey = "squares";

    /**
     * Pushed to the refresh layout only inside setPullDownEnabled, and only once the refresh
     * layout has been found.
     */
    private boolean pullDownEnabled = true;
    protected String url = "app/fishings/comments";
    /**
     * When non-null, attach looks up the list and refresh views inside this view instead of the
     * activity.
     */
    protected View view;

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }


    public String getDataKey() {
        return dataKey;
    }

    protected ParentActivity getActivity() {
        return activity;
    }

    protected ParentActivity activity;

    @Deprecated
    public void setView(View view) {
        this.view = view;
    }

    private BaseFragment fragment;
    protected BGARecyclerViewAdapter adapter;
    /**
     * Position scrolled to after preset rows are shown in setupRecyclerView. It is not used when
     * the list starts empty.
     */
    protected int initialPosition = -1;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Request model for every page. refresh, loadPage and load-more dereference it, so it must be
     * non-null before any of them runs.
     */
    protected RvModel model;
    /**
     * Extra request parameters, copied into model.params on every request. putAll means a later
     * value for the same key replaces the earlier one.
     */
    protected Map<String, String> params = new HashMap<>();
    protected RecyclerView recyclerView;
    protected BGARefreshLayout refreshLayout;
    protected int pageIndex = 0;
    /**
     * Set by refresh so that the next successful response empties the adapter once before new rows
     * are added.
     */
    private boolean refreshing = false;
    /**
     * Preset rows shown at setup, before any request completes.
     */
    private List<HAModel> models = new ArrayList<>();
    /**
     * When set before attach, the list uses a grid layout; otherwise it uses a vertical linear
     * one.
     */
    private GrideLayoutConfig gridConfig;

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
        // The view comes from fragment.getView(), so call this after the fragment has created its
        // view and before attach.
        this.view = fragment.getView();
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public BGARecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BGARefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setInitialPosition(int initialPosition) {
        this.initialPosition = initialPosition;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Copies into a fresh list, so the status row appended at setup does not change the caller's
     * list. A null list becomes empty.
     */
    public void setModels(List<? extends HAModel> models) {
        if (models == null) {
            this.models = new ArrayList<>();
        } else {
            this.models = new ArrayList<>(models);
        }
    }

    public BaseRvPullToRefresh addParams(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }


    /**
     * Call the setters for fragment, view, grid config, preset rows, page index and initial
     * position before this, because setupRecyclerView reads them. Null arguments are only logged,
     * not rejected.
     */
    public BaseRvPullToRefresh attach(ParentActivity activity, BGARecyclerViewAdapter adapter) {
        if (adapter == null) {
            DLog.e(TAG, "mAdapter is not set,please check it!");
        }
        if (activity == null) {
            DLog.e(TAG, "activity is null,please check it!");
        }
        this.adapter = adapter;
        this.activity = activity;
        if (view != null) {
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_recyclerview_data);
            refreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_recyclerview_refresh);
        } else {
            recyclerView = (RecyclerView) this.activity.findViewById(R.id.rv_recyclerview_data);
            refreshLayout = (BGARefreshLayout) this.activity.findViewById(R.id.rl_recyclerview_refresh);

        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshViewHolder(new BGANewFishRefreshViewHolder(this.activity, true));
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        // initViews runs after the views are found and before setupRecyclerView, so settings it
        // makes take effect in the setup.
        initViews();
        setupRecyclerView();
        return this;
    }


    /**
     * For a host that lays the adapter's rows out itself (no list or refresh view): keeps the host and
     * adapter, lets the subclass set up its request and listeners, and takes the rows' child taps.
     */
    public BaseRvPullToRefresh init(ParentActivity activity, BGARecyclerViewAdapter adapter) {
        this.adapter = adapter;
        this.activity = activity;
        initViews();
        this.adapter.setOnItemChildClickListener(this);
        return this;
    }

    public abstract void initViews();

    public abstract Class<? extends HAModel> getModelClass();


    /**
     * Removing "page" here and sending page 0 makes the request ask for the first page with no
     * page parameter.
     */
    public void refresh() {
        pageIndex = 0;
        refreshing = true;
        model.params.remove("page");
        requestData(pageIndex);
    }


    protected void loadPage(int pageIndex) {
        this.pageIndex = pageIndex;
        requestData(pageIndex);
    }

    //现在默认加载父类的页数类型都是Integer,在特殊情况下可以另外开俩个函数指定子类也是String
    private void requestData(final int page) {
        // Stored params are merged on every call, so keys added with addParams stay on all later
        // pages.
        model.params.putAll(params);

        // A positive page is sent as a string, so page 3 becomes "3". Page 0 drops the key so the
        // first page is requested without it.
        if (page > 0) {
            model.params.put("page", page + "");
        } else {
            model.params.remove("page");
        }

        // The callback is registered under model.taskKey before model.request(), so the response
        // is delivered to it.
        RVHttpTaskObserver.getInstance().addTask(model, model.taskKey, 46, new RVHttpTaskObserver.RVHttpTaskBlock() {
            @Override
            public void block(final RvModel objs) {
                JsonArray pageArray;
                // messageType 4 handles a server response and 8 shows a load failure. Any other
                // type leaves the list and state untouched.
                switch (objs.messageType) {
                    case 4:
                        // Both end calls are made because the request may have started from either
                        // a pull-down or a load-more.
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                            refreshLayout.endLoadingMore();
                        }

                        // A negative response code shows the server's message and the error state,
                        // and leaves the current rows as they are.
                        if (objs.response.code < 0) {
                            ToastUtil.showMessage(getActivity(), objs.response.message);
                            setViewState(MultiStateView.ViewState.ERROR);
                        } else {
                            JsonObject data = objs.response.data;
                            // pageIndex is still zero here only for a first-page request, so
                            // onDataLoaded sees only first-page data.
                            if (pageIndex == 0) {
                                onDataLoaded(data);
                            }
                            // If the value under dataKey is not an array, getAsJsonArray throws
                            // and pageArray stays null, which is handled like an empty page.
                            if (data != null && data.has(dataKey)) {
                                pageArray = null;
                                try {
                                    pageArray = data.getAsJsonArray(dataKey);
                                } catch (Exception e) {

                                }
                            } else {
                                pageArray = objs.response.dataJsonArray;
                            }
                            if (refreshing) {
                                adapter.clear();
                                refreshing = false;
                            }
                            // With no new rows, at most one row in the adapter and adapter.b()
                            // false, the list shows EMPTY. The break then skips onPageLoaded and
                            // the CONTENT state.
                            if (pageArray == null || pageArray.size() == 0) {
                                if ((adapter.getItemCount() == 0 || adapter.getItemCount() == 1) && !adapter.b()) {
                                    setViewState(MultiStateView.ViewState.EMPTY);
                                    break;
                                }
                            }
                            // New rows are appended to the list returned by getData and handed
                            // back with setData at the end of each branch.
                            List<HAModel> modelList = adapter.getData();
                            // First page: the adapter is cleared and rebuilt from this response.
                            if (pageIndex == 0) {
                                adapter.clear();
                                // A subclass whose handleCustomData returns true fills modelList
                                // itself, and the default parsing is skipped.
                                if (pageArray != null && !handleCustomData(modelList, pageArray)) {
                                    // Each element is parsed into a new row instance. The first
                                    // element that fails to parse stops the loop, so the rows
                                    // before it are kept.
                                    for (int i = 0, size = pageArray.size(); i < size; i++) {
                                        try {
                                            HAModel model = (HAModel) getModelClass().newInstance();
                                            model.parseJson(pageArray.get(i).getAsJsonObject());
                                            modelList.add(model);
                                        } catch (Exception e) {

                                            break;
                                        }
                                    }
                                }

                                // nextPage from the server becomes the next request's page. For
                                // example, nextPage 2 makes the next load-more ask for page 2; if
                                // nextPage is absent, pageIndex stays zero.
                                if (data != null && data.has("nextPage")) {
                                    try {
                                        pageIndex = data.get("nextPage").getAsInt();
                                    } catch (Exception e) {
                                        throw e;
                                    }
                                }
                                // A trailing status row is added: the getLEModules row when no
                                // further page is known, otherwise the getLMModules row.
                                if (pageIndex == 0) {
                                    try {
                                        HAModel loadingEndModel = (HAModel) getModelClass().newInstance();
                                        modelList.add((HAModel) loadingEndModel.getLEModules());
                                    } catch (Exception e) {

                                    }
                                } else {
                                    try {
                                        HAModel dataModel = (HAModel) getModelClass().newInstance();
                                        modelList.add((HAModel) dataModel.getLMModules());
                                    } catch (Exception e) {

                                    }
                                }


                                adapter.setData(modelList);
                                //添加头布局
                                if (adapter.b()) {
                                    try {
                                        HAModel haModel = (HAModel) getModelClass().newInstance();
                                        HAModel headerModel = (HAModel) haModel.getHeadModules();
                                        headerModel.tag = data;
                                        adapter.addFirstItem(headerModel);
                                    } catch (Exception e) {

                                    }
                                }
                                if (recyclerView != null) {
                                    // Scrolling is posted 200 ms later so it runs after the list
                                    // has taken the new data.
                                    recyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (layoutManager != null) {
                                                layoutManager.scrollToPosition(0);
                                            }
                                        }
                                    }, 200);
                                }
                            } else {
                                // 移除末尾的加载状态条目
                                int lastModel = modelList.size();
                                if (lastModel > 0) {
                                    modelList.remove(lastModel - 1);
                                }
                                if (pageArray != null && !handleCustomData(modelList, pageArray)) {
                                    for (int i = 0, size = pageArray.size(); i < size; i++) {
                                        try {
                                            HAModel model = (HAModel) getModelClass().newInstance();
                                            model.parseJson(pageArray.get(i).getAsJsonObject());
                                            modelList.add(model);
                                        } catch (Exception e) {

                                            break;
                                        }
                                    }
                                }

                                // Unlike the first-page branch, this checks that the nextPage
                                // value is non-null rather than that the key is present.
                                if (data != null && data.get("nextPage") != null) {
                                    pageIndex = data.get("nextPage").getAsInt();
                                }
                                if (pageIndex == 0) {
                                    try {
                                        HAModel loadingEndModel = (HAModel) getModelClass().newInstance();
                                        modelList.add((HAModel) loadingEndModel.getLEModules());
                                    } catch (Exception e) {

                                    }
                                } else {
                                    try {
                                        HAModel dataModel = (HAModel) getModelClass().newInstance();
                                        modelList.add((HAModel) dataModel.getLMModules());

                                    } catch (Exception e) {

                                    }
                                }


                                adapter.setData(modelList);
                            }
                            // Called for every successful response that was not stopped earlier by
                            // the empty check.
                            onPageLoaded(data);
                            // An empty final list shows EMPTY and skips the CONTENT state.
                            if (modelList != null && modelList.size() == 0) {
                                setViewState(MultiStateView.ViewState.EMPTY);
                                break;
                            }
                            setViewState(MultiStateView.ViewState.CONTENT);
                        }
                        break;
                    case 8:
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                            refreshLayout.endLoadingMore();
                        }

                        // A failed load ends any refresh or load-more animation and shows the
                        // error state, and keeps the existing rows.
                        ToastUtil.showToast(getActivity(), "加载失败！");
                        setViewState(MultiStateView.ViewState.ERROR);
                        break;
                    default:
                        break;
                }
            }
        });
        model.request();
    }

    @Override
    public void onRVItemClick(View parent, int position) {
        onItemClick(parent, position);
    }

    /** A tap on a row; the lists that open something override it. */
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * A fragment host takes the state directly. An activity host gets the matching MultiStateView
     * constant, and any state other than error, empty or loading maps to content.
     */
    private void setViewState(MultiStateView.ViewState viewState) {
        if (fragment != null) {
            fragment.setPageStatus(viewState);
        } else {
            // The activity takes the state as its MultiStateView number.
            activity.setPageStatus(viewState == MultiStateView.ViewState.ERROR ? MultiStateView.VIEW_STATE_ERROR
                    : viewState == MultiStateView.ViewState.EMPTY ? MultiStateView.VIEW_STATE_EMPTY
                    : viewState == MultiStateView.ViewState.LOADING ? MultiStateView.VIEW_STATE_LOADING
                    : MultiStateView.VIEW_STATE_CONTENT);
        }

    }


    /**
     * pageIndex zero means there is no next page, so it returns false and no request is made. A
     * loading_end row is appended unless the list is empty or already ends with one. A non-zero
     * pageIndex requests that page and returns true while it loads.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageIndex == 0) {
            if (adapter.getLastItem() == null || ((HAModel) adapter.getLastItem()).modelType == HAModel.ModelType.loading_end) {
                return false;
            }
            HAModel model = null;
            try {
                model = (HAModel) getModelClass().newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            model.modelType = HAModel.ModelType.loading_end;
            adapter.addLastItem(model);
            return false;
        } else {
            requestData(pageIndex);
            return true;
        }

    }

    /**
     * 服务器返回的data数据，可能包含很多信息，默认已经根据dataKey提取出数据，这里允许子类保存额外的信息
     */
    protected void onDataLoaded(JsonObject data) {

    }

    /**
     * 每个请求接口的时候，最外层接口返回的数据
     *
     * @param result 最外层接口返回的数据
     */
    protected void onPageLoaded(JsonObject result) {

    }

    /**
     * 子类可以实现该方法处理自定义的数据
     *
     * @param modelList  即将用来显示的数据
     * @param modelArray 根据dataKey解析出来的数据  可能为null
     * @return true 表示已经处理了 modelArray
     */
    protected boolean handleCustomData(List<HAModel> modelList, JsonArray modelArray) {
        return false;
    }


    /**
     * 设置RecyclerView及Adapter
     */
    private void setupRecyclerView() {
        // 如果Adapter中没有设置上拉加载数据的FooterView，就设置默认的
        if (!adapter.a()) {
            adapter.a(R.layout.view_normal_refresh_footer);
        }
        this.adapter.setOnItemChildClickListener(this);
        if (refreshLayout != null) {
            refreshLayout.setDelegate(this);
        }

        if (recyclerView != null) {
            if (gridConfig != null) {
                DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(this.activity);
                itemDecoration.setDivider(getActivity().getResources().getDrawable(R.drawable.rv_divider_bg));
                recyclerView.addItemDecoration(itemDecoration);
                // The span count comes from gridConfig. The grid decoration uses the rv_divider_bg
                // drawable rather than getDividerDrawable.
                layoutManager = new GridLayoutManager(this.activity, gridConfig.getSpanCount());
                final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                // For example, with 3 spans a row of view type 1 takes one span, so three fit on a
                // line. Rows of view type 0 or 2 take all 3 spans.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // 视图类型为 2 和 0 的条目占满一整行
                        return adapter.getItemViewType(position) != 2
                                && adapter.getItemViewType(position) != 0 ? 1
                                : gridManager.getSpanCount();
                    }
                });
            } else {
                // Divider height comes from getDividerSize, 1 by default, and its drawable from
                // getDividerDrawable; subclasses can override both.
                Divider divider = new Divider(this.activity);
                divider.setDividerHeight(getDividerSize());
                divider.setDivider(getDividerDrawable());
                recyclerView.addItemDecoration(divider);
                layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
            }

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        // Preset rows get the same trailing status row as a response, chosen by pageIndex, and the
        // list shows CONTENT at once. Otherwise the list shows LOADING until the first response.
        if (models.size() > 0) {
            if (footerEnabled) {

                if (pageIndex == 0) {
                    //这里加了一个判断是否开启底部加载全部的功能
                    try {
                        HAModel loadingEndModel = (HAModel) getModelClass().newInstance();
                        models.add((HAModel) loadingEndModel.getLEModules());
                    } catch (Exception e) {

                    }
                } else {
                    try {
                        HAModel dataModel = (HAModel) getModelClass().newInstance();
                        models.add((HAModel) dataModel.getLMModules());
                    } catch (Exception e) {

                    }
                }
            }
            adapter.setData(models);
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
                recyclerView.scrollToPosition(initialPosition);
            }
            setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            // 显示动画，等待数据加载完成
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
            setViewState(MultiStateView.ViewState.LOADING);
        }
    }

    public void scrollToPosition(int pos) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(pos);
        }
    }

    private boolean footerEnabled = true;

    protected int getDividerSize() {
        return dividerSize;
    }

    protected Drawable getDividerDrawable() {
        return new ColorDrawable(getActivity().getResources().getColor(R.color.sys_stroke_color));
    }

    /**
     * Cancels the model's request and removes its callback from RVHttpTaskObserver, so a late
     * response no longer updates this list.
     */
    public void cancelRequest() {
        if (model != null) {
            model.cancel();
            RVHttpTaskObserver.getInstance().removeTask(model.taskKey);
        }
    }

    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setGridConfig(GrideLayoutConfig gridConfig) {
        this.gridConfig = gridConfig;
    }

    /**
     * 父类中默认为 true, 打开了下拉
     */

    public void setPullDownEnabled(boolean pullDownEnable) {
        pullDownEnabled = pullDownEnable;
        if (refreshLayout != null) {
            refreshLayout.setEnablePullDown(pullDownEnabled);
        }
    }
}
