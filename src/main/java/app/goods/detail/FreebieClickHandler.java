/*
 * Reacts to a tap on a freebie entry by logging an analytics event and opening another goods
 * detail page for that freebie's goods id. The goods id, price id, title and model are copied into
 * a FreeBiesModel and sent as the "FreeBie" extra. The page is started for result with request
 * code 100, so its outcome returns to this activity's result handling.
 */
package app.goods.detail;

import android.content.Intent;

import com.quatenix.common.customview.freebies.FreeBiesModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.FreebieInfo;
import com.umeng.analytics.MobclickAgent;

public final class FreebieClickHandler implements FreebieListener {
    public final GoodsDetailActivity activity;

    public FreebieClickHandler(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void openFreebie(FreebieInfo.SubData subData) {
        GoodsDetailActivity goodsDetailActivity = this.activity;
        MobclickAgent.onEvent(goodsDetailActivity, "mall_shopDetails_click");
        FreeBiesModel freeBiesModel = new FreeBiesModel();
        freeBiesModel.goods_id = subData.getGoods_id();
        freeBiesModel.price_id = subData.getPrice_id();
        freeBiesModel.title = subData.getTitle();
        freeBiesModel.model = subData.getModel();
        int tag = GoodsDetailActivity.DEFAULT_TAB_INDEX;
        String obj = subData.getGoods_id().toString();
        Intent intent = new Intent(goodsDetailActivity, (Class<?>) GoodsDetailActivity.class);
        intent.putExtra("goodsId", obj);
        // The stat_param extra is put explicitly as a null String.
        intent.putExtra("stat_param", (String) null);
        intent.putExtra("FreeBie", freeBiesModel);
        goodsDetailActivity.startActivityForResult(intent, 100);
    }
}
