/*
 * Shows the user's coupon list for one status, taken from the fragment's "status" argument, as a
 * paged, pull-to-refresh RecyclerView. onPageViewCreated builds the paging request and a
 * CouponListAdapter. CouponLayoutFunction picks each item's layout from three CouponViewBinder
 * instances. The refresh layout, list, state view, adapter, callback and request then go to
 * PagingBuilder. loadData triggers a refresh through the resulting PagingHelper, so it needs
 * onPageViewCreated to have run first.
 */
package app.coupons

import android.os.Bundle
import android.view.View
import app.binding.PullToRefreshBinding2
import app.picker.IndicatorListener
import maps.MapUtils
import app.dispatch.PagingBuilder
import com.quatenix.dormelix.Classes.Mine.MyInfo.CouponLayoutFunction
import app.json.JsonParser
import app.common.Pair2
import app.common.SynchronizedLazy
import app.util2.ImageLoader
import paging.PagingHelper
import app.util.ScaffoldLayout
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewBinder
import com.drake.brv.BindingAdapter
import couponlist.CouponListAdapter
import mine.coupon.CouponViewBinder
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListItemBinder
import com.quatenix.modulebase.paging2.PageRequest as Request
import com.quatenix.modulebase.pagev2.BaseV3Fragment as Base
import java.lang.reflect.Modifier

class CouponsFragment : Base<PullToRefreshBinding2>() {
    @JvmField
    val statusLazy: SynchronizedLazy<String> = JsonParser.lazy {
        arguments?.getString("status", "1")
    }
    lateinit var mPagingHelper: PagingHelper
    lateinit var mBrvPagingRequest: Request

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Only status "1" records this click event; other statuses record nothing.
        if ("1" == statusLazy.value) {
            ScaffoldLayout.onEvent("My_discountCoupon_UnusedBtn_click")
        }
        ImageLoader.setupLinearLayout(binding.recyclerView)

        // The status map is the request's only parameter map, so each fragment instance pages the
        // coupons for its own status.
        mBrvPagingRequest = Request(
            2,
            this, "app/user/coupons",
            MapUtils.hashMapOf(Pair2("status", statusLazy.value)),
            "couponList", CouponsModel::class.java
        )

        val callback = IndicatorListener(this, 20)
        val builder = PagingBuilder()
        builder.refreshLayout = binding.refreshLayout
        builder.recyclerView = binding.recyclerView
        builder.stateView = multiStateView

        val status = statusLazy.value
        val adapter = CouponListAdapter()
        // The same three binder instances go to both the type resolver and the bind handler, so
        // the layout chosen for an item and the binder that fills it come from one set.
        val firstLayout = CouponViewBinder(status, 2)
        val secondLayout = CouponViewBinder(status, 1)
        val thirdLayout = CouponViewBinder(status, 0)
        val typeResolver = CouponLayoutFunction(status, firstLayout, secondLayout, thirdLayout)
        // interface models go to a separate pool from concrete classes
        if (Modifier.isInterface(CouponsModel::class.java.modifiers)) {
            adapter.interfacePool[CouponsModel::class] = typeResolver as Any.(Int) -> Int
        } else {
            adapter.typePool[CouponsModel::class] = typeResolver as Any.(Int) -> Int
        }
        @Suppress("UNCHECKED_CAST")
        adapter.onBind(FishingPondListItemBinder(adapter, firstLayout, secondLayout, thirdLayout, 1) as BindingAdapter.BindingViewHolder.() -> Unit)
        // Clicks are handled only for views with id layout_conupons_item inside each item.
        adapter.onClick(*intArrayOf(R.id.layout_conupons_item), block = AlbumPreviewBinder(9) as BindingAdapter.BindingViewHolder.(Int) -> Unit)

        builder.adapter = adapter
        builder.callback = callback
        builder.request = mBrvPagingRequest
        mPagingHelper = builder.build()
    }

    override fun loadData() {
        // If loadData runs before onPageViewCreated has built the helper, the call does nothing
        // instead of throwing UninitializedPropertyAccessException.
        if (::mPagingHelper.isInitialized) {
            mPagingHelper.refresh()
        }
    }
}
