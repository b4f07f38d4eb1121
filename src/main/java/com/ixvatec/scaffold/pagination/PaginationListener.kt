package com.ixvatec.scaffold.pagination

/** Told when a page starts loading, when it came (with the response data) and when it failed. */
interface PaginationListener {
    fun onLoadStart(paginationState: PaginationState)

    fun onLoadSuccess(data: Any?, paginationState: PaginationState)

    fun onLoadError(paginationState: PaginationState)
}
