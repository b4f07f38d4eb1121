/*
 * Holds the six parts of a paged list until build() hands them, in constructor order, to a new
 * PagingHelper; each part has a plain getter and setter and stays null until it is set.
 */
package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.quatenix.modulebase.paging2.PageRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import multistate.MultiStateView3;
import paging.PageCallback;
import paging.PagingHelper;

/**
 * Collects what a paged list needs (its refresh layout, list, state view, adapter, callback and
 * page request) and builds the PagingHelper that pages it.
 */
public final class PagingBuilder {
    /**
     * Nothing here checks these parts for null or for fitting together; build() passes them on
     * exactly as they stand.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MultiStateView3 stateView;
    private BindingAdapter adapter;
    private PageCallback callback;
    private PageRequest request;

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public MultiStateView3 getStateView() {
        return stateView;
    }

    public void setStateView(MultiStateView3 stateView) {
        this.stateView = stateView;
    }

    public BindingAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BindingAdapter adapter) {
        this.adapter = adapter;
    }

    public PageCallback getCallback() {
        return callback;
    }

    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    public PageRequest getRequest() {
        return request;
    }

    public void setRequest(PageRequest request) {
        this.request = request;
    }

    /**
     * Each call makes a fresh PagingHelper from the current fields, so every setter should run
     * before it; any part never set goes in as null.
     */
    public PagingHelper build() {
        return new PagingHelper(refreshLayout, recyclerView, stateView, adapter, callback, request);
    }
}
