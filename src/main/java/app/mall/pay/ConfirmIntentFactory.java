/*
 * Builds the launch intent for the order confirmation page. As an RxJava function, it also turns a
 * raw HTTP result into a stream holding either a parsed pay model or an error. A null or empty
 * argument leaves its extra key out of the intent entirely.
 */
package app.mall.pay;

import android.content.Context;
import android.content.Intent;

import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;
import com.quatenix.dormelix.Classes.mall.myorder.pay.PayModel;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

import utils.GsonUtils;

public final class ConfirmIntentFactory implements Function {
    public static final ConfirmIntentFactory INSTANCE = new ConfirmIntentFactory();

    /**
     * 获取到 ConfirmActivity 的 Intent
     * @param mContext Context
     * @param orderInfo 订单信息
     * @param pricesCartNum 价格与购物车数量
     * @param confirmOrderParams 确认订单参数
     * @param seckillId 秒杀 ID
     * @return Intent
     */
    public static Intent buildIntent(Context mContext, String orderInfo, String pricesCartNum, String confirmOrderParams, String seckillId) {
        Intent intent = new Intent(mContext, ConfirmActivity.class);
        if (orderInfo != null && orderInfo.length() != 0) {
            intent.putExtra("orderInfo", orderInfo);
        }

        if (pricesCartNum != null && pricesCartNum.length() != 0) {
            intent.putExtra("prices_cart_num", pricesCartNum);
        }

        if (confirmOrderParams != null && confirmOrderParams.length() != 0) {
            intent.putExtra("confirm_order_params", confirmOrderParams);
        }

        if (seckillId != null && seckillId.length() != 0) {
            intent.putExtra("seckill_id", seckillId);
        }

        return intent;
    }

    // mask 中的位表示对应参数使用默认值 null
    public static Intent buildIntent(
            Context mContext,
            String orderInfo,
            String pricesCartNum,
            String confirmOrderParams,
            String seckillId,
            int mask
    ) {
        // Bit 8 drops confirmOrderParams and bit 16 drops seckillId, and other bits are ignored.
        // So mask 24 passes both as null, and mask 0 keeps every argument.
        if ((mask & 8) != 0) {
            confirmOrderParams = null;
        }

        if ((mask & 16) != 0) {
            seckillId = null;
        }

        return buildIntent(mContext, orderInfo, pricesCartNum, confirmOrderParams, seckillId);
    }

    @Override
    public Object apply(Object origin) {
        HttpResult result = (HttpResult) origin;
        // A negative code such as -1 becomes an error carrying the server message. Zero and
        // positive codes are parsed from the data JSON into a PayModel.
        if (result.code < 0) {
            return Observable.error(new DYException(result.message));
        } else {
            PayModel payModel = GsonUtils.getGson().fromJson(result.data, PayModel.class);
            return Observable.just(payModel);
        }
    }
}
