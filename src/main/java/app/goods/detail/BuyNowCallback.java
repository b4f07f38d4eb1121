package app.goods.detail;

import com.quatenix.dormelix.Classes.mall.detail.BuyNowTips;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.NowBuyTipsPopup;
import com.quatenix.modulebase.network.HttpResult;

import app.net.api.ProgressSubscriber;
import utils.GsonUtils;
import utils.ToastUtils;

/**
 * The goods detail page's buy-now answer for one price id (typeId) and count: code 2 carries a tip in its data,
 * asked first in NowBuyTipsPopup (add to cart by the tip's link, or buy now); any other positive code goes on to
 * order confirmation; otherwise the message is shown.
 */
public final class BuyNowCallback extends ProgressSubscriber<Object> {
    public final GoodsDetailActivity activity;
    public final int typeId;
    public final int quantity;
    public BuyNowTips buyNowTips;

    public BuyNowCallback(GoodsDetailActivity activity, int typeId, int quantity) {
        super(activity);
        this.activity = activity;
        this.typeId = typeId;
        this.quantity = quantity;
    }

    @Override
    public void _onNext(Object model) {
        HttpResult result = (HttpResult) model;
        if (result.code <= 0) {
            ToastUtils.show(result.message);
        } else if (result.code == 2) {
            buyNowTips = GsonUtils.getGson().fromJson(result.data, BuyNowTips.class);
            NowBuyTipsPopup popup = new NowBuyTipsPopup(activity);
            popup.setActions(this);
            popup.showPopupWindow();
        } else {
            activity.goToConfirmOrder(typeId, quantity);
        }
    }

    @Override
    public void _onError(String msg) {
        ToastUtils.show(msg);
    }
}
