/*
 * Loads one page of a list from a network endpoint each time load is called, running inside the
 * lifecycle owner's network scope, and hands the parsed items and raw JSON to the paging callback.
 * currentPage is the shared state: a first-page load resets it, each request sends it as the
 * "page" parameter, and a successful parse replaces it with the page number PagingHelper reads
 * from the response.
 */
package com.quatenix.modulebase.paging2

import androidx.lifecycle.LifecycleOwner
import com.drake.net.utils.scopeNetLife
import com.google.gson.JsonObject
import com.quatenix.modulebase.common.DebugConfig
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.asHttpResult
import com.quatenix.modulebase.network.excetpion.DYException
import com.ixvatec.scaffold.pagination.PaginationState
import com.ixvatec.scaffold.pagination.PagingHelper
import com.ixvatec.scaffold.pagination.PagingRequest
import java.lang.reflect.Type

class BrvPagingRequest<T>(
    private val requestCode: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val pathUrl: String,
    map: HashMap<String, String>?,
    val jsonMemberName: String,
    val itemType: Type
) : PagingRequest<T> {
    private val extraParams = map ?: hashMapOf()
    /**
     * Never reassigned here, so resetToFirstPage always sets currentPage to 0.
     */
    private var firstPage = 0
    var currentPage = 0
    var parser: PagingDataParser<T> = ListParser<T>(jsonMemberName, itemType)

    /**
     * Same as the primary constructor with requestCode fixed to 1.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        pathUrl: String,
        map: HashMap<String, String>?,
        jsonMemberName: String,
        itemType: Type
    ) : this(1, lifecycleOwner, pathUrl, map, jsonMemberName, itemType)

    fun getParams(): HashMap<String, String> {
        return extraParams
    }

    override fun load(paginationState: PaginationState, callback: PagingRequest.Callback<T>) {
        if (paginationState == PaginationState.ON_LOAD_FIRST_PAGE_DATA) {
            resetToFirstPage()
        }

        lifecycleOwner.scopeNetLife {
            kotlin.runCatching {
                val response = RequestBuilder
                    .create(requestCode, pathUrl)
                    .addParams(extraParams)
                    .addParam("page", currentPage.toString())
                    .setPage(1)
                    .buildRequestModel()
                    .asHttpResult(this)
                    .getOrThrow()

                // A negative code becomes a DYException, so the outer runCatching reports it
                // through onFailure.
                if (response.code < 0) {
                    throw DYException(response.message)
                }

                val data = response.data
                // An empty object means the list came at the top level; put it under jsonMemberName
                if (data.size() == 0) {
                    data.add(jsonMemberName, response.dataJsonArray)
                }

                // Parse errors stay inside items instead of being thrown, so the callback still
                // gets the raw data with a failed Result. currentPage changes only when parsing
                // succeeds.
                val items = kotlin.runCatching {
                    val list = parser.parse(data)
                    currentPage = PagingHelper.extractCurrentPage(data)
                    list
                }
                items.onFailure { if (DebugConfig.isDebug()) it.printStackTrace() }
                data to items
            }.onSuccess {
                callback.onPageLoaded(
                    currentPage <= 0,
                    it.first,
                    it.second
                )
            }.onFailure {
                callback.onPageLoaded(
                    currentPage <= 0,
                    JsonObject(),
                    Result.failure(it)
                )
            }
        }
    }

    fun isOnFirstPage(): Boolean {
        return currentPage == firstPage
    }

    fun resetToFirstPage() {
        currentPage = firstPage
    }


    fun putParam(key: String, value: String?) {
        // A null value is stored as an empty string, so the map never holds null.
        extraParams[key] = value ?: ""
    }

    fun putParams(params: Map<String, String>) {
        for ((key, value) in params) {
            putParam(key, value)
        }
    }


}
