package com.ixvatec.scaffold.pagination

import com.google.gson.JsonObject

/** The request of a paged list: loads the page that the state asks for and reports it to the callback. */
interface d_2<T> {
    fun a(paginationState: PaginationState, callback: a_2<T>)

    /** Told the page: whether it was the last one, the response data, and the items read from it. */
    interface a_2<T> {
        fun a(isLastPage: Boolean, data: JsonObject, items: Result<List<T>>)
    }
}
