package com.quatenix.dormelix.ui.homepage3.tab.subject

import androidx.lifecycle.LifecycleOwner
import app.download.NavigationUtil
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.subject.bean.SubjectItem
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.http.HttpResultCallback
import com.quatenix.modulebase.network.util.RxSchedulers

/**
 * Loads a subject tab's list from the tab's own request: each group's title (a String) followed by
 * its subjects, the rows the subject pages show. The request ends with the owner's lifecycle.
 */
object SubjectRepository {

    fun fetchSubjects(lifecycleOwner: LifecycleOwner, tab: Tab, subscriber: HttpResultCallback<List<Any>?>) {
        HttpRequestBuilder.get(tab.request_url)
            .platform(if ("API_DORMELIX" == tab.request_domain) 1 else 2)
            .params(tab.request_params)
            .toObservable()
            .map { parseSubjects(it) }
            .compose(RxSchedulers.ioToMain())
            .compose(NavigationUtil.bindLifecycle(lifecycleOwner))
            .subscribe(subscriber)
    }

    private fun parseSubjects(json: JsonObject): List<Any> {
        val rows: MutableList<Any> = ArrayList()
        if (json.has("list")) {
            val groups: List<SubjectItem> =
                GsonUtils.getGson().fromJson(json["list"], GsonUtils.getListType(SubjectItem::class.java))
            for (group in groups) {
                rows.add(group.title)
                rows.addAll(group.subjects)
            }
        }
        return rows
    }
}
