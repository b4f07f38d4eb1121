/*
 * Plugs video search into the shared search feed base by giving it the videos endpoint, the JSON
 * key of the result array and the binding's root and recycler view. newInstance stores the keyword
 * in the arguments under "keyWord".
 */
package com.quatenix.dormelix.Classes.search.video

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatenix.dormelix.Classes.search.BaseSearchFeedFragment
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.PlazaHarvestFragmentV2Binding

class SearchVideoFragment : BaseSearchFeedFragment<PlazaHarvestFragmentV2Binding>() {
    override fun getContentView(): View = binding.root
    override val apiModule: String = "/appv3/search/videos"
    /**
     * Video results sit under "lists" rather than under a key named after the content.
     */
    override val arrayKey: String = "lists"

    override fun getRecyclerView(): RecyclerView =
        binding.root.findViewById(R.id.lrvhRecyclerView)

    companion object {
        @JvmStatic
        fun newInstance(keyword: String): SearchVideoFragment {
            return SearchVideoFragment().apply {
                arguments = Bundle().apply {
                    putString("keyWord", keyword)
                }
            }
        }
    }
}
