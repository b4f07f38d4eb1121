package paging

/** Told when the paging state a list loads with changes. */
interface LoadTypeListener {
    fun onLoadTypeChanged(loadType: PagingState)
}
