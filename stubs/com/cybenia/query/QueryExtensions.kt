// Stand-in for DBFlow (com.github.agrosner.dbflow, here under com.cybenia), which the registry does not serve: the
// Kotlin entries of the query builder.
package com.cybenia.query

val select: Select
    get() = SQLite.select()

fun select(): Select = SQLite.select()

fun selectCountOf(): Select = SQLite.selectCountOf()
