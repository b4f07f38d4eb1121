/*
 * Shows a paged feed list for one subject. onPageViewCreated reads the type and subject_id
 * arguments into requestParams, sets the data source's module path and member name, and connects a
 * ListRVHelper2 to a FeedMultiTypeAdapter that shares one RecycledViewPool with the RecyclerView.
 * loadData then passes the saved params to the data source and starts a load. It returns early
 * until onPageViewCreated has initialized the helper. Page-state changes reported by the helper
 * are forwarded to the multi-state view.
 */
package app.cyvatix

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlazaHarvestBinding
import app.dormelix.click.ActionClickListener
import com.quatenix.dormelix.Classes.lure.view.CustomFabView
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import app.search.SubjectHeaderParser
import utils.AppUtils

/**
 *
 * Description:专题动态列表

 *
 */
class CyvaTixFragment : BaseV3Fragment<PlazaHarvestBinding>() {
    private lateinit var dataSource: SubjectHeaderParser
    private lateinit var listRvHelper: ListRVHelper2<*>
    lateinit var feedAdapter: FeedMultiTypeAdapter
    lateinit var recyclerView: RecyclerView
    var fabView: CustomFabView? = null
    /**
     * Insertion-ordered query parameters. They are cleared and refilled each time the view is
     * created, so a recreated view does not keep values from an earlier bundle.
     */
    private val requestParams: MutableMap<String, String> = linkedMapOf()
    var pageIndex = 1

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        requestParams.clear()
        // A missing argument becomes an empty string instead of null. requireArguments throws if
        // the fragment was given no arguments bundle.
        requestParams["type"] = requireArguments().getString("type") ?: ""
        requestParams["subject_id"] = requireArguments().getString("subject_id") ?: ""
        fabView = binding.fab
        AppUtils.setClickAction(fabView, ActionClickListener(this, 22))

        recyclerView = binding.root.findViewById(R.id.lrvhRecyclerView)

        dataSource = SubjectHeaderParser(this, 1)
        dataSource.moduleName = "/app/thread/cyvaTix"
        dataSource.memberName = "threads"

        // The same pool goes to the adapter and, after build, to the RecyclerView, so both use one
        // shared pool of view holders.
        val pool = RecyclerView.RecycledViewPool()
        feedAdapter = FeedMultiTypeAdapter(pool, false)
        listRvHelper = ListRVHelper2(this, dataSource).apply {
            setEnableItemDecoration(false)

            setPageStateChangeListener {
                // A null state is ignored, which leaves the current view state shown.
                if (null == it) {
                    return@setPageStateChangeListener
                }
                multiStateView?.setViewState(it)
            }
        }
        listRvHelper.build(binding.root, feedAdapter)
        recyclerView.setRecycledViewPool(pool)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun loadData() {
        // loadData can be called before onPageViewCreated. Without this check, reading the
        // lateinit helper would throw.
        if (!this::listRvHelper.isInitialized) return
        dataSource.addRequestParams(requestParams)
        listRvHelper.load()
    }
}
