/*
 * Describes one tab page: the Tab model read from the fragment arguments sets the page type and
 * the first-page request, and the list's loading, empty, error and content states are shown
 * through a MultiStateView2. initVariables must run before getPageType or getRefreshApiClient can
 * use the tab; until then they return "" and null. The loading, empty and error states each set
 * the state view as the adapter's empty view and clear the adapter's data, so that view is what
 * appears in place of the rows.
 */
package com.quatenix.dormelix.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;
import com.quatenix.modulebase.common.DebugConfig;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.page.MultiStateView2;

import java.util.Map;

public abstract class BaseTabFragment extends BaseMultiLazyRxFragment {
    //一些配置
    protected Tab tabModel;
    /**
     * Sent as the "page" parameter of the refresh request; 0 unless a subclass changes it.
     */
    protected int defaultFirstPage = 0;

    public abstract void scrollToTop();

    public abstract void refreshPage(JsonObject localAreaParam);

    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    protected void setDefaultFragmentTitle(String defaultFragmentTitle) {
    }

    public String getPageType() {
        if (tabModel == null) {
            return "";
        }
        return tabModel.getPage_type();
    }

    /**
     * Builds the refresh request with method(1), the first page number and DebugConfig's location
     * area, then adds all of the tab's own request parameters; returns null when no tab model is
     * set, so callers must check.
     */
    public HttpRequestBuilder getRefreshApiClient() {
        if (tabModel != null) {
            HttpRequestBuilder apiClient = HttpRequestBuilder.create(tabModel.getRequest_url())
                    .method(1)
                    .param("page", defaultFirstPage + "")
                    .param("location_area", DebugConfig.getLocationArea());

            Map<String, String> params = tabModel.getRequest_params();
            return apiClient.params(params);
        }
        return null;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        // getArguments() is null if the fragment was created without a Bundle, and this line then
        // throws; a Bundle without "tabModel" leaves tabModel null.
        tabModel = getArguments().getParcelable("tabModel");
    }

    @Override
    protected void addMultiStateView(LayoutInflater inflater, ViewGroup mContentView, RelativeLayout.LayoutParams params) {
        // The view is inflated with attachToRoot false and not added to mContentView here; it
        // appears only once a show method sets it as the adapter's empty view.
        multiStateView = (MultiStateView2) inflater.inflate(R.layout.layout_multistate2, mContentView, false);
        multiStateView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageErrorRetry();
            }
        });

    }

    /**
     * 子类可以覆盖次方法
     *
     */
    @Override
    public void showLoading() {
        // Does nothing unless both the adapter and the state view exist. Clearing the data with
        // setNewData(null) makes the adapter fall back to its empty view, which is now the state
        // view in loading mode.
        if (getBaseQuickAdapter() != null && getMultiStateView() != null) {
            getMultiStateView().showLoading();
            getBaseQuickAdapter().setEmptyView(getMultiStateView());
            getBaseQuickAdapter().setNewData(null);
        }
    }

    @Override
    public void showEmpty() {
        if (getBaseQuickAdapter() != null && getMultiStateView() != null) {
            getMultiStateView().showEmpty();
            getBaseQuickAdapter().setEmptyView(getMultiStateView());
            getBaseQuickAdapter().setNewData(null);
        }
    }

    @Override
    public void showError() {
        if (getBaseQuickAdapter() != null && getMultiStateView() != null) {
            getMultiStateView().showError();
            getBaseQuickAdapter().setEmptyView(getMultiStateView());
            getBaseQuickAdapter().setNewData(null);
        }
    }

    @Override
    public void showContent() {
        if (getBaseQuickAdapter() != null && getMultiStateView() != null) {
            getMultiStateView().showContent();
            // A blank LinearLayout replaces the state view as empty view, so an empty result shows
            // nothing instead of a stale state; the adapter's data is left untouched.
            getBaseQuickAdapter().setEmptyView(new LinearLayout(getActivity()));
        }
    }

    @Override
    public void showCustomStateView(View customStateView) {

    }
}
