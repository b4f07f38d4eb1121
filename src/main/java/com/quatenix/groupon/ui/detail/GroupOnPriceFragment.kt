/*
 * Shows the price tiers of one group-buy product and the tier and quantity the user picked. The
 * product model comes from the fragment arguments, and `loadData` then requests that product's
 * price tiers. `showPricePopup` opens a picker once `goodsPrices` is set. The picker reports back
 * through `onPriceSelected`, which redraws the price header and asks the host detail activity to
 * confirm the order. The last choice stays in `selectedPrice` and `selectedCount`, so reopening
 * the picker restores it.
 */
package com.quatenix.groupon.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.binding.GrouponDetailMainBinding
import app.binding.GrouponDetailProductMainFragmentBinding
import com.quatenix.common.util.CommonUtils
import com.quatenix.groupon.model.GroupOnDetailModel
import com.quatenix.groupon.ui.groupbuylist.GroupBuyListActivity
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ixvatec.scaffold.stateview.ViewState
import app.net.api.ApiRequest
import util.SpanTextBuilder
import java.util.ArrayList

class GroupOnPriceFragment : BaseV3Fragment<GrouponDetailProductMainFragmentBinding>(), GoodsPriceSelectListener {
    @JvmField var detailModel: GroupOnDetailModel? = null
    /**
     * Nothing in this class assigns this list, and `showPricePopup` does nothing while it is null.
     */
    @JvmField var goodsPrices: ArrayList<GNGoodsPriceModel>? = null

    // 被选中的价格带数据，用于弹窗恢复状态。
    var selectedPrice: GNGoodsPriceModel? = null

    // 被选中的份量，用于弹窗恢复状态。
    var selectedCount: Int = 0

    /**
     * Pending callbacks are cleared in `onDestroyView`, so queued work cannot run against a
     * destroyed view.
     */
    @JvmField val handler: Handler = Handler()

    public override fun onCreateAppBarView(): View? {
        return null
    }

    public override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // `requireArguments` throws if the fragment was created without arguments; a missing key
        // gives null, and `loadData` then shows the error state.
        detailModel = requireArguments().getParcelable("detailModel")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    override fun loadData() {
        (multiStateView as StateLayoutManager?)?.applyState(ViewState.LOADING)

        val model = detailModel
        // Without a model there is no goods id to send, so the page shows the error state and
        // makes no request.
        if (model == null) {
            (multiStateView as StateLayoutManager?)?.applyState(ViewState.ERROR)
            return
        }

        val request: ApiRequest = ApiRequest.forModule("/groupon/goods/prices")
        request.platform = 2
        request.putParam("goods_id", model.goods.info.goods_id)
        request.putParam("type", "1")
        request.method = 1
        request.fetchData()
            .subscribe(PricesLoadCallback(this, 2)) // 获取指定商品的所有可选的价格带
    }

    override fun onPause() {
        super.onPause()
        // These footer texts are static fields of `ClassicsFooter` that every footer shares, so
        // the generic prompts are put back when this page leaves the foreground.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多" // 上拉加载更多
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载" // 释放立即加载
    }

    override fun onResume() {
        super.onResume()
        // While this page is visible, pulling up at the bottom prompts the user to open the
        // image-and-text details.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉查看图文详情"
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放加载图文详情"
    }

    /**
     * This is non-null only when the host activity is a `GroupOnDetailActivity`, and callers skip
     * their work otherwise.
     */
    val detailActivity: GroupOnDetailActivity?
        get() {
            val pf = parentFragment
            val act = activity
            if (act is GroupOnDetailActivity) {
                return act
            }
            return null
        }

    /**
     * The price popup calls this when a choice is made, and the order is confirmed right away with
     * the new tier and count.
     */
    override fun onPriceSelected(priceModel: GNGoodsPriceModel, count: Int) {
        showSelectedPrice(priceModel, count)
        val act = detailActivity
        if (act != null) {
            act.confirmOrder()
        }
    }

    override fun onPriceUnselected(model: GNGoodsPriceModel, position: Int) {}

    fun showSelectedPrice(priceModel: GNGoodsPriceModel, count: Int) {
        this.selectedPrice = priceModel
        this.selectedCount = count

        // For example, a tier named "Large" with count 3 gives "Large   3个", with three spaces
        // between name and count.
        val price = priceModel.name + "   " + count + "个"
        binding!!.selectModelView.setModel(price)

        binding!!.tvColonelPriceLable.setText(priceModel.price_desc)
        binding!!.tvColonelPriceText.setText(priceModel.price_text)

        val sb = SpanTextBuilder()
        // Each part is added only when non-empty, and strikethrough is turned on only when market
        // price text is present.
        if (!TextUtils.isEmpty(priceModel.market_price_desc)) {
            sb.append(priceModel.market_price_desc)
        }
        if (!TextUtils.isEmpty(priceModel.market_price_text)) {
            sb.append(priceModel.market_price_text)
            sb.strikethrough = true
        }
        binding!!.tvSpellPrice.setText(sb.create())
    }

    /**
     * The tapped view is matched by identity against the binding's views.
     */
    fun onClick(view: View) {
        // 选择商品份量
        if (view == binding!!.selectModelView) {
            showPricePopup()
        } else if (view == binding!!.rlMoreGroupBuy) {
            val act: Activity? = detailActivity
            if (act != null && detailModel != null) {
                var goodsId: String? = null
                if (detailModel!!.goods != null && detailModel!!.goods.info != null) {
                    goodsId = detailModel!!.goods.info.goods_id
                }
                // A missing or empty goods id opens nothing, because the list screen needs it to
                // query.
                if (goodsId == null || goodsId.length == 0) {
                    return
                }

                val intent: Intent = Intent(act, GroupBuyListActivity::class.java)
                intent.putExtra("goods_id", goodsId)
                act.startActivity(intent)
            }
        } else if (view == binding!!.tvMoreComments || view == binding!!.rlComment) {
            val act: GroupOnDetailActivity? = detailActivity
            if (act != null) {
                val grouponDetailBinding: GrouponDetailMainBinding = act.binding as GrouponDetailMainBinding
                // The pager and tab strip are both moved to index 2 so they stay in step; the
                // pager jumps there without animating.
                grouponDetailBinding.viewPager.setCurrentItem(2, false)
                (act.binding as GrouponDetailMainBinding).tabLayout.setCurrentTab(2)
            }
        }
    }

    fun showPricePopup() {
        // The popup opens only when a model and price list exist, the goods status is 2, and the
        // user is logged in, checked in that order.
        if (detailModel == null || goodsPrices == null) {
            return  // 1、没有可选的价格带信息
        }
        if (detailModel!!.goods.info.groupon_status != 2) {
            return
        }

        if (!CommonUtils.checkLogin(requireActivity())) {
            return
        }

        context?.let {
            val popup: SelectedGoodsPricesPopup =
                SelectedGoodsPricesPopup(it, detailModel!!.goods, goodsPrices!!, selectedPrice, selectedCount)
            popup.listener = this
            popup.showPopupWindow()
        }
    }
}
