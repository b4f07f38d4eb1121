/*
 * Shows the shopping cart page: it fetches the cart from the server and fills a tips list, a cart
 * list with an empty view and a recommendation footer, a bottom amount and checkout bar, and a
 * coupon badge. requestCartData maps the response off the main thread and hands it to an
 * ActionSubscriber on the main thread. manageDataWithState takes an SCV3DataModel, builds both
 * adapters on its first call and only swaps their data after that. Edit mode has no flag of its
 * own; it is read from the toggle's label, and both the bottom bar and the empty view depend on
 * it. After each render the cart total is stored in AppConstants and posted over EventBus.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart

import app.adapter.MultiTypeAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.r_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.net.api.ApiRequest
import app.net.api.GoodsServicePopupLoader
import app.binding.ShoppingCartBinding
import app.syrinex.detail2.MixedListAdapter
import app.clicks.ClickDispatcher
import cn.bingoogolapple.badgeview.BGABadgeTextView
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber
import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.TargetModelClickListener
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.dormelix.ui.mall.shoppingcart.model.HeaderTipsModel
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3DataModel
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.quatenix.modulebase.pagev2.PageStateView
import com.umeng.pagesdk.PageManger
import config.AppConstants
import decoration.GridItemDecoration
import ui.decoration.ListDividerDecoration
import com.quatenix.dormelix.Classes.mall.myorder.main.ClosePageEvent
import listitem.HeaderItemWrapper
import mainthread.MainScheduler
import com.ixvatec.scaffold.stateview.ViewState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import schedulers.IoScheduler
import app.util.ScaffoldLayout
import s.NameUtils
import utils.AppUtils

class ShoppingCartActivity : BaseV3Activity<ShoppingCartBinding>(), OnRefreshListener {
    /**
     * Created in manageDataWithState together with the cart adapter, and also handed to the
     * recommendation adapter, so it stays null until the first response is rendered.
     */
    @JvmField
    var selectionHelper: r_2? = null
    var isLoading = false
    @JvmField
    var cartAdapter: MixedListAdapter? = null
    @JvmField
    var headerTipsAdapter: MultiTypeAdapter? = null
    /**
     * Ids chosen in edit mode; updateCheckoutBar enables the delete button only when this list is
     * non-empty.
     */
    @JvmField
    val selectedItems = ArrayList<Int>()
    /**
     * While this stays true, onResume does not reload, because the first load comes from loadData.
     */
    @JvmField
    var isFirstResume = true
    // Views of the title bar, looked up on first use
    @JvmField
    val backIcon = lazy(ShoppingCartViewFinder(this, 0))
    @JvmField
    val editToggleView = lazy(ShoppingCartViewFinder(this, 1))
    @JvmField
    val couponBadgeView = lazy(ShoppingCartViewFinder(this, 2))

    override fun enableEventBus() = true

    /**
     * Shows the loading state first, so the page stays in that state until the request's result is
     * handled.
     */
    override fun loadData() {
        multiStateView?.applyState(ViewState.LOADING)
        requestCartData()
    }

    /**
     * Also used by pull-to-refresh and by later resumes, so each call fires a fresh request with
     * no check for one already running.
     */
    fun requestCartData() {
        val request = ApiRequest.forModule("/appv2/cart/index")
        request.platform = 2
        request.method = 1
        // The two map steps run in order on the IO scheduler, and only the subscriber runs on the
        // main thread, where it may touch views.
        request.createObservable()
            .map(GoodsServicePopupLoader())
            .map(ShoppingCartJsonMapper.instance)
            .subscribeOn(IoScheduler.DEFAULT)
            .observeOn(MainScheduler.main())
            .subscribe(ActionSubscriber(this, 14))
    }

    override fun onCreateAppBarView(): View {
        return ShoppingCartTitleBarView(this, 0)
    }

    /**
     * The select-all icon and its text share one listener, so tapping either does the same thing;
     * the four listeners differ only by their index.
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        ScaffoldLayout.trackPage("shoppingCart")
        binding.ptr.refreshLayout.setOnRefreshListener(this)
        AppUtils.setOnClick(backIcon.value as ImageView, ShoppingCartClickListener(this, 0))
        AppUtils.setOnClicks(ShoppingCartClickListener(this, 1), binding.bottomLayout.ivSelectAll, binding.bottomLayout.tvSelectText)
        AppUtils.setOnClick(editToggleView.value as TextView, ShoppingCartClickListener(this, 2))
        AppUtils.setOnClick(binding.bottomLayout.btnCheckout, ShoppingCartClickListener(this, 3))
    }

    /**
     * Rebuilds the whole screen from one response; on the first call it creates the adapters, and
     * on later calls it only replaces their data.
     */
    fun manageDataWithState(response: SCV3DataModel) {
        val tips = response.tips

        // The divider and layout manager are attached only once; adding them again on every
        // response would stack up dividers.
        if (headerTipsAdapter == null) {
            binding.rvTips.layoutManager = LinearLayoutManager(this)
            binding.rvTips.setHasFixedSize(true)
            headerTipsAdapter = MultiTypeAdapter(R.layout.shoppingcart_v3_header_tips_recycle_item, 23, tips)
            val divider = ListDividerDecoration(this, 1, 1)
            divider.setDividerStyle(Color.parseColor("#FFC774"), AppUtils.dpToPx(0.5f), 0f, 0f)
            binding.rvTips.addItemDecoration(divider)
            binding.rvTips.adapter = headerTipsAdapter
        } else {
            headerTipsAdapter!!.setNewData(tips)
        }
        if (cartAdapter == null) {
            binding.ptr.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.ptr.recyclerView.itemAnimator = null
            // The helper's field b is set to this activity before the helper is passed to the
            // adapter as its host.
            val helper = r_2()
            helper.b = this
            selectionHelper = helper
            val adapter = MixedListAdapter(0, response.rvDataList)
            adapter.host = selectionHelper
            adapter.finishInitialize()
            adapter.setHeaderFooterEmpty(true, true)
            cartAdapter = adapter
            // Must come after cartAdapter is assigned, because updateEmptyView does nothing while
            // cartAdapter is null.
            updateEmptyView(response.emptyInfo, response.recommend)
            binding.ptr.recyclerView.adapter = cartAdapter
        } else {
            updateEmptyView(response.emptyInfo, response.recommend)
            cartAdapter!!.setNewData(response.rvDataList)
        }

        // Worked example: if total_amount_text is "A" and save_amount_text is "B", detail becomes
        // concatText("", "A"), then gets two spaces, then appendText(..., "B"). If
        // total_amount_text is empty, no spacer is added. If both texts are empty, tvSaveAmount is
        // hidden.
        response.amount.let { amount ->
            if (amount != null && !TextUtils.isEmpty(amount.real_amount_text)) {
                binding.bottomLayout.tvAmountTitle.visibility = View.VISIBLE
                binding.bottomLayout.tvAmountText.visibility = View.VISIBLE
                binding.bottomLayout.tvAmountTitle.text = amount.real_amount_name
                binding.bottomLayout.tvAmountText.text = amount.real_amount_text
                var detail = ""
                if (!TextUtils.isEmpty(amount.total_amount_text)) {
                    detail = NameUtils.concatText(detail, amount.total_amount_text)
                }
                if (!TextUtils.isEmpty(detail)) {
                    detail += "  "
                }
                if (!TextUtils.isEmpty(amount.save_amount_text)) {
                    detail = NameUtils.appendText(detail, amount.save_amount_text)
                }
                if (TextUtils.isEmpty(detail)) {
                    binding.bottomLayout.tvSaveAmount.visibility = View.GONE
                } else {
                    binding.bottomLayout.tvSaveAmount.visibility = View.VISIBLE
                    binding.bottomLayout.tvSaveAmount.text = detail
                    // The savings line becomes a link colored by the first value only when
                    // opensvip has a target; otherwise it gets the second color and its old click
                    // listener is removed, so a stale link from an earlier response cannot stay
                    // active.
                    if (amount.opensvip != null && !TextUtils.isEmpty(amount.opensvip.target)) {
                        binding.bottomLayout.tvSaveAmount.setTextColor(Color.parseColor("#3997FF"))
                        binding.bottomLayout.tvSaveAmount.setOnClickListener(TargetModelClickListener(amount.opensvip))
                    } else {
                        binding.bottomLayout.tvSaveAmount.setTextColor(Color.parseColor("#333333"))
                        binding.bottomLayout.tvSaveAmount.setOnClickListener(null)
                    }
                }
            } else {
                binding.bottomLayout.tvAmountTitle.visibility = View.GONE
                binding.bottomLayout.tvAmountText.visibility = View.GONE
            }
        }
        // Runs after the adapter holds the new rows, so the counts are taken from the fresh data.
        updateCheckoutBar(isEditMode)
        response.getCoupon.let { getCoupon ->
            if (getCoupon != null && !TextUtils.isEmpty(getCoupon.text)) {
                couponBadgeTextView.visibility = View.VISIBLE
                couponBadgeTextView.text = getCoupon.text
                // The number badge appears only when nums is non-empty and greater than zero; "0"
                // leaves the label visible but hides the badge.
                if (!TextUtils.isEmpty(getCoupon.nums) && getCoupon.nums!!.toInt() > 0) {
                    couponBadgeTextView.showTextBadge(getCoupon.nums)
                } else {
                    couponBadgeTextView.hiddenBadge()
                }
                AppUtils.setOnClick(couponBadgeTextView, ClickDispatcher(this, getCoupon, 14))
            } else {
                couponBadgeTextView.visibility = View.GONE
            }
        }
        // Leave edit mode once the cart has become empty
        if (response.rvDataList.isEmpty() && isEditMode) {
            (editToggleView.value as TextView).performClick()
        }
        // Stored globally and broadcast with REFRESH_HOME_SHOP, so other screens can show the same
        // count without requesting it again.
        AppConstants.cartCount = response.totalCartNum
        EventBus.getDefault().post(FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, AppConstants.cartCount))
    }

    /**
     * Has no effect in edit mode or before the cart adapter exists.
     */
    fun updateEmptyView(headerTipsModel: HeaderTipsModel?, models: List<Any?>?) {
        if (!isEditMode && null != cartAdapter) {
            // The empty view is inflated only once. Its button text and click target are set again
            // on every call, so they follow the latest tips model.
            if (cartAdapter!!.emptyViewCount == 0) {
                val emptyView = View.inflate(this, R.layout.mall_shopcart_empty_view, null)
                emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                cartAdapter!!.setEmptyView(emptyView)
            }
            val emptyView = cartAdapter!!.emptyView
            val emptyBuy = emptyView.findViewById<TextView>(R.id.rtv_buy_product)
            emptyBuy.text = headerTipsModel?.btn_text
            AppUtils.setOnClick(emptyBuy, ClickDispatcher(15, this, headerTipsModel))
            // The recommendation grid is added as a footer only once, when there is none yet and
            // models is non-empty; later recommendation lists do not replace it.
            if (cartAdapter!!.footerLayoutCount == 0 && null != models && !models.isEmpty()) {
                val view = View.inflate(this, R.layout.mall_shopcart_recommend_layout, null)
                val recommendRv = view.findViewById<RecyclerView>(R.id.recommendRv)
                recommendRv.setPadding(AppUtils.dpToPx(6f), 0, AppUtils.dpToPx(6f), AppUtils.dpToPx(6f))
                // Two staggered columns with 6dp padding and 6dp item spacing, set up by
                // GridItemDecoration for 2 columns.
                recommendRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                val itemDecoration = GridItemDecoration(AppUtils.dpToPx(6f), true, 2)
                itemDecoration.trailingCount = 0
                recommendRv.addItemDecoration(itemDecoration)
                val mallRecommendAdapter = GoodsAdapter(models)
                mallRecommendAdapter.cartHelper = selectionHelper
                recommendRv.adapter = mallRecommendAdapter
                cartAdapter!!.setFooterView(view)
            }
        }
    }

    /**
     * The trace begin and end calls bracket super.onResume(), so the traced span includes the base
     * class's work.
     */
    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        if (!isFirstResume) {
            requestCartData()
        }
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestCartData()
    }

    // In edit mode the bottom button deletes the chosen items, otherwise it checks out the ticked goods
    fun updateCheckoutBar(editMode: Boolean) {
        // Nothing to count before the first response has been rendered.
        if (null == cartAdapter) return
        // Both branches read the rows as HeaderItemWrapper, which the goods loop below relies on.
        val checkedItems = cartAdapter!!.data as List<HeaderItemWrapper<*>>
        if (editMode) {
            if (CartItemHelper.hasNewGoods(selectedItems, checkedItems)) {
                binding.bottomLayout.ivSelectAll.setImageResource(R.drawable.mall_shop_select_bg)
            } else {
                binding.bottomLayout.ivSelectAll.setImageResource(R.drawable.mall_shop_noselect_bg)
            }
            // In edit mode the button's state depends only on the ids in selectedItems, not on the
            // checked flags of the rows.
            binding.bottomLayout.btnCheckout.isEnabled = selectedItems.size > 0
            binding.bottomLayout.btnCheckout.text = "删除"
            return
        }
        if (CartItemHelper.hasSelectableUnchecked(checkedItems)) {
            binding.bottomLayout.ivSelectAll.setImageResource(R.drawable.mall_shop_select_bg)
        } else {
            binding.bottomLayout.ivSelectAll.setImageResource(R.drawable.mall_shop_noselect_bg)
        }
        // Adds up cart_num, not the number of rows. Example: a goods row with is_check 2,
        // can_check 1 and cart_num 3, plus a row with is_check 1, gives 3. The button is then
        // enabled and its count is "(3)". A total of 0 disables it and leaves only the base label.
        var cartItems = 0
        // Rows of type 110 hold goods
        for (data in cartAdapter!!.data as List<HeaderItemWrapper<*>>) {
            if (data.itemType == 110 && (data.data as SCV3GoodsModel).is_check == 2 && (data.data as SCV3GoodsModel).can_check == 1) {
                cartItems += (data.data as SCV3GoodsModel).cart_num
            }
        }
        binding.bottomLayout.btnCheckout.isEnabled = cartItems > 0
        val buttonText = StringBuilder()
        if (cartItems > 0) {
            buttonText.append("(").append(cartItems).append(")")
        }
        binding.bottomLayout.btnCheckout.text = "结算$buttonText"
    }

    /**
     * Edit mode is true exactly when the toggle shows this label, so changing that text elsewhere
     * also changes the edit state seen here.
     */
    val isEditMode: Boolean
        get() = "完成" == (editToggleView.value as TextView).text.toString()

    /**
     * Any ClosePageEvent closes this page, whatever the event carries.
     */
    @Subscribe
    fun onEventClosePage(event: ClosePageEvent) {
        finish()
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
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    /**
     * Launch and page traces are recorded before super.onCreate, so the traced span covers the
     * base class's page setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    /**
     * Each read goes through the lazy view lookup and casts it to a badge view; the cast fails if
     * the lookup returns another view type.
     */
    val couponBadgeTextView: BGABadgeTextView
        get() = couponBadgeView.value as BGABadgeTextView

    companion object {
        const val defaultMode = 0

        // Stops the pull-to-refresh animation if it is still running
        @JvmStatic
        fun finishRefreshing(activity: ShoppingCartActivity) {
            // finishRefresh is called only while the layout is still in the refreshing state.
            if (activity.binding.ptr.refreshLayout.state == RefreshState.Refreshing) {
                activity.binding.ptr.refreshLayout.finishRefresh()
            }
        }
    }
}
