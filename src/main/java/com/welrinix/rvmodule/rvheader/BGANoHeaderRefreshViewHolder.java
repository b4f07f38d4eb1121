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
    public View c() {
        if (c == null) {
            c = new View(a);
        }
        return c;
    }

    @Override
    public void a(float fraction, int moveYDistance) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
    }
}
