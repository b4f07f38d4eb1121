/*
 * Shows a paged feed for one subject, loaded by a FeedDataSource set up with a module path and an
 * array key and shown through FeedListAdapter by ListRVHelper2. Each parsed response also rebuilds
 * an optional header from its subjectInfo object. bindHeaderView passes the title, the post
 * permission and the showTab flag on to the hosting SubjectListActivity, when the host is of that
 * type. The page-state listener reads showTab to reveal the activity's tabs. A scroll listener
 * shows or hides a back-to-top button that jumps the list to position 0. Build instances with
 * newInstance, because onPageViewCreated calls requireArguments.
 */
package com.quatenix.dormelix.ui.subject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatenix.common.util.CommonUtils as KeyboardHelper
import com.quatenix.dormelix.Classes.lure.view.CustomFabView
import com.quatenix.dormelix.Classes.plaza.fragment.FeedDataSource
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2
import com.quatenix.dormelix.databinding.PlazaHarvestFragmentV2Binding
import com.quatenix.dormelix.ui.homepage3.bean.Feed
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedListAdapter
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateListener as PageStateChangeListener
import com.ixvatec.scaffold.stateview.ViewState
import java.util.LinkedHashMap

class SubjectDetailFragment : BaseV3Fragment<PlazaHarvestFragmentV2Binding>() {
    /**
     * Starts at 1, so tabs appear on content unless a header's show_tab changes it; a missing or
     * unreadable show_tab keeps the last value.
     */
    private var showTab: Int = 1
    private var listRvHelper: ListRVHelper2<Feed>? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var feedAdapter: FeedListAdapter
    private lateinit var dataSource: FeedDataSource
    private lateinit var topButton: CustomFabView
    /**
     * Filled from the arguments in onPageViewCreated and handed to the data source before every
     * load.
     */
    private val requestParams: LinkedHashMap<String, String> = LinkedHashMap()

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(view: Bundle?) {
        // Clearing first means a recreated view holds only the two argument entries.
        requestParams.clear()
        requestParams[ARG_TYPE] = requireArguments().getString(ARG_TYPE) ?: ""
        requestParams[ARG_SUBJECT_ID] = requireArguments().getString(ARG_SUBJECT_ID) ?: ""
        topButton = binding.top
        ClickUtils.applyGlobalDebouncing(topButton) { v -> onTopClick(v) }
        recyclerView = binding.root.findViewById(R.id.lrvhRecyclerView)
        // Overriding parseResultData lets the header be rebuilt from the same response as the list
        // items, after the base parsing. Responses that are not JSON objects leave the header
        // unchanged.
        dataSource = object : FeedDataSource() {
            override fun parseResultData(jsonElement: JsonElement) {
                super.parseResultData(jsonElement)
                if (jsonElement is JsonObject) {
                    setupHeaderView(jsonElement)
                }
            }
        }
        dataSource.setModuleName(MODULE_NAME)
        dataSource.setArrayKey(ARRAY_KEY)

        // The same pool goes to the adapter and, after build, to the RecyclerView, so both draw on
        // one set of recycled views.
        val pool = RecyclerView.RecycledViewPool()
        feedAdapter = FeedListAdapter(pool)
        listRvHelper = ListRVHelper2(this, dataSource)
        listRvHelper?.setEnableItemDecoration(false)
        listRvHelper?.setPageStateChangeListener(object : PageStateChangeListener {
            override fun onStateChanged(viewState: ViewState) {
                var localViewState = viewState
                // An empty list still counts as content while the header is shown
                if (localViewState == ViewState.EMPTY) {
                    // A header exists only after setupHeaderView found a subjectInfo object. So
                    // zero feeds with subjectInfo present shows CONTENT, not the empty view.
                    if (feedAdapter.headerLayoutCount > 0) {
                        localViewState = ViewState.CONTENT
                    }
                }
                // Tabs are shown only when showTab is exactly 1; a header value such as 0 leaves
                // them alone.
                if (localViewState == ViewState.CONTENT && showTab == 1) {
                    (activity as? SubjectListActivity)?.showTabs()
                }
                multiStateView?.setViewState(localViewState)
            }

        })
        listRvHelper?.build(binding.root, feedAdapter)
        recyclerView?.setRecycledViewPool(pool)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                // With any other layout manager the button is never toggled.
                if (layoutManager is LinearLayoutManager) {
                    onFirstVisibleChange(layoutManager.findFirstVisibleItemPosition())
                }
            }
        })
    }

    override fun loadData() {
        // Before onPageViewCreated has built listRvHelper, nothing is requested.
        listRvHelper?.let {
            dataSource.addRequestParams(requestParams)
            it.load()
        }
    }

    /**
     * A missing or non-object subjectInfo drops any header. Otherwise a fresh header is inflated,
     * with the header layout used only for layout params, and it replaces the old ones, so
     * repeated loads keep exactly one.
     */
    private fun setupHeaderView(jsonElement: JsonObject) {
        val subjectInfo = jsonElement["subjectInfo"]
        if (subjectInfo != null && subjectInfo.isJsonObject) {
            val obj = subjectInfo.asJsonObject
            val inflater = LayoutInflater.from(requireActivity())
            val headerView =
                inflater.inflate(R.layout.subject_fragment_header_notice_layout, feedAdapter.headerLayout, false)
            bindHeaderView(headerView, obj)
            feedAdapter.removeAllHeaderView()
            feedAdapter.addHeaderView(headerView)
        } else {
            feedAdapter.removeAllHeaderView()
        }
    }

    private fun bindHeaderView(view: View, obj: JsonObject) {
        val showTabElemet = obj["show_tab"]
        if (showTabElemet != null) {
            // A value that can't be read as an int, such as "abc", keeps the current showTab; "0"
            // gives 0.
            showTab = runCatching {
                showTabElemet.asInt
            }.getOrElse {
                showTab
            }
        }
        val tvNoticeTitle = view.findViewById<TextView>(R.id.tv_notice_title)
        val tvNoticeContent = view.findViewById<TextView>(R.id.tv_notice_content)

        val subjectNoticeElement = obj["subject_notice"]
        val subjectNoticeObject =
            if (subjectNoticeElement != null && subjectNoticeElement.isJsonObject) subjectNoticeElement.asJsonObject else null
        // The title is empty when subject_notice is absent, not an object, or has a null name, and
        // an empty title hides its view.
        val title =
            (if (subjectNoticeObject == null || subjectNoticeObject["name"] == null || subjectNoticeObject["name"].isJsonNull) null else subjectNoticeObject["name"].asString)
                ?: ""
        tvNoticeTitle.visibility = if (title.length > 0) View.VISIBLE else View.GONE
        tvNoticeTitle.text = title


        // The same fallback applies to the notice text, which is hidden when empty.
        val notice = (if (
            subjectNoticeObject == null || subjectNoticeObject["notice"] == null || subjectNoticeObject["notice"].isJsonNull
        ) null else subjectNoticeObject["notice"].asString) ?: ""
        tvNoticeContent.visibility = if (notice.length > 0) View.VISIBLE else View.GONE
        tvNoticeContent.text = notice

        val subjectNameElement = obj["subject_name"]
        // A null or missing subject_name leaves the activity's current title unchanged.
        if (subjectNameElement != null && !subjectNameElement.isJsonNull) {
            val subjectName = subjectNameElement.asString
            (activity as? SubjectListActivity)?.setSubjectTitle(subjectName)
        }

        val allowPostElement = obj.get("allow_post");
        val allowPostStr: String? =
            if (allowPostElement != null && !allowPostElement.isJsonNull) allowPostElement.asString else null
        val subjectIdElement = obj.get("subject_id")
        val subjectId: String? =
            if (subjectIdElement != null && !subjectIdElement.isJsonNull) subjectIdElement.asString else null
        (activity as? SubjectListActivity)?.updatePostButton(allowPostStr == "2", subjectId)
    }

    private fun onFirstVisibleChange(firstVisibleItemPosition: Int) {
        // The button appears once the first visible position is past 3, for example at 4;
        // positions 0 to 3 hide it, both over 500 ms.
        if (firstVisibleItemPosition > 3) {
            topButton.show(500L)
        } else {
            topButton.hide(500L)
        }
    }

    private fun onTopClick(view: View) {
        // Taps are dropped on fast repeats or while the button is fully transparent, so a hidden
        // button can't scroll the list.
        if (KeyboardHelper.isFastClick() || topButton.alpha == 0f) {
            return
        }
        recyclerView?.scrollToPosition(0)
    }

    companion object {
        private const val MODULE_NAME = "/app/thread/cyvaTix"
        private const val ARRAY_KEY = "threads"
        private const val ARG_TYPE = "type"
        private const val ARG_SUBJECT_ID = "subject_id"

        @JvmStatic
        fun newInstance(subjectId: String, type: String): SubjectDetailFragment {
            val instance = SubjectDetailFragment();
            val bundle = Bundle()
            bundle.putString(ARG_TYPE, type)
            bundle.putString(ARG_SUBJECT_ID, subjectId)
            instance.arguments = bundle
            return instance
        }
    }
}
