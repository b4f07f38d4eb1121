/*
 * Shows a paged list of gift items for an order and confirms the order with a chosen gift.
 * onCreateInit decodes the JSON "params" extra into requestParams, adds real_amount to the list
 * data source, and builds a ListRVHelper over that source and a MultiTypeAdapter. onPageErrorRetry
 * runs both the first load and every retry. selectGift writes the chosen goods and price ids into
 * the same requestParams map and posts the whole map to /app/order/confirmOrder.
 */
package com.quatenix.dormelix.Classes.mall.myorder.gift

import android.os.Bundle
import android.view.View
import app.click.ClickHandler
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.base.AppBaseActivity
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.umeng.pagesdk.PageManger
import app.clicks.MultiTypeListDataSource
import divider.DividerBuilder
import app.adapter.MultiTypeAdapter
import app.order.GiftItemClickListener
import app.order.ResponseMapper
import app.order.StringMapTypeToken
import app.net.api.ApiRequest
import utils.AppUtils
import utils.GsonUtils
import java.util.HashMap

class SelectGiftActivity : AppBaseActivity() {

    var listHelper: ListRVHelper<*>? = null
    var giftAdapter: MultiTypeAdapter? = null
    /**
     * Shared by the list request and selectGift; Gson returns null for a missing "params" extra,
     * and selectGift's puts are then skipped.
     */
    var requestParams: HashMap<String?, String?>? = null

    override fun getLayoutResId(): Int {
        return R.layout.confirm_order_select_gift_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        titlebarDelegate?.setTitle("满额赠品")

        val stringExtra = intent.getStringExtra("params")
        requestParams = GsonUtils.getGson().fromJson(stringExtra, StringMapTypeToken().type)
        // real_amount is added before the decoded params map.
        val dataSource = MultiTypeListDataSource(this, 2)
        dataSource.addRequestParams("real_amount", intent.getStringExtra("real_amount"))
        dataSource.addRequestParams(requestParams)

        listHelper = ListRVHelper(
            this,
            dataSource
        ).apply {
            // Rows are separated by a divider in default_divider_color with size 1.
            val divider = DividerBuilder(this@SelectGiftActivity, 0)
            divider.setColor(R.color.default_divider_color)
            divider.setSize(1)
            setRecyclerViewItemDecoration(divider.build())
            setNoneLoadMoreView(true)
            setPageMultiStateView(this@SelectGiftActivity)
        }
        val adapter = MultiTypeAdapter(R.layout.mall_order_gift_item, 16, null).apply {
            setOnItemClickListener(GiftItemClickListener(this@SelectGiftActivity))
        }
        giftAdapter = adapter

        // The list must be attached to mCoreContentView before the load that follows.
        listHelper?.build(mCoreContentView, adapter)

        // The first load goes through the retry path, so an initial load and a reload after an
        // error behave the same.
        onPageErrorRetry()

        AppUtils.setClickListener(
            findViewById<View>(R.id.tv_unselect_gift),
            ClickHandler(this, 27)
        )
    }

    override fun onPageErrorRetry() {
        super.onPageErrorRetry()
        // Does nothing if listHelper was never built.
        listHelper?.load()
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    /**
     * Changes requestParams in place, so picking again overwrites the earlier gift ids in the same
     * map.
     */
    fun selectGift(goodsInfo: ProductTypeModel) {
        requestParams?.put("gift_goods_id", goodsInfo.goods_id)
        requestParams?.put("gift_price_id", goodsInfo.price_id.toString())

        // The request sends every original parameter plus the two gift ids, and the response
        // passes through ResponseMapper.delayMapper before ActionSubscriber receives it.
        ApiRequest.forModule("/app/order/confirmOrder").apply {
            putParams(requestParams)
            platform = 2
            method = 1
            fetchData()
                .flatMap(ResponseMapper.delayMapper)
                .subscribe(ActionSubscriber(this@SelectGiftActivity, 19))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
