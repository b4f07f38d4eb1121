/*
 * Supplies a refresh header that takes no room and reacts to nothing, so only the load-more part,
 * switched by isLoadingMoreEnabled in the superclass, stays active.
 */
package com.welrinix.rvmodule.rvheader;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * 无刷新头部，只有加载更多：the header is an empty view of no height, so a pull shows nothing and never refreshes.
 */
public class BGANoHeaderRefreshViewHolder extends BGARefreshViewHolder {

    public BGANoHeaderRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // The view is created on the first call and kept, so every later call returns the same
        // instance.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = new View(mContext);
        }
        return mRefreshHeaderView;
    }

    /**
     * Pull distance and state changes have nothing to show in an empty view, so each callback is
     * left empty.
     */
    @Override
    public void handleScale(float fraction, int moveYDistance) {
    }

    @Override
    public void changeToPullDown() {
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public void changeToReleaseRefresh() {
    }

    @Override
    public void changeToRefreshing() {
    }

    @Override
    public void onEndRefreshing() {
    }
}
