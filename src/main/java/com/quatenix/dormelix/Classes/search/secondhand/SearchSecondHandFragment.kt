/*
 * Search results page for second-hand listings. It gives the base search feed its endpoint path,
 * the key of the result array, its content view and its list, and it takes the first keyword from
 * the arguments bundle.
 */
package com.quatenix.dormelix.Classes.search.secondhand

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatenix.dormelix.Classes.search.BaseSearchFeedFragment
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.PlazaHarvestFragmentV2Binding

class SearchSecondHandFragment : BaseSearchFeedFragment<PlazaHarvestFragmentV2Binding>() {
    companion object {
        @JvmField val TAG: String = SearchSecondHandFragment::class.java.name
        @JvmStatic
        fun newInstance(keyword: String): SearchSecondHandFragment {
            val fragment = SearchSecondHandFragment()
            val bundle = Bundle()
            // Stored under "keyWord", the same key that SearchShopFragment reads back from its
            // arguments.
            bundle.putString("keyWord", keyword)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val apiModule: String = "/appv3/search/secondhands"
    override val arrayKey: String = "secondhands"

    override fun getContentView(): View = binding.root

    /**
     * The list is found by id under the binding root, not through a binding property.
     */
    override fun getRecyclerView(): RecyclerView =
        binding.root.findViewById(R.id.lrvhRecyclerView)
}
