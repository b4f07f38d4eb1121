package com.dbflow5.runtime

import tables.TableHandle

/**
 * Callback taking a table handle and a Unit result; it ignores both arguments.
 */
class b_2(private val outer: c_2) : (TableHandle, Unit) -> Unit {
    override fun invoke(handle: TableHandle, value: Unit) {
        // Changes are not forwarded anywhere.
    }
}
