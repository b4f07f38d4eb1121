/*
 * Full-screen dialog listing the coupons passed in its arguments under the key coupons. onCreate
 * reads that serializable info. onCreateView fills the title, subtitle and footer, then picks a
 * layout by count. More than two coupons go into a scrolling list through CouponAdapter, while one
 * or two are inflated directly into a small container. onResume stretches the dialog window to
 * fill the screen.
 */
package app.mall.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

import app.mall.checkout.CheckoutData;

import app.video.ClickDispatcher;

import logging.ErrorLogger;

public class CouponDialogFragment extends DialogFragment {
    // 优惠券信息
    public CheckoutData.LotteryCoupons couponInfo;

    // 关闭按钮
    public ImageView ivClose;

    // 标题名称
    public TextView titleView;

    // 副标题
    public TextView descView;

    // 优惠券列表
    public RecyclerView recyclerView;

    // 少量优惠券容器
    public LinearLayout smallContainer;

    // 底部说明
    public TextView actionNavigator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏样式
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);

        Bundle arguments = getArguments();
        // If the arguments or the coupons are missing, this is logged and couponInfo is left
        // unset.
        if (arguments == null || arguments.getSerializable("coupons") == null) {
            ErrorLogger.e("优惠券信息为空");
        } else {
            this.couponInfo = (CheckoutData.LotteryCoupons) arguments.getSerializable("coupons");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // 优惠券
        View view = layoutInflater.inflate(R.layout.pay_mall_coupon_fragment, viewGroup, false);

        // 关闭
        this.ivClose = view.findViewById(R.id.iv_close);
        // 标题
        this.titleView = view.findViewById(com.alipay.sdk.R.id.title);
        // 副标题
        this.descView = view.findViewById(R.id.desc);
        // 优惠券列表
        this.recyclerView = view.findViewById(R.id.recycler_container);
        // 小于等于2条
        this.smallContainer = view.findViewById(R.id.small_container);
        // 底部说明
        this.actionNavigator = view.findViewById(R.id.action_navigator);

        // 标题
        if (!TextUtils.isEmpty(this.couponInfo.title)) {
            // The title, subtitle and footer are each set only when non-empty. Otherwise the view
            // keeps what the layout gave it.
            this.titleView.setText(this.couponInfo.title);
        }

        // 副标题
        if (!TextUtils.isEmpty(this.couponInfo.desc_top)) {
            this.descView.setText(this.couponInfo.desc_top);
        }

        // 底部说明
        if (!TextUtils.isEmpty(this.couponInfo.desc_bottom)) {
            this.actionNavigator.setText(this.couponInfo.desc_bottom);
        }

        // 点击关闭
        this.ivClose.setOnClickListener(new ClickDispatcher(this, 29));

        // 超过2个优惠券用列表展示
        if (this.couponInfo.coupons.size() > 2) {
            // The threshold is strict: exactly two coupons still use the small container, and
            // three switch to the list.
            this.recyclerView.setVisibility(View.VISIBLE);
            this.smallContainer.setVisibility(View.GONE);

            RecyclerView recyclerView = this.recyclerView;
            Context mContext = this.getContext();
            // A vertical, non-reversed linear layout manager stacks the coupons from top to
            // bottom.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            // 创建 Adapter
            CouponAdapter couponAdapter = new CouponAdapter(this);
            // 设置 Adapter
            this.recyclerView.setAdapter(couponAdapter);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.smallContainer.setVisibility(View.VISIBLE);

            LayoutInflater vLayout = LayoutInflater.from(this.getActivity());

            // Each row is inflated with the container as parent but not attached. This builds
            // LinearLayout params for it, and the row is then added explicitly at the end of the
            // loop.
            for (int index = 0; index < this.couponInfo.coupons.size(); index++) {
                // 加载优惠券条目布局
                View inflater = vLayout.inflate(R.layout.pay_mall_coupon_info, this.smallContainer, false);

                // 获取到具体的 Coupon 信息
                CheckoutData.Coupon coupon = this.couponInfo.coupons.get(index);

                // 修改优惠券名称
                TextView titleView = inflater.findViewById(com.alipay.sdk.R.id.title);
                titleView.setText(coupon.name);

                // 时间
                TextView timeView = inflater.findViewById(com.alipay.sdk.R.id.time);
                timeView.setText(coupon.time_txt);

                // 分割线
                View dividerView = inflater.findViewById(R.id.divider);

                // 如果是两个优惠券，需要加上分割线
                if (this.couponInfo.coupons.size() == 2 && index == 0) {
                    // With two coupons, only the first row shows a divider, separating it from the
                    // second. A single coupon shows none.
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                }

                // 添加条目
                this.smallContainer.addView(inflater);
            }
        }

        return view;
    }

    @Override
    public final void onResume() {
        /* 设置下 attributes 宽高均充满屏幕 */
        WindowManager.LayoutParams layoutParams = this.getDialog().getWindow().getAttributes();
        // Both window dimensions are set to match parent on every resume, before the superclass
        // runs, so the dialog fills the screen.
        layoutParams.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height =  ViewGroup.LayoutParams.MATCH_PARENT;
        this.getDialog().getWindow().setAttributes(layoutParams);

        super.onResume();
    }
}
