package com.quatenix.modulebase.paging2

import com.google.gson.JsonObject

/** Reads the items of one page from the response data of a paged request. */
abstract class PagingDataParser<T> {
    abstract fun parse(json: JsonObject): List<T>
}
