package paging

/** Told of each page's response data, and of the paging state after each load. */
interface PageCallback {
    fun onPageData(data: Any?, state: PagingState)

    fun onLoadStateChanged(state: PagingState)
}
