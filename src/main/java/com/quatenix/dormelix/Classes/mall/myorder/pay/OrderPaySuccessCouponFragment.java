/*
 * Full-screen dialog shown after payment that lists the coupons from a
 * PayResultSuccessModel.Lottery. newInstance stores the lottery in the arguments, onCreate reads
 * it back and throws if it is absent, and onCreateView finds the views and fills them through
 * initView. More than two coupons go into a vertical RecyclerView through CouponAdapter, while one
 * or two are inflated straight into a LinearLayout. The title, description and bottom text replace
 * the layout's text only when they are non-empty.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.mall.myorder.model.PayResultSuccessModel;
import com.quatenix.dormelix.R;

public class OrderPaySuccessCouponFragment extends DialogFragment {
    private PayResultSuccessModel.Lottery couponsModels;

    private ImageView iv_close;

    private TextView mTitle;
    private TextView mDesc;

    private RecyclerView mMultiContainer;
    private LinearLayout mSingleContainer;

    private TextView mNavigation;

    /**
     * With null data no arguments are set at all, so the returned fragment throws in onCreate.
     */
    public static OrderPaySuccessCouponFragment newInstance(PayResultSuccessModel.Lottery data) {
        OrderPaySuccessCouponFragment instance = new OrderPaySuccessCouponFragment();
        if (data != null) {
            Bundle args = new Bundle();
            args.putSerializable("coupons", data);
            instance.setArguments(args);
        }

        return instance;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is set in onCreate, before the dialog is created from it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        Bundle args = getArguments();
        // A missing coupons argument stops the fragment with IllegalArgumentException before any
        // view is built. This is why initView and showSingleItem use couponsModels without a null
        // check.
        if (args != null && args.getSerializable("coupons") != null) {
            couponsModels = (PayResultSuccessModel.Lottery) args.getSerializable("coupons");
        } else {
            throw new IllegalArgumentException("优惠券信息为空");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_mall_coupon_fragment, container, false);
        iv_close = view.findViewById(R.id.iv_close);
        mTitle = view.findViewById(R.id.title);
        mDesc = view.findViewById(R.id.desc);
        mMultiContainer = view.findViewById(R.id.recycler_container);
        mSingleContainer = view.findViewById(R.id.small_container);
        mNavigation = view.findViewById(R.id.action_navigator);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        // Width and height are forced to match the parent on every resume, once the dialog window
        // exists, so the dialog fills the screen.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    private void initView() {
        // Each text is set only when it is non-empty, so a null or empty field leaves the layout's
        // own text.
        if (!TextUtils.isEmpty(couponsModels.title)) {
            mTitle.setText(couponsModels.title);
        }

        if (!TextUtils.isEmpty(couponsModels.desc_top)) {
            mDesc.setText(couponsModels.desc_top);
        }

        if (!TextUtils.isEmpty(couponsModels.desc_bottom)) {
            mNavigation.setText(couponsModels.desc_bottom);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The threshold is strictly more than two: three coupons use the RecyclerView, and two or
        // fewer use the inline layout. The coupons list must be non-null here because size is
        // called on it.
        if (couponsModels.coupons.size() > 2) {
            showMultiItem();
        } else {
            showSingleItem();
        }

    }

    /**
     * Reads couponsModels from the enclosing fragment and produces one row per coupon.
     */
    private class CouponAdapter extends RecyclerView.Adapter<CouponViewHolder> {
        @NonNull
        @Override
        public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_mall_coupon_info, null);
            return new CouponViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
            holder.titleView.setText(couponsModels.coupons.get(position).name);
            holder.timeView.setText(couponsModels.coupons.get(position).time_txt);
            // 最后一项不显示分割线
            if (position == couponsModels.coupons.size() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the model or its list is null, so the list then shows no rows.
            if (couponsModels == null || couponsModels.coupons == null) {
                return 0;
            }
            return couponsModels.coupons.size();
        }
    }

    /**
     * Caches the title, time and divider views of one coupon row so binding does not look them up
     * again.
     */
    private class CouponViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public View dividerView;

        public CouponViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            timeView = view.findViewById(R.id.time);
            dividerView = view.findViewById(R.id.divider);
        }
    }

    private void showSingleItem() {
        mMultiContainer.setVisibility(View.GONE);
        mSingleContainer.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // With exactly two coupons only the first row shows its divider, which separates the pair.
        // With size 2, i=0 is VISIBLE and i=1 is GONE; a single coupon shows no divider.
        for (int i = 0; i < couponsModels.coupons.size(); i++) {
            // Inflated against the container with attachToRoot false, so the layout parameters
            // come from the container and addView attaches the row below.
            View view = inflater.inflate(R.layout.pay_mall_coupon_info, mSingleContainer, false);
            PayResultSuccessModel.Coupons info = couponsModels.coupons.get(i);
            TextView titleView = view.findViewById(R.id.title);
            titleView.setText(info.name);
            TextView timeView = view.findViewById(R.id.time);
            timeView.setText(info.time_txt);
            View dividerView = view.findViewById(R.id.divider);
            if (couponsModels.coupons.size() == 2 && i == 0) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
            mSingleContainer.addView(view);
        }
    }

    /**
     * No list is handed over here, because CouponAdapter reads couponsModels directly.
     */
    private void showMultiItem() {
        mMultiContainer.setVisibility(View.VISIBLE);
        mSingleContainer.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mMultiContainer.setLayoutManager(layoutManager);
        CouponAdapter adapter = new CouponAdapter();
        mMultiContainer.setAdapter(adapter);
    }

}
