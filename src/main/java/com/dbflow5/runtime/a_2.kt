package com.dbflow5.runtime

import tables.TableHandle

/**
 * Callback taking a table and the error raised for it; it ignores both arguments.
 */
class a_2(private val outer: c_2) : (TableHandle, Throwable) -> Unit {
    override fun invoke(table: TableHandle, tr: Throwable) {
        // Errors are not reported anywhere.
    }
}
