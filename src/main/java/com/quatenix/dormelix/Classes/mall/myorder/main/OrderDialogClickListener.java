/*
 * Handles the OK button of several DialogX message dialogs across the app. It chooses what to do
 * by the type fixed at construction and casts target to the object that type needs. Type 0 deletes
 * an order, types 1 and 2 call back into a video or a comment screen, type 3 and the default
 * branch submit error reports built from the dialog's input text, type 4 clears invalid cart
 * goods, type 5 sends a thread audit request and type 6 opens an account help page. Every branch
 * except type 1 returns false.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.r_2;

import io.reactivex.rxjava3.core.Observable;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogItemListener;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.common.videoplay.VideoViewActivity;
import com.quatenix.dormelix.module.order.comment.OrderCommentActivity;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartJsonMapper;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartObserver;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartRefreshMapper;
import com.quatenix.modulebase.network.ApiRequestBuilder;
import com.quatenix.modulebase.network.NetRequests;

import app.adapter.MultiTypeAdapter;
import params.PondParams;
import mainthread.MainScheduler;
import maps.MapUtils;
import app.net.api.ApiRequest;
import app.net.api.GoodsServicePopupLoader;
import schedulers.IoScheduler;
import shop.model.ShopDetail;
import app.common.Pair2;
import utils.AppUtils;

import java.util.HashMap;

public final class OrderDialogClickListener implements OnDialogButtonClickListener {
    /**
     * Its runtime class must match the type, for example OrderActions for 0, VideoViewActivity for
     * 1, DialogItemListener for 3 and the default, or Activity for 6; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final int type;

    /**
     * Fixes type 5 with the plaza module as target.
     */
    public OrderDialogClickListener(MultiTypeAdapter multiTypeAdapter, PlazaModule plazaModule) {
        this.type = 5;
        this.target = plazaModule;
    }

    public OrderDialogClickListener(Object obj,
                                    int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        // Returning false leaves DialogX's default handling, which closes the dialog; type 1 lets
        // VideoViewActivity decide.
        switch (this.type) {
            case 0:
                OrderActions orderActions = (OrderActions) this.target;
                String order_id = orderActions.orderModel.info.order_id;
                // Sends order_id to the delete endpoint. OrderRefreshSubscriber shows the server
                // message and posts a list REFRESH on a positive code, but does not finish any
                // activity.
                Observable.wrap(NetRequests.createGetRequest("/appv2/order/delorder", 2, MapUtils.mapOf(new Pair2("order_id", order_id))).build()).subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(new OrderRefreshSubscriber(AppUtils.getTopActivity(), 1));
                return false;

            case 1:
                return VideoViewActivity.handleTipsOkClick((VideoViewActivity) this.target, (MessageDialog) baseDialog, view);
            case 2:
                OrderCommentActivity.callSuperOnBackPressed((OrderCommentActivity) this.target);
                return false;
            case 3:
                DialogItemListener listener = (DialogItemListener) this.target;
                MessageDialog messageDialog2 = (MessageDialog) baseDialog;
                HashMap hashMap = new HashMap();
                String inputText = messageDialog2.getInputText();
                // The name entry is added only when the input is non-empty; type "4" is always
                // sent.
                if (inputText != null && inputText.length() > 0) {
                    hashMap.put("name", inputText);
                }
                hashMap.put("type", "4");
                // listener.data must be the pond's PondParams. Any other
                // type throws ClassCastException.
                hashMap.put("pond_id", ((PondParams) listener.data).pondId);
                listener.submitPondErrorReport(hashMap);
                return false;

            case 4:
                r_2 cart = (r_2) this.target;
                ApiRequest forModule = ApiRequest.forModule("/appv2/cart/emptyFailureGoods");
                forModule.platform = 2;
                forModule.method = 1;
                // The response goes through three mapping steps before reaching
                // ShoppingCartObserver; the request is subscribed on IoScheduler and its results
                // are observed on MainScheduler.
                forModule.createObservable().map(new GoodsServicePopupLoader()).map(ShoppingCartJsonMapper.instance).map(new ShoppingCartRefreshMapper(cart, 3)).subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(new ShoppingCartObserver(cart, AppUtils.getTopActivity(), 3));
                return false;
            case 5:
                PlazaModule plazaModule = (PlazaModule) this.target;
                // The thread id comes from the plaza module's threadInfo and is sent to the audit
                // endpoint.
                String tid = plazaModule.threadInfo.getTid();
                ApiRequest forModule2 = ApiRequest.forModule("/appv3/thread/auditthreadfine");
                forModule2.putParam("thread_id", tid);
                forModule2.method = 1;
                forModule2.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(new HttpResultObserver(AppUtils.getTopActivity(), 15));
                return false;
            case 6:
                Activity activity = (Activity) this.target;
                WebAgentActivity.start(activity, ApiRequestBuilder.create("h5/about/forgetaccount").build().url);
                return false;
            default:
                // Any type outside 0–6 lands here, so the target must be a DialogItemListener
                // whose data is a ShopDetail.
                DialogItemListener listener2 = (DialogItemListener) this.target;
                MessageDialog messageDialog6 = (MessageDialog) baseDialog;
                HashMap hashMap2 = new HashMap();
                String inputText2 = messageDialog6.getInputText();
                if (inputText2 != null && inputText2.length() > 0) {
                    hashMap2.put("name", inputText2);
                }
                hashMap2.put("type", "4");
                // shop_id comes from the shop's baseInfo and takes the place of the pond_id used
                // by type 3.
                hashMap2.put("shop_id", ((ShopDetail) listener2.data).baseInfo.shop_id);
                listener2.submitShopErrorReport(hashMap2);
                return false;
        }
    }
}
