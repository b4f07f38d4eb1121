/*
 * Shows article search results in a recycler view and, above it, a row of clickable related-word
 * labels built from the response's "wikis" array. The base feed fragment is configured through
 * apiModule and arrayKey. The factory methods put the search keyword into the arguments under
 * "keyWord". Clicking a label passes that label's target, target value and name to
 * FishCommLinkUtil.bannerClick.
 */
package com.quatenix.dormelix.Classes.search.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.JsonObject
import com.quatenix.dormelix.Classes.search.BaseSearchFeedFragment
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.databinding.SearchResultCateArticleLayoutBinding
import com.quatenix.dormelix.ui.skill.cate.TargetModel

class SearchArticleFragment : BaseSearchFeedFragment<SearchResultCateArticleLayoutBinding>() {

    override fun getContentView(): View = binding.root

    override fun getRecyclerView(): RecyclerView =
        binding.root.findViewById(R.id.lrvhRecyclerView)

    override fun onPreParseResult(result: JsonObject) {
        // The frame is shown only when "wikis" exists, is a JSON array and holds at least one
        // item. A missing key, a non-array value or an empty array all hide it.
        if (result.has("wikis") && result.get("wikis").isJsonArray && result.get("wikis")
                .asJsonArray.size() > 0
        ) {
            binding.layoutWordFrame.visibility = View.VISIBLE
            // WikiTypeToken supplies the full generic list type that Gson needs, because a plain
            // class reference would lose the TargetModel element type.
            val wikis = GsonUtils.getGson()
                .fromJson<ArrayList<TargetModel>>(result.get("wikis"), WikiTypeToken().type)
            // Clearing first stops labels from an earlier result from piling up if this hook runs
            // again.
            binding.layoutRelevantWord.removeAllViews()
            for (model in wikis) {
                val labelView = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.item_search_relevant_word, binding.layoutRelevantWord, false)
                        as TextView
                labelView.text = model.name
                // Copying the inflated params keeps the item layout's width and height before the
                // margin is set.
                val params = LinearLayout.LayoutParams(labelView.layoutParams)
                // Each label gets a left margin of ConvertUtils.dp2px(5f); there is no top, right or bottom
                // margin.
                params.setMargins(ConvertUtils.dp2px(5f), 0, 0, 0)
                // The lambda captures this iteration's model, so each label opens its own target.
                labelView.setOnClickListener {
                    FishCommLinkUtil.getInstance(requireActivity())
                        .bannerClick(
                            CommLinkModel(
                                model.target,
                                model.target_val,
                                model.name
                            )
                        )
                }
                binding.layoutRelevantWord.addView(
                    labelView,
                    params
                )
            }
        } else {
            binding.layoutWordFrame.visibility = View.GONE
        }
    }

    /**
     * These are the endpoint path and the response key of the result list, given to the base
     * fragment.
     */
    override val apiModule: String
        get() = "/appv3/search/skills"
    override val arrayKey: String
        get() = "lists"

    companion object {
        @JvmStatic
        fun newInstance(keyword: String): SearchArticleFragment {
            // This is the same as create: both build the fragment with the keyword stored under
            // "keyWord".
            return create(keyword)
        }
        @JvmStatic
        fun create(keyword: String): SearchArticleFragment {
            return SearchArticleFragment().apply {
                arguments = Bundle().apply {
                    putString("keyWord", keyword)
                }
            }
        }
    }
}
