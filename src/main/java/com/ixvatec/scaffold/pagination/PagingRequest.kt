package com.ixvatec.scaffold.pagination

import com.google.gson.JsonObject

/** The request of a paged list: loads the page that the state asks for and reports it to the callback. */
interface PagingRequest<T> {
    fun load(paginationState: PaginationState, callback: Callback<T>)

    /** Told the page: whether it was the last one, the response data, and the items read from it. */
    interface Callback<T> {
        fun onPageLoaded(isLastPage: Boolean, data: JsonObject, items: Result<List<T>>)
    }
}
