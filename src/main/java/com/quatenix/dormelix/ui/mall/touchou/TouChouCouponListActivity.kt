/*
 * Lists the coupons that can be used for an order and sends the chosen one, or a reset, to the
 * confirm-order endpoint. The caller passes the request parameters in the intent extra built by
 * createIntent. Those parameters are copied into requestParams, which both the list data source
 * and confirmOrder use. CouponListDataSource fetches /app/snatch/canUseCoupons and parses its
 * couponList array, while ListRVHelper drives loading and page states. A successful confirmation
 * finishes the activity with RESULT_OK and the reply JSON as a string.
 */
package com.quatenix.dormelix.ui.mall.touchou

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.flyco.roundview.RoundTextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.base.AppBaseActivity
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.modulebase.http.HttpResultCallback as BaseObserver
import com.quatenix.modulebase.http.HttpRequest as RouteClient
import java.util.ArrayList

class TouChouCouponListActivity : AppBaseActivity() {
    /**
     * Filled from the intent in onCreateInit; each confirmOrder call overwrites its user_coupon_id
     * entry before sending it.
     */
    private val requestParams: HashMap<String, String> = HashMap<String, String>()
    private var listHelper: ListRVHelper<CouponsModel>? = null

    override fun getLayoutResId(): Int {
        return R.layout.mall_touchou_coupon_list_layout
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        getTitlebarDelegate()?.setTitle("使用优惠券")
        getTitlebarDelegate()?.setRightVisibility(View.GONE)

        findViewById<RoundTextView>(R.id.rtv_reset_coupon).setOnClickListener {
            // The reset button confirms with the id -1 instead of a real user_coupon_id.
            confirmOrder("-1")
        }
        var couponParams: Any? = intent.getSerializableExtra("params")
        // Keys and values are stored as strings; the !! makes a null key or value in the extra
        // throw.
        if (couponParams is HashMap<*, *>) {
            for ((key, value) in couponParams) {
                requestParams[key!!.toString()] = value!!.toString()
            }
        }

        val listDataSource = CouponListDataSource().apply {
            addRequestParams(requestParams)
        }
        // build below attaches the adapter to this helper, so load may only run after it; the call
        // at the end of this method keeps that order.
        listHelper = ListRVHelper(this, listDataSource).apply {
            setPageMultiStateView(this@TouChouCouponListActivity)
            setEnableItemDecoration(false)
        }
        with(TouChouCouponAdapter()) {
            setOnItemClickListener { adapter, _, position ->
                adapter.getItem(position)?.let { item ->
                    if (item is CouponsModel) {
                        // A tapped item confirms the order with that coupon's user_coupon_id;
                        // items that are not CouponsModel are ignored.
                        this@TouChouCouponListActivity.confirmOrder(item.user_coupon_id)
                    }
                }
            }
            listHelper?.build(mCoreContentView, this)
        }
        // The first list load goes through the same path a retry uses.
        onPageErrorRetry()
    }

    private fun confirmOrder(user_coupon_id: String) {
        requestParams["user_coupon_id"] = user_coupon_id

        // This uses the same platform value, 2, as the data source. The reply travels back as a
        // string under orderInfo because the result Intent only carries it that way here.
        RouteClient.create("/app/snatch/confirmOrderInfo")
            .apiPlatform(2)
            .requestMethod(1)
            .params(requestParams)
            .build()
            .subscribe(object : BaseObserver<JsonObject>(this) {
                override fun _onNext(result: JsonObject) {
                    val intent = Intent()
                    intent.putExtra("orderInfo", result.toString())
                    this@TouChouCouponListActivity.setResult(Activity.RESULT_OK, intent)
                    this@TouChouCouponListActivity.finish()
                }

                // On failure the list stays open, so the user can pick another coupon.
                override fun _onError(message: String) {
                    ToastUtils.showLong(message)
                }
            })
    }

    override fun onPageErrorRetry() {
        super.onPageErrorRetry()
        listHelper?.load()
    }

    fun onPageEmpty() {

    }

    companion object {
        /**
         * The params map is put as a Serializable extra; onCreateInit reads it back as a HashMap.
         */
        fun createIntent(act: Activity, params: HashMap<String, String>): Intent {
            return Intent(act, TouChouCouponListActivity::class.java).apply {
                putExtra("params", params)
            }
        }
    }

    /**
     * Tells BaseListRVDataSource which endpoint and platform to use and which JSON member holds
     * the list; parseListData turns that array into CouponsModel items with the shared Gson
     * instance.
     */
    class CouponListDataSource internal constructor() :
        BaseListRVDataSource<CouponsModel>() {
        override fun apiPlatform(): Int {
            return 2
        }

        override fun module(): String {
            return "/app/snatch/canUseCoupons"
        }

        override fun parseMemberName(): String {
            return "couponList"
        }

        override fun parseListData(jsonArray: JsonArray?): List<CouponsModel> {
            return GsonUtils.getGson().fromJson<List<CouponsModel>>(jsonArray, CouponListTypeToken().type)
        }

        /**
         * A named TypeToken subclass keeps the generic ArrayList<CouponsModel> type at runtime, so
         * Gson builds typed elements.
         */
        class CouponListTypeToken internal constructor() :
            TypeToken<ArrayList<CouponsModel>>()
    }
}
