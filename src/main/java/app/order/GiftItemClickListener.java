/*
 * Reacts to a tap in a gift list by requesting prices for the tapped product. The product's goods
 * and price ids are sent to the goods price endpoint, the response is mapped through
 * ResponseMapper.resultMapper on the IO scheduler, and the result reaches a MultiTypeSubscriber on
 * the main thread. SpecSelectClickListener later calls selectGift on the activity held here.
 */
package app.order;

import android.view.View;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber;
import com.quatenix.dormelix.Classes.mall.myorder.gift.SelectGiftActivity;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmOrderProductModel;

import app.net.api.ApiRequest;
import mainthread.MainScheduler;
import schedulers.IoScheduler;

public final class GiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final SelectGiftActivity activity;

  public GiftItemClickListener(SelectGiftActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    int flag = SelectGiftActivity.DEFAULT_FLAG;
    Object object = adapter.getItem(position);
    // Items of any other type are ignored.
    if (object instanceof ConfirmOrderProductModel) {
      ConfirmOrderProductModel orderProductModel = (ConfirmOrderProductModel) object;
      ApiRequest apiRequest = ApiRequest.forModule("/appv2/goods/prices");
      apiRequest.method = 1;
      apiRequest.platform = 2;
      apiRequest.putParam("refer", "order_fullcut_gift");
      apiRequest.putParam("goods_id", String.valueOf(orderProductModel.goods_id));
      apiRequest.putParam("price_id", String.valueOf(orderProductModel.price_id));
      apiRequest.createObservable().flatMap(ResponseMapper.resultMapper).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread()).subscribe(new MultiTypeSubscriber(this.activity, orderProductModel, 10));
    }

  }
}
