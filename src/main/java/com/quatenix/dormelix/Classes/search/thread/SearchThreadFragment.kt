/*
 * Plugs thread search into the shared search feed base by giving it the threads endpoint, the JSON
 * key of the result array and the binding's root and recycler view. newInstance stores the keyword
 * in the arguments bundle under "keyWord".
 */
package com.quatenix.dormelix.Classes.search.thread

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatenix.dormelix.Classes.search.BaseSearchFeedFragment
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.PlazaHarvestFragmentV2Binding

class SearchThreadFragment : BaseSearchFeedFragment<PlazaHarvestFragmentV2Binding>() {
    override fun getContentView(): View = binding.root
    override val apiModule: String = "/appv3/search/threads"
    /**
     * The thread endpoint returns its items under "threads", whereas the video search reads
     * "lists".
     */
    override val arrayKey: String = "threads"

    override fun getRecyclerView(): RecyclerView =
        binding.root.findViewById(R.id.lrvhRecyclerView)

    companion object {
        @JvmField
        val TAG: String = SearchThreadFragment::class.java.name

        @JvmStatic
        fun newInstance(keyword: String): SearchThreadFragment {
            return SearchThreadFragment().apply {
                arguments = Bundle().apply {
                    putString("keyWord", keyword)
                }
            }
        }
    }
}
