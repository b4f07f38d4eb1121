package com.quatenix.dormelix.ui.lotter.coupon

import android.os.Bundle
import androidx.appcompat.widget.r_2
import app.binding.PullToRefreshBinding2
import app.click.MultiListener
import app.adapter.MultiTypeAdapter
import com.quatenix.dormelix.Classes.Mine.Feedback.DeferredFeedbackValue
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.modulebase.pagev2.BaseV3Activity
import app.layout2.ApiRequestHelper as DrawableLoader
import com.ixvatec.scaffold.stateview.ViewState
import utils.AppUtils
import divider.DividerBuilder

class LotterCouponListActivity : BaseV3Activity<PullToRefreshBinding2>() {

    /**
     * Resolved once on first read; the value is cast to String below, so it must be a String or
     * the cast throws.
     */
    private val lotteryId by lazy(DeferredFeedbackValue(this, 15))
    private lateinit var listRVHelper: ListRVHelper<*>
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.let { delegate ->
            delegate.setTitle("抽奖券")
            delegate.backButton?.let { backView ->
                backView.setImageDrawable(
                    DrawableLoader.getDrawable(backView.context, R.drawable.ic_action_back_orange)
                )
            }
        }
        // Retry from the state view reloads through loadData, which does nothing until the list
        // helper exists.
        multiStateView?.addClickListener(ViewState.ERROR, intArrayOf(R.id.tv_retry)) {
            loadData()
        }

        val dataSource = CouponListDataSource()
        // The lottery id is sent with every page request so the list only holds coupons for that
        // lottery.
        dataSource.addRequestParams("lottery_id", lotteryId as String)
        val adapter = MultiTypeAdapter(R.layout.lotter_item_coupon_layout, 6, null)
        adapter.setOnItemClickListener(MultiListener(this, 20))

        val helper = ListRVHelper(this, dataSource)
        helper.setRecyclerViewItemDecoration(
            DividerBuilder(this, 0)
                .colorResId(R.color.transparent)
                .size(AppUtils.dp2px(15f))
                .build()
        )
        helper.setPageStateChangeListener(r_2(this, 20))

        // The helper is stored only after build, so the isInitialized checks skip load and pause
        // until the list is wired up.
        helper.build(binding.root, adapter)
        listRVHelper = helper

        binding.recyclerView.setPadding(
            AppUtils.dp2px(10f), AppUtils.dp2px(15f), AppUtils.dp2px(10f), AppUtils.dp2px(15f)
        )
        // Lets items scroll under the 15dp top and bottom padding instead of being cut at the
        // padded edge.
        binding.recyclerView.clipToPadding = false
    }

    override fun loadData() {
        if (::listRVHelper.isInitialized) {
            listRVHelper.load()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::listRVHelper.isInitialized) {
            listRVHelper.onPause()
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
