/*
 * Recycler adapter for coupon lists longer than two. It reads the coupon list from the owning
 * dialog fragment on every call instead of keeping its own copy, so counts and bound text follow
 * whatever the fragment holds.
 */
package app.mall.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

import app.mall.checkout.CheckoutData;

// 钓具商城-优惠券 Adapter
public final class CouponAdapter extends RecyclerView.Adapter {
    // 所属的 CouponDialogFragment
    public final CouponDialogFragment fragment;

    public CouponAdapter(CouponDialogFragment coupon) {
        super();
        this.fragment = coupon;
    }

    @Override
    public final int getItemCount() {
        CheckoutData.LotteryCoupons couponInfo = this.fragment.couponInfo;

        // A missing coupon info or coupon list yields zero rows instead of failing.
        if (couponInfo == null || couponInfo.coupons == null) {
            return 0;
        }

        return this.fragment.couponInfo.coupons.size();
    }

    /**
     * Rows are inflated with a null parent, so the XML root's layout attributes are dropped and
     * the recycler's layout manager supplies the layout params.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // 加载优惠券条目布局
        View inflater = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pay_mall_coupon_info, null);
        // 创建 ViewHolder
        CouponViewHolder couponViewHolder = new CouponViewHolder(inflater);
        // 优惠券名称
        couponViewHolder.titleView = inflater.findViewById(com.alipay.sdk.R.id.title);
        // 时间
        couponViewHolder.timeView = inflater.findViewById(com.alipay.sdk.R.id.time);
        // 分割线
        couponViewHolder.dividerView = inflater.findViewById(R.id.divider);

        return couponViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
         // titleView 优惠券名称
         couponViewHolder.titleView.setText(
                 this.fragment.couponInfo.coupons.get(position).name
         );

        // 时间
        couponViewHolder.timeView.setText(
                this.fragment.couponInfo.coupons.get(position).time_txt
        );

        // 最后一个优惠券不展示分割线
        if (position == this.fragment.couponInfo.coupons.size() - 1) {
            // Only the final row hides its divider. With 5 coupons, for example, rows 0 to 3 show
            // it and row 4 does not. Visibility is set in both branches because holders are
            // recycled.
            couponViewHolder.dividerView.setVisibility(View.GONE);
        } else {
            couponViewHolder.dividerView.setVisibility(View.VISIBLE);
        }
    }
}
