package app.adapter;

import android.content.Context;

import com.quatenix.modulebase.network.HttpResult;

import app.net.api.ProgressSubscriber;
import utils.ToastUtils;

/**
 * The result of a request about one row of FavoriteShopsFragment's list (kind 0: the shop's
 * unfavourite): a code above zero removes the row; the server's message is shown either way.
 */
public final class ShopRequestObserver extends ProgressSubscriber<HttpResult> {
    public final FavoriteShopsFragment fragment;
    public final int position;
    public final int kind;
    private final Object shop;

    public ShopRequestObserver(FavoriteShopsFragment fragment, Context context, int position, int kind) {
        super(context);
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
        this.shop = fragment.adapter.getItem(position);
    }

    @Override
    public void _onNext(HttpResult result) {
        // The row is found again by its shop, as rows may have shifted since the tap.
        int index = fragment.adapter.getData().indexOf(shop);
        if (result.code > 0 && index >= 0) {
            fragment.adapter.remove(index);
        }
        ToastUtils.show(result.message);
    }

    @Override
    public void _onError(String msg) {
        ToastUtils.show(msg);
    }
}
