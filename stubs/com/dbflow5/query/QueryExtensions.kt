// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: the
// Kotlin entries of the query builder.
package com.dbflow5.query

val select: Select
    get() = SQLite.select()

fun select(): Select = SQLite.select()

fun selectCountOf(): Select = SQLite.selectCountOf()
