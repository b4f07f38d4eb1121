package com.drake.brv;

import android.view.View;

import com.chad.library3.adapter.base.BaseQuickAdapter;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.common.FeedIgnorePopup;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.utils.FeedReporter;

import app.feed.adapter.SVideoChildItemProvider;
import app.net.api.ApiRequest;
import mainthread.MainScheduler;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import schedulers.IoScheduler;
import utils.ToastUtils;

/**
 * Click listeners of feed rows. Kind 3: a short video's "ignore" button opens the ignore popup; the
 * picked reason is reported and the row leaves the list. Kind 0: a collected post's "cancel" button
 * takes the post out of the favourites and, once the server agrees, the row out of the list.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;
    public final BaseViewHolder holder;
    public Object adapter;

    public a_2(int kind, Object host, Object item, BaseViewHolder holder) {
        this.kind = kind;
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    public a_2(View view, Feed feed, BaseViewHolder holder, Object adapter) {
        this(0, view, feed, holder);
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            SVideoChildItemProvider provider = (SVideoChildItemProvider) host;
            FeedIgnorePopup popup = new FeedIgnorePopup(provider.getContext());
            popup.setListener(reason -> {
                FeedReporter.reportIgnore((HomeFeeds) item, reason);
                provider.removeAt(holder.getAdapterPosition());
            });
            popup.showPopupWindow();
            return;
        }
        ApiRequest request = ApiRequest.forModule("app/thread/unfavorite");
        request.method = 1;
        request.putParam("thread_id", ((Feed) item).getObject_id());
        request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(result -> {
            if (((HttpResult) result).code > 0) {
                ((BaseQuickAdapter) adapter).removeAt(holder.getAdapterPosition());
            } else {
                ToastUtils.show(((HttpResult) result).message);
            }
        }, error -> ToastUtils.show(((Throwable) error).getMessage()));
    }
}
