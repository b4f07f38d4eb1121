/*
 * Shows one homepage tab of subject groups. The tab's arguments become a request, and the JSON
 * reply is flattened into a list where each group title is followed by its subject items. That
 * list is bound to a recycler view. Loading and refreshing both parse off the main thread and then
 * show the result, and the adapter is built on first display and reused after that.
 */
package com.quatenix.dormelix.ui.homepage3.tab.subject

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quatenix.dormelix.ui.homepage3.tab.ITabFragmentRefresh
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.net.utils.withIO
import com.google.gson.JsonObject
import app.binding.HomepageSubjectBinding
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.subject.bean.SubjectItem
import com.quatenix.dormelix.ui.homepage3.tab.subject.binder.SubjectHeaderBinder
import com.quatenix.dormelix.ui.homepage3.tab.subject.binder.SubjectNormalBinder
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.RequestModel
import com.quatenix.modulebase.network.awaitRequest
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.ixvatec.scaffold.stateview.ViewState
import kotlinx.coroutines.launch

//专题
class SubjectFragment : BaseV3Fragment<HomepageSubjectBinding>(), ITabFragmentRefresh {
    /**
     * The "tab" argument must hold a Tab parcelable. A missing one throws on first access, which
     * happens the first time a request model is built.
     */
    private val tabConfig by lazy {
        requireArguments().getParcelable<Tab>("tab")!!
    }

    /**
     * Each SubjectItem adds its title and then each of its subjects. For example, two groups with
     * 1 and 2 subjects give 5 entries: title, subject, title, subject, subject. Without a "list"
     * key the result is empty.
     */
    fun jsonToDataList(obj: JsonObject): List<Any> {
        val list = ArrayList<Any>()
        if (obj.has("list")) {
            GsonUtils.getGson().fromJson<List<SubjectItem>>(obj.get("list"), GsonUtils.getListType(SubjectItem::class.java)).forEach {
                list.add(it.title)
                it.subjects.forEach {
                    list.add(it)
                }
            }
        }

        return list
    }

    private fun showDataList(list: List<Any>) {
        // The null-adapter check makes setup run only on the first call. Later calls only replace
        // the models.
        if (binding.rvSubject.adapter == null) {
            binding.rvSubject.linear()
            val adapter = BindingAdapter()
            val subjectHeaderBinder = SubjectHeaderBinder()
            subjectHeaderBinder.onSetup(adapter)
            val subjectNormalBinder = SubjectNormalBinder()
            subjectNormalBinder.onSetup(adapter)
            // Rows are dispatched by item view type, compared against each binder's layout id. A
            // type that matches neither binder is left unbound.
            adapter.onBind {
                when (itemViewType) {
                    subjectHeaderBinder.getLayoutId() -> subjectHeaderBinder.onBind(this)
                    subjectNormalBinder.getLayoutId() -> subjectNormalBinder.onBind(this)
                }
            }
            binding.rvSubject.adapter = adapter
        }

        binding.rvSubject.models = list
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {

    }

    private fun tabConfigToRequestModel(): RequestModel {
        // A request_domain of "API_DORMELIX" selects 1, and any other value selects 2.
        return RequestBuilder.create(
            if (tabConfig.request_domain == "API_DORMELIX") 1 else 2,
            tabConfig.request_url
        ).method(1).params(tabConfig.request_params).buildRequestModel()
    }

    override fun getRefreshRequestModel(): RequestModel {
        // The list is scrolled to the top only once an adapter exists, which means after the first
        // display.
        if (binding.rvSubject.adapter != null) {
            binding.rvSubject.scrollToPosition(0)
        }
        return tabConfigToRequestModel()
    }

    override fun onRefreshComplete(obj: JsonObject) {
        lifecycleScope.launch {
            // Parsing runs inside withIO, and the result is shown after it returns.
            val dataList = withIO {
                jsonToDataList(obj)
            }
            showDataList(dataList)
        }
    }

    override fun loadData() {
        lifecycleScope.launch {
            val requestModel = tabConfigToRequestModel()
            val result = requestModel.awaitRequest(this)
            // A failure from getOrThrow on the request result or from parsing is caught here.
            // Success shows the data and switches to the content state, while a failure switches
            // to the error state.
            val runCatching = runCatching {
                withIO {
                    jsonToDataList(result.getOrThrow())
                }
            }
            if (runCatching.isSuccess) {
                showDataList(runCatching.getOrThrow())
                multiStateView?.setViewState(ViewState.CONTENT)
            }

            if (runCatching.exceptionOrNull() != null) {
                multiStateView?.setViewState(ViewState.ERROR)
            }

        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }
}
