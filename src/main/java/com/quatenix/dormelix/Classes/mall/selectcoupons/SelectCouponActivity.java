/*
 * Shows the coupons usable for an order and, on a tap, submits the order confirmation again with
 * the chosen coupon. onCreateInit copies the order parameters from the launching intent. It
 * configures a CouponListDataSource with goods, open_svip and optional gift parameters, wires a
 * list helper to the content view and starts the first load through onPageErrorRetry. onItemClick
 * filters out coupons that cannot be picked. selectCoupon adds the coupon id to the stored order
 * parameters, posts them, and hands the response to a MultiTypeSubscriber bound to this activity's
 * lifecycle. The lifecycle overrides only add page tracing around the base calls.
 */
package com.quatenix.dormelix.Classes.mall.selectcoupons;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.umeng.pagesdk.PageManger;

import app.adapter.MultiTypeAdapter;
import app.net.api.ApiRequest;
import app.click.ClickHandler;
import divider.DividerBuilder;
import app.download.NavigationUtil;
import utils.AppUtils;
import utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;

public class SelectCouponActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {

    public static final int DEFAULT_CODE = 0;

    public ListRVHelper listHelper;
    /**
     * Order parameters received from the caller; each selectCoupon call adds user_coupon_id to
     * this same map before sending it.
     */
    public HashMap confirmOrderParams = null;
    /**
     * Set when a confirm request starts; while it is true, further coupon taps are ignored.
     */
    public boolean isSubmitting = false; // 防重复点击

    @Override
    public final int getLayoutResId() {
        return R.layout.mall_coupon_selectcoupon_main_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        setTitle("使用优惠券");
        if (getMultiStateView() != null) {
            getMultiStateView().setEmptyText("暂无优惠券");
        }
        AppUtils.setOnClick(findViewById(R.id.tv_not_use_coupons), new ClickHandler(this, 12));


        // Created before the extra is read, so the map is non-null even when the caller passed no
        // confirm_order_params.
        confirmOrderParams = new HashMap();

        // 接收参数
        Serializable serializable = getIntent().getSerializableExtra("confirm_order_params");
        if (serializable != null) {
            // The entries are copied into this activity's own map, so later puts do not touch the
            // map object held in the intent.
            confirmOrderParams.putAll((HashMap) serializable);
        }
        String goods = getIntent().getStringExtra("goods");
        BaseListRVDataSource dataSource = new CouponListDataSource();
        dataSource.addRequestParams("goods", goods);
        dataSource.addRequestParams("open_svip", getIntent().getStringExtra("open_svip"));
        // Gift parameters join the list request only when the extra is present; otherwise the
        // request carries just goods and open_svip.
        if (getIntent().hasExtra("gift_params")) {
            dataSource.addRequestParams((HashMap) getIntent().getSerializableExtra("gift_params"));
        }


        MultiTypeAdapter adapter = new MultiTypeAdapter(R.layout.mine_coupons_item, 3, null);
        adapter.setOnItemClickListener(this);

        listHelper = new ListRVHelper(this, dataSource);
        listHelper.setPageMultiStateView(this);
        DividerBuilder dividerBuilder = new DividerBuilder(this, 0);
        dividerBuilder.setColorRes(R.color.transparent);
        dividerBuilder.setSize(0);
        // A zero-size transparent divider, so this decoration draws no visible separator between
        // coupons.
        listHelper.setRecyclerViewItemDecoration(dividerBuilder.build());

        listHelper.build(mCoreContentView, adapter);
        // The first load reuses the retry path; listHelper is assigned by now, so its null check
        // passes.
        onPageErrorRetry();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 选择优惠券
        CouponsModel item = (CouponsModel) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Status 0 marks a coupon that cannot be chosen: only its show_tips text is toasted, and
        // nothing at all happens when that text is empty.
        if (item.status != 0) {
            selectCoupon(item);
        } else if (!TextUtils.isEmpty(item.show_tips)) { // 提示无法使用优惠券的原因
            ToastUtils.show(1, item.show_tips);
        }
    }

    /**
     * 点击重新加载按钮
     */
    @Override
    public final void onPageErrorRetry() {
        super.onPageErrorRetry();

        // Guards the case where the retry hook runs before onCreateInit has assigned listHelper.
        if (listHelper != null) {
            listHelper.load();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage( this, "page_onStop", true );
        super.onStop();
    }

    /**
     * Submits the order confirmation with the chosen coupon; because the flag is set before
     * anything else, later calls return at once while isSubmitting stays true.
     */
    public final void selectCoupon(CouponsModel item) {
        // 防重复点击
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;

        // Overwrites any earlier user_coupon_id in the shared map, so the request carries only the
        // latest choice.
        confirmOrderParams.put("user_coupon_id", item.user_coupon_id);

        ApiRequest request = ApiRequest.forModule("/app/order/confirmOrder");
        request.putParams(confirmOrderParams);
        request.platform = 2;
        request.method = 1;

        // The request is bound to this activity's lifecycle, and the tapped coupon is passed along
        // to the subscriber with the result.
        request.fetchData()
                .compose(NavigationUtil.bindLifecycle(this))
                .subscribe(new MultiTypeSubscriber(this, this, item, 1));
    }
}
