/*
 * Subscriber for a goods page request from PrilaTiaActivity: _onNext shows content and fills the
 * goods adapter, while _onError reports the failure. On success it updates the activity's page
 * index, category id and list, then posts a runnable that ends or completes load-more. Failures
 * set hasMore, show the error view, stop the refresh and toast a message.
 */
package app.prilatia.ui;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.ui.prilatia.PrilaTiaActivity;
import com.quatenix.modulebase.network.HttpResult;

import app.net.api.ProgressSubscriber;

import utils.GsonUtils;
import utils.ToastUtils;

import fenvafen.HomeItem;

import java.util.ArrayList;

public final class PrilaTiaGoodsCallback extends ProgressSubscriber {

    public final String requestTag;
    /**
     * True for a load-more request, which appends to the adapter; false replaces the list and
     * scrolls back to the top.
     */
    public final boolean append;
    public final PrilaTiaActivity activity;

    public PrilaTiaGoodsCallback(PrilaTiaActivity activity, String requestTag, boolean append) {
        super();
        this.requestTag = requestTag;
        this.append = append;
        this.activity = activity;
    }

    @Override
    public final void _onNext(Object result) {
        activity.showContent();
        onSuccess((HttpResult) result);
    }

    @Override
    public final void _onError(String message) {
        onFail(message);
    }

    private void onSuccess(HttpResult res) {
        // A null body or a code of zero or below is handled like a failed request.
        if (res.data == null || res.code <= 0) {
            // Only an appended load marks the adapter's load-more as failed; a refresh goes
            // straight to onFail.
            if (append) {
                activity.goodsAdapter.loadMoreFail();
            }
            onFail(null);
            return;
        }

        JsonElement jsonElement = res.data.get("nextPage");
        // A missing or JSON-null nextPage leaves pageIndex at its previous value, which the posted
        // runnable then reads.
        if (jsonElement != null && !(jsonElement instanceof JsonNull)) {
            activity.pageIndex = res.data.get("nextPage").getAsInt();
        }
        activity.refreshLayout.finishRefresh();
        activity.cateId = requestTag;
        activity.goodsRecyclerView.stopScroll();
        ArrayList<Object> homeItemList = new ArrayList<>();
        JsonObject data = res.data;

        // Without a goodsList key, the adapter and its load-more state are left untouched, though
        // the refresh has already been finished.
        if (data.has("goodsList")) {
            JsonArray goodsListJson = data.getAsJsonArray("goodsList");

            for (JsonElement jsonElem : goodsListJson) {
                Goods goods = GsonUtils.getGson().fromJson(jsonElem, Goods.class);
                HomeItem homeItem = new HomeItem();
                homeItem.type = "goods";
                homeItem.goods = goods;
                homeItemList.add(goods);
            }

            BaseQuickAdapter adapter = activity.goodsAdapter;
            if (append) {
                adapter.addData(homeItemList);
            } else {
                adapter.setNewData(homeItemList);
                activity.goodsRecyclerView.scrollToPosition(0);
            }

            // Posting queues the load-more update on the view's message queue, so it runs only
            // after this callback returns.
            activity.goodsRecyclerView.post(new PrilaTiaLoadMoreRunnable(activity, 1));
        }
    }

    private void onFail(String errorMsg) {
        activity.hasMore = true;
        activity.showError();
        activity.refreshLayout.finishRefresh();
        // A null or empty message falls back to a fixed default text.
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(1, "\u8bf7\u6c42\u51fa\u9519");
            return;
        }
        ToastUtils.show(1, errorMsg);

    }
}
