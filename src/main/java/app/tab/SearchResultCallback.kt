/*
 * Handles the response of the combined search started by SearchFragment.search() and writes the
 * result into that fragment. The JSON body is parsed into a CompreModel and stored on the
 * fragment. If every section total is zero or missing, the empty page is shown. Otherwise each
 * section is handled on its own: a non-empty list makes its layout visible, goes into that
 * section's adapter and gets a tag view that switches to the matching tab, while an empty or
 * missing list hides the layout. Errors show the error page.
 */
package app.tab

import android.view.View
import app.net.api.ProgressSubscriber
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.search.model.CompreModel
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import utils.GsonUtils

class SearchResultCallback(
    private val fragment: SearchFragment
) : ProgressSubscriber<Any?>() {

    /**
     * Runs after search() has cleared all sections, so each tag view added here is the only extra
     * child of its layout.
     */
    override fun _onNext(t: Any?) {
        // The raw response is cast straight to JsonObject; any other type throws here.
        val response = t as JsonObject
        // A new default Gson parses the body using CompreModelTypeToken's type. The result is
        // stored on the fragment before the checks below, and most of them read it back from
        // there.
        val model = GsonBuilder().create()
            .fromJson(response, CompreModelTypeToken().type) as CompreModel?
        fragment.searchResult = model

        // Elvis binds tighter than ==, so each test is (total ?: 0) == 0. The page is empty only
        // when all seven totals are null or zero. For example, a goods total of 3 with everything
        // else null goes on to fill the sections.
        if (model?.ponds?.total ?: 0 == 0 &&
            model?.shops?.total ?: 0 == 0 &&
            model?.skills?.total ?: 0 == 0 &&
            model?.videos?.total ?: 0 == 0 &&
            model?.threads?.total ?: 0 == 0 &&
            model?.secondhands?.total ?: 0 == 0 &&
            model?.goods?.total ?: 0 == 0
        ) {
            fragment.stateView.showEmpty()
            return
        }

        // Each section is shown from its list, not its total. A goods total of 5 with an empty
        // list hides this layout. If that holds for every section, the page still ends in
        // showContent with all sections hidden.
        val goods = model?.goods?.goods
        if (goods != null && goods.isNotEmpty()) {
            fragment.binding.relateGoodsLayout.visibility = View.VISIBLE
            fragment.goodsAdapter.setNewData(goods)
            // The tag uses the server total, not the list size. Three listed goods with a total of
            // 40 give a label containing 40.
            val total = fragment.searchResult?.goods?.total ?: 0
            val tagView = SearchFragment.createTagView("相关商品" + total + "条")
            tagView.setOnClickListener { fragment.switchTab(SearchTabType.Mall) }
            fragment.binding.relateGoodsLayout.addView(tagView)
        } else {
            fragment.binding.relateGoodsLayout.visibility = View.GONE
        }

        val ponds = fragment.searchResult?.ponds?.ponds
        if (ponds != null && ponds.isNotEmpty()) {
            fragment.binding.relateFarmLayout.visibility = View.VISIBLE
            // The list is copied into a new ArrayList before it goes to the adapter, as it is for
            // the other sections.
            fragment.fishFarmItemAdapter.models = ArrayList(ponds)
            val total = fragment.searchResult?.ponds?.total ?: 0
            val tagView = SearchFragment.createTagView("相关钓场" + total + "条")
            tagView.setOnClickListener { fragment.switchTab(SearchTabType.FishingGround) }
            fragment.binding.relateFarmLayout.addView(tagView)
        } else {
            fragment.binding.relateFarmLayout.visibility = View.GONE
        }

        val shops = fragment.searchResult?.shops?.shops
        if (shops != null && shops.isNotEmpty()) {
            fragment.binding.relateShopLayout.visibility = View.VISIBLE
            fragment.ixraRioItemAdapter.models = ArrayList(shops)
            val total = fragment.searchResult?.shops?.total ?: 0
            val tagView = SearchFragment.createTagView("相关渔具店" + total + "条")
            tagView.setOnClickListener { fragment.switchTab(SearchTabType.SyriNex) }
            fragment.binding.relateShopLayout.addView(tagView)
        } else {
            fragment.binding.relateShopLayout.visibility = View.GONE
        }

        // Feed sections carry raw list data, which GsonUtils converts a second time into Feed
        // objects. A null value skips the conversion and hides the section. Skills fill the
        // article adapter and layout.
        val skillsList = fragment.searchResult?.skills?.lists?.let {
            GsonUtils.gson().fromJson(it, GsonUtils.listType(Feed::class.java)) as List<*>?
        }
        if (skillsList != null && !skillsList.isEmpty()) {
            fragment.binding.relateArticleLayout.visibility = View.VISIBLE
            fragment.articleAdapter.setList(ArrayList(skillsList as List<Feed>))
            val total = fragment.searchResult?.skills?.total ?: 0
            val tagView = SearchFragment.createTagView("相关技巧" + total + "条")
            tagView.setOnClickListener { fragment.switchTab(SearchTabType.Skill) }
            fragment.binding.relateArticleLayout.addView(tagView)
        } else {
            fragment.binding.relateArticleLayout.visibility = View.GONE
        }

        val videosList = fragment.searchResult?.videos?.lists?.let {
            GsonUtils.gson().fromJson(it, GsonUtils.listType(Feed::class.java)) as List<*>?
        }
        if (videosList != null && !videosList.isEmpty()) {
            fragment.binding.relateVideoLayout.visibility = View.VISIBLE
            fragment.videosAdapter.setList(ArrayList(videosList as List<Feed>))
            val total = fragment.searchResult?.videos?.total ?: 0
            val tagView = SearchFragment.createTagView("相关视频" + total + "条")
            tagView.setOnClickListener { fragment.switchTab(SearchTabType.Video) }
            fragment.binding.relateVideoLayout.addView(tagView)
        } else {
            fragment.binding.relateVideoLayout.visibility = View.GONE
        }

        // Threads come from threads.threads rather than a lists field, and they fill
        // threadsAdapter.
        val threadsList = fragment.searchResult?.threads?.threads?.let {
            GsonUtils.gson().fromJson(it, GsonUtils.listType(Feed::class.java)) as List<*>?
        }
        if (threadsList != null && !threadsList.isEmpty()) {
            fragment.binding.relateThreadLayout.visibility = View.VISIBLE
            fragment.threadsAdapter.setList(ArrayList(threadsList as List<Feed>))
            val total = fragment.searchResult?.threads?.total ?: 0
            val tagView = SearchFragment.createTagView("相关热帖" + total + "条")
            tagView.setOnClickListener { fragment.switchTab(SearchTabType.Feed) }
            fragment.binding.relateThreadLayout.addView(tagView)
        } else {
            fragment.binding.relateThreadLayout.visibility = View.GONE
        }

        val secondHandList = fragment.searchResult?.secondhands?.secondhands?.let {
            GsonUtils.gson().fromJson(it, GsonUtils.listType(Feed::class.java)) as List<*>?
        }
        if (secondHandList != null && !secondHandList.isEmpty()) {
            fragment.binding.relateSecondHandLayout.visibility = View.VISIBLE
            fragment.secondHandAdapter.setList(ArrayList(secondHandList as List<Feed>))
            val total = fragment.searchResult?.secondhands?.total ?: 0
            val tagView = SearchFragment.createTagView("相关二手" + total + "条")
            tagView.setOnClickListener { fragment.switchTab(SearchTabType.SecondHand) }
            fragment.binding.relateSecondHandLayout.addView(tagView)
        } else {
            fragment.binding.relateSecondHandLayout.visibility = View.GONE
        }

        // Reached only after all seven sections have each been shown or hidden.
        fragment.stateView.showContent()
    }

    /**
     * Any failure shows the error page. The sections stay as search() cleared them.
     */
    override fun _onError(error: String) {
        fragment.stateView.showError()
    }
}
