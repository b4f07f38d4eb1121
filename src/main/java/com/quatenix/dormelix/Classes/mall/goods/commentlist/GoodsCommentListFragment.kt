/*
 * Fragment that lists every comment for one product, paged by ListRVHelper from a
 * CommentListDataSource tied to the goods id. Each parsed response also drives the surrounding UI.
 * The first "menus" builds a category grid whose clicks set the "type" filter and jump back to the
 * top. "tips" sets or clears a list header. "shareInfo" and "moreInfo" fill fields that the app
 * bar listeners, installed earlier, read when tapped.
 */
package com.quatenix.dormelix.Classes.mall.goods.commentlist

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quatenix.common.DimensionUtils
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.common.util.ItemDecorationUtils
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.CommentListDataSource
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ProductEvalModel
import com.quatenix.dormelix.Classes.video.model.MoreData
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper
import com.quatenix.dormelix.common.share.ShareInfoModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.GoodsCommentListActivityBinding
import com.quatenix.dormelix.ui.skill.cate.TargetModel
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateListener as PageStateChangeListener
import com.quatenix.modulebase.widget.recyclerview.GridSpaceItemDecoration
import com.welrinix.view.pop.PopMoreDialog
import com.ixvatec.scaffold.stateview.ViewState

/**
 * 商品全部评论列表
 */
internal class GoodsCommentListFragment : BaseV3Fragment<GoodsCommentListActivityBinding>() {
    /**
     * Empty string when the arguments carry no goodsId; it is sent as goods_id on every request.
     */
    private var mGoodsId: String? = null
    private var mListRvHelper: ListRVHelper<GoodsDetailItemModel>? = null
    private var mDataSource: CommentListDataSource? = null
    private var mItemAdapter: GoodsCommentListAdapter? = null
    /**
     * Stays null until the first response containing "menus", which also marks that the grid has
     * been built.
     */
    private var mClassifyAdapter: CommentClassifyAdapter? = null
    /**
     * Filled from the response and read only when the share icon is tapped.
     */
    private var shareInfo: ShareInfoModel? = null
    private var moreInfo: List<MoreData>? = null
    private var mPopMoreDialog: PopMoreDialog? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("全部评论")
        // requireArguments throws if no Bundle was passed at all; a missing key only yields "".
        mGoodsId = requireArguments().getString("goodsId", "")

        // Listeners are installed before any data arrives and check the fields at tap time, so
        // taps before a response do nothing.
        initAppBarClickListener()

        mDataSource = object : CommentListDataSource() {
            override fun module(): String {
                return "/appv2/goods/comments"
            }

            override fun parseResultData(jsonElement: JsonElement) {
                super.parseResultData(jsonElement)

                // A non-object response is treated as an empty object, so every has() check below
                // fails and the header, grid and icons stay unchanged.
                val jsonObject = if (jsonElement is JsonObject) jsonElement.asJsonObject else JsonObject()

                if (jsonObject.has("menus")) {
                    // The grid is built only once, so later pages or filtered reloads keep the
                    // same categories and selection.
                    if (mClassifyAdapter == null) {
                        addCommentTotalHeader(jsonObject.get("menus"))
                    }
                }
                // Checked on every response, so each one can replace or remove the tips header.
                if (jsonObject.has("tips")) {
                    addHeaderTipsView(jsonObject.get("tips"))
                }

                // 显示后台返回的分享配置数据
                showTRShareActionImage(jsonObject)
                // Each icon appears only if its key is present, and both the icon and the field
                // keep their last values when a later response omits the key.
                showTRMoreActionImage(jsonObject)
            } }
        // Added before the helper is built, so even the first request carries the goods id.
        mDataSource!!.addRequestParams("goods_id", mGoodsId)

        mListRvHelper = ListRVHelper<GoodsDetailItemModel>(this, mDataSource)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        mListRvHelper!!.setPageStateChangeListener(object : PageStateChangeListener {
            override fun onStateChanged(state: ViewState) {
                multiStateView?.setState(state)
            }
        })
        // The pool is created here and given only to this helper.
        mListRvHelper!!.setRecyclerViewPool(recycledViewPool)
        mListRvHelper!!.setRecyclerViewItemDecoration(ItemDecorationUtils.createListDecoration(requireActivity()))

        mItemAdapter = GoodsCommentListAdapter()
        // Only taps on the avatar act. The casts assume every row's data is a ProductEvalModel.
        mItemAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val itemModel = adapter.getItem(position) as GoodsDetailItemModel
            val evalModel = itemModel.data as ProductEvalModel
            if (view.id == R.id.user_avatar) {
                UserInfoActivity.start(
                    requireActivity(),
                    evalModel.info.user_id
                )
            }
        }

        // Built after the data source, listeners and adapter are all set, since the helper wires
        // them together here.
        mListRvHelper!!.build(binding.getRoot(), mItemAdapter)

        // Loading, empty and error views are pushed down by the grid's height so the categories
        // stay visible. The height is read at each state change and is 0 before the grid has been
        // laid out.
        multiStateView?.addListener { state, stateView, extraData ->
            if (state === ViewState.CONTENT) {
                return@addListener
            }

            // Assumes the state view sits in a FrameLayout, otherwise this cast throws.
            val layoutParams = stateView.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = binding.commentClassifyList.height
            stateView.layoutParams = layoutParams
        }
    }

    /**
     * Parses the "menus" array into TargetModel entries, each with a target_val used as the "type"
     * filter.
     */
    private fun addCommentTotalHeader(jsonObject: JsonElement) {
        val list: MutableList<TargetModel> = GsonUtils.getGson()
            .fromJson<ArrayList<TargetModel>>(jsonObject, object : TypeToken<ArrayList<TargetModel?>?>() {
            }.getType())

        mClassifyAdapter = CommentClassifyAdapter(list)
        mClassifyAdapter!!.setOnItemClickListener { adapter, view, position ->
            mClassifyAdapter!!.setSelectedPosition(position)
            val targetModel = adapter.getItem(position) as TargetModel
            // Later requests send this target_val as "type"; for example, choosing an entry with
            // target_val 2 sends type=2.
            mDataSource?.addRequestParams("type", targetModel.target_val)

            //滚动到顶部
            mListRvHelper?.getRecyclerView()?.scrollToPosition(0)
            mListRvHelper?.getRefreshLayout()?.V(0)
        }

        // Four columns with 10dp spacing and no edge space.
        binding.commentClassifyList.layoutManager = GridLayoutManager(requireActivity(), 4)
        val decoration = GridSpaceItemDecoration(DimensionUtils.dp2px(10f))
        decoration.setEdgeSpace(0, 0)
        binding.commentClassifyList.addItemDecoration(decoration)
        binding.commentClassifyList.adapter = mClassifyAdapter
    }

    private fun addHeaderTipsView(jsonObj: JsonElement) {
        // Tips JSON that cannot be parsed into a string map is dropped silently, leaving any
        // current header as it is.
        runCatching {
            GsonUtils.getGson().fromJson<HashMap<String, String>>(jsonObj, object : TypeToken<HashMap<String?, String?>?>() {
            }.getType())
        }.onSuccess { map ->
            ThreadUtils.runOnUiThread {
                // Both keys are required: {"text":"x"} alone removes all headers instead of
                // showing text without a link.
                if (map.containsKey("text") && map.containsKey("scheme_url")) {
                    val textView = TextView(requireActivity())
                    textView.setPadding(0, DimensionUtils.dp2px(12f), 0, DimensionUtils.dp2px(12f))
                    textView.setBackgroundColor(Color.parseColor("#F3F3F3"))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.sp2px(12f))
                    textView.gravity = Gravity.CENTER
                    textView.setTextColor(Color.parseColor("#FF6D00"))
                    textView.text = map["text"]
                    textView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // On tap, scheme_url is handed to FishCommLinkUtil's bannerClick for
                            // the current activity.
                            FishCommLinkUtil.getInstance(requireActivity())
                                .bannerClick(map["scheme_url"])
                        }
                    })

                    // A new TextView is created for every response that carries valid tips.
                    mItemAdapter?.setHeaderView(textView)
                } else {
                    mItemAdapter?.removeAllHeaderView()
                }
            }
        }
    }

    private fun showTRShareActionImage(jsonObject: JsonObject) {
        if (jsonObject.has("shareInfo")) {
            // Stores the share data that the image-1 listener passes to SharePopup.
            shareInfo = GsonUtils.getGson()
                .fromJson<ShareInfoModel>(jsonObject.get("shareInfo"), ShareInfoModel::class.java)
            appBarView?.delegate?.setRightImage1(R.drawable.icon_share_normal)
        }
    }

    private fun showTRMoreActionImage(jsonObject: JsonObject) {
        if (jsonObject.has("moreInfo")) {
            // Stores the entries that the image-2 listener shows in PopMoreDialog.
            moreInfo = GsonUtils.getGson()
                .fromJson<ArrayList<MoreData>>(jsonObject.get("moreInfo"), object : TypeToken<ArrayList<MoreData?>?>() {
                }.getType())
            appBarView?.delegate?.setRightImage2(R.drawable.icon_more_normal)
        }
    }

    private fun initAppBarClickListener() {
        appBarView?.setOnRightImage1ClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With no shareInfo parsed yet, the tap does nothing.
                if (shareInfo != null) {
                    val popShareWindow = SharePopup(
                        requireActivity(), shareInfo!!
                    )
                    popShareWindow.addShareItems(
                        12,
                        11
                    ).build().showPopupWindow()
                }
            }
        })

        appBarView?.setOnRightImage2ClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Does nothing while moreInfo is null or empty.
                if (moreInfo != null && !moreInfo!!.isEmpty()) {
                    // The dialog is created on first use and reused for later taps.
                    if (mPopMoreDialog == null) {
                        mPopMoreDialog = PopMoreDialog()
                    }
                    mPopMoreDialog?.show(
                        view,
                        requireActivity(),
                        moreInfo
                    )
                }
            }
        })
    }

    /**
     * Before onPageViewCreated sets up the helper, this call does nothing.
     */
    public override fun loadData() {
        mListRvHelper?.load()
    }
}
