/*
 * Drives two countdown views in a list row from one deadline. updateCountdown subtracts the
 * current time from the goods detail's countdown and shows the same remainder on both views.
 */
package mall.seckill;

import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;

public final class SeckillCountdownHolder extends BaseViewHolder {
    /**
     * Must be set before updateCountdown runs, which treats its countdown as an absolute
     * millisecond deadline.
     */
    public GoodsDetailInfoModel goodsDetail;
    public CountdownView countdownFirst;
    public CountdownView countdownSecond;

    public final void updateCountdown() {
        CountdownView second = this.countdownSecond;
        long remaining = goodsDetail.countdown - System.currentTimeMillis();
        CountdownView first = this.countdownFirst;
        // A passed deadline shows zero instead of a negative span: a deadline 1000 ms ago gives
        // remaining -1000, shown as 0.
        if (remaining < 0L) {
            first.updateShow(0L);
            second.updateShow(0L);
            return;
        }
        first.updateShow(remaining);
        second.updateShow(remaining);
    }

    public SeckillCountdownHolder(View view) {
        super(view);
        // Both views are fetched once here and reused on every update.
        countdownFirst = getView(R.id.ctv_price);
        countdownSecond = getView(R.id.ctv_desc);
    }
}
