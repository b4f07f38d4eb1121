/*
 * Handles clicks on freebie entries of a PreferentialHolder, with one instance per SubData and
 * type. Types 0, 1 and every value other than 2 hand the SubData to the holder's listener, cast to
 * FreebieClickHandler, through openFreebie. Type 2 copies the goods id, price id, title and model
 * into a FreeBiesModel and requests prices for that goods and price. The request runs on the IO
 * scheduler, delivers on the main thread, is bound to the handler's GoodsDetailActivity lifecycle,
 * and ends in a MultiTypeSubscriber that holds the model.
 */
package app.goods;

import android.view.View;

import com.quatenix.common.customview.freebies.FreeBiesModel;
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.FreebieInfo;

import app.download.NavigationUtil;
import app.goods.detail.FreebieClickHandler;
import app.goods.detail.FreebieListener;
import app.log.BundleAdapter;
import app.net.api.ApiRequest;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

public final class FreebieClickListener implements View.OnClickListener {
    public final int type;
    public final PreferentialHolder holder;
    public final FreebieInfo.SubData data;

    public FreebieClickListener(PreferentialHolder holder, FreebieInfo.SubData subData, int type) {
        this.type = type;
        this.holder = holder;
        this.data = subData;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FreebieInfo.SubData subData = data;
        PreferentialHolder preferentialHolder = holder;
        FreebieListener freebieListener;
        FreebieClickHandler handler;
        FreeBiesModel freeBiesModel;
        GoodsDetailActivity goodsDetailActivity;
        switch (type) {
            case 0:
                freebieListener = preferentialHolder.listener;
                // A null listener makes the click a no-op; a listener that is not a
                // FreebieClickHandler makes the cast throw ClassCastException.
                if (freebieListener != null) {
                    ((FreebieClickHandler) freebieListener).openFreebie(subData);
                    return;
                }
                return;
            case 1:
                freebieListener = preferentialHolder.listener;
                if (freebieListener != null) {
                    ((FreebieClickHandler) freebieListener).openFreebie(subData);
                    return;
                }
                return;
            case 2:
                freebieListener = preferentialHolder.listener;
                if (freebieListener != null) {
                    handler = (FreebieClickHandler) freebieListener;
                    freeBiesModel = new FreeBiesModel();
                    freeBiesModel.goods_id = subData.getGoods_id();
                    freeBiesModel.price_id = subData.getPrice_id();
                    freeBiesModel.title = subData.getTitle();
                    freeBiesModel.model = subData.getModel();
                    // The activity comes from the handler, so the request belongs to the detail
                    // screen that owns the listener.
                    goodsDetailActivity = handler.activity;
                    int requestCode = GoodsDetailActivity.DEFAULT_TAB_INDEX;
                    String goodsId = freeBiesModel.goods_id;
                    String priceId = freeBiesModel.price_id;
                    // goods_id and price_id come from the SubData, and refer is fixed to
                    // goods_detail; platform 2 and method 1 are set as given.
                    ApiRequest forModule = ApiRequest.forModule("/appv2/goods/prices");
                    forModule.platform = 2;
                    forModule.putParam("goods_id", goodsId);
                    forModule.putParam("price_id", priceId);
                    forModule.putParam("refer", "goods_detail");
                    forModule.method = 1;
                    // Each emission is mapped through BundleAdapter(4). bindLifecycle ties the
                    // stream to goodsDetailActivity, and the result is delivered on the main
                    // thread to a subscriber that also carries freeBiesModel.
                    forModule.createObservable().flatMap(new BundleAdapter(4)).subscribeOn(IoScheduler.instance).observeOn(MainScheduler.get()).compose(NavigationUtil.bindLifecycle(goodsDetailActivity))
                            .subscribe(new MultiTypeSubscriber(goodsDetailActivity, freeBiesModel));
                    return;
                }
                return;
            default:
                freebieListener = preferentialHolder.listener;
                if (freebieListener != null) {
                    ((FreebieClickHandler) freebieListener).openFreebie(subData);
                    return;
                }
                return;
        }
    }
}
