/*
 * Threads search result page: gives its SearchPage base the threads API path, "threads" as the
 * params and the recycler view from its layout.
 */
package app.search3

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.binding.PlazaHarvestBinding
import app.search.SearchPage

import com.quatenix.dormelix.R

class SearchThreadsPage : SearchPage<PlazaHarvestBinding>() {

    override fun getContentView(): View = binding.root

    override fun getApiPath(): String = path

    override fun getApiParams(): String = tabName


    override fun getRecyclerView(): RecyclerView {
        return binding.root.findViewById(R.id.lrvhRecyclerView)
    }


    companion object {
        private val path = "/appv3/search/threads"
        private val tabName = "threads"

    }

}
