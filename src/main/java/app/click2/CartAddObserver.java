/*
 * Handles the response of an add-to-cart request made from a cart goods-type popup. The popup is
 * dismissed, a negative result code shows the server's message, and otherwise the popup's
 * callback, if one is set, reloads the cart with the response data. The kind given at construction
 * only decides whether a success toast is also shown, and request errors are shown as a toast in
 * either case.
 */
package app.click2;

import android.content.Context;

import androidx.appcompat.widget.r_2;

import com.quatenix.dormelix.Classes.mall.shop.CartGoodsTypePopup;
import com.quatenix.modulebase.network.HttpResult;

import app.net.api.ProgressSubscriber;
import utils.ToastUtils;

public final class CartAddObserver extends ProgressSubscriber {
    public final int kind;
    public final CartGoodsTypePopup popup;

    public CartAddObserver(CartGoodsTypePopup popup, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void _onError(String string) {
        // Both branches show the same toast, so the kind has no effect on error handling.
        switch (kind) {
            case 0:
                ToastUtils.show(1, string);
                return;
            default:
                ToastUtils.show(1, string);
                return;
        }
    }

    @Override
    public final void _onNext(Object value) {
        switch (kind) {
            case 0:
                HttpResult httpResult2 = (HttpResult) value;
                CartGoodsTypePopup cartGoodsTypePopup = this.popup;
                cartGoodsTypePopup.dismiss();
                // Only a negative code counts as failure; a code of 0 or any positive value takes
                // the success path.
                if (httpResult2.code < 0) {
                    ToastUtils.show(1, httpResult2.message);
                } else {
                    ToastUtils.show(1, "添加购物车成功");
                    r_2 callback = cartGoodsTypePopup.callback;
                    if (callback != null) {
                        callback.reloadCart(httpResult2.data);
                    }
                }
                return;
            default:
                // Any kind other than 0 lands here and behaves like kind 0, except that no success
                // toast is shown.
                HttpResult httpResult = (HttpResult) value;
                CartGoodsTypePopup cartGoodsTypePopup2 = this.popup;
                cartGoodsTypePopup2.dismiss();
                if (httpResult.code < 0) {
                    ToastUtils.show(1, httpResult.message);
                    return;
                }
                r_2 callback2 = cartGoodsTypePopup2.callback;
                if (callback2 != null) {
                    callback2.reloadCart(httpResult.data);
                    return;
                }
                return;
        }
    }
}
