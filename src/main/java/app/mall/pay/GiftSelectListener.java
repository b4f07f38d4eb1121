/*
 * Forwards a tap on the confirmation page's gift picker to the page's gift selection screen.
 */
package app.mall.pay;

import com.quatenix.common.customview.order.SelectGiftView;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;

import java.util.List;

public final class GiftSelectListener implements SelectGiftView.OnClickSelectGiftListener {

    // 当前 Activity
    public final ConfirmActivity activity;

    public GiftSelectListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    /**
     * getClass() on the list throws on null before navigation happens.
     */
    @Override
    public final void onClickGift(List giftSetList) {
        // 判断数据
        giftSetList.getClass();

        // 跳转选择礼品页面
        activity.openSelectGift();
    }
}
