/*
 * Shows a seckill item's detail page in a RecyclerView. The item detail is requested through
 * SeckillViewModel, and its state flow is collected into a PageStateCollector. Comments are
 * fetched separately, one page at a time, through an RxJava request whose result goes to
 * DetailRequestCallback. The detail is reloaded on pull-to-refresh, on the base loadData hook and
 * on four EventBus events. The adapter's countdown runs only between onResume and onPause.
 * seckillId must be read from the intent in onPageViewCreated before any load uses it.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail


import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import player.adapter.VideoBannerHolder
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.SeckillDetailActivityBinding
import app.chat.model.OrderMessage
import app.clicks.ClickDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.PageStateCollector
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel
import com.quatenix.dormelix.common.direct.DirectPopup
import com.quatenix.dormelix.module.kefu.chat.ChatHelper
import com.quatenix.dormelix.module.order.myorder.MyOrderActivity
import com.quatenix.dormelix.ui.mall.seckill.model.SeckillDataModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import kotlinx.coroutines.launch
import app.goods.detail.ItemActionListener
import app.download.NavigationUtil
import org.greenrobot.eventbus.Subscribe
import app.mall.pay.ValueHolder
import app.net.api.HttpResultMapper
import app.net.api.ApiRequest as RequestBuilderHelper
import app.svip.event.SvipOpenEvent
import app.user.LoginUserHolder

/**
 * 秒杀详情页
 */
class SeckillDetailActivity : BaseV3Activity<SeckillDetailActivityBinding>(), SeckillTag, BaseQuickAdapter.RequestLoadMoreListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener,
    ItemActionListener, View.OnClickListener {

    /**
     * Created in onPageViewCreated and installed on lrvhRecyclerView.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * While this is null, the customer-service and more-menu clicks in onClick do nothing.
     */
    var seckillData: SeckillDataModel? = null
    var adapter: SeckillDetailAdapter? = null

    /**
     * Sent as the "page" parameter of each comment request. onLoadMoreRequested only loads when it
     * is at least 1.
     */
    var page = 1 // 当前页数
    /**
     * Read from the "seckill_id" intent extra. loadDetail sends "" when it is null.
     */
    @JvmField
    var seckillId: String? = null

    val dp120 = SizeUtils.dp2px(120f)
    val argbEvaluator = ArgbEvaluator()

    /**
     * Its state is collected in onPageViewCreated. loadDetail asks it for the seckill info.
     */
    val viewModel: SeckillViewModel by viewModels()

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * 是否在加载数据
     */
    var isLoading = false

    /**
     * Every detail reload in this class goes through loadDetail, so all of them share one request
     * path.
     */
    override fun loadData() {
        loadDetail()
    }

    /**
     * Views are matched by identity against the binding's views. Each view is registered with
     * global debouncing, so rapid repeat taps are dropped before reaching here.
     */
    override fun onClick(v: View) {
        if (v === binding.bivKefu) {
            // The chat opens only when the user passes the login check and the detail data has
            // been loaded.
            if (CommonUtils.checkLogin(this) && seckillData != null) {
                val orderMessage = OrderMessage()
                orderMessage.type = "goods_send"
                orderMessage.title = seckillData!!.info.title
                orderMessage.price = "¥ " + seckillData!!.info.seckill_price_text
                orderMessage.desc = seckillData!!.info.detail_text
                // Only the first image is attached, and only when the image list is non-null and
                // non-empty.
                if (null != seckillData!!.imgs && seckillData!!.imgs.size > 0) {
                    orderMessage.img_url = seckillData!!.imgs[0]
                }
                orderMessage.item_url = seckillData!!.info.easemob_item_url
                orderMessage.ext_msg = seckillData!!.info.easemob_ext_msg
                ChatHelper.openChat(this, orderMessage)
            }
        } else if (v === binding.brTopImageView) {
            binding.lrvhRecyclerView.scrollToPosition(0)
        } else if (v === binding.backImageView) {
            finish()
        } else if (v === binding.topRightMoreImageView && seckillData != null) {
            val directPopup = DirectPopup(this, seckillData!!.moreInfo)
            directPopup.showPopupWindow()
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    @Subscribe
    fun onEventOrderStateChanged(action: MyOrderActivity.EventOperation) {
        // Only the REFRESH operation reloads. Other order operations are ignored.
        if (action == MyOrderActivity.EventOperation.REFRESH) {
            loadDetail()
        }
    }

    @Subscribe
    fun onEventPayResult(holder: ValueHolder) {
        // Only a holder value of 1 triggers a reload.
        if (holder.value == 1) {
            loadDetail()
        }
    }

    @Subscribe
    fun onEventUserAction(holder: LoginUserHolder) {
        // Only a holder type of 1 triggers a reload.
        if (holder.type == 1) {
            loadDetail()
        }
    }

    override fun onItemAction(action: VideoBannerHolder?, s: String) {
        // 无需处理
    }

    /**
     * 加载更多，现只针对评论
     */
    override fun onLoadMoreRequested() {
        // Skips the request while a comment request started by loadComments is flagged as in
        // flight. This avoids duplicate page requests when load-more fires repeatedly.
        if (isLoading) {
            return
        }
        if (page >= 1) {
            // Passes false for isPageReset, so the callback is told this is an appended page.
            loadComments(false)
        }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener(this)
        // Top padding equal to the status bar height keeps the top bar below it.
        binding.rlTopBarLayout.setPadding(0, NavigationUtil.getStatusBarHeight(this), 0, 0)
        ClickUtils.applyGlobalDebouncing(binding.bivKefu, this)
        ClickUtils.applyGlobalDebouncing(binding.brTopImageView, this)
        ClickUtils.applyGlobalDebouncing(binding.backImageView, this)
        ClickUtils.applyGlobalDebouncing(binding.topRightMoreImageView, this)
        layoutManager = LinearLayoutManager(this)
        binding.lrvhRecyclerView.layoutManager = layoutManager


        /** 这里特殊处理关闭RecyclerView item的闪烁功能，  */
        binding.lrvhRecyclerView.itemAnimator!!.changeDuration = 0
        // The !! throws if the RecyclerView has no item animator. The cast below also requires it
        // to be a SimpleItemAnimator.
        binding.lrvhRecyclerView.itemAnimator!!.removeDuration = 0
        binding.lrvhRecyclerView.itemAnimator!!.moveDuration = 0
        binding.lrvhRecyclerView.itemAnimator!!.addDuration = 0
        (binding.lrvhRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        /* Recycle 缓存复用池 */
        recycledViewPool = RecyclerView.RecycledViewPool()
        binding.lrvhRecyclerView.setRecycledViewPool(recycledViewPool)
        seckillId = intent.getStringExtra("seckill_id")


        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.state.collect(PageStateCollector(this@SeckillDetailActivity, 3))
        }
    }

    override fun onPause() {
        super.onPause()
        // The countdown is stopped when the page leaves the foreground. onResume restarts it.
        adapter?.stopCountdown()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        loadDetail();
    }

    override fun onResume() {
        super.onResume()
        // The badge is refreshed each time the page resumes, so unread counts change after
        // returning from chat.
        val cnt = ChatHelper.getUnreadCount()
        if (cnt > 0) {
            binding.bivKefu.showTextBadge(cnt.toString())
        } else {
            binding.bivKefu.hiddenBadge()
        }
        adapter?.startCountdown()
    }

    @Subscribe
    fun onSvipStateChangedEvent(event: SvipOpenEvent?) {
        loadDetail()
    }

    /**
     * Colours depend on btn_status. Status 0 gives a grey button, status 1 gives red, and any
     * other value, such as 2, gives a light background with dark text. The click goes through a
     * debounced ClickDispatcher that receives the info.
     */
    fun bindBuyButton(info: GoodsDetailInfoModel) {
        binding.tvBuy.text = info.btn_text
        when (info.btn_status) {
            0 -> {
                binding.tvBuy.setBackgroundColor(Color.parseColor("#999999"))
                binding.tvBuy.setTextColor(Color.WHITE)
            }
            1 -> {
                binding.tvBuy.setBackgroundColor(Color.parseColor("#FA2F23"))
                binding.tvBuy.setTextColor(Color.WHITE)
            }
            else -> {
                binding.tvBuy.setBackgroundColor(Color.parseColor("#F3F3F3"))
                binding.tvBuy.setTextColor(Color.parseColor("#333333"))
            }
        }
        ClickUtils.applyGlobalDebouncing(binding.tvBuy, ClickDispatcher(13, info, this))
    }

    /**
     * 清除数据列表中所有分组数据
     */
    fun removeSectionItems() {
        // Returns early unless some item has type 1022. When one exists, every item of type 1023,
        // 1005 or 1024 is removed from the whole list, not only after that index. For example,
        // types [1022, 1023, 1005, 1001] become [1022, 1001]. Each item must be a
        // GoodsDetailItemModel, or the cast throws.
        val sectionStartIndex = adapter!!.data.indexOfFirst { (it as GoodsDetailItemModel).type == 1022 }
        if (sectionStartIndex == -1 || sectionStartIndex >= adapter!!.data.size) {
            return
        }

        val iterator = adapter!!.data.iterator()
        while (iterator.hasNext()) {
            when ((iterator.next() as GoodsDetailItemModel).type) {
                1023, 1005, 1024 -> iterator.remove()
            }
        }
    }

    /**
     * 加载详情
     */
    fun loadDetail() {
        // A missing id is sent as "" rather than skipping the request.
        viewModel.requestSeckillInfo(seckillId ?: "")
    }

    /**
     * 加载评论
     */
    fun loadComments(isPageReset: Boolean) {
        // Set before the request is built, so load-more requests arriving meanwhile are ignored by
        // onLoadMoreRequested.
        isLoading = true
        val request = RequestBuilderHelper.forModule("/html/seckill/comments")
        request.platform = 2
        request.method = 1
        request.putParam("seckill_id", seckillId)
        request.putParam("page", page.toString())
        // Work runs on the IO scheduler and results arrive on the main thread. The stream is bound
        // to this activity's lifecycle, and the callback receives isPageReset.
        request.createObservable()
            .map(HttpResultMapper(0))
            .map(androidx.appcompat.widget.m_2(this, 23))
            .map(ProductEvalToItemMapper.INSTANCE)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
            .subscribe(DetailRequestCallback(this, isPageReset, 0))
    }

    companion object {
        const val defaultIndex = 0
    }
}
