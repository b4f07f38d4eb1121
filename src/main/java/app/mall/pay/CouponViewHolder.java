/*
 * Row holder for the coupon list. CouponAdapter looks up its three views and assigns them when the
 * row is created; the constructor does not.
 */
package app.mall.pay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// 钓具商城-优惠券条目
public final class CouponViewHolder extends RecyclerView.ViewHolder {
    // 优惠券名称
    public TextView titleView;

    // 时间
    public TextView timeView;

    // 分割线
    public View dividerView;

    public CouponViewHolder(View itemView) {
        super(itemView);
    }
}
