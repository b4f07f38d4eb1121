/*
 * Builds a combined search result page in which one request to the search index endpoint returns
 * goods, ponds, shops, skills, videos, threads and second-hand items, each shown in its own list
 * inside a section layout. onPageViewCreated creates every adapter, and search() waits for that
 * through pendingSearch before handing off to refresh(). refresh() clears all sections, shows
 * loading and sends the request. On success, each display function either fills its section and
 * appends a footer that opens the matching tab of the host activity, or hides the section. A
 * result whose section totals are all zero shows the empty state, and a failed request shows the
 * error state, whose retry calls search() again.
 */
package com.quatenix.dormelix.Classes.search.comprehensive

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quatenix.common.rv.decoration.SpacesItemDecoration
import com.quatenix.dormelix.Classes.mall.category.SyvaTecV3Adapter
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.Classes.search.MultiStateViewFactory
import com.quatenix.dormelix.Classes.search.PageStateController
import com.quatenix.dormelix.Classes.search.Searchable
import app.download.GoodsNavigator
import app.message.list.MessageItemBinder
import app.pond.model.PondModel
import app.search2.MessageItemViewHolder
import app.shop.model.ShopModel
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate
import com.quatenix.dormelix.Classes.search.model.CompreModel
import com.quatenix.dormelix.Classes.search.result.SearchResultActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.SearchResultComprehensiveLayoutBinding
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter as FeedListAdapter
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.rxjava.rxlife.RxLife
import com.ixvatec.scaffold.stateview.ViewState
import kotlin.jvm.JvmStatic

class ComprehensiveFragment : BaseV3Fragment<SearchResultComprehensiveLayoutBinding>(),
    Searchable {

    /**
     * Search term sent with every request. It can be set through setKeyword before the view
     * exists, and onPageViewCreated only falls back to the arguments while it is still empty.
     */
    private var keyword: String = ""
    /**
     * Last parsed response. The display functions read section totals from it for their footer
     * labels, so it must be assigned before they run, as _onNext does.
     */
    private var compreModel: CompreModel? = null

    /**
     * Whether this field is initialized is the readiness test in search(). The field is assigned
     * only after the goods list is fully configured.
     */
    private lateinit var goodsAdapter: SyvaTecV3Adapter
    /**
     * Set when search() arrives before the adapters exist, and cleared when onPageViewCreated
     * replays that search once.
     */
    private var pendingSearch = false
    private lateinit var ixraRioItemAdapter: MessageItemViewHolder
    private lateinit var fishFarmItemAdapter: MessageItemBinder
    private lateinit var threadsAdapter: FeedListAdapter

    private lateinit var articleAdapter: FeedListAdapter
    private lateinit var videosAdapter: FeedListAdapter
    private lateinit var secondHandAdapter: FeedListAdapter

    /**
     * Keeps the first two children of a section layout and removes the rest, which are the footers
     * appended by the display functions. For example, 4 children lose the views at indexes 2 and
     * 3, while 2 or fewer are left untouched.
     */
    private fun clearExtraViews(layout: ViewGroup) {
        if (layout.childCount > 2) {
            layout.removeViews(2, layout.childCount - 2)
        }
    }

    /**
     * Created on first use. checkNotNull throws IllegalStateException if the base class has no
     * multi-state view at that point, and the retry callback reruns search().
     */
    private val pageMultiStateView by lazy {
        PageStateController(checkNotNull(multiStateView)) {
            search()
        }
    }


    override fun onCreateAppBarView(): View? = null

    /**
     * The retry action of the state view restarts the whole search.
     */
    override fun onCreateMultiStateView() = MultiStateViewFactory.create {
        search()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The argument key must match the one written by newInstance; a keyword set earlier
        // through setKeyword is kept, and an absent value gives an empty keyword, which is still
        // sent.
        keyword = keyword.ifEmpty { arguments?.getString("keyWord") ?: "" }
        multiStateView?.setStateLayout(ViewState.EMPTY, R.layout.page_empty_view_search)

        // Goods Section
        val goodsAdapter = SyvaTecV3Adapter()
        goodsAdapter.setLayoutType(2)
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Clicks on items that are not Goods are ignored.
            val goods = item as? Goods ?: return@setOnItemClickListener
            GoodsNavigator.openGoodsDetail(requireActivity(), goods.goods_id)
        }
        // Publishing the local adapter to the field is what lets later search() calls run instead
        // of being deferred.
        this.goodsAdapter = goodsAdapter
        binding.goodsRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.goodsRecyclerView.isNestedScrollingEnabled = false
        binding.goodsRecyclerView.adapter = goodsAdapter

        // 渔具店
        binding.ixraRioListRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.ixraRioListRecyclerView.isNestedScrollingEnabled = false
        // The search result's shops and ponds are ShopModel and PondModel items, bound as the
        // other search lists bind them.
        ixraRioItemAdapter = MessageItemViewHolder().apply {
            val delegate = MineMessageItemDelegate(4)
            delegate.addItemTypes(this)
            // Each bound item is handed to the same delegate that registered the item types above.
            onBind { delegate.bindItem(this) }
        }
        binding.ixraRioListRecyclerView.adapter = ixraRioItemAdapter

        // 钓场
        binding.fishFarmListRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.fishFarmListRecyclerView.isNestedScrollingEnabled = false
        fishFarmItemAdapter = MessageItemBinder().apply {
            val delegate = MineMessageItemDelegate(2)
            delegate.addItemTypes(this)
            onBind { delegate.bindItem(this) }
        }
        binding.fishFarmListRecyclerView.adapter = fishFarmItemAdapter

        // 热帖
        threadsAdapter = createFeedAdapter(binding.threadsRecyclerView)
        // 技巧
        articleAdapter = createFeedAdapter(binding.articleRecyclerView)
        // 视频
        videosAdapter = createFeedAdapter(binding.videosRecyclerView)
        //二手市场
        secondHandAdapter = createFeedAdapter(binding.secondHandListRecyclerView)

        // Replays a search requested before the adapters existed, so a keyword delivered early
        // still gets loaded.
        if (pendingSearch) {
            pendingSearch = false
            search()
        }
    }

    /**
     * Left empty because loading is driven only by search().
     */
    override fun loadData() {
    }

    /**
     * Returns true for a null model or when every section total is zero, with a missing section
     * counted as zero. A section reporting total 5 with an empty list still makes the result
     * non-empty, and that section is then just hidden by its display function.
     */
    private fun isEmptyResult(model: CompreModel?): Boolean {
        if (model == null) {
            return true
        }
        return (model.ponds?.total ?: 0) == 0 && (model.shops?.total
            ?: 0) == 0 && (model.skills?.total
            ?: 0) == 0 && (model.videos?.total
            ?: 0) == 0 && (model.threads?.total ?: 0) == 0 && (model.secondhands?.total
            ?: 0) == 0 && (model.goods?.total ?: 0) == 0
    }

    /**
     * Each feed list gets its own new RecycledViewPool and one divider decoration. This is called
     * once per list from onPageViewCreated, so decorations do not stack up.
     */
    private fun createFeedAdapter(view: RecyclerView): FeedListAdapter {
        view.layoutManager = LinearLayoutManager(requireActivity())
        view.isNestedScrollingEnabled = false
        view.addItemDecoration(defaultDecoration)
        val adapter = FeedListAdapter(RecyclerView.RecycledViewPool(), false)
        view.adapter = adapter
        return adapter
    }

    /**
     * A search requested before onPageViewCreated is only recorded, because refresh() touches
     * every adapter.
     */
    override fun search() {
        // adapters are created in onPageViewCreated; defer until then
        if (!::goodsAdapter.isInitialized) {
            pendingSearch = true
            return
        }
        refresh()
    }

    private fun refresh() {
        // Every section is emptied and its footers removed before the request is sent. Without
        // this, rows and footers from the previous keyword would stay visible, and each display
        // call would add a second footer.
        pageMultiStateView.showLoading()
        goodsAdapter.setNewData(null)
        clearExtraViews(binding.relateGoodsLayout)
        fishFarmItemAdapter.models = ArrayList()
        clearExtraViews(binding.relateFarmLayout)
        ixraRioItemAdapter.models = ArrayList()
        clearExtraViews(binding.relateShopLayout)
        threadsAdapter.setNewData(null)
        clearExtraViews(binding.relateThreadLayout)
        articleAdapter.setNewData(null)
        clearExtraViews(binding.relateArticleLayout)
        videosAdapter.setNewData(null)
        clearExtraViews(binding.relateVideoLayout)
        secondHandAdapter.setNewData(null)
        clearExtraViews(binding.relateSecondhandLayout)

        // The subscription is tied to this fragment through RxLife, so the callback is not meant
        // to run after the fragment's lifecycle ends.
        HttpRequestBuilder.create("/appv3/search/index")
            .params(
                mapOf(
                    "keyword" to keyword
                )
            ).requestType(1)
            .build()
            .to(RxLife.to(this))
            .subscribe(object : HttpResultCallback<JsonObject>() {
                override fun _onNext(result: JsonObject) {
                    // The whole response object is parsed into CompreModel with a fresh default
                    // Gson, replacing the previous result.
                    compreModel =
                        GsonBuilder().create()
                            .fromJson<CompreModel>(result, object : TypeToken<CompreModel>() {}.type)
                    // An empty result stops here, so no section is filled and the empty layout set
                    // in onPageViewCreated is shown.
                    if (isEmptyResult(compreModel)) {
                        pageMultiStateView.showEmpty()
                        return
                    }
                    // Each section is decided on its own list, so one missing or empty section
                    // only hides that section. The content state is shown after all seven have
                    // run.
                    displayGoods(compreModel?.goods?.goods)
                    displayNearFishFarms(compreModel?.ponds?.ponds)
                    displayNearFishShops(compreModel?.shops?.shops)
                    displaySkills(compreModel?.skills?.lists)
                    displayVideos(compreModel?.videos?.lists)
                    displayThreads(compreModel?.threads?.threads)
                    displaySecondHand(compreModel?.secondhands?.secondhands)
                    pageMultiStateView.showContent()
                }

                // Any request failure switches to the error state, and the sections stay as
                // cleared by refresh().
                override fun _onError(message: String) {
                    pageMultiStateView.showError()
                }
            })
    }

    /**
     * Builds a new decoration on every read, so each feed list that reads it gets its own instance
     * with a light grey divider.
     */
    private val defaultDecoration: RecyclerView.ItemDecoration
        private get() {
            val itemDecoration = SpacesItemDecoration(
                requireActivity()
            )
            itemDecoration.setDivider(Color.parseColor("#EEEEEE"), 1, 16f, 16f)
            return itemDecoration
        }

    /**
     * The footer count comes from the server total, not from the list size. For example, 3 goods
     * with a total of 37 give a footer labelled with 37, and tapping it switches to the 商城 tab.
     */
    private fun displayGoods(goods: List<Goods>?) {
        if (goods != null && !goods.isEmpty()) {
            binding.relateGoodsLayout.visibility = View.VISIBLE
            goodsAdapter.setNewData(goods)
            binding.relateGoodsLayout.addView(
                getTextView(
                    "相关商品" + (compreModel?.goods?.total
                        ?: 0) + "条"
                ).also {
                    it.setOnClickListener { switchCurrentItem("商城") }
                })
        } else {
            binding.relateGoodsLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the ponds section with its total in the footer, or hides the section when the list is
     * null or empty. A copy of the list is handed to the adapter.
     */
    private fun displayNearFishFarms(fishFarms: List<PondModel>?) {
        if (fishFarms != null && !fishFarms.isEmpty()) {
            binding.relateFarmLayout.visibility = View.VISIBLE
            fishFarmItemAdapter.models = fishFarms.toMutableList()
            binding.relateFarmLayout.addView(
                getTextView(
                    "相关钓场" + (compreModel?.ponds?.total
                        ?: 0) + "条"
                ).also {
                    it.setOnClickListener { switchCurrentItem("钓场") }
                })
        } else {
            binding.relateFarmLayout.visibility = View.GONE
        }
    }

    /**
     * Same as the ponds section, but for shops, with a footer that switches to the 渔具店 tab.
     */
    private fun displayNearFishShops(fishShops: List<ShopModel>?) {
        if (fishShops != null && !fishShops.isEmpty()) {
            binding.relateShopLayout.visibility = View.VISIBLE
            ixraRioItemAdapter.models = fishShops.toMutableList()
            binding.relateShopLayout.addView(
                getTextView(
                    "相关渔具店" + (compreModel?.shops?.total
                        ?: 0) + "条"
                ).also {
                    it.setOnClickListener { switchCurrentItem("渔具店") }
                })
        } else {
            binding.relateShopLayout.visibility = View.GONE
        }
    }

    /**
     * The raw JSON array is converted to a Feed list with GsonUtils' shared Gson, and a null array
     * is treated as no data. Skills are shown through articleAdapter inside relateArticleLayout.
     */
    private fun displaySkills(list: JsonArray?) {
        val skills: List<Feed>?
        if (list != null) {
            skills =
                GsonUtils.getGson().fromJson(list, GsonUtils.getListType(Feed::class.java))
        } else {
            skills = null
        }
        if (skills != null && !skills.isEmpty()) {
            binding.relateArticleLayout.visibility = View.VISIBLE
            articleAdapter.setNewData(skills.toMutableList())
            binding.relateArticleLayout.addView(
                getTextView(
                    "相关技巧" + (compreModel?.skills?.total
                        ?: 0) + "条"
                ).also {
                    it.setOnClickListener { switchCurrentItem("技巧") }
                })
        } else {
            binding.relateArticleLayout.visibility = View.GONE
        }
    }

    /**
     * Same conversion as displaySkills. The section uses videosAdapter and the video total.
     */
    private fun displayVideos(articles: JsonArray?) {
        val videos: List<Feed>?
        if (articles != null) {
            videos =
                GsonUtils.getGson().fromJson(articles, GsonUtils.getListType(Feed::class.java))
        } else {
            videos = null
        }
        if (videos != null && !videos.isEmpty()) {
            binding.relateVideoLayout.visibility = View.VISIBLE
            videosAdapter.setNewData(videos.toMutableList())
            binding.relateVideoLayout.addView(
                getTextView(
                    "相关视频" + (compreModel?.videos?.total
                        ?: 0) + "条"
                ).also {
                    it.setOnClickListener { switchCurrentItem("视频") }
                }
            )
        } else {
            binding.relateVideoLayout.visibility = View.GONE
        }
    }

    /**
     * Threads are parsed as Feed items like the other feed sections, and their footer switches to
     * the 论坛 tab.
     */
    private fun displayThreads(threads: JsonArray?) {
        val feeds: List<Feed>?
        if (threads != null) {
            feeds =
                GsonUtils.getGson().fromJson(threads, GsonUtils.getListType(Feed::class.java))
        } else {
            feeds = null
        }
        if (feeds != null && !feeds.isEmpty()) {
            binding.relateThreadLayout.visibility = View.VISIBLE
            threadsAdapter.setNewData(feeds.toMutableList())
            binding.relateThreadLayout.addView(
                getTextView(
                    "相关热帖" + (compreModel?.threads?.total
                        ?: 0) + "条"
                ).also {
                    it.setOnClickListener { switchCurrentItem("论坛") }
                }
            )
        } else {
            binding.relateThreadLayout.visibility = View.GONE
        }
    }

    /**
     * Second-hand items are parsed as Feed items, and the footer uses the secondhands total.
     */
    private fun displaySecondHand(secondhands: JsonArray?) {
        val feeds: List<Feed>?
        if (secondhands != null) {
            feeds =
                GsonUtils.getGson().fromJson(secondhands, GsonUtils.getListType(Feed::class.java))
        } else {
            feeds = null
        }
        if (feeds != null && !feeds.isEmpty()) {
            binding.relateSecondhandLayout.visibility = View.VISIBLE
            secondHandAdapter.setNewData(feeds.toMutableList())
            binding.relateSecondhandLayout.addView(
                getTextView(
                    "相关二手" + (compreModel?.secondhands?.total ?: 0) + "条"
                ).also {
                    it.setOnClickListener { switchCurrentItem("二手") }
                }
            )
        } else {
            binding.relateSecondhandLayout.visibility = View.GONE
        }
    }

    /**
     * The tab label is passed to switchTab unchanged. Nothing happens when the host activity is
     * not a SearchResultActivity.
     */
    private fun switchCurrentItem(tab: String) {
        (activity as? SearchResultActivity)?.switchTab(tab)
    }

    /**
     * Builds the clickable footer that links a section to its full tab: full width, 40 units high
     * after ConvertUtils.dp2px conversion, centred blue text.
     */
    private fun getTextView(text: String): TextView {
        // Created with the application context rather than the hosting activity.
        val textView = TextView(Utils.getApp())
        textView.isClickable = true
        textView.setBackgroundResource(R.drawable.search_key_btn_bg)
        textView.setTextColor(Color.parseColor("#3997FF"))
        textView.gravity = Gravity.CENTER
        textView.text = text
        // The height is converted from 40 dp to pixels, so the footer has the same physical size
        // on every screen density.
        val layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(40f)
            )
        textView.layoutParams = layoutParams
        return textView
    }

    /**
     * Only stores the term and sends no request. Callers must call search() afterwards to load
     * results.
     */
    override fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    companion object {

        /**
         * Puts the keyword under "keyWord", the key that onPageViewCreated reads when no keyword
         * was set directly.
         */
        @JvmStatic
        fun newInstance(keyword: String): ComprehensiveFragment {
            val currentFragment = ComprehensiveFragment()
            val args = Bundle()
            args.putString("keyWord", keyword)
            currentFragment.arguments = args
            return currentFragment
        }
    }
}
