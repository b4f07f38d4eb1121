/*
 * Shows a pull-to-refresh list of lottery coupons for the lottery id passed in the arguments, and
 * hands the tapped coupon back to the page that opened it. The id is read in onCreateViewInit. The
 * list helper is built and the first load starts only in onEnterAnimationEnd. Tapping a row sets a
 * RESULT_OK fragment result holding the coupon and goes back. onPause forwards to the helper once
 * it exists.
 */
package com.quatenix.dormelix.ui.lotter.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 抽奖券列表界面，点击条目后返回所选抽奖券
 */
public class LotterCouponListFragment extends AppBaseSupportFragment {
    /**
     * Stays null until onEnterAnimationEnd runs, which is why onPause checks it before use.
     */
    private ListRVHelper<CouponModel> listRVHelper;
    private String lottery_id;

    /**
     * The id travels in the arguments bundle under "lottery_id", which onCreateViewInit reads
     * back.
     */
    public static LotterCouponListFragment newInstance(String lotteryId) {
        LotterCouponListFragment fragment = new LotterCouponListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("lottery_id", lotteryId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Puts the tapped coupon into the result bundle as a Parcelable under "coupon", then leaves
     * this page through the host activity's back handling.
     */
    private void onSelectedCoupon(CouponModel couponModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("coupon", couponModel);

        setFragmentResult(RESULT_OK, bundle);
        _mActivity.onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    protected void onCreateViewInit(View view, @Nullable Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("抽奖券");
        setPageEmptyHintText("暂无抽奖券\n\n提示：1.请查看抽奖券的使用时间;\n2.去商城购买商品可获得抽奖券～");
        getTitlebarDelegate().setBackIcon(R.drawable.ic_action_back_orange);

        // The fragment must be created through newInstance, because getArguments() returns null
        // when no arguments were set.
        lottery_id = getArguments().getString("lottery_id");
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // The lottery id read in onCreateViewInit goes out as the "lottery_id" request parameter
        // on every load.
        BaseListRVDataSource baseListRVDataSource = new CouponListDataSource();
        baseListRVDataSource.addRequestParams("lottery_id", lottery_id);

        final BaseQuickAdapter<CouponModel, BaseViewHolder> adapter = new LotterCouponListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onSelectedCoupon((CouponModel) adapter.getItem(position));
            }
        });

        listRVHelper = new ListRVHelper<>(this, baseListRVDataSource);
        listRVHelper.setPageMultiStateView(this);
        listRVHelper.setRecyclerViewItemDecoration(
                new HorizontalDividerItemDecoration.Builder(_mActivity)
                        .colorResId(R.color.transparent)
                        .t(ConvertUtils.dp2px(15.0F))
                        .build()
        );
        // build needs the fragment's view, and the padding below targets the RecyclerView that
        // build sets up, so this order must hold.
        listRVHelper.build(getView(), adapter);
        listRVHelper.getRecyclerView().setPadding(ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(15.0F), ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(15.0F));

        // The first load goes through the same path as a retry.
        onPageErrorRetry();
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();

        // Relies on onEnterAnimationEnd having already created listRVHelper.
        listRVHelper.load();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (listRVHelper != null) {
            listRVHelper.onPause();
        }
    }
}
