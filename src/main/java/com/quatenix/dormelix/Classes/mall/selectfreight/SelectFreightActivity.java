/*
 * Lists freight coupons for an order and submits the order confirmation again with the tapped one.
 * onCreateInit keeps the params map from the intent and builds the list with a
 * FreightCouponListDataSource and the freight item layout. It then starts the first load through
 * onPageErrorRetry. Every non-null tapped item goes to selectCoupon, which writes its id into that
 * map under user_freight_coupon_id, posts the map and passes the response to a
 * MultiTypeSubscriber. The lifecycle overrides only add page tracing around the base calls.
 */
package com.quatenix.dormelix.Classes.mall.selectfreight;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.umeng.pagesdk.PageManger;

import app.adapter.MultiTypeAdapter;
import app.net.api.ApiRequest;
import app.click.ClickHandler;
import divider.DividerBuilder;
import utils.AppUtils;

import java.util.Map;

public class SelectFreightActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * The caller's order parameters, read from the params extra; selectCoupon writes into this
     * same map object, so repeated selections overwrite user_freight_coupon_id.
     */
    public Map params;
    public ListRVHelper listHelper;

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
        AppUtils.setOnClick(findViewById(R.id.tv_not_use_coupons), new ClickHandler(this, 13));

        // Kept as the object returned by the intent rather than copied into a new map, so the
        // freight coupon id is later added to that object.
        params = (Map) getIntent().getSerializableExtra("params");

        listHelper = new ListRVHelper(this, new FreightCouponListDataSource());
        listHelper.setPageMultiStateView(this);
        DividerBuilder dividerBuilder = new DividerBuilder(this, 0);
        dividerBuilder.setColorRes(R.color.transparent);
        dividerBuilder.setSize(0);
        listHelper.setRecyclerViewItemDecoration(dividerBuilder.build());

        MultiTypeAdapter adapter = new MultiTypeAdapter(R.layout.mine_coupons_freight_item, 4, null);
        adapter.setOnItemClickListener(this);

        listHelper.build(mCoreContentView, adapter);

        // The first load goes through the retry hook once listHelper exists.
        onPageErrorRetry();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CouponsModel item = (CouponsModel) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // There is no status check here, unlike the coupon picker: every non-null item starts a
        // confirm request.
        selectCoupon(item);
    }

    @Override
    public final void onPageErrorRetry() {
        super.onPageErrorRetry();

        // Guards the case where the retry hook runs before onCreateInit has assigned listHelper.
        if (this.listHelper != null) {
            this.listHelper.load();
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
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    public final void selectCoupon(CouponsModel item) {
        Map params = this.params;
        // The coupon's user_coupon_id is sent under the freight key user_freight_coupon_id.
        params.put("user_freight_coupon_id", item.user_coupon_id);
        ApiRequest request = ApiRequest.forModule("/app/order/confirmOrder");
        request.platform = 2;
        request.putParams(params);
        request.method = 1;
        // No lifecycle binding is applied here; the subscriber gets the selected item and the
        // constant 2, where the coupon picker passes 1.
        request.fetchData().subscribe(new MultiTypeSubscriber(this, this, item, 2));
    }
}
