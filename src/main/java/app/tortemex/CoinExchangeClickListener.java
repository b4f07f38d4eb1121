/*
 * Handles the two clicks on the coin exchange screen, chosen by mode. Mode 0 opens the order
 * address list and passes the currently chosen address. Any other mode checks that a shipping
 * address exists, unless the gift is virtual. It then builds gift_id, num and, when available,
 * address_id, and sends them to the gift exchange endpoint. CoinExchangeSubscriber handles the
 * response.
 */
package app.tortemex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.net.api.ApiRequest;

import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity;
import com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity;

import utils.ToastUtils;

import java.util.HashMap;

public final class CoinExchangeClickListener implements View.OnClickListener {

    public final CoinExchangeV2Activity activity;
    /**
     * 0 opens the address picker; every other value submits the exchange.
     */
    public final int mode;

    public CoinExchangeClickListener(CoinExchangeV2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int mode = this.mode;
        final CoinExchangeV2Activity activity = this.activity;
        
        switch (mode) {
            case 0:
                int requestCode = CoinExchangeV2Activity.DEFAULT_VALUE;
                Bundle bundle = new Bundle();
                // With no current address the bundle stays empty, so the list opens with nothing
                // preselected.
                if (activity.orderInfo != null && activity.orderInfo.address != null) {
                    bundle.putSerializable("orderAddrModel", activity.orderInfo.address);
                }
                Intent intent = new Intent(activity, OrderAddrListActivity.class);
                intent.putExtras(bundle);
                // This uses startActivity rather than a result request, so this listener gets no
                // chosen address back.
                activity.startActivity(intent);
                break;
            default:
                int requestCode2 = CoinExchangeV2Activity.DEFAULT_VALUE;

                // Virtual gifts need no shipping address, so they skip the check below.
                if (activity.isVirtualGift() == true)
                {
                    // pass through
                } else {
                    // The toast and return stop the click before any request is built.
                    if (activity.orderInfo == null || activity.orderInfo.address == null || TextUtils.isEmpty(activity.orderInfo.address.address)) {
                        ToastUtils.show("请选择收货地址");
                        return;
                    }
                }

                HashMap<String, String> reqParamMap = new HashMap<>();
                reqParamMap.put("gift_id", activity.giftId);
                // The quantity is read from the plus-minus view at click time, so it is the number
                // currently shown.
                reqParamMap.put("num", String.valueOf(activity.getBinding().plusMinusView.getNumber()));

                if (activity.isVirtualGift() == true) {

                } else {
                    if (activity.orderInfo != null && activity.orderInfo.address != null) {
                        // address_id is added only for physical gifts with an address; virtual
                        // gifts send just gift_id and num.
                        reqParamMap.put("address_id", activity.orderInfo.address.address_id);
                    }
                }
                ApiRequest request = ApiRequest.forModule("/appv3/gift/exchange");
                request.method = 1;
                request.putParams(reqParamMap);
                // The subscriber gets the activity and mode 1 to handle the exchange result.
                request.fetchData().subscribe(new CoinExchangeSubscriber(activity, 1));
                break;
        }

    }

}
