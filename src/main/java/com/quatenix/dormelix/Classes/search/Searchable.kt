package com.quatenix.dormelix.Classes.search

/**
 * A result page of the search screen: it is given the keyword typed in the search box and runs
 * the search when its tab is shown or the keyword changes.
 */
interface Searchable {
    fun setKeyword(keyword: String)

    fun search()
}
