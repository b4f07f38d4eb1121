/*
 * Receives goods service data and shows it in a GoodsServicePopup. The mode chosen at construction
 * decides the input: mode 0 expects an HttpResult whose data is parsed into a GoodsServiceModel,
 * and any other mode expects the service list itself. Both paths open the popup only with a
 * non-null context and a non-empty list, and they set different title and button texts.
 */
package popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.net.api.GoodsServicePopupLoader;
import app.net.api.ProgressSubscriber;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceModel;
import com.quatenix.dormelix.Classes.mall.goods.service.GoodsServicePopup;
import com.quatenix.modulebase.network.HttpResult;

import utils.GsonUtils;
import utils.ToastUtils;

import java.util.List;

public final class GoodsServiceSubscriber extends ProgressSubscriber {
    /**
     * 0 selects the HttpResult path and toasts errors. Other values take a ready list and ignore
     * errors.
     */
    public final int mode;
    public final Context context;

    public GoodsServiceSubscriber(GoodsServicePopupLoader goodsServicePopupLoader, Context context, int mode) {
        super();
        this.mode = mode;
        this.context = context;
    }

    private void log(String str) {
    }

    @Override // app.net.api.ProgressSubscriber
    public final void _onError(String str) {
        switch (this.mode) {
            case 0:
                ToastUtils.showToast(1, str);
                return;
            default:
                return;
        }
    }

    @Override // app.net.api.ProgressSubscriber
    public final void _onNext(Object obj) {
        switch (this.mode) {
            case 0:
                HttpResult httpResult = (HttpResult) obj;
                // A non-positive code, a null services list or an empty list shows nothing. The
                // data is turned back into a string with toString before it is parsed.
                if (httpResult.code > 0) {
                    List<GoodsServiceItemModel> list = GsonUtils.fromJson(GoodsServiceModel.class, httpResult.data.toString()).services;
                    if (this.context != null && list != null && list.size() > 0) {
                        GoodsServicePopup goodsServicePopup = new GoodsServicePopup(this.context, list);
                        // The title and finish-button texts are set only when the popup exposes
                        // those views.
                        if (!TextUtils.isEmpty("售后服务")) {
                            TextView textView = goodsServicePopup.titleView;
                            if (textView != null) {
                                textView.setText("售后服务");
                            }
                        }
                        if (!TextUtils.isEmpty("完成")) {
                            TextView textView2 = goodsServicePopup.finishButton;
                            if (textView2 != null) {
                                textView2.setText("完成");
                            }
                        }
                        goodsServicePopup.showPopupWindow();
                    }
                }
                return;
            default:
                // The object is cast straight to a list of service items, without parsing.
                List<GoodsServiceItemModel> list2 = (List) obj;
                if (this.context != null && list2 != null && list2.size() > 0) {
                    GoodsServicePopup goodsServicePopup2 = new GoodsServicePopup(this.context, list2);
                    if (!TextUtils.isEmpty("服务")) {
                        TextView textView3 = goodsServicePopup2.titleView;
                        if (textView3 != null) {
                            textView3.setText("服务");
                        }
                    }
                    if (!TextUtils.isEmpty("确定")) {
                        TextView textView4 = goodsServicePopup2.finishButton;
                        if (textView4 != null) {
                            textView4.setText("确定");
                        }
                    }
                    goodsServicePopup2.showPopupWindow();
                    return;
                }
                return;
        }
    }
}
