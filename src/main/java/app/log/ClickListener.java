package app.log;

import android.content.Context;

import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel;
import com.quatenix.modulebase.network.HttpResult;

import app.net.api.ApiRequest;
import mainthread.MainScheduler;
import schedulers.IoScheduler;
import utils.ToastUtils;

/**
 * Kind 10 (the only kind created): the goods detail collocation row's cart helper. The SKU popup hands it the
 * chosen SKU and quantity; it adds them to the cart in mContext and runs listener after a successful add.
 */
public final class ClickListener {
    public final int kind;
    public Context mContext;
    public Runnable listener;

    public ClickListener(int kind, boolean isCheck) {
        this.kind = kind;
    }

    public void addToCart(ProductTypeModel model, int quantity) {
        ApiRequest request = ApiRequest.forModule("/appv2/cart/addcart");
        request.method = 1;
        request.platform = 2;
        request.putParam("goods_id", model.goods_id);
        request.putParam("price_id", String.valueOf(model.price_id));
        request.putParam("num", String.valueOf(quantity));
        request.createObservable().subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.mainThread()).subscribe(data -> {
            HttpResult result = (HttpResult) data;
            if (result.code < 0) {
                ToastUtils.show(result.message);
            } else {
                ToastUtils.show("添加购物车成功");
                if (listener != null) {
                    listener.run();
                }
            }
        }, error -> ToastUtils.show(((Throwable) error).getMessage()));
    }
}
