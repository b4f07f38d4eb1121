package com.ixvatec.scaffold.pagination

/** Which page a paged list is loading: the first (a refresh) or the next one. */
enum class PaginationState {
    ON_LOAD_FIRST_PAGE_DATA,
    ON_LOAD_NEXT_PAGE_DATA
}
