/*
 * Supplies SearchPage with the path "/appv3/search/videos" from getApiPath, the string "lists"
 * from getApiParams, the binding root as content view, and the RecyclerView with id
 * lrvhRecyclerView.
 */
package app.search.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlazaHarvestBinding
import app.search.SearchPage
import com.quatenix.dormelix.R

class VideoSearchList : SearchPage<PlazaHarvestBinding>() {
    @JvmField
    val urlPath: String = "/appv3/search/videos"
    @JvmField
    val listKey: String = "lists"

    override fun getContentView(): View {
        return binding.root
    }

    override fun getApiPath(): String {
        return urlPath
    }

    override fun getApiParams(): String {
        return listKey
    }

    override fun getRecyclerView(): RecyclerView {
        // The view is looked up again on every call; nothing is cached.
        return binding.root.findViewById(R.id.lrvhRecyclerView)
    }
}
