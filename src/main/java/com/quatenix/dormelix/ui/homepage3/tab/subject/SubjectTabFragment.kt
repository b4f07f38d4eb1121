/*
 * Shows one homepage tab's content as a list of group titles, each followed by that group's
 * subjects. Data comes in two ways: applyParams receives a JSON object, and loadData fetches one
 * using a request built from the tab argument. Both paths flatten the JSON off the main thread
 * with parseSubjectList and pass the result to showSubjects. getRequest scrolls the list back to
 * the top and returns the same kind of request that loadData sends.
 */
package com.quatenix.dormelix.ui.homepage3.tab.subject

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.HomepageSubjectBinding
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.subject.bean.Subject
import com.quatenix.dormelix.ui.homepage3.tab.subject.bean.SubjectItem
import com.quatenix.dormelix.ui.homepage3.tab.subject.binder.SubjectHeaderBinder
import com.quatenix.dormelix.ui.homepage3.tab.subject.binder.SubjectNormalBinder
import com.quatenix.modulebase.network.ApiRequestBuilder
import com.quatenix.modulebase.network.HttpMethod
import com.quatenix.modulebase.network.NetRequests
import com.quatenix.modulebase.network.RequestData
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.ixvatec.scaffold.stateview.ViewState
import network.request.ApiRequestSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubjectTabFragment : BaseV3Fragment<HomepageSubjectBinding>(), ApiRequestSpec {
    /**
     * Read on first access from the "tab" argument; if that argument is missing, the access
     * throws.
     */
    private val tab: Tab by lazy {
        requireArguments().getParcelable<Tab>("tab")!!
    }

    /**
     * Flattens the "list" array into display order, each group's title string followed by its
     * subjects; groups holding 2 and 3 subjects give 7 entries. If "list" is absent, the result is
     * empty.
     */
    private fun parseSubjectList(json: JsonObject): List<Any> {
        val showList: MutableList<Any> = ArrayList()
        if (json.has("list")) {
            val data: List<SubjectItem> = GsonUtils.getGson().fromJson(
                json["list"],
                GsonUtils.getListType(SubjectItem::class.java)
            )
            for (subjectItem in data) {
                val title = subjectItem.title
                showList.add(title)
                for (subject in subjectItem.subjects) {
                    showList.add(subject)
                }
            }
        }
        return showList
    }

    private fun showSubjects(data: List<Any>) {
        val subjectList = binding.rvSubject
        // The adapter is configured only on the first call; later calls just replace the models.
        if (subjectList.adapter == null) {
            subjectList.linear()
            subjectList.setup {
                // per-type bind handlers, dispatched from onBind by layout
                val bindHeader: BindingAdapter.BindingViewHolder.() -> Unit = { SubjectHeaderBinder().onBind(this) }
                // Title strings use the header layout and Subject objects use the item layout, so
                // the models list should hold only these two types.
                addType<String>(R.layout.homepage_v3_subject_header)
                val bindSubject: BindingAdapter.BindingViewHolder.() -> Unit = { SubjectNormalBinder().onBind(this) }
                addType<Subject>(R.layout.homepage_v3_subject_item)
                // Any row whose view type is not the header layout goes to the subject binder.
                onBind {
                    if (itemViewType == R.layout.homepage_v3_subject_header) {
                        bindHeader()
                    } else {
                        bindSubject()
                    }
                }
            }
        }
        subjectList.models = data
    }

    override fun applyParams(json: JsonObject) {
        lifecycleScope.launch {
            val data =
                withContext(Dispatchers.IO) {
                    parseSubjectList(json)
                }
            showSubjects(data)
        }
    }

    override fun getRequest(): RequestData? {
        val subjectList = binding.rvSubject
        // Before the first showSubjects call there is no adapter, so scrolling is skipped.
        if (subjectList.adapter != null) {
            subjectList.scrollToPosition(0)
        }

        return buildRequest()
    }

    override fun loadData() {
        lifecycleScope.launch {
            NetRequests.requestData(
                buildRequest(), this, null
            ).runCatching {
                withContext(Dispatchers.IO) {
                    parseSubjectList(getOrThrow().asJsonObject)
                }
            }.onSuccess {
                showSubjects(it)
                // If multiStateView is null, the view state is left as it is.
                multiStateView?.applyState(ViewState.CONTENT)
            }.onFailure {
                multiStateView?.applyState(ViewState.ERROR)
            }
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
    }

    private fun buildRequest(): RequestData {
        val builder = ApiRequestBuilder(
            tab.request_url, if ("API_DORMELIX" == tab.request_domain) 1 else 2
        )
        builder.httpMethod = HttpMethod.GET
        builder.addParams(tab.request_params)
        return builder.build()
    }
}
