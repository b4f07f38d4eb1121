package paging

/** Where a paged list is: its first page is next, a later page is next, or the last page came. */
enum class PagingState {
    ON_LOAD_FIRST_PAGE_DATA,
    ON_LOAD_NEXT_PAGE_DATA,
    ON_PAGING_FINISHED
}
