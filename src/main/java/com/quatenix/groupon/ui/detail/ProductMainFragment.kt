/*
 * Shows the main product page of a group-buy detail screen: gallery, prices, shipping, recent
 * group buys, rule banner, comments and rotating pop-up notices. newInstance stores a
 * GroupOnDetailModel in the arguments, and onPageViewCreated reads it back. loadData then fetches
 * the price list, and its success path calls displayGoodsInfo, which fills every section from
 * detailModel. Price choice goes through SelectedGoodsPricesPopup. The popup reports back through
 * onPriceModelChanged and onConfirmPriceModel, which keep the chosen model and count in fields.
 * Navigation requests go to whichever parent fragment or activity implements GroupOnDetailHost.
 */
package com.quatenix.groupon.ui.detail

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ConvertUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonObject
import com.quatenix.common.ImageLoader
import com.quatenix.common.util.CommonUtils as KeyboardHelper
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import app.binding.GrouponDetailProductMainFragmentBinding
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.dormelix.widget.TargetModelBannerView
import com.quatenix.groupon.model.GNCommentsModel
import com.quatenix.groupon.model.GNGoodsInfoModel
import com.quatenix.groupon.model.GNPopInfo
import com.quatenix.groupon.model.GNRecommendInfoModel
import com.quatenix.groupon.model.GroupOnDetailModel
import com.quatenix.groupon.ui.groupbuylist.GroupBuyListAdapter
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import com.quatenix.modulebase.network.util.RxSchedulers
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.rxjava.rxlife.RxLife
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ixvatec.scaffold.stateview.ViewState
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import imagepreview.ImagePreviewHelper
import com.quatenix.dormelix.Const.ProjectConst

class ProductMainFragment : BaseV3Fragment<GrouponDetailProductMainFragmentBinding>(),
    GroupOnDetailPage {
    /**
     * Stays null until the price request succeeds. selectPriceModel refuses to open the popup
     * while it is null.
     */
    private var goodsPriceModels: ArrayList<GNGoodsPriceModel>? = null
    /**
     * Holds the last model reported by the popup. It is passed back into the popup so the popup
     * reopens with that model selected.
     */
    private var selectedGoodsPriceModel: GNGoodsPriceModel? = null
    /**
     * Holds the count that goes with selectedGoodsPriceModel. It stays 0 until the popup reports a
     * choice.
     */
    private var selectedGoodsPriceModelTotal: Int = 0

    /**
     * Runs the delayed refresh callback. Its queue is cleared in onDestroyView, so a pending
     * callback cannot touch the binding after the view is gone.
     */
    private val handler: Handler = Handler()

    /**
     * 商品详情信息
     */
    private var detailModel: GroupOnDetailModel? = null


    /**
     * Implemented by the enclosing fragment or activity. findGroupOnDetailHost checks the parent
     * fragment first, then the activity.
     */
    interface GroupOnDetailHost {
        fun onPriceConfirmed()
        fun switchTab(index: Int)
        fun openGroupOnOrder(goodsId: String)
    }

    /**
     * Shows LOADING first. Only a successful response with a "prices" key moves the state to
     * CONTENT; every other path ends in ERROR.
     */
    override fun loadData() {
        multiStateView?.setViewState(ViewState.LOADING)

        // detailModel is read from the arguments in onPageViewCreated. Without it there is no
        // goods_id to request, so the error state is shown immediately.
        if (detailModel == null) {
            multiStateView?.setViewState(ViewState.ERROR)
            return
        }
        HttpRequestBuilder.create("/groupon/goods/prices")
            .cacheControl(2)
            .param("goods_id", detailModel!!.goods.info.goods_id)
            .param("type", "1")
            .mode(1)
            .build()
            .subscribe(object : HttpResultCallback<JsonObject>() {
                override fun _onError(error: String) {
                    this@ProductMainFragment.showErrorState(error)
                }

                override fun _onNext(jsonObject: JsonObject) {
                    if (jsonObject.get("prices") != null) {
                        // The TypeToken subclass keeps the generic element type at runtime, so
                        // Gson builds GNGoodsPriceModel items rather than untyped maps.
                        val models: ArrayList<GNGoodsPriceModel> = GsonUtils.getGson()
                            .fromJson(jsonObject.get("prices"), GoodsPriceListType().type)
                        displayGoodsInfo(models)
                        multiStateView?.setViewState(ViewState.CONTENT)
                    } else {
                        // A missing "prices" key is handled by the same path as a network error,
                        // so the error view shows this message.
                        _onError("商品信息异常")
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // These ClassicsFooter labels are static fields, so the change affects every footer while
        // this page is resumed. onPause puts the other labels back.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉查看图文详情"
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放加载图文详情"
    }

    override fun onPause() {
        super.onPause()
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多"
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载"
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        detailModel = requireArguments().getParcelable<GroupOnDetailModel?>("detailModel")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * Switches to ERROR first so the error layout exists. Then it writes the message into that
     * layout's text view. An empty or null message leaves the default text.
     */
    private fun showErrorState(message: String?) {
        multiStateView?.setViewState(ViewState.ERROR)

        if (!TextUtils.isEmpty(message)) {
            val tvErrorMessage =
                multiStateView?.getMultiStateView()?.findViewById<TextView>(R.id.tv_msv_error_message)
            tvErrorMessage?.text = message
        }
    }

    /**
     * Copies the models into a fresh list. A later reload therefore replaces the previous price
     * list instead of appending to it.
     */
    private fun displayGoodsInfo(models: List<GNGoodsPriceModel>) {
        goodsPriceModels = ArrayList()
        goodsPriceModels!!.addAll(models)

        ClickUtils.applyGlobalDebouncing(binding.selectModelView) {
            onActionClick(it)
        }
        //刷新
        binding.refreshLayout.setOnRefreshListener {
            // After 600 ms the refresh animation is finished and the host is asked to switch to
            // tab index 1. The gesture is used to move between tabs rather than to reload data.
            handler.postDelayed({
                it.finishRefresh()
                findGroupOnDetailHost()?.switchTab(1)
            }, 600)
        }
        // The click and refresh listeners above are wired even without a detail model. Only the
        // content sections below need it.
        if (detailModel == null) return

        initGoodsImagesBanner(detailModel!!.goods.imgs)
        initGoodsInfo(detailModel!!.goods.info)
        initGroupBuyingList(detailModel!!.recommend_groupon)
        initRuleInfo(detailModel!!.grouponRuleInfo)
        initCommentInfo(detailModel!!.comments)
        // Pop-up notices start one second after the content is shown. RxLife ties the timer to
        // this fragment's lifecycle. pop_info is read when the timer fires, not when it is
        // scheduled.
        Observable.timer(1, TimeUnit.SECONDS)
            .compose(RxSchedulers.applySchedulers())
            .to(RxLife.to<Long>(this))
            .subscribe {
                initTopRightPopInfo(
                    detailModel?.pop_info
                )
            }
    }

    /**
     * 初始化商品基础信息
     */
    private fun initGoodsInfo(info: GNGoodsInfoModel) {
        //组团价
        binding.tvColonelPriceLable.text = info.price_desc
        binding.tvColonelPriceText.text = info.price_text

        //组团价有个背景图
        if (!TextUtils.isEmpty(info.price_bg_img)) {
            ImageLoader.load(binding.ivColonelPriceBg, info.price_bg_img)
        }

        //市场价
        val spanUtils = SpanUtils()
        // The description is appended plain and the value with strikethrough. For example, desc
        // "Market " and text "99" give "Market " followed by a struck-out "99". If both are empty,
        // the label is cleared.
        if (!TextUtils.isEmpty(info.market_price_desc)) spanUtils.append(info.market_price_desc)
        if (!TextUtils.isEmpty(info.market_price_text))
            spanUtils.append(info.market_price_text).setStrikethrough()
        binding.tvSpellPrice.text = spanUtils.create()

        //已售数量
        binding.tvSalesTotal.text = info.buy_num_text

        //商品名称
        binding.tvGoodsName.text = info.name

        //商品营销信息
        binding.tvPromoteDesc.text = info.promote_desc
        // The promotion line is hidden when empty, so the layout does not keep a blank row.
        binding.tvPromoteDesc.visibility =
            if (TextUtils.isEmpty(info.promote_desc)) View.GONE else View.VISIBLE

        //商品所在地
        binding.tvPostageText.text = info.shipping_place

        //是否包邮
        binding.tvPostageLable.visibility =
            if ("1" == info.free_shiping) View.GONE else View.VISIBLE

        //其他商品信息
        binding.tvGoodsDesc.text = info.goods_desc
        binding.tvGoodsDesc.visibility =
            if (TextUtils.isEmpty(info.goods_desc)) View.GONE else View.VISIBLE
    }

    /**
     * 初始化商品图
     */
    private fun initGoodsImagesBanner(images: List<PlazaImgs>?) {
        //Banner图
        val models: MutableList<TargetModel> = ArrayList()
        // Builds one banner item per image, in the same order as the images. The click position
        // therefore indexes the original images list directly.
        if (images != null && !images.isEmpty()) {
            for (img in images) {
                val bannerModel = TargetModel()
                // ProjectConst.isWifi is read once while the banner is built. A later change of
                // network does not switch the URLs already set.
                bannerModel.img =
                    if (ProjectConst.isWifi) img.url else img.cellular_url
                models.add(bannerModel)
            }
        }
        // A null or empty image list still reaches the banner, as an empty list.
        binding.tmbvGoodsImages.setData(models as List<TargetModel?>)
        binding.tmbvGoodsImages.setCustomCallBack(object : TargetModelBannerView.CustomCallBack {
            override fun onItemClick(position: Int) {
                ImagePreviewHelper.preview(
                    requireActivity(),
                    images,
                    position
                )
            }
        })
    }

    /**
     * 初始化小规则视图显示
     */
    private fun initRuleInfo(model: TargetModel?) {
        // The rule region is hidden unless there is a model with an image. A rule with a link but
        // no image is never shown.
        if (model == null || TextUtils.isEmpty(model.img)) {
            binding.llRuleRegion.visibility = View.GONE
            return
        }

        // Tapping the region opens the model's target, target_val and title through the common
        // link handler.
        binding.llRuleRegion.setOnClickListener {
            FishCommLinkUtil.getInstance(requireActivity())
                .bannerClick(
                    CommLinkModel(
                        model.target, model.target_val,
                        model.title
                    )
                )
        }

        ImageLoader.load(binding.ivRuleDetail, model.img)
    }

    /**
     * 初始化评论视图
     */
    private fun initCommentInfo(models: List<GNCommentsModel?>?) {
        // Null or empty comments hide the whole comment region. The "more" click targets are then
        // never wired.
        if (models == null || models.isEmpty()) {
            binding.llCommentRegion.visibility = View.GONE
            return
        }

        ClickUtils.applyGlobalDebouncing(arrayOf<View>(binding.rlComment, binding.tvMoreComments)) {
            onActionClick(it)
        }
        // The count line is written only when nums is present. Otherwise the layout's own text
        // stays.
        if (detailModel != null && detailModel!!.nums != null) {
            binding.tvCommentTotal.text =
                "（" + detailModel!!.nums.comments + " 条 ）"
        }
        binding.commentListView.setHasFixedSize(true)
        // Nested scrolling is off, so this list scrolls with the outer page instead of on its own.
        binding.commentListView.setNestedScrollingEnabled(false)
        binding.commentListView.setLayoutManager(LinearLayoutManager(requireActivity()))
        binding.commentListView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireActivity())
                .colorResId(R.color.CD7D7D7)
                .t(1)
                .build()
        )
        val commenAdapter = ProductCommentListAdapter()
        commenAdapter.setNewData(models)
        binding.commentListView.setAdapter(commenAdapter)
    }

    /**
     * 初始化最新拼团
     */
    private fun initGroupBuyingList(models: List<GNRecommendInfoModel?>?) {
        // With no recommended group buys, the region is hidden and the "more" row is not wired.
        if (models == null || models.isEmpty()) {
            binding.llGroupBuyRegion.visibility = View.GONE
            return
        }

        ClickUtils.applyGlobalDebouncing(binding.rlMoreGroupBuy) {
            onActionClick(it)
        }
        binding.groupBuyListView.setHasFixedSize(true)
        binding.groupBuyListView.setNestedScrollingEnabled(false)
        binding.groupBuyListView.setLayoutManager(LinearLayoutManager(requireActivity()))
        binding.groupBuyListView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireActivity())
                .colorResId(R.color.CD7D7D7)
                .t(1)
                .A(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f))
                .build()
        )
        val adapter = GroupBuyListAdapter()
        // Each item's child click casts the item to GNRecommendInfoModel. It opens that item's
        // target through the link handler with an empty title.
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            val model = adapter1.getItem(position) as GNRecommendInfoModel
            FishCommLinkUtil.getInstance(requireActivity())
                .bannerClick(
                    CommLinkModel(
                        model.target,
                        model.target_val,
                        ""
                    )
                )
        }
        adapter.setNewData(models)
        binding.groupBuyListView.setAdapter(adapter)
    }

    /**
     * 从右上角推出一些东西
     */
    private fun initTopRightPopInfo(models: List<GNPopInfo>?) {
        // Null or empty notices leave any current flipper contents untouched.
        if (models.isNullOrEmpty()) return

        // Flipping is stopped and old children are removed before new views are added. A repeated
        // call therefore replaces the notices rather than adding to them.
        if (binding.vfPopInfo.isFlipping) {
            binding.vfPopInfo.stopFlipping()
        }
        binding.vfPopInfo.removeAllViews()
        for (model in models) {
            // Inflating with the flipper as parent but not attached gives correct layout params.
            // The view is then added explicitly.
            val view = LayoutInflater.from(requireActivity()).inflate(
                R.layout.groupon_detail_pop_info_item,
                binding.vfPopInfo,
                false
            )
            val simpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.sdr_avatar)
            simpleDraweeView.setImageURI(model.avatar)
            val tvInfo = view.findViewById<TextView>(R.id.tv_info)
            tvInfo.text = model.info
            binding.vfPopInfo.addView(view)
        }
        binding.vfPopInfo.setInAnimation(requireActivity(), R.anim.flipper_pop_up_in)
        binding.vfPopInfo.setOutAnimation(requireActivity(), R.anim.flipper_pop_up_out)
        // Each notice stays for 3500 ms before the pop-up animations swap it for the next.
        binding.vfPopInfo.setFlipInterval(3500)
        binding.vfPopInfo.startFlipping()
    }

    private fun findGroupOnDetailHost(): GroupOnDetailHost? {
        val parent = parentFragment
        return if (parent is GroupOnDetailHost) {
            parent
        } else if (activity is GroupOnDetailHost) {
            activity as GroupOnDetailHost?
        } else {
            null
        }
    }

    /**
     * Dispatches by view identity. All three branches are reached only through the debounced
     * listeners set up in displayGoodsInfo, initGroupBuyingList and initCommentInfo.
     */
    private fun onActionClick(view: View?) {
        if (view == binding.selectModelView) {
            selectPriceModel()
        } else if (view == binding.rlMoreGroupBuy) {
            findGroupOnDetailHost()?.let {
                // Each link in the chain is null-checked before goods_id is read, so a partial
                // model silently does nothing.
                if (detailModel != null && detailModel!!.goods != null && detailModel!!.goods.info != null
                    && detailModel!!.goods.info.goods_id != null
                ) {
                    it.openGroupOnOrder(detailModel!!.goods.info.goods_id)
                }
            }
        } else if (view == binding.tvMoreComments || view == binding.rlComment) {
            // The comment header and the "more comments" link both ask the host for tab index 2.
            findGroupOnDetailHost()?.switchTab(2)
        }
    }

    /**
     * Opens the popup only when the detail and price list have loaded and groupon_status equals 2.
     * It also returns early if KeyboardHelper.check reports false.
     */
    fun selectPriceModel() {
        if (detailModel == null || goodsPriceModels == null) return
        if (detailModel!!.goods.info.groupon_status != 2) return
        if (!KeyboardHelper.check(requireActivity())) {
            return
        }

        if (context != null) {
            // The current selection and count are passed in, so the popup starts from the previous
            // choice. When nothing has been chosen yet, they are null and 0.
            val pricePopup = SelectedGoodsPricesPopup(
                context!!,
                detailModel!!.goods,
                goodsPriceModels!!,
                selectedGoodsPriceModel,
                selectedGoodsPriceModelTotal
            )
            pricePopup
                .setCallback(this)
                .showPopupWindow()
        }
    }

    /**
     * Stores the choice, then redraws the spec label and the price block. This overwrites the
     * values initGoodsInfo set from the goods info.
     */
    override fun onPriceModelChanged(
        model: GNGoodsPriceModel,
        total: Int
    ) {
        this.selectedGoodsPriceModel = model
        this.selectedGoodsPriceModelTotal = total

        //规格+库存
        val selectedSpace = model.name + "   " + total + "个"
        binding.selectModelView.setModel(selectedSpace)

        //组团价
        binding.tvColonelPriceLable.text = model.price_desc
        binding.tvColonelPriceText.text = model.price_text

        //市场价
        val spanUtils = SpanUtils()
        // Uses the same description-then-struck-value rule as initGoodsInfo, but with the chosen
        // model's fields.
        if (!TextUtils.isEmpty(model.market_price_desc)) spanUtils.append(model.market_price_desc)
        if (!TextUtils.isEmpty(model.market_price_text))
            spanUtils.append(model.market_price_text).setStrikethrough()
        binding.tvSpellPrice.text = spanUtils.create()
    }

    override fun onConfirmPriceModel(
        model: GNGoodsPriceModel,
        total: Int
    ) {
        // Applies the change first, so the host sees the updated fields when it handles
        // onPriceConfirmed.
        onPriceModelChanged(model, total)
        findGroupOnDetailHost()?.onPriceConfirmed()
    }

    /**
     * Null until a model has been reported by the popup. Otherwise it is model_id passed through
     * Integer.valueOf and back to a string.
     */
    val selectPriceModelId: String?
        get() = if (selectedGoodsPriceModel == null) null else Integer.valueOf(
            selectedGoodsPriceModel!!.model_id
        ).toString()

    /**
     * 0 until the popup reports a count.
     */
    val selectedPriceModelTotal: Int
        get() = selectedGoodsPriceModelTotal

    companion object {

        @JvmStatic
        fun newInstance(detailModel: GroupOnDetailModel): ProductMainFragment {
            val productMainFragment = ProductMainFragment()
            val bundle = Bundle()
            // The key must match the one read in onPageViewCreated, or detailModel stays null and
            // loadData shows ERROR.
            bundle.putParcelable("detailModel", detailModel)
            productMainFragment.arguments = bundle
            return productMainFragment
        }
    }
}
