/*
 * Handles the result of the product detail request. On success it casts the payload to
 * ProductDetailModel and stores it on the activity. It then turns the model into an ordered list
 * of typed rows and hands that list, a shared view pool and the activity's callbacks to a new
 * GoodsDetailAdapter. After that it sets up the tab navigator and records where the comment and
 * description rows sit. Finally it adjusts the bottom bar, the toolbar icons, the freebie address
 * row and the browse-reward view. On failure it shows the error state and a toast.
 */
package app.goods.detail

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListScrollDispatcher
import app.net.api.ProgressSubscriber
import com.quatenix.dormelix.Classes.TabIndicatorAdapter
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.Collocation
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel
import com.quatenix.dormelix.Classes.mall.goods.detail.related.Relate
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.pagev2.StateLayoutManager
import com.ixvatec.scaffold.stateview.ViewState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import utils.GsonUtils
import utils.ToastUtils

class GoodsDetailSubscriber(
	val activity: GoodsDetailActivity
) : ProgressSubscriber<Any?>() {

	/**
	 * The rows are added in a fixed order, and rows whose data is missing are skipped. With full
	 * data the types run 1000, 1001/1002, 1025, 1011, 1019, 1030, 1027, 1009, 1007, 1008, 1006,
	 * 1005 for each comment, 1029, 1012, 1003, 1026.
	 */
	override fun _onNext(o: Any?) {
		// Any other payload type throws ClassCastException here, before any view is touched.
		val p = o as ProductDetailModel
		// The activity's binding must already be set when this callback runs, or the !! throws.
		val binding = activity.binding!!
		activity.productDetail = p
		// This is the same rule the info row uses below: is_promote "2" gives 1002, and anything
		// else gives 1001.
		activity.infoItemType =
			if ("2" == p.goods.info.is_promote) 1002 else 1001
		activity.layoutManager = LinearLayoutManager(activity)
		binding.goodsRecyclerView.layoutManager = activity.layoutManager
		// A change duration of zero makes later notifyItemChanged calls, such as the freebie
		// address update, redraw without a crossfade.
		binding.goodsRecyclerView.itemAnimator!!.changeDuration = 0
		binding.goodsRecyclerView.setHasFixedSize(true)
		// The same pool goes to the adapter through recycledPool, so any nested lists can reuse
		// the views held by this RecyclerView.
		val recycledViewPool = RecyclerView.RecycledViewPool()
		binding.goodsRecyclerView.setRecycledViewPool(recycledViewPool)
		val productDetail = activity.productDetail
		val list: MutableList<GoodsDetailItemModel> = ArrayList()
		val bannerList: MutableList<GoodsBannerModel> = ArrayList()			//首张是视频
		if (productDetail != null && productDetail.goods != null && productDetail.goods.info != null) {
			val info = productDetail.goods.info
			// The video entry goes ahead of the images, and only when both the cover image and the
			// URL are non-empty.
			if (!TextUtils.isEmpty(info.video_img) && !TextUtils.isEmpty(info.video_url)) {
				val videoModel = GoodsBannerModel()
				videoModel.type = GoodsBannerModel.TYPE_VIDEO
				videoModel.video_img = info.video_img
				videoModel.video_url = info.video_url
				bannerList.add(videoModel)
			}
		}
		if (productDetail != null && productDetail.goods != null && productDetail.goods.imgs != null) {
			for (img in productDetail.goods.imgs) {
				val model = GoodsBannerModel()
				model.type = GoodsBannerModel.TYPE_IAMAGE
				model.url = img.url
				model.cellular_url = img.cellular_url
				bannerList.add(model)
			}
		}
		// The banner row appears only if there is at least one video or image entry.
		if (!bannerList.isEmpty()) {
			val banner = GoodsDetailItemModel()
			banner.type = 1000
			banner.data = bannerList
			banner.obj = productDetail?.goods
			list.add(banner)
		}
		if (productDetail != null && productDetail.goods != null && productDetail.goods.info != null) {
			val infoItem = GoodsDetailItemModel()
			infoItem.type =
				if ("2" == productDetail.goods.info.is_promote) 1002 else 1001
			if (infoItem.type == 1002) {
				try {
					val lastSyncTime = NetRequests.lastSyncTime
					// The remaining time is the promote end in milliseconds minus lastSyncTime, or
					// minus the local clock when lastSyncTime is -1, and that interval is added to
					// the local clock. For example, an end of 1000 s with lastSyncTime 900000 and
					// now 950000 gives 100000 + 950000 = 1050000. If promote_end_time is not
					// numeric, availableEndTime stays unchanged.
					productDetail.goods.info.availableEndTime = (productDetail.goods.info.promote_end_time.toLong() * 1000 - if (lastSyncTime == -1L) System.currentTimeMillis() else lastSyncTime) + System.currentTimeMillis()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			infoItem.data = productDetail
			list.add(infoItem)
		}
		productDetail?.let {
			val priceItem = GoodsDetailItemModel()
			priceItem.type = 1025
			priceItem.data = it
			list.add(priceItem)
		}
		// The address row is always present and starts with no data. The freebie branch near the
		// end fills it in.
		val addressItem = GoodsDetailItemModel()
		addressItem.type = 1011
		list.add(addressItem)
		if (productDetail?.express_control != null) {
			val item = GoodsDetailItemModel()
			item.type = 1019
			item.data = productDetail.express_control
			list.add(item)
		}
		if (productDetail?.goodsServices != null && !productDetail.goodsServices.isEmpty()) {
			val serviceItem = GoodsDetailItemModel()
			serviceItem.type = 1030
			serviceItem.data = productDetail.goodsServices
			list.add(serviceItem)
		}
		if (productDetail?.collocations != null && !productDetail.collocations.isEmpty()) {
			val detailItem = GoodsDetailItemModel()
			detailItem.type = 1027
			detailItem.data =
				Collocation(productDetail.collocations_title, productDetail.collocations_desc, productDetail.collocations)
			list.add(detailItem)
		}
		if (productDetail?.ads != null && !productDetail.ads.isEmpty()) {
			val adsItem = GoodsDetailItemModel()
			adsItem.type = 1009
			adsItem.data = productDetail.ads
			list.add(adsItem)
		}
		// combatThreads is read with size() and then parsed by Gson into a list of
		// LocalDigestThreads. A title row carrying the goods id comes first.
		if (productDetail?.combatThreads != null && productDetail.combatThreads
				.size() > 0
		) {
			val titleItem = GoodsDetailItemModel()
			titleItem.type = 1007
			titleItem.data = productDetail.goods.info.goods_id
			list.add(titleItem)
			val threadsItem = GoodsDetailItemModel()
			threadsItem.type = 1008
			threadsItem.data = GsonUtils.getGson().fromJson(productDetail.combatThreads, GsonUtils.getListType(
				LocalDigestThreads::class.java))
			list.add(threadsItem)
		}
		// This adds a header row with total_comment, one row per comment, and a closing row with
		// fixed text.
		if (productDetail?.comments != null && productDetail.comments.size > 0) {
			val commentTitle = GoodsDetailItemModel()
			commentTitle.type = 1006
			commentTitle.data = productDetail.goods?.info?.total_comment
			list.add(commentTitle)
			for (product in productDetail.comments) {
				val item = GoodsDetailItemModel()
				item.type = 1005
				item.data = product
				list.add(item)
			}
			val commentItem = GoodsDetailItemModel()
			commentItem.type = 1029
			commentItem.data = "查看全部点评"
			list.add(commentItem)
		}
		// Because && binds tighter than ||, the row is added when either relatedGoods or hotGoods
		// is non-empty.
		if (productDetail?.relatedGoods != null && productDetail.relatedGoods.size > 0 || productDetail?.hotGoods != null && productDetail.hotGoods.size > 0) {
			val drawItem = GoodsDetailItemModel()
			drawItem.type = 1012
			drawItem.data = productDetail
			list.add(drawItem)
		}
		// The LinkedHashMap keeps its keys in insertion order. This description row is added even
		// when every value is null.
		val datas: MutableMap<String, Any?> = LinkedHashMap()
		datas["goods_desc"] = productDetail?.goods?.info?.goods_desc_arr
		datas["goods_id"] = productDetail?.goods?.info?.goods_id
		datas["tab"] = "graphic"
		datas["graphic"] = productDetail?.introImgs
		datas["check_goods_related"] = productDetail?.check_goods_related
		val descItem = GoodsDetailItemModel()
		descItem.type = 1003
		descItem.data = datas
		list.add(descItem)

		if (productDetail?.relateds != null && productDetail.relateds.size > 0) {
			val relate = Relate(true, productDetail.relateds)
			val relateItem = GoodsDetailItemModel()
			relateItem.type = 1026
			relateItem.data = relate
			list.add(relateItem)
		}
		val dragCallback = activity.scrollHelper
		activity.adapter =
			GoodsDetailAdapter(0, list).apply {
				recycledPool = recycledViewPool
				addressProvider = activity
				skuSelector = activity
				freebieListener = dragCallback
				cartProvider = activity
				couponProvider = activity
				shareCallback = activity
				// It is called only after all providers and listeners are assigned, so
				// initialization sees them set.
				finishInitialize()
			}

		activity.adapter!!.setOnItemChildClickListener(CallbackDispatcher(activity, 21))
		val inflater = activity.layoutInflater
		// The parent is passed only for layout params; attachToRoot is false, so the adapter owns
		// the footer.
		activity.adapter!!.addFooterView(inflater.inflate(R.layout.mall_goods_detail_item_footer_end,
			binding.goodsRecyclerView.parent as ViewGroup, false))
		binding.goodsRecyclerView.adapter = activity.adapter
		binding.goodsRecyclerView.addOnScrollListener(ListScrollDispatcher(activity, 8))
		// Prices are requested only after the adapter is attached, so their result has rows to
		// update.
		activity.requestPrices(false)

		val shareDialog = CommonNavigator(activity).apply {
			setAdjustMode(false)
			adapter = TabIndicatorAdapter(activity, 5)
		}
		activity.tabNavigator = shareDialog
		binding.tabIndicator.navigator = activity.tabNavigator
		activity.tabIndicator.attachMagicIndicator(binding.tabIndicator)
		// The first tab is selected only after the navigator is attached to the indicator.
		activity.selectTab(0, false)

		// Positions index adapter.data, which excludes the footer, and are -1 when that row type
		// is absent.
		activity.adapter?.let { adapter ->
			activity.commentPosition = GoodsDetailUtils.indexOfItemType(1006, adapter.data)
			activity.detailPosition = GoodsDetailUtils.indexOfItemType(1003, adapter.data)
		}

		binding.bottomAction.bottomButtons.setButtonData(p.goods.buyButtons)

		// For freebie goods (is_freebie "2") the bottom buttons are hidden even after their data
		// is set.
		if ("2" == p.goods.info.is_freebie) {
			binding.bottomAction.bottomButtons.visibility = View.GONE
		}

		if (p.shareInfo == null) {
			binding.shareImage.visibility = View.GONE
		}
		val moreInfo = p.moreInfo
		if (moreInfo == null || moreInfo.size == 0) {
			binding.moreImage.visibility = View.GONE
		}

		activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.CONTENT) }

		// For freebie goods the address row's data becomes the pair of the activity's freebie
		// model and an empty string, and only that row is refreshed.
		if ("2" == activity.productDetail?.goods?.info?.is_freebie) {
			activity.adapter?.let { adapter ->
				val position = adapter.data.indexOfFirst { (it as GoodsDetailItemModel).type == 1011 }
				if (position != -1) {
					(adapter.getItem(position) as GoodsDetailItemModel?)?.apply {
						data = listOf(activity.freebie?.model, "")
					}
					adapter.notifyItemChanged(position)
				}
			}
		}

		p.browseGoodsConf?.let {
			activity.activityStatus = it.animation
		}

		// Animation 0 starts the browse countdown from user_read_time, and animation 2 hides the
		// drag view. Any other value leaves the view shown with no countdown started.
		p.browseGoodsConf?.let {
			if (it.animation == 0) {
				activity.isLoaded = true
				binding.awardDragView.setPostData(p.browseGoodsConf)
				activity.downX = p.browseGoodsConf.user_read_time.toFloat()
				activity.resumeCountdown()
			}
			if (p.browseGoodsConf.animation == 2) {
				binding.awardDragView.visibility = View.GONE
			}
		}

	}

	/**
	 * The error state replaces the loading view, and the message is also shown as a toast.
	 */
	override fun _onError(message: String) {
		activity.multiStateView?.let { (it as StateLayoutManager).applyState(ViewState.ERROR) }
		ToastUtils.show(message)
	}

}
